/*
 * Connects the fragment's ButterKnife fields to views in the inflated layout. The constructor
 * looks up the two text fields and the keypad grid by id and type, and resolves both colors from
 * the view's context. unbind clears the view fields and drops the target.
 */
package id.jurnal.JurnalTouch.views.sales.amount;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.gridlayout.widget.GridLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.jurnal.JurnalTouch.R;

public class SalesAmountFragment_ViewBinding implements Unbinder {
  private SalesAmountFragment target;

  public SalesAmountFragment_ViewBinding(SalesAmountFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has another type.
    target.etSalesAmount = Utils.findRequiredViewAsType(source, R.id.et_sales_amount, "field 'etSalesAmount'", EditText.class);
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'etDescription'", EditText.class);
    target.glKeyboard = Utils.findRequiredViewAsType(source, R.id.choice_grid, "field 'glKeyboard'", GridLayout.class);
    // Colors are resolved once here through ContextCompat, so they do not follow later theme
    // changes.
    Context context = source.getContext();
    target.colorBlue = ContextCompat.getColor(context, R.color.blue);
    target.colorGrey = ContextCompat.getColor(context, R.color.toolbar_grey);
  }

  @Override
  public void unbind() {
    SalesAmountFragment target = this.target;
    // A second unbind throws, because the first one sets the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are cleared; the resolved color ints stay on the fragment.
    target.etSalesAmount = null;
    target.etDescription = null;
    target.glKeyboard = null;
  }
}
