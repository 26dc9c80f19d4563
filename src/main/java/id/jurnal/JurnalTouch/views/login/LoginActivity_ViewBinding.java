/*
 * Connects the login activity's fields, click handlers and strings to its inflated layout, and
 * undoes that link on unbind. The constructor looks up each view by id and fails if a required one
 * is missing. It assigns the typed fields, wires five click listeners that forward to the
 * activity's methods, and reads six strings from resources. unbind clears the fields and
 * listeners, and only the first call succeeds.
 */
package id.jurnal.JurnalTouch.views.login;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.jurnal.JurnalTouch.R;
import id.jurnal.JurnalTouch.views.custom.SyncProgressView;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * These views are kept so that unbind can detach their listeners. The QR, how-to and back views
   * have no matching field on the activity.
   */
  private View loginSubmitView;

  private View rlParentView;

  private View loginQrCodeView;

  private View howToSettingsCodeView;

  private View backView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, naming the quoted field or method, if the id is absent or the view
    // has a different type.
    target.etLoginCode = Utils.findRequiredViewAsType(source, R.id.et_login_code, "field 'etLoginCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login_submit, "field 'loginSubmit' and method 'submit'");
    target.loginSubmit = Utils.castView(view, R.id.tv_login_submit, "field 'loginSubmit'", Button.class);
    loginSubmitView = view;
    // Debouncing listeners ignore a click that follows another too closely, so a quick double tap
    // calls submit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_parent, "field 'rlParent' and method 'onClickParent'");
    target.rlParent = Utils.castView(view, R.id.rl_parent, "field 'rlParent'", RelativeLayout.class);
    rlParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickParent();
      }
    });
    target.spvLogin = Utils.findRequiredViewAsType(source, R.id.spv_login, "field 'spvLogin'", SyncProgressView.class);
    view = Utils.findRequiredView(source, R.id.tv_login_qrcode, "method 'scanQRCode'");
    loginQrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scanQRCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_how_to_settings_code, "method 'onClickSettingsCodeHow'");
    howToSettingsCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSettingsCodeHow();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });

    // The strings are read once at bind time, so they reflect the configuration that is current
    // then.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.pleaseWait = res.getString(R.string.please_wait);
    target.syncingAll = res.getString(R.string.syncing_all);
    target.batteryLow = res.getString(R.string.battery_low);
    target.completedSuccess = res.getString(R.string.successful_completed);
    target.syncFailed = res.getString(R.string.sync_failed);
    target.syncProductFailedInstruction = res.getString(R.string.sync_product_failed_instruction);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest of the cleanup makes any later unbind fail at the check
    // above.
    this.target = null;

    target.etLoginCode = null;
    target.loginSubmit = null;
    target.rlParent = null;
    target.spvLogin = null;

    // Removing each listener drops its reference to the activity, so a view held elsewhere does
    // not keep the activity reachable.
    loginSubmitView.setOnClickListener(null);
    loginSubmitView = null;
    rlParentView.setOnClickListener(null);
    rlParentView = null;
    loginQrCodeView.setOnClickListener(null);
    loginQrCodeView = null;
    howToSettingsCodeView.setOnClickListener(null);
    howToSettingsCodeView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
