/*
 * The constructor looks up each required view by id, casts it and stores it on the fragment. It
 * then attaches debounced listeners for retry and print and resolves three colours and two strings
 * from the view's context. unbind reverses this: it nulls every view field and detaches the two
 * listeners, using the clicked views held in this object's own fields. The constructor runs first,
 * and unbind may then run once.
 */
package id.jurnal.JurnalTouch.views.transaction.details;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.jurnal.JurnalTouch.R;

/**
 * Binds the fragment's views, colours and strings from its layout and links the retry and print
 * taps to their methods.
 */
public class TransactionDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, so a null target means the bindings were already released.
   */
  private TransactionDetailsFragment target;

  /**
   * The retry and print views are held here because unbind must remove their listeners, and the
   * print container has no field of its own on the fragment.
   */
  private View viewTvRetrySync;

  private View viewRlPrintButtonContainer;

  /**
   * Must run on the UI thread. Each required lookup fails at once, with a message naming the
   * field, if the id is missing from the layout or the view has another type. A layout change that
   * drops any of these ids therefore breaks the fragment at bind time.
   */
  @UiThread
  public TransactionDetailsFragment_ViewBinding(final TransactionDetailsFragment target, View source) {
    this.target = target;

    View view;
    target.tvTransactionAmount = Utils.findRequiredViewAsType(source, R.id.tv_transaction_amount, "field 'tvTransactionAmount'", TextView.class);
    target.tvTransactionDate = Utils.findRequiredViewAsType(source, R.id.tv_transaction_date, "field 'tvTransactionDate'", TextView.class);
    target.tvTransactionPaymentMethod = Utils.findRequiredViewAsType(source, R.id.tv_transaction_payment_method, "field 'tvTransactionPaymentMethod'", TextView.class);
    target.tvTransactionSubtotal = Utils.findRequiredViewAsType(source, R.id.tv_transaction_subtotal, "field 'tvTransactionSubtotal'", TextView.class);
    target.tvTransactionDiscount = Utils.findRequiredViewAsType(source, R.id.tv_transaction_discount, "field 'tvTransactionDiscount'", TextView.class);
    target.tvTransactionDiscountPerLine = Utils.findRequiredViewAsType(source, R.id.tv_transaction_discount_per_line, "field 'tvTransactionDiscountPerLine'", TextView.class);
    target.tvTransactionTotal = Utils.findRequiredViewAsType(source, R.id.tv_transaction_total, "field 'tvTransactionTotal'", TextView.class);
    target.rvTransactionProducts = Utils.findRequiredViewAsType(source, R.id.rv_transaction_products, "field 'rvTransactionProducts'", RecyclerView.class);
    target.tvRemainingDays = Utils.findRequiredViewAsType(source, R.id.tv_remaining_days_deleted, "field 'tvRemainingDays'", TextView.class);
    target.ivVoid = Utils.findRequiredViewAsType(source, R.id.iv_void, "field 'ivVoid'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvSynced = Utils.findRequiredViewAsType(source, R.id.tv_synced, "field 'tvSynced'", TextView.class);
    // The retry view is looked up once and serves as both the tvRetrySync field and the click
    // target, which is why it is found first and cast afterwards.
    view = Utils.findRequiredView(source, R.id.tv_retry_sync, "field 'tvRetrySync' and method 'retrySync'");
    target.tvRetrySync = Utils.castView(view, R.id.tv_retry_sync, "field 'tvRetrySync'", TextView.class);
    viewTvRetrySync = view;
    // The debouncing listener ignores further taps until its reset has been posted to the main
    // thread, so a quick double tap calls retrySync only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retrySync();
      }
    });
    target.tvSalesMemo = Utils.findRequiredViewAsType(source, R.id.tv_sales_memo, "field 'tvSalesMemo'", TextView.class);
    target.tvPaymentMethod = Utils.findRequiredViewAsType(source, R.id.tv_payment_method, "field 'tvPaymentMethod'", TextView.class);
    target.tvMemo = Utils.findRequiredViewAsType(source, R.id.tv_memo, "field 'tvMemo'", TextView.class);
    target.tvPayment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tvPayment'", TextView.class);
    target.llTransactionDetails = Utils.findRequiredViewAsType(source, R.id.ll_transaction_details, "field 'llTransactionDetails'", LinearLayout.class);
    target.tvTransactionId = Utils.findRequiredViewAsType(source, R.id.tv_transaction_id, "field 'tvTransactionId'", TextView.class);
    target.rlVoidButton = Utils.findRequiredViewAsType(source, R.id.rl_void_button_container, "field 'rlVoidButton'", RelativeLayout.class);
    target.tvVoidLabel = Utils.findRequiredViewAsType(source, R.id.tv_void_label, "field 'tvVoidLabel'", TextView.class);
    target.rlTransactionDetailContainer = Utils.findRequiredViewAsType(source, R.id.rl_transaction_detail_container, "field 'rlTransactionDetailContainer'", RelativeLayout.class);
    target.tvNoTransaction = Utils.findRequiredViewAsType(source, R.id.tv_no_trans, "field 'tvNoTransaction'", TextView.class);
    target.rlDiscountPerLine = Utils.findRequiredViewAsType(source, R.id.rl_discount_per_line, "field 'rlDiscountPerLine'", RelativeLayout.class);
    target.rlDiscount = Utils.findRequiredViewAsType(source, R.id.rl_discount, "field 'rlDiscount'", RelativeLayout.class);
    target.rvTaxList = Utils.findRequiredViewAsType(source, R.id.rv_tax_list, "field 'rvTaxList'", RecyclerView.class);
    target.ivVoidStamp = Utils.findRequiredViewAsType(source, R.id.iv_void_stamp, "field 'ivVoidStamp'", ImageView.class);
    // The print container is only a click target; no fragment field holds it.
    view = Utils.findRequiredView(source, R.id.rl_print_button_container, "method 'printTransaction'");
    viewRlPrintButtonContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.printTransaction();
      }
    });

    // Colours and strings come from the view's own context, so they follow that context's theme
    // and locale.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.blueColor = ContextCompat.getColor(context, R.color.blue);
    target.ligtherGreyColor = ContextCompat.getColor(context, R.color.lighter_grey);
    target.blackColor = ContextCompat.getColor(context, R.color.black);
    target.nilString = res.getString(R.string.nil);
    target.retrySync = res.getString(R.string.retry_sync);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionDetailsFragment target = this.target;
    // A second unbind throws rather than passing silently, because the first unbind set the target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTransactionAmount = null;
    target.tvTransactionDate = null;
    target.tvTransactionPaymentMethod = null;
    target.tvTransactionSubtotal = null;
    target.tvTransactionDiscount = null;
    target.tvTransactionDiscountPerLine = null;
    target.tvTransactionTotal = null;
    target.rvTransactionProducts = null;
    target.tvRemainingDays = null;
    target.ivVoid = null;
    target.tvStatus = null;
    target.tvSynced = null;
    target.tvRetrySync = null;
    target.tvSalesMemo = null;
    target.tvPaymentMethod = null;
    target.tvMemo = null;
    target.tvPayment = null;
    target.llTransactionDetails = null;
    target.tvTransactionId = null;
    target.rlVoidButton = null;
    target.tvVoidLabel = null;
    target.rlTransactionDetailContainer = null;
    target.tvNoTransaction = null;
    target.rlDiscountPerLine = null;
    target.rlDiscount = null;
    target.rvTaxList = null;
    target.ivVoidStamp = null;

    // The anonymous listeners capture the fragment, so removing them keeps the two views from
    // holding a reference to it after unbind.
    viewTvRetrySync.setOnClickListener(null);
    viewTvRetrySync = null;
    viewRlPrintButtonContainer.setOnClickListener(null);
    viewRlPrintButtonContainer = null;
  }
}
