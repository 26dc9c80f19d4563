/*
 * Binds TransactionDetailsActivity's view fields, click handlers, colours and strings to its
 * layout, and clears those bindings again later. The constructor looks up each view by resource id
 * under the source view and casts it to the field's declared type. For three views (retry sync,
 * back and print) it also installs a debounced click listener that calls the matching activity
 * method. It then reads three colours and three strings from resources. unbind may run only once
 * after construction: it nulls the view fields and detaches the three listeners, and a second call
 * throws IllegalStateException.
 */
package id.jurnal.JurnalTouch.views.transaction.details.mobileview;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.jurnal.JurnalTouch.R;

public class TransactionDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect that the bindings
   * were already cleared.
   */
  private TransactionDetailsActivity target;

  /**
   * Holds the retry-sync view so that unbind can remove its click listener without looking the
   * view up again.
   */
  private View view7f090203;

  /**
   * Holds the back view, kept for the same reason as the retry-sync view.
   */
  private View view7f0901ca;

  /**
   * Holds the print row, kept so that unbind can detach its listener.
   */
  private View view7f09013e;

  public TransactionDetailsActivity_ViewBinding(TransactionDetailsActivity target) {
    // Uses the window's decor view as the root, so the layout must already be in the window or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public TransactionDetailsActivity_ViewBinding(final TransactionDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error naming the field if the id is absent or the view has
    // another type, so layout and field types must stay in step.
    target.tvTransactionAmount = Utils.findRequiredViewAsType(source, R.id.tv_transaction_amount, "field 'tvTransactionAmount'", TextView.class);
    target.tvTransactionDate = Utils.findRequiredViewAsType(source, R.id.tv_transaction_date, "field 'tvTransactionDate'", TextView.class);
    target.tvTransactionPaymentMethod = Utils.findRequiredViewAsType(source, R.id.tv_transaction_payment_method, "field 'tvTransactionPaymentMethod'", TextView.class);
    target.rvTransactionProducts = Utils.findRequiredViewAsType(source, R.id.rv_transaction_products, "field 'rvTransactionProducts'", RecyclerView.class);
    target.tvTransactionSubtotal = Utils.findRequiredViewAsType(source, R.id.tv_transaction_subtotal, "field 'tvTransactionSubtotal'", TextView.class);
    target.tvTransactionDiscountPerLine = Utils.findRequiredViewAsType(source, R.id.tv_transaction_discount_per_line, "field 'tvTransactionDiscountPerLine'", TextView.class);
    target.tvTransactionDiscount = Utils.findRequiredViewAsType(source, R.id.tv_transaction_discount, "field 'tvTransactionDiscount'", TextView.class);
    target.tvTransactionTotal = Utils.findRequiredViewAsType(source, R.id.tv_transaction_total, "field 'tvTransactionTotal'", TextView.class);
    target.tvPaymentMethod = Utils.findRequiredViewAsType(source, R.id.tv_payment_method, "field 'tvPaymentMethod'", TextView.class);
    target.tvMemo = Utils.findRequiredViewAsType(source, R.id.tv_memo, "field 'tvMemo'", TextView.class);
    target.tvPayment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tvPayment'", TextView.class);
    target.tvTransactionId = Utils.findRequiredViewAsType(source, R.id.tv_transaction_id, "field 'tvTransactionId'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvSynced = Utils.findRequiredViewAsType(source, R.id.tv_synced, "field 'tvSynced'", TextView.class);
    // For clickable views, the lookup and the cast are split so the same View object can be stored
    // for unbind and given a listener; the description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_retry_sync, "field 'tvRetrySync' and method 'retrySync'");
    target.tvRetrySync = Utils.castView(view, R.id.tv_retry_sync, "field 'tvRetrySync'", TextView.class);
    view7f090203 = view;
    // The debouncing listener drops rapid repeated clicks, so a double tap does not start
    // retrySync twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retrySync();
      }
    });
    // The field name and the id differ here (tv_remaining_days_deleted), so renaming the layout id
    // also needs this line updated.
    target.tvRemainingDays = Utils.findRequiredViewAsType(source, R.id.tv_remaining_days_deleted, "field 'tvRemainingDays'", TextView.class);
    target.rvTaxList = Utils.findRequiredViewAsType(source, R.id.rv_tax_list, "field 'rvTaxList'", RecyclerView.class);
    target.rlDiscountPerLine = Utils.findRequiredViewAsType(source, R.id.rl_discount_per_line, "field 'rlDiscountPerLine'", RelativeLayout.class);
    target.rlDiscount = Utils.findRequiredViewAsType(source, R.id.rl_discount, "field 'rlDiscount'", RelativeLayout.class);
    // The id for rlSubtotal is rl_subtotal_price; this is another place where the field and id
    // names differ.
    target.rlSubtotal = Utils.findRequiredViewAsType(source, R.id.rl_subtotal_price, "field 'rlSubtotal'", RelativeLayout.class);
    target.tvTransactionTotalLabel = Utils.findRequiredViewAsType(source, R.id.tv_transaction_total_label, "field 'tvTransactionTotalLabel'", TextView.class);
    target.llTransactionHeader = Utils.findRequiredViewAsType(source, R.id.ll_transaction_header, "field 'llTransactionHeader'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onBack'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view7f0901ca = view;
    // Calls onBack on the activity; the same debouncing applies to this listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    // The print target is a RelativeLayout, so a tap anywhere on the row calls onPrint.
    view = Utils.findRequiredView(source, R.id.rl_print, "field 'rlPrinter' and method 'onPrint'");
    target.rlPrinter = Utils.castView(view, R.id.rl_print, "field 'rlPrinter'", RelativeLayout.class);
    view7f09013e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrint();
      }
    });
    target.tvSalesMemo = Utils.findRequiredViewAsType(source, R.id.tv_sales_memo, "field 'tvSalesMemo'", TextView.class);
    // This container is bound without a listener, so any click handling for it must be set up
    // elsewhere.
    target.rlVoidButton = Utils.findRequiredViewAsType(source, R.id.rl_void_button_container, "field 'rlVoidButton'", RelativeLayout.class);
    target.ivVoid = Utils.findRequiredViewAsType(source, R.id.iv_void, "field 'ivVoid'", ImageView.class);
    target.tvVoidLabel = Utils.findRequiredViewAsType(source, R.id.tv_void_label, "field 'tvVoidLabel'", TextView.class);
    target.ivVoidStamp = Utils.findRequiredViewAsType(source, R.id.iv_void_stamp, "field 'ivVoidStamp'", ImageView.class);

    // The colours and strings are resolved once, at bind time, from the source view's context and
    // are not refreshed unless the activity is bound again.
    Context context = source.getContext();
    Resources res = context.getResources();
    // ContextCompat.getColor also works on API levels where Context.getColor is unavailable.
    target.blackColor = ContextCompat.getColor(context, R.color.black);
    target.blueColor = ContextCompat.getColor(context, R.color.blue);
    target.ligtherGreyColor = ContextCompat.getColor(context, R.color.lighter_grey);
    // This string field shares its name with the retrySync method called above; Java keeps fields
    // and methods apart, so both can exist.
    target.retrySync = res.getString(R.string.retry_sync);
    target.nilString = res.getString(R.string.nil);
    target.noBluetooth2 = res.getString(R.string.no_bluetooth2);
  }

  @Override
  public void unbind() {
    // Copies target to a local and clears the field first, so a second call sees null and throws
    // instead of nulling the fields again.
    TransactionDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are cleared; the colour and string fields set in the constructor keep
    // their values.
    target.tvTransactionAmount = null;
    target.tvTransactionDate = null;
    target.tvTransactionPaymentMethod = null;
    target.rvTransactionProducts = null;
    target.tvTransactionSubtotal = null;
    target.tvTransactionDiscountPerLine = null;
    target.tvTransactionDiscount = null;
    target.tvTransactionTotal = null;
    target.tvPaymentMethod = null;
    target.tvMemo = null;
    target.tvPayment = null;
    target.tvTransactionId = null;
    target.tvStatus = null;
    target.tvSynced = null;
    target.tvRetrySync = null;
    target.tvRemainingDays = null;
    target.rvTaxList = null;
    target.rlDiscountPerLine = null;
    target.rlDiscount = null;
    target.rlSubtotal = null;
    target.tvTransactionTotalLabel = null;
    target.llTransactionHeader = null;
    target.tvBack = null;
    target.rlPrinter = null;
    target.tvSalesMemo = null;
    target.rlVoidButton = null;
    target.ivVoid = null;
    target.tvVoidLabel = null;
    target.ivVoidStamp = null;

    // Each anonymous listener captures target, so removing the listeners stops the views from
    // keeping the activity reachable after unbind.
    view7f090203.setOnClickListener(null);
    view7f090203 = null;
    view7f0901ca.setOnClickListener(null);
    view7f0901ca = null;
    view7f09013e.setOnClickListener(null);
    view7f09013e = null;
  }
}
