/*
 * Connects SettingsSyncActivity fields to views and resources of its layout and wires three click
 * handlers. The constructor looks up each required view in the source view and casts it to the
 * field's type. It keeps the three clickable views in its own fields, then loads colors, a
 * drawable and strings into the activity. unbind reverses only the view part: it nulls the view
 * fields and detaches the listeners, and it may run once. The colors, drawable and strings stay on
 * the activity after unbind.
 */
package id.jurnal.JurnalTouch.views.settings.sync.mobileview;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.jurnal.JurnalTouch.R;
import id.jurnal.JurnalTouch.views.custom.SyncProgressView;

public class SettingsSyncActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null marks the bindings as already cleared.
   */
  private SettingsSyncActivity target;

  /**
   * view7f090211, view7f090210 and view7f090212 hold the products, add-ons and sign-out views so
   * unbind can remove their listeners; the sign-out view has no field on the activity.
   */
  private View view7f090211;

  private View view7f090210;

  private View view7f090212;

  public SettingsSyncActivity_ViewBinding(SettingsSyncActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SettingsSyncActivity_ViewBinding(final SettingsSyncActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.tvSettingsName = Utils.findRequiredViewAsType(source, R.id.tv_settings_name, "field 'tvSettingsName'", TextView.class);
    target.cvRetrySync = Utils.findRequiredViewAsType(source, R.id.cv_retry_sync, "field 'cvRetrySync'", CardView.class);
    target.tvRetrySync = Utils.findRequiredViewAsType(source, R.id.tv_retry_sync, "field 'tvRetrySync'", TextView.class);
    target.tvRetrySyncTitle = Utils.findRequiredViewAsType(source, R.id.tv_retry_sync_title, "field 'tvRetrySyncTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rlSettingsSync = Utils.findRequiredViewAsType(source, R.id.rl_settings_sync, "field 'rlSettingsSync'", RelativeLayout.class);
    // Clickable views are fetched first as a plain View for listener wiring and then cast for the
    // field, so the error text names both the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_settings_sync_products, "field 'tvSettingsSyncProducts' and method 'syncProducts'");
    target.tvSettingsSyncProducts = Utils.castView(view, R.id.tv_settings_sync_products, "field 'tvSettingsSyncProducts'", TextView.class);
    view7f090211 = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap calls
    // syncProducts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.syncProducts();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_settings_sync_add_ons, "field 'tvSettingsSyncAddOns' and method 'syncAddOns'");
    target.tvSettingsSyncAddOns = Utils.castView(view, R.id.tv_settings_sync_add_ons, "field 'tvSettingsSyncAddOns'", TextView.class);
    view7f090210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.syncAddOns();
      }
    });
    target.spvLoading = Utils.findRequiredViewAsType(source, R.id.spv_sync, "field 'spvLoading'", SyncProgressView.class);
    // Sign-out needs only a click handler, so this view is neither cast nor stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.tv_sign_out, "method 'signOut'");
    view7f090212 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signOut();
      }
    });

    // Values are resolved through the source view's context, so they follow that context's
    // configuration, such as its locale.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.disabledColor = ContextCompat.getColor(context, R.color.edittext_grey);
    target.disabledTvColor = ContextCompat.getColor(context, R.color.grey);
    target.circleRedStatus = ContextCompat.getDrawable(context, R.drawable.circle_red_status);
    target.syncProduct = res.getString(R.string.syncing_product);
    target.syncAddOns = res.getString(R.string.syncing_add_ons);
    target.resyncAllFailed = res.getString(R.string.resync_all_failed);
    target.loggingOut = res.getString(R.string.syncing_out);
    target.warningText = res.getString(R.string.warning);
    target.offlineModeText = res.getString(R.string.offline_mode);
    target.failedGetPaymentMethod = res.getString(R.string.failed_get_payment_method);
    target.syncFailed = res.getString(R.string.sync_failed);
    target.syncProductFailedInstruction = res.getString(R.string.sync_product_failed_instruction);
    target.completedSuccess = res.getString(R.string.successful_completed);
  }

  @Override
  public void unbind() {
    SettingsSyncActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before anything else makes the check above fail on any later call.
    this.target = null;

    target.tvSettingsName = null;
    target.cvRetrySync = null;
    target.tvRetrySync = null;
    target.tvRetrySyncTitle = null;
    target.toolbar = null;
    target.rlSettingsSync = null;
    target.tvSettingsSyncProducts = null;
    target.tvSettingsSyncAddOns = null;
    target.spvLoading = null;

    // Removing the listeners drops the anonymous classes that reference the activity through
    // target.
    view7f090211.setOnClickListener(null);
    view7f090211 = null;
    view7f090210.setOnClickListener(null);
    view7f090210 = null;
    view7f090212.setOnClickListener(null);
    view7f090212 = null;
  }
}
