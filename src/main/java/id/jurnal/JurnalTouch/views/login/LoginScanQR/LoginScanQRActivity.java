/*
 * Hosts a DecoratedBarcodeView and acts as its BarcodeCallback. initComponents injects Commons and
 * RealmManagers through an activity component built on App's component, sets up the toolbar and
 * message, and asks the view for a single decode. The camera preview follows the activity
 * lifecycle through resume and pause. barcodeResult turns the decoded text into this activity's
 * result, which the caller of Navigators.openQRCodeScanner receives under QR_REQUEST.
 */
package id.jurnal.JurnalTouch.views.login.LoginScanQR;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindString;
import butterknife.BindView;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import id.jurnal.JurnalTouch.R;
import id.jurnal.JurnalTouch.internal.data.local.RealmManagers;
import id.jurnal.JurnalTouch.internal.injector.component.DaggerActivityComponent;
import id.jurnal.JurnalTouch.internal.injector.module.ActivityModule;
import id.jurnal.JurnalTouch.utils.Commons;
import id.jurnal.JurnalTouch.utils.Constants;
import id.jurnal.JurnalTouch.views.App;
import id.jurnal.JurnalTouch.views.base.BaseActivity;

import java.util.List;

import javax.inject.Inject;

/**
 * Scans the settings code from a QR code. The first decoded code is returned to the caller under
 * "QRRESULT01" with RESULT_OK; back returns RESULT_CANCELED.
 */
public class LoginScanQRActivity extends BaseActivity implements BarcodeCallback {

    @Inject Commons mCommons;
    @Inject RealmManagers mRealmManagers;

    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(R.id.tv_qr_message1) TextView tvQrMessage1;
    @BindView(R.id.tv_qr_message2) TextView tvQrMessage2;
    @BindString(R.string.qrcode_message) String qrCodeMessage;

    private DecoratedBarcodeView mBarcodeView;

    @Override
    protected int getContentView() {
        return R.layout.activity_login_scan_qr;
    }

    @Override
    protected void initComponents(Bundle savedInstanceState) {
        // Injection happens here, so mCommons and mRealmManagers, and with them getCommons and
        // getRealm, are null until initComponents has run.
        DaggerActivityComponent.builder()
                .applicationComponent(App.getComponent())
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
        setSupportActionBar(mToolbar);
        // The toolbar's back button goes through onBackPressed, so it also sets RESULT_CANCELED.
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
        tvQrMessage1.setText(qrCodeMessage);
        // mBarcodeView is assigned only here, and onResume and onPause both use it, so
        // initComponents has to run before them.
        mBarcodeView = findViewById(R.id.barcode_scanner);
        // decodeSingle delivers at most one result and then stops decoding; scanning again would
        // need another decode call.
        mBarcodeView.decodeSingle(this);
    }

    @Override
    public void barcodeResult(BarcodeResult result) {
        // A decode with no text, or a result that arrives while the activity is already finishing,
        // is ignored, so setResult and finish happen only once.
        if (result.getText() == null || isFinishing()) return;
        setResult(Activity.RESULT_OK, new Intent().putExtra(Constants.IQRCodes.QR_RESULT, result.getText()));
        finish();
    }

    @Override
    public void possibleResultPoints(List<ResultPoint> resultPoints) {
    }

    @Override
    public void onBackPressed() {
        setResult(Activity.RESULT_CANCELED);
        // setResult comes first because the result is collected when the activity finishes, and
        // super.onBackPressed is what finishes it.
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mBarcodeView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing releases the camera while the activity is not in front; resume opens it again.
        mBarcodeView.pause();
    }

    @Override
    protected Commons getCommons() {
        return mCommons;
    }

    @Override
    protected String getContentName() {
        return "Scan QR";
    }

    @Override
    protected RealmManagers getRealm() {
        return mRealmManagers;
    }
}
