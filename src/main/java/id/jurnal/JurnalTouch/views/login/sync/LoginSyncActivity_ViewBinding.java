/*
 * Butter Knife binding for the sync activity: it looks up the required EditText et_login_code and
 * reads the syncing_all string into the activity's fields. unbind() clears only the view
 * reference.
 */
package id.jurnal.JurnalTouch.views.login.sync;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.jurnal.JurnalTouch.R;

public class LoginSyncActivity_ViewBinding implements Unbinder {
  private LoginSyncActivity target;

  public LoginSyncActivity_ViewBinding(LoginSyncActivity target) {
    // With no source view given, lookups run against the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LoginSyncActivity_ViewBinding(LoginSyncActivity target, View source) {
    this.target = target;

    target.etLoginCode = Utils.findRequiredViewAsType(source, R.id.et_login_code, "field 'etLoginCode'", EditText.class);
    target.syncingAll = source.getContext().getResources().getString(R.string.syncing_all);
  }

  @Override
  public void unbind() {
    LoginSyncActivity target = this.target;
    // A second unbind() throws, because the target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etLoginCode = null;
  }
}
