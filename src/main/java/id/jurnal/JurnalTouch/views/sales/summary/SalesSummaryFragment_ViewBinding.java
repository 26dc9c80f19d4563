/*
 * Connects a SalesSummaryFragment's fields to views found by id under the given root, and routes
 * clicks on six of those views to fragment methods. Required lookups throw if an id is missing or
 * the view has the wrong type. tvCompanyName, tvTotalPrice and the make-payment view may be absent
 * and are then left null. The clickable views are kept in this binding's own fields so unbind can
 * later detach their listeners. unbind nulls every bound field and may succeed only once per
 * binding.
 */
package id.jurnal.JurnalTouch.views.sales.summary;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.jurnal.JurnalTouch.R;

public class SalesSummaryFragment_ViewBinding implements Unbinder {
  /**
   * Non-null means the bindings are live; unbind sets it to null, and a second unbind call is
   * refused because of that.
   */
  private SalesSummaryFragment target;

  /**
   * These view references are held apart from the target's fields because unbind nulls those
   * fields first and still needs the views to remove their listeners.
   */
  private View tvMakePaymentView;

  private View tvClearAllView;

  private View rlSalesDiscountView;

  private View tvAddMemoView;

  private View rlSalesMemoView;

  private View tvAddDiscountView;

  public SalesSummaryFragment_ViewBinding(final SalesSummaryFragment target, View source) {
    this.target = target;

    View view;
    target.rvProducts = Utils.findRequiredViewAsType(source, R.id.rv_sales_details_products, "field 'rvProducts'", RecyclerView.class);
    target.rlSubtotal = Utils.findRequiredViewAsType(source, R.id.rl_sales_subtotal, "field 'rlSubtotal'", RelativeLayout.class);
    target.tvSubtotal = Utils.findRequiredViewAsType(source, R.id.tv_sales_subtotal, "field 'tvSubtotal'", TextView.class);
    // Looked up with plain findViewById instead of a required lookup, so a layout without
    // tv_make_payment still binds; a listener is attached only when the view is found.
    view = source.findViewById(R.id.tv_make_payment);
    target.tvMakePayment = Utils.castView(view, R.id.tv_make_payment, "field 'tvMakePayment'", TextView.class);
    if (view != null) {
      tvMakePaymentView = view;
      // The debouncing listener drops repeated clicks that arrive in quick succession, so one tap
      // triggers makePayment only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.makePayment();
        }
      });
    }
    // The description string names both the field and the click method, and it appears in the
    // exception message if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_clear_all, "field 'tvClearAll' and method 'onClickClearAll'");
    target.tvClearAll = Utils.castView(view, R.id.tv_clear_all, "field 'tvClearAll'", TextView.class);
    tvClearAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClearAll();
      }
    });
    // Optional lookup: a layout without tv_company_name leaves the field null, so fragment code
    // must null-check it, and the same holds for tvTotalPrice.
    target.tvCompanyName = Utils.findOptionalViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.rlSalesTotal = Utils.findRequiredViewAsType(source, R.id.rl_sales_total, "field 'rlSalesTotal'", RelativeLayout.class);
    target.tvSalesTotal = Utils.findRequiredViewAsType(source, R.id.tv_sales_total, "field 'tvSalesTotal'", TextView.class);
    target.tvDiscountPerLine = Utils.findRequiredViewAsType(source, R.id.tv_sales_discount_per_line, "field 'tvDiscountPerLine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_sales_discount, "field 'rlSalesDiscount' and method 'editDiscount'");
    target.rlSalesDiscount = Utils.castView(view, R.id.rl_sales_discount, "field 'rlSalesDiscount'", RelativeLayout.class);
    rlSalesDiscountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editDiscount();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_memo, "field 'tvAddMemo' and method 'showMemo'");
    target.tvAddMemo = Utils.castView(view, R.id.tv_add_memo, "field 'tvAddMemo'", TextView.class);
    tvAddMemoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMemo();
      }
    });
    target.rlDiscountPerLine = Utils.findRequiredViewAsType(source, R.id.rl_sales_discount_per_line, "field 'rlDiscountPerLine'", RelativeLayout.class);
    target.tvSalesDiscount = Utils.findRequiredViewAsType(source, R.id.tv_sales_discount, "field 'tvSalesDiscount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_sales_memo, "field 'rlSalesMemo' and method 'editMemo'");
    target.rlSalesMemo = Utils.castView(view, R.id.rl_sales_memo, "field 'rlSalesMemo'", RelativeLayout.class);
    rlSalesMemoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editMemo();
      }
    });
    target.rvTax = Utils.findRequiredViewAsType(source, R.id.rv_sales_details_tax, "field 'rvTax'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_discount, "field 'tvAddDiscount' and method 'showDiscountDialog'");
    target.tvAddDiscount = Utils.castView(view, R.id.tv_add_discount, "field 'tvAddDiscount'", TextView.class);
    tvAddDiscountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDiscountDialog();
      }
    });
    target.tvSalesMemo = Utils.findRequiredViewAsType(source, R.id.tv_sales_memo, "field 'tvSalesMemo'", TextView.class);
    target.tvTotalPrice = Utils.findOptionalViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before any clearing, so a repeated
    // call reaches the check and throws instead of clearing twice.
    SalesSummaryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field leaves the fragment with no references into the old view
    // hierarchy.
    target.rvProducts = null;
    target.rlSubtotal = null;
    target.tvSubtotal = null;
    target.tvMakePayment = null;
    target.tvClearAll = null;
    target.tvCompanyName = null;
    target.rlSalesTotal = null;
    target.tvSalesTotal = null;
    target.tvDiscountPerLine = null;
    target.rlSalesDiscount = null;
    target.tvAddMemo = null;
    target.rlDiscountPerLine = null;
    target.tvSalesDiscount = null;
    target.rlSalesMemo = null;
    target.rvTax = null;
    target.tvAddDiscount = null;
    target.tvSalesMemo = null;
    target.tvTotalPrice = null;

    // Only the make-payment view needs a null check, because it was the only optional clickable
    // view; the other five came from required lookups and are non-null after a successful
    // constructor.
    if (tvMakePaymentView != null) {
      tvMakePaymentView.setOnClickListener(null);
      tvMakePaymentView = null;
    }
    tvClearAllView.setOnClickListener(null);
    tvClearAllView = null;
    rlSalesDiscountView.setOnClickListener(null);
    rlSalesDiscountView = null;
    tvAddMemoView.setOnClickListener(null);
    tvAddMemoView = null;
    rlSalesMemoView.setOnClickListener(null);
    rlSalesMemoView = null;
    tvAddDiscountView.setOnClickListener(null);
    tvAddDiscountView = null;
  }
}
