/*
 * Binds LoginScanQRActivity's toolbar and two QR message TextViews by resource id and loads the
 * qrcode_message string, following ButterKnife's Unbinder contract; unbind clears the view fields
 * and can succeed only once.
 */
package id.jurnal.JurnalTouch.views.login.LoginScanQR;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.jurnal.JurnalTouch.R;

public class LoginScanQRActivity_ViewBinding implements Unbinder {
    private LoginScanQRActivity target;

    public LoginScanQRActivity_ViewBinding(LoginScanQRActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public LoginScanQRActivity_ViewBinding(LoginScanQRActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has a different type; the
        // quoted field name goes into that error message.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.tvQrMessage1 = Utils.findRequiredViewAsType(source, R.id.tv_qr_message1, "field 'tvQrMessage1'", TextView.class);
        target.tvQrMessage2 = Utils.findRequiredViewAsType(source, R.id.tv_qr_message2, "field 'tvQrMessage2'", TextView.class);
        Context context = source.getContext();
        target.qrCodeMessage = context.getResources().getString(R.string.qrcode_message);
    }

    @Override
    public void unbind() {
        LoginScanQRActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a second unbind throw; qrCodeMessage is a string, not a view,
        // so it is left as is.
        this.target = null;

        target.mToolbar = null;
        target.tvQrMessage1 = null;
        target.tvQrMessage2 = null;
    }
}
