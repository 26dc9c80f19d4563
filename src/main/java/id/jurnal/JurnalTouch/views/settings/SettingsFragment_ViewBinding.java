/*
 * Binds a settings fragment's optional views and string resources from an inflated view, and
 * clears the view fields again on unbind.
 */
package id.jurnal.JurnalTouch.views.settings;

import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.jurnal.JurnalTouch.R;
import id.jurnal.JurnalTouch.views.custom.SyncProgressView;

public class SettingsFragment_ViewBinding implements Unbinder {
  private SettingsFragment target;

  public SettingsFragment_ViewBinding(SettingsFragment target, View source) {
    this.target = target;

    // Optional lookups leave the field null instead of throwing when the layout lacks the id, and
    // the fragment's two-pane check relies on that.
    target.flDetails = Utils.findOptionalViewAsType(source, R.id.fl_settings_fragment_details, "field 'flDetails'", FrameLayout.class);
    target.spvLoading = Utils.findOptionalViewAsType(source, R.id.spv_sync, "field 'spvLoading'", SyncProgressView.class);
    // Strings are resolved through the source view's context, so they follow that context's
    // current locale configuration.
    Resources res = source.getContext().getResources();
    target.syncTitle = res.getString(R.string.settings_sync);
    target.receiptTitle = res.getString(R.string.settings_receipt);
    target.settingsTitle = res.getString(R.string.settings);
    target.resyncAllFailed = res.getString(R.string.resync_all_failed);
    target.loggingOut = res.getString(R.string.syncing_out);
    target.syncProduct = res.getString(R.string.syncing_product);
    target.syncAddOns = res.getString(R.string.syncing_add_ons);
  }

  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    // A second unbind throws IllegalStateException; only the two view fields are cleared, and the
    // strings stay set.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flDetails = null;
    target.spvLoading = null;
  }
}
