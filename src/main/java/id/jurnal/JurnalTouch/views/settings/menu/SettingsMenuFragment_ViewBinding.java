/*
 * Wires the settings menu fragment to its inflated layout. The constructor looks up six views in
 * the given root view and writes them straight into the fragment's fields, then reads three
 * strings from resources into the fragment as well. unbind clears only the view fields and may be
 * called once per binding, after the constructor has run.
 */
package id.jurnal.JurnalTouch.views.settings.menu;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import id.jurnal.JurnalTouch.R;

public class SettingsMenuFragment_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the fragment; set to null once the bindings are cleared.
   */
  private SettingsMenuFragment target;

  public SettingsMenuFragment_ViewBinding(SettingsMenuFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the source view or the view has another class;
    // the quoted text names the field in that error.
    target.rvSettings = Utils.findRequiredViewAsType(source, R.id.rv_settings, "field 'rvSettings'", RecyclerView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.tvPackageRemainingDays = Utils.findRequiredViewAsType(source, R.id.tv_package_remaining_days, "field 'tvPackageRemainingDays'", TextView.class);
    target.tvPackageName = Utils.findRequiredViewAsType(source, R.id.tv_package_name, "field 'tvPackageName'", TextView.class);
    target.civCompany = Utils.findRequiredViewAsType(source, R.id.civ_company, "field 'civCompany'", CircleImageView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);

    // Resources come from the source view's context, so the strings follow that context's current
    // configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.textDayRemaining = res.getString(R.string.d_day_remaining);
    target.textDay = res.getString(R.string.day);
    target.textDays = res.getString(R.string.days);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsMenuFragment target = this.target;
    // The first unbind nulls target, so a second call on the same binding throws here instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are cleared; the three strings stay on the fragment.
    target.rvSettings = null;
    target.tvVersion = null;
    target.tvPackageRemainingDays = null;
    target.tvPackageName = null;
    target.civCompany = null;
    target.tvCompanyName = null;
  }
}
