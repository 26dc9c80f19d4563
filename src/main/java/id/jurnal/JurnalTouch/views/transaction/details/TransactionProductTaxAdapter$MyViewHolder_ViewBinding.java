/*
 * Binds a tax row holder's two text views to views in its inflated row, and clears them later. The
 * constructor finds each view by id in the source view and fails if it is missing or is not a
 * TextView. unbind nulls both fields and throws if it is called a second time.
 */
package id.jurnal.JurnalTouch.views.transaction.details;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.jurnal.JurnalTouch.R;

public class TransactionProductTaxAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private TransactionProductTaxAdapter.MyViewHolder target;

  @UiThread
  public TransactionProductTaxAdapter$MyViewHolder_ViewBinding(
      TransactionProductTaxAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tvTransactionTax = Utils.findRequiredViewAsType(source, R.id.tv_transaction_tax, "field 'tvTransactionTax'", TextView.class);
    target.tvTaxName = Utils.findRequiredViewAsType(source, R.id.tv_tax_name, "field 'tvTaxName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionProductTaxAdapter.MyViewHolder target = this.target;
    // Clearing target before the fields makes any repeat call fail here instead of running the
    // nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTransactionTax = null;
    target.tvTaxName = null;
  }
}
