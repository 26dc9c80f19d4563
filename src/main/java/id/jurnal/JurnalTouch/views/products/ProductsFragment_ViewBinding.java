/*
 * Connects the view fields of a ProductsFragment to views found under a root view, and wires a
 * debounced click on the layout-switch row to changeLayout. The constructor performs every lookup
 * at once, so the layout must contain each required id. unbind clears the fields and the listener
 * and may run only once per binding.
 */
package id.jurnal.JurnalTouch.views.products;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.jurnal.JurnalTouch.R;

public class ProductsFragment_ViewBinding implements Unbinder {
  private ProductsFragment target;

  private View viewLlProductLayout;

  public ProductsFragment_ViewBinding(final ProductsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in its message.
    target.rvProducts = Utils.findRequiredViewAsType(source, R.id.rv_products, "field 'rvProducts'", RecyclerView.class);
    target.llList = Utils.findRequiredViewAsType(source, R.id.ll_product_list, "field 'llList'", LinearLayout.class);
    target.spProducts = Utils.findRequiredViewAsType(source, R.id.sp_products, "field 'spProducts'", AppCompatSpinner.class);
    target.ivProductLayout = Utils.findRequiredViewAsType(source, R.id.iv_product_layout, "field 'ivProductLayout'", ImageView.class);
    target.tvDone = Utils.findRequiredViewAsType(source, R.id.tv_done, "field 'tvDone'", TextView.class);
    target.ivMagnifying = Utils.findRequiredViewAsType(source, R.id.iv_magnifying, "field 'ivMagnifying'", ImageView.class);
    target.rlSpinnerProduct = Utils.findRequiredViewAsType(source, R.id.rl_spinner_product, "field 'rlSpinnerProduct'", RelativeLayout.class);
    // The search box is optional: when the layout lacks et_search_product the field is left null,
    // so fragment code must check it before use.
    target.etSearchProduct = Utils.findOptionalViewAsType(source, R.id.et_search_product, "field 'etSearchProduct'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_product_layout, "method 'changeLayout'");
    // Kept so that unbind can remove the listener later.
    viewLlProductLayout = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not run changeLayout
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeLayout();
      }
    });
  }

  @Override
  public void unbind() {
    ProductsFragment target = this.target;
    // A second unbind throws because target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvProducts = null;
    target.llList = null;
    target.spProducts = null;
    target.ivProductLayout = null;
    target.tvDone = null;
    target.ivMagnifying = null;
    target.rlSpinnerProduct = null;
    target.etSearchProduct = null;

    // Clearing the listener drops the reference to target that the anonymous listener holds.
    viewLlProductLayout.setOnClickListener(null);
    viewLlProductLayout = null;
  }
}
