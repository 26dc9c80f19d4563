/*
 * Binds a SettingsSyncFragment to its inflated layout with ButterKnife. The constructor looks up
 * four display views and two clickable text views by id, and hooks three views to fragment methods
 * through debouncing click listeners. It also loads two colours, a drawable and eight strings from
 * resources into the fragment. The three clickable views are kept in fields here so that unbind
 * can detach their listeners later, and unbind may run only once per binding.
 */
package id.jurnal.JurnalTouch.views.settings.sync;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.jurnal.JurnalTouch.R;

public class SettingsSyncFragment_ViewBinding implements Unbinder {
  private SettingsSyncFragment target;

  private View view7f090211;

  private View view7f090210;

  private View view7f090212;

  public SettingsSyncFragment_ViewBinding(final SettingsSyncFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the raw view found by id, which is then cast for
    // the field and remembered for unbind.
    View view;
    target.tvSettingsName = Utils.findRequiredViewAsType(source, R.id.tv_settings_name, "field 'tvSettingsName'", TextView.class);
    target.cvRetrySync = Utils.findRequiredViewAsType(source, R.id.cv_retry_sync, "field 'cvRetrySync'", CardView.class);
    target.tvRetrySync = Utils.findRequiredViewAsType(source, R.id.tv_retry_sync, "field 'tvRetrySync'", TextView.class);
    target.tvRetrySyncTitle = Utils.findRequiredViewAsType(source, R.id.tv_retry_sync_title, "field 'tvRetrySyncTitle'", TextView.class);
    // The description string only feeds the message of the exception thrown when the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.tv_settings_sync_products, "field 'tvSettingsSyncProducts' and method 'syncProducts'");
    target.tvSettingsSyncProducts = Utils.castView(view, R.id.tv_settings_sync_products, "field 'tvSettingsSyncProducts'", TextView.class);
    view7f090211 = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // fast double tap calls syncProducts once.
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
    // Sign-out has only a click binding; the fragment keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.tv_sign_out, "method 'signOut'");
    view7f090212 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signOut();
      }
    });
    // Colours and strings are read once here from the view's context, so they reflect the
    // configuration at bind time.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.disabledColor = ContextCompat.getColor(context, R.color.edittext_grey);
    target.disabledTvColor = ContextCompat.getColor(context, R.color.grey);
    target.circleRedStatus = ContextCompat.getDrawable(context, R.drawable.circle_red_status);
    target.syncProduct = res.getString(R.string.syncing_product);
    target.syncAddOns = res.getString(R.string.syncing_add_ons);
    target.resyncAllFailed = res.getString(R.string.resync_all_failed);
    target.loggingOut = res.getString(R.string.syncing_out);
    target.failedGetPaymentMethod = res.getString(R.string.failed_get_payment_method);
    target.syncFailed = res.getString(R.string.sync_failed);
    target.syncProductFailedInstruction = res.getString(R.string.sync_product_failed_instruction);
    target.completedSuccess = res.getString(R.string.successful_completed);
  }

  @Override
  public void unbind() {
    SettingsSyncFragment target = this.target;
    // A second unbind fails here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are nulled; the colour, drawable and string values copied into the
    // fragment stay set.
    target.tvSettingsName = null;
    target.cvRetrySync = null;
    target.tvRetrySync = null;
    target.tvRetrySyncTitle = null;
    target.tvSettingsSyncProducts = null;
    target.tvSettingsSyncAddOns = null;

    // Removing the listeners stops the released views from calling back into the fragment after
    // unbinding.
    view7f090211.setOnClickListener(null);
    view7f090211 = null;
    view7f090210.setOnClickListener(null);
    view7f090210 = null;
    view7f090212.setOnClickListener(null);
    view7f090212 = null;
  }
}
