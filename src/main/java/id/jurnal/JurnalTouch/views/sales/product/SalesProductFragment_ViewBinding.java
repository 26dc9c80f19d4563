/*
 * Binds the fragment's tab strip, pager and toolbar fields to views found in the inflated layout,
 * and clears them again on unbind.
 */
package id.jurnal.JurnalTouch.views.sales.product;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import id.jurnal.JurnalTouch.R;

public class SalesProductFragment_ViewBinding implements Unbinder {
  private SalesProductFragment target;

  public SalesProductFragment_ViewBinding(SalesProductFragment target, View source) {
    this.target = target;

    // The tab strip and pager are required, so the lookup throws if either is missing, while the
    // toolbar is optional and may be left null.
    target.tlSalesProduct = Utils.findRequiredViewAsType(source, R.id.tl_sales_product, "field 'tlSalesProduct'", TabLayout.class);
    target.vpSalesProduct = Utils.findRequiredViewAsType(source, R.id.vp_sales_product, "field 'vpSalesProduct'", ViewPager.class);
    target.mToolbar = Utils.findOptionalViewAsType(source, R.id.sales_product_toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    SalesProductFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlSalesProduct = null;
    target.vpSalesProduct = null;
    target.mToolbar = null;
  }
}
