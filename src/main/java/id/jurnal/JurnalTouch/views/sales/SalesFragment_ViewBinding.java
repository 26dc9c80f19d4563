/*
 * Connects a SalesFragment to its inflated layout. It looks up each view by id, stores it in the
 * fragment's fields, loads two string resources, and attaches click listeners that call the
 * fragment's handlers. The two frame layouts are required. The other views may be missing, which
 * leaves the field null and attaches no listener. unbind reverses all of this and may run only
 * once.
 */
package id.jurnal.JurnalTouch.views.sales;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.jurnal.JurnalTouch.R;

public class SalesFragment_ViewBinding implements Unbinder {
  private SalesFragment target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners after the fragment
   * fields are cleared.
   */
  private View salesDetailsView;
  private View selectMoreProductView;
  private View makePaymentView;

  public SalesFragment_ViewBinding(final SalesFragment target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed required view throws IllegalStateException here, with the field
    // name in the message.
    target.flProduct = Utils.findRequiredViewAsType(source, R.id.fl_product_list, "field 'flProduct'", FrameLayout.class);
    target.flSummary = Utils.findRequiredViewAsType(source, R.id.fl_summary, "field 'flSummary'", FrameLayout.class);
    target.tvTotalPrice = Utils.findOptionalViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvCompanyName = Utils.findOptionalViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    // findViewById may return null, and castView passes the null through. The listener is attached
    // only when the view exists, which matches the @Optional click handlers in the fragment.
    view = source.findViewById(R.id.ll_sales_details);
    target.llSalesDetails = Utils.castView(view, R.id.ll_sales_details, "field 'llSalesDetails'", LinearLayout.class);
    if (view != null) {
      salesDetailsView = view;
      // DebouncingOnClickListener ignores further clicks until the main thread has re-enabled it,
      // so a quick double tap runs the handler once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClickSalesDetails();
        }
      });
    }
    view = source.findViewById(R.id.ll_select_more_product);
    target.llSelectProduct = Utils.castView(view, R.id.ll_select_more_product, "field 'llSelectProduct'", LinearLayout.class);
    if (view != null) {
      selectMoreProductView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClickMoreProduct();
        }
      });
    }
    target.tvSalesProductAmount = Utils.findOptionalViewAsType(source, R.id.tv_sales_product_amount, "field 'tvSalesProductAmount'", TextView.class);
    view = source.findViewById(R.id.btn_make_payment);
    target.btnMakePayment = Utils.castView(view, R.id.btn_make_payment, "field 'btnMakePayment'", ImageView.class);
    if (view != null) {
      makePaymentView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onMakePayment();
        }
      });
    }
    Context context = source.getContext();
    Resources res = context.getResources();
    // The strings come from the context's resources, so they follow the current configuration,
    // such as the locale.
    target.seeDetails = res.getString(R.string.see_details);
    target.selectMoreProduct = res.getString(R.string.select_more_product);
  }

  @Override
  public void unbind() {
    id.jurnal.JurnalTouch.views.sales.SalesFragment target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flProduct = null;
    target.flSummary = null;
    target.tvTotalPrice = null;
    target.tvCompanyName = null;
    target.llSalesDetails = null;
    target.llSelectProduct = null;
    target.tvSalesProductAmount = null;
    target.btnMakePayment = null;

    // Views that were absent at bind time have no stored reference and are skipped.
    if (salesDetailsView != null) {
      salesDetailsView.setOnClickListener(null);
      salesDetailsView = null;
    }
    if (selectMoreProductView != null) {
      selectMoreProductView.setOnClickListener(null);
      selectMoreProductView = null;
    }
    if (makePaymentView != null) {
      makePaymentView.setOnClickListener(null);
      makePaymentView = null;
    }
  }
}
