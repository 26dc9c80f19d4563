/*
 * ButterKnife binding for SalesPaymentSelectActivity. The constructor looks up the four annotated
 * views and the back button in the given root, and unbind reverses that work. The one-argument
 * constructor uses the window's decor view as the root. Required lookups throw if an id is missing
 * or the view has another type, so the layout must contain every bound id.
 */
package id.jurnal.JurnalTouch.views.sales.payment.select;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.jurnal.JurnalTouch.R;

public class SalesPaymentSelectActivity_ViewBinding implements Unbinder {
  private SalesPaymentSelectActivity target;

  /**
   * Holds the back button so that unbind can remove its click listener.
   */
  private View view2131296349;

  public SalesPaymentSelectActivity_ViewBinding(SalesPaymentSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SalesPaymentSelectActivity_ViewBinding(final SalesPaymentSelectActivity target,
      View source) {
    this.target = target;

    View view;
    target.rvPaymentMethods = Utils.findRequiredViewAsType(source, R.id.rv_payment_methods, "field 'rvPaymentMethods'", RecyclerView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvTransactionTotal = Utils.findRequiredViewAsType(source, R.id.tv_transaction_total, "field 'tvTransactionTotal'", TextView.class);
    target.llSelectPayment = Utils.findRequiredViewAsType(source, R.id.ll_select_payment, "field 'llSelectPayment'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBack'");
    view2131296349 = view;
    // The debouncing listener ignores rapid repeat clicks, so one tap leads to one onBack call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    SalesPaymentSelectActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPaymentMethods = null;
    target.tvCompanyName = null;
    target.tvTransactionTotal = null;
    target.llSelectPayment = null;

    view2131296349.setOnClickListener(null);
    view2131296349 = null;
  }
}
