/*
 * Signs a device in with a settings code, then downloads the account's data before moving to the
 * home screen. The code comes from typed input or a QR scan and is checked locally. A login
 * request carrying a device identity and the current coordinates then goes to the presenter. The
 * presenter calls back in a fixed chain: login success saves user data and clears local records,
 * payment methods are fetched and saved, then products are fetched page by page with bounded
 * retries. A status dialog ends the chain, and cancelling it opens the home activity.
 */
package id.jurnal.JurnalTouch.views.login;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.view.MotionEventCompat;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import id.jurnal.JurnalTouch.R;
import id.jurnal.JurnalTouch.internal.data.local.RealmManagers;
import id.jurnal.JurnalTouch.internal.data.remote.request.LoginRequest;
import id.jurnal.JurnalTouch.internal.data.remote.response.LoginResponse;
import id.jurnal.JurnalTouch.internal.data.remote.response.PaymentMethodsResponse;
import id.jurnal.JurnalTouch.internal.data.remote.response.ProductsResponse;
import id.jurnal.JurnalTouch.internal.injector.component.ActivityComponent;
import id.jurnal.JurnalTouch.internal.injector.component.DaggerActivityComponent;
import id.jurnal.JurnalTouch.internal.injector.module.ActivityModule;
import id.jurnal.JurnalTouch.utils.Commons;
import id.jurnal.JurnalTouch.utils.Constants;
import id.jurnal.JurnalTouch.utils.DataManager;
import id.jurnal.JurnalTouch.utils.Navigators;
import id.jurnal.JurnalTouch.utils.PreferencesUtil;
import id.jurnal.JurnalTouch.views.App;
import id.jurnal.JurnalTouch.views.base.BaseActivity;
import id.jurnal.JurnalTouch.views.custom.SyncProgressView;

import java.io.File;
import java.util.UUID;

import javax.inject.Inject;

import rx.functions.Action0;

/**
 * Registers itself as a location listener so that new fixes overwrite the coordinates sent with
 * the login request.
 */
public class LoginActivity extends BaseActivity implements LocationListener, LoginContract.View {

    /**
     * Ties the camera permission prompt to its result handler, which acts only on this value.
     */
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 305;

    @Inject
    RealmManagers mRealmManagers;
    @Inject
    DataManager mDataManager;
    @Inject
    Navigators mNavigators;
    @Inject
    Commons mCommons;
    @Inject
    LoginPresenter mPresenter;

    @BindView(R.id.et_login_code)
    EditText etLoginCode;
    @BindView(R.id.tv_login_submit)
    Button loginSubmit;
    @BindView(R.id.rl_parent)
    RelativeLayout rlParent;
    @BindView(R.id.spv_login)
    SyncProgressView spvLogin;

    @BindString(R.string.please_wait)
    String pleaseWait;
    @BindString(R.string.syncing_all)
    String syncingAll;
    @BindString(R.string.battery_low)
    String batteryLow;
    @BindString(R.string.successful_completed)
    String completedSuccess;
    @BindString(R.string.sync_failed)
    String syncFailed;
    @BindString(R.string.sync_product_failed_instruction)
    String syncProductFailedInstruction;

    private ActivityComponent mComponent;
    private LocationManager locationManager;
    /**
     * Coordinates are stored as strings and stay empty until a last-known fix or a listener update
     * arrives. An empty pair is still sent with the login request, but onDestroy does not save it.
     */
    private String latitude = "", longitude = "";
    /**
     * Counts consecutive product page failures. Each successful page resets it to zero, so the
     * retry limit applies to failures in a row rather than to the whole sync.
     */
    private int retryCount = 0;
    /**
     * Holds the sticky battery broadcast captured once at startup. The battery check reads this
     * snapshot, not live values.
     */
    private Intent batteryStatus;
    /**
     * Reused on every touch by dispatchTouchEvent instead of allocating a new rectangle.
     */
    private Rect mRect = new Rect();
    /**
     * Kept as a double so that the percentage in onSaveProducts is not computed with integer
     * division.
     */
    private double productsRetrieved = 0;
    /**
     * currentPage and totalPage both start at zero, which onGetProductsError treats as no page
     * received yet.
     */
    private int currentPage;
    private int totalPage;

    @Override
    protected RealmManagers getRealm() {
        return mRealmManagers;
    }

    @Override
    protected Commons getCommons() {
        return mCommons;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_login;
    }

    @Override
    protected void initComponents(Bundle savedInstanceState) {
        // Injection must run first because onAttach, resetPreferences and getCurrentLocation all
        // use injected fields.
        inject();
        onAttach();
        mPresenter.resetPreferences();
        getCurrentLocation();

        etLoginCode.setGravity(Gravity.CENTER);
        etLoginCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionID, KeyEvent keyEvent) {
                // Either the hardware Enter key or the keyboard's Done action submits the code.
                // Returning true consumes the event so the editor does not handle it again.
                if ((keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) || actionID == EditorInfo.IME_ACTION_DONE) {
                    submit();
                    hideKeyboard();
                    return true;
                }
                return false;
            }
        });

        // Passing a null receiver registers nothing and only returns the last sticky battery
        // intent.
        batteryStatus = this.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    @Override
    public void inject() {
        // Builds the activity component from the app-wide component and a module bound to this
        // activity, then fills the injected fields.
        mComponent = DaggerActivityComponent.builder()
                .applicationComponent(App.getComponent())
                .activityModule(new ActivityModule(this))
                .build();
        mComponent.inject(this);
    }

    @Override
    public void onAttach() {
        // The null guard makes a call before injection do nothing instead of throwing.
        if (mPresenter != null) {
            mPresenter.onAttach(this);
        }
    }

    @Override
    public void onDetach() {
        if (mPresenter != null) {
            mPresenter.onDetach();
        }
    }

    /**
     * Checks the code before any network call: an empty field shows the no-code error, fewer than
     * 10 characters shows the incorrect-code error, and otherwise a login request is built. For
     * example, a 9-character code never reaches the presenter.
     */
    @OnClick(R.id.tv_login_submit)
    public void submit() {
        // Clears any earlier error so that a valid resubmission does not keep showing the old
        // message.
        etLoginCode.setError(null);


        if (etLoginCode.getText().toString().isEmpty()) {
            etLoginCode.setError(getString(R.string.no_code));

        } else if (etLoginCode.getText().toString().length() < 10) {
            etLoginCode.setError(getString(R.string.incorrect_code));

        } else {
            getDeviceID();

            LoginRequest request = new LoginRequest();
            request.code = etLoginCode.getText().toString();
            // The device ID is derived again from device identifiers on every submit, not read
            // from storage.
            request.deviceID = getDeviceID();
            request.deviceName = mCommons.getPhoneName();
            request.deviceAppVersion = mCommons.getAppVersion(this);
            request.deviceOSVersion = mCommons.getAndroidVersion();
            request.longitude = longitude;
            request.latitude = latitude;
            // The form-factor label comes from the screen size, and the fixed platform suffix is
            // then appended to it.
            request.deviceType = Commons.isScreenlarge(this) ? "Tablet" : "Mobile";
            request.deviceType += "TouchAndroid";

            // Only the wait text is shown at this point. The progress bar stays hidden until login
            // succeeds and the sync begins.
            if (spvLogin != null) {
                spvLogin.setStatusText(pleaseWait);
                spvLogin.setProgressVisible(false);
            }
            mPresenter.login(request);
        }
    }

    /**
     * The battery check comes first. Below 10 percent and not charging, a toast is shown and
     * neither the permission prompt nor the scanner opens. Without camera permission the prompt is
     * shown, and the scanner then opens from onRequestPermissionsResult.
     */
    @OnClick(R.id.tv_login_qrcode)
    public void scanQRCode(){
        if(!isBatteryLowAndUncharged()) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                        MY_PERMISSIONS_REQUEST_CAMERA);
            } else {
                Commons.logKPICustomEvent("QR Code Button Clicked", mRealmManagers.getCurrentUser());
                mNavigators.openQRCodeScanner(this);
            }
        }
        else{
            Commons.showToast(this, batteryLow);
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CAMERA: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0) {
                    // Each entry that is not denied opens the scanner. Only the camera permission
                    // is requested in scanQRCode, so at most one entry arrives.
                    for (int i = 0; i < grantResults.length; i++) {
                        if (grantResults[i] != PackageManager.PERMISSION_DENIED) {
                            Commons.logKPICustomEvent("QR Code Button Clicked", mRealmManagers.getCurrentUser());
                            mNavigators.openQRCodeScanner(this);
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a per-device identifier by hashing three strings into a UUID. The Android ID hash
     * forms the most significant 64 bits, and the device ID and SIM serial hashes form the least
     * significant 64 bits. A value that cannot be read stays empty, or becomes the text "null"
     * through string concatenation, so a UUID is still produced.
     */
    private String getDeviceID() {
        TelephonyManager telephonyManager = ((TelephonyManager) getBaseContext().getSystemService(Context.TELEPHONY_SERVICE));
        String tmDevice = "", tmSerial = "", androidId = "";

        // Reading the phone identifiers needs a permission. A SecurityException leaves the value
        // empty, and the UUID is built from the remaining values.
        try {
            tmDevice = "" + telephonyManager.getDeviceId();
        } catch (SecurityException se) {
            se.printStackTrace();
        }
        try {
            tmSerial = "" + telephonyManager.getSimSerialNumber();
        } catch (SecurityException se) {
            se.printStackTrace();
        }
        androidId = "" + android.provider.Settings.Secure.getString(getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID);

        // Shifting the device hash left by 32 moves it into the upper half of the least
        // significant long, and the serial hash is ORed into that long below it.
        UUID deviceUuid = new UUID(androidId.hashCode(), ((long) tmDevice.hashCode() << 32) | tmSerial.hashCode());
        return deviceUuid.toString();
    }

    /**
     * Starts GPS updates when GPS is on and fine location is granted. It then seeds the
     * coordinates from the last known fix, preferring GPS over network. Any exception is
     * swallowed, which leaves the coordinates empty.
     */
    private void getCurrentLocation() {
        try {
            locationManager = (LocationManager) getSystemService(Activity.LOCATION_SERVICE);
            boolean isGPSEnabled = mCommons.isGPSAvailable(locationManager);
            Location gpsLocation = null, networkLocation = null;

            if (isGPSEnabled) {
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    // Asks for updates at most every 500 ms or every 1 metre of movement. Each
                    // update reaches onLocationChanged.
                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 500, 1, this);
                }
            }

            // Reading last known fixes needs coarse permission here. Without it the coordinates
            // keep their current values.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {
                if (isGPSEnabled) {
                    gpsLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                }
                networkLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

                if (gpsLocation != null) {
                    latitude = String.valueOf(gpsLocation.getLatitude());
                    longitude = String.valueOf(gpsLocation.getLongitude());
                } else if (networkLocation != null) {
                    latitude = String.valueOf(networkLocation.getLatitude());
                    longitude = String.valueOf(networkLocation.getLongitude());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onShowProgressBar() {
        // Shows the overlay only if it is not already visible, so repeated calls do not show it
        // again.
        if (spvLogin != null && !spvLogin.isShowing()) spvLogin.show();
    }

    @Override
    public void onHideProgressBar() {
    }

    @Override
    public void onSuccessfulLogin(LoginResponse response) {
        // This is the first link of the sync chain. User data is saved, and then stored
        // transactions, products, payment methods and categories are deleted so that only freshly
        // fetched records remain.
        mDataManager.saveUserData(mRealmManagers, response.company, response.setting, response.accessToken, response.settingsName, response.user);

        mRealmManagers.deleteTransaction();
        mRealmManagers.deleteProduct();
        mRealmManagers.deletePaymentMethods();
        mRealmManagers.deleteCategory();

        if (spvLogin != null) {
            spvLogin.setStatusText(syncingAll);
            // The progress bar becomes visible for the product sync, which reports progress page
            // by page.
            spvLogin.setProgressVisible(true);
        }

        mPresenter.getPaymentMethods();
    }

    @Override
    public void onSavePaymentMethods(PaymentMethodsResponse paymentMethodsResponse) {
        mDataManager.savePaymentMethodsData(paymentMethodsResponse, mRealmManagers);
        // Marks the product sync as incomplete before page 1 is requested, so an interrupted sync
        // leaves the flag false. onSaveProducts sets it to true only after the last page.
        PreferencesUtil.setSyncProductsStatus(this, false);
        mPresenter.getProducts(1,"");
    }

    /**
     * Saves one page and requests the next one until currentPage reaches totalPages. When the last
     * page arrives, the success dialog is shown after the overlay hides.
     */
    @Override
    public void onSaveProducts(ProductsResponse response) {

        currentPage = response.currentPage;
        totalPage = response.totalPages;
        // Resetting the counter here means the limit in onGetProductsError counts only consecutive
        // failures.
        retryCount = 0;

        // On the last page the count is forced to the server total, so progress ends at exactly
        // 100. For example, with 250 products in pages of 100, progress goes 100/250 = 40, then
        // 200/250 = 80, and the last page sets 250, giving 100.
        if(response.currentPage == response.totalPages) productsRetrieved = response.totalCount;
        else productsRetrieved += response.products.size();
        setProgress((productsRetrieved / response.totalCount) * 100);

        mDataManager.saveProductData(response, mRealmManagers);
        if (response.currentPage < response.totalPages) {
            mPresenter.getProducts(response.currentPage + 1,"");
        } else {
            // The sync flag is stored before the dialog appears, so it is saved even if the dialog
            // is never dismissed.
            PreferencesUtil.setSyncProductsStatus(this, true);
            hideLoadingWithCompletion(new Action0() {
                @Override
                public void call() {
                    showSyncCompleteDialog(Constants.IStatus.SUCCESS, syncingAll, completedSuccess);
                }
            });
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Any registered provider can overwrite the coordinates, so a later submit sends the
        // newest fix.
        latitude = String.valueOf(location.getLatitude());
        longitude = String.valueOf(location.getLongitude());
    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {
    }

    @Override
    public void onProviderEnabled(String s) {

    }

    @Override
    public void onProviderDisabled(String s) {

    }

    @Override
    public void onShowError(String message) {
        // The login error is shown on the code field itself, and focus moves there so the code can
        // be corrected.
        hideLoadingWithDelay();
        etLoginCode.setError(message);
        etLoginCode.requestFocus();
    }

    /**
     * Retries by requesting currentPage + 1, the page after the last one saved. It retries while
     * pages remain or none has been received yet, up to Constants.RETRY_CHANCES consecutive tries.
     * For example, a failure before any page has arrived leaves both counters at 0, so page 1 is
     * requested again. Past the limit, the failure dialog appears, and cancelling it still leads
     * to the home activity.
     */
    @Override
    public void onGetProductsError(String message) {
        if ((totalPage == 0 || currentPage < totalPage) && retryCount < Constants.RETRY_CHANCES) {
            mPresenter.getProducts(currentPage + 1, "");
            retryCount++;
        } else {
            hideLoadingWithCompletion(new Action0() {
                @Override
                public void call() {
                    showSyncCompleteDialog(Constants.IStatus.FAILED, syncFailed, syncProductFailedInstruction);
                }
            });
        }
    }

    /**
     * Takes the last three characters of the URL as the extension and builds a logo path under the
     * public Pictures folder. For example, a URL ending in png gives logo.png. A null URL or one
     * shorter than three characters throws, and the method returns an empty string.
     */
    private String getImagePath(String logoUrl) {
        String ext;
        try {
            //get image extension
            ext = logoUrl.substring(logoUrl.length() - 3, logoUrl.length());

            File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES), "JurnalTouch");
            File mediaFile = new File(mediaStorageDir.getPath() + File.separator
                    + "logo." + ext);
            return mediaFile.getAbsolutePath();
        } catch (Exception e) {
            return "";
        }
    }

    @OnClick(R.id.tv_how_to_settings_code)
    public void onClickSettingsCodeHow() {
        // Logs the event, then opens the help guide in an in-app web view titled with the how-to
        // string.
        Commons.logKPICustomEvent("How to Settings Code", mRealmManagers.getCurrentUser());
        mNavigators.openWebView(this, getResources().getString(R.string.how_to_get_code), "https://docs.example/guidebooks/settings-code");
    }

    @Override
    protected String getContentName() {
        return "Login Page";
    }

    /**
     * Writes nothing to the bundle, so this method saves no state from the screen.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    // To show completion of sync progress and next page navigation after sync completed
    private void showSyncCompleteDialog(int value, String title, String statusText) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.dialog_sync_status, null);
        TextView tvTitle = view.findViewById(R.id.tv_title_text);
        TextView tvStatus = view.findViewById(R.id.tv_status_text);
        ImageView ivSync = view.findViewById(R.id.iv_sync);

        tvTitle.setText(title);
        tvStatus.setText(statusText);
        // FAILED swaps in the warning icon; any other value keeps the layout's own icon.
        if (value == Constants.IStatus.FAILED)
            ivSync.setImageResource(R.mipmap.ic_warning);

        builder.setView(view);
        builder.setCancelable(true);
        final AlertDialog dialog = builder.create();
        // Tapping anywhere on the custom view cancels the dialog, so both a tap and a cancelling
        // back press reach the same cancel listener.
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        // Cancelling is the dialog's only route to the home activity, and it applies to success
        // and failure alike.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                mNavigators.openHomeActivity(LoginActivity.this);
            }
        });

        dialog.show();

        int width = (int) getResources().getDimension(R.dimen.dss_width);
        int height = (int) getResources().getDimension(R.dimen.dss_height);

        try {
            // The window is resized after show(). If resizing throws, the error is only logged and
            // the default size stays.
            dialog.getWindow().setLayout(width, height);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The last-sync time is recorded for every status passed in, including FAILED.
        PreferencesUtil.setLastSync(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A successful scan fills the code field and clicks submit, so scanned codes go through
        // the same checks as typed ones.
        if (requestCode == 1) {
            if(resultCode == Activity.RESULT_OK){
                etLoginCode.setText(data.getStringExtra("QRRESULT01"));
                loginSubmit.performClick();
            }
        }
    }

    public boolean isBatteryLowAndUncharged(){

        // The level is level divided by scale from the startup snapshot. For example, 8 of 100
        // gives 0.08, which counts as low. If both extras are missing, -1/-1 gives 1.0 and the
        // battery reads as not low.
        float batteryLevel = (float) batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) /
                (float) batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

        Integer status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        // A charging or full status is never treated as low, whatever the level.
        Boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;

        return batteryLevel < 0.10 && !isCharging;
    }


    @OnClick(R.id.iv_back)
    public void onBack() {
        mNavigators.openIntroActivity(this);
    }

    @OnClick(R.id.rl_parent)
    public void onClickParent(){
        try {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(rlParent.getWindowToken(), 0);
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        final int action = MotionEventCompat.getActionMasked(ev);

        int[] location = new int[2];
        etLoginCode.getLocationOnScreen(location);
        mRect.left = location[0];
        mRect.top = location[1];
        mRect.right = location[0] + etLoginCode.getWidth();
        mRect.bottom = location[1] + etLoginCode.getHeight();

        // Raw coordinates are used because the field's rectangle is also measured in screen space.
        final int x = (int) ev.getRawX();
        final int y = (int) ev.getRawY();

        if((action == MotionEvent.ACTION_DOWN) && !mRect.contains(x, y)) {
            hideKeyboard();
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Shared by the editor action and the touch handling. A NullPointerException during the call
     * is caught and logged.
     */
    public void hideKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(etLoginCode.getWindowToken(), 0);
        } catch (NullPointerException npe) {
            npe.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The coordinates are saved only when both are non-empty, so a previously saved pair is
        // never overwritten with blanks. Location updates to this listener are then stopped.
        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            PreferencesUtil.setLastLatitude(this, latitude);
            PreferencesUtil.setLastLongitude(this, longitude);
        }
        locationManager.removeUpdates(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the sync overlay is showing, every key returns false without reaching the
        // superclass, so default key handling is skipped during the sync.
        if (spvLogin != null && spvLogin.isShowing()) {
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void setProgress(double value) {
        if(spvLogin != null) spvLogin.setProgress(value);
    }

    private void hideLoadingWithCompletion(Action0 completion){
        // Does nothing if the overlay is not showing. In that case the completion, and the dialog
        // it opens, never run.
        if (spvLogin != null && spvLogin.isShowing()) spvLogin.hideWithDelayAndCompletion(completion);
    }

    private void hideLoadingWithDelay(){
        // Hides the overlay after a delay, with nothing run afterwards. Used on login errors,
        // where no dialog follows.
        if (spvLogin != null) spvLogin.hideWithDelay();
    }
}
