/*
 * Links a StockDetailAdapter row holder to its warehouse and amount text views by id.
 * Utils.findRequiredViewAsType throws IllegalStateException, naming the field, if either view is
 * missing or has the wrong type. unbind clears both fields and its own target, so a second unbind
 * fails.
 */
package id.jurnal.JurnalTouch.views.products.details;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.jurnal.JurnalTouch.R;

public class StockDetailAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private StockDetailAdapter.MyViewHolder target;

  public StockDetailAdapter$MyViewHolder_ViewBinding(StockDetailAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvStockWarehouse = Utils.findRequiredViewAsType(source, R.id.tv_stock_warehouse, "field 'tvStockWarehouse'", TextView.class);
    target.tvStockAmount = Utils.findRequiredViewAsType(source, R.id.tv_stock_amount, "field 'tvStockAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    StockDetailAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStockWarehouse = null;
    target.tvStockAmount = null;
  }
}
