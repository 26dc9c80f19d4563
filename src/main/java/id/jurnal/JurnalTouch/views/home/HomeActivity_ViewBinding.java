/*
 * Binds HomeActivity's six view fields to views from its layout and clears them again. The
 * one-argument constructor searches the window's decor view, while the two-argument one looks each
 * id up in the given source view. unbind nulls all six fields and may run only once.
 */
package id.jurnal.JurnalTouch.views.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;

import id.jurnal.JurnalTouch.R;
import id.jurnal.JurnalTouch.views.custom.SyncProgressView;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the string
    // names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.dlHome = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'dlHome'", DrawerLayout.class);
    target.nvHome = Utils.findRequiredViewAsType(source, R.id.nav_home, "field 'nvHome'", NavigationView.class);
    target.clHome = Utils.findRequiredViewAsType(source, R.id.cl_home, "field 'clHome'", CoordinatorLayout.class);
    target.spvLoading = Utils.findRequiredViewAsType(source, R.id.spv_loading, "field 'spvLoading'", SyncProgressView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared before the fields, so that any later call hits the guard above.
    this.target = null;

    target.toolbar = null;
    target.tvToolbarTitle = null;
    target.dlHome = null;
    target.nvHome = null;
    target.clHome = null;
    target.spvLoading = null;
  }
}
