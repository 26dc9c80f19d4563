/*
 * Runs app startup. It injects dependencies, reports the version code to the presenter, refreshes
 * location and locale, and sends device and user details when a user is stored. SplashView
 * callbacks then choose the route: onRefreshCompany saves company data and shows a delayed billing
 * dialog, and permitVersion either shows an update prompt or moves on. From there the user reaches
 * home, intro, the update screen or app settings. latitude and longitude are shared state:
 * getCurrentLocation and onLocationChanged write them, the info requests read them, and onDestroy
 * saves them for the next launch.
 */
package id.jurnal.JurnalTouch.views.splash;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import id.jurnal.JurnalTouch.R;
import id.jurnal.JurnalTouch.internal.data.local.RealmManagers;
import id.jurnal.JurnalTouch.internal.data.local.models.UserData;
import id.jurnal.JurnalTouch.internal.data.local.pojo.User;
import id.jurnal.JurnalTouch.internal.data.remote.request.LoginRequest;
import id.jurnal.JurnalTouch.internal.data.remote.response.RefreshLoginResponse;
import id.jurnal.JurnalTouch.internal.injector.component.ActivityComponent;
import id.jurnal.JurnalTouch.internal.injector.component.DaggerActivityComponent;
import id.jurnal.JurnalTouch.internal.injector.module.ActivityModule;
import id.jurnal.JurnalTouch.utils.Commons;
import id.jurnal.JurnalTouch.utils.Constants;
import id.jurnal.JurnalTouch.utils.DataManager;
import id.jurnal.JurnalTouch.utils.Navigators;
import id.jurnal.JurnalTouch.utils.PreferencesUtil;
import id.jurnal.JurnalTouch.utils.PresentUtil;
import id.jurnal.JurnalTouch.views.App;
import id.jurnal.JurnalTouch.views.splash.billingremaining.BillingRemainingDialog;

import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.UUID;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class SplashActivity extends AppCompatActivity implements
        SplashView, LocationListener {

    /**
     * Request code for the batch permission request; onRequestPermissionsResult acts only on this
     * code.
     */
    private static final int MULTIPLE_PERMISSION = 10010;
    private LocationManager locationManager;
    /**
     * Both start empty and stay empty without location permission or a fix; onDestroy persists
     * them only when both are non-empty.
     */
    private String latitude = "";
    private String longitude = "";

    @Inject Commons mCommons;
    @Inject DataManager mDataManager;
    @Inject Navigators mNavigators;
    @Inject RealmManagers mRealmManagers;
    @Inject SplashPresenter mPresenter;

    /**
     * Built in inject(); null before that.
     */
    private ActivityComponent mComponent;

    public ActivityComponent getComponent() {
        return mComponent;
    }

    @Override
    public void inject() {
        // Joins the app-wide component with an ActivityModule for this activity, then fills the
        // @Inject fields below.
        mComponent = DaggerActivityComponent.builder()
                .applicationComponent(App.getComponent())
                .activityModule(new ActivityModule(this))
                .build();

        getComponent().inject(this);
    }

    @Override
    public void onAttach() {
        // The null check covers calls made before inject() has set the presenter.
        if (mPresenter != null) mPresenter.onAttach(this);
    }

    @Override
    public void onDetach() {
        if (mPresenter != null) mPresenter.onDetach();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Startup runs only when this activity is the root of its task; otherwise it just finishes
        // and leaves the task's existing activities in place.
        if (isTaskRoot()) {
            this.inject();
            this.onAttach();
            mPresenter.checkVersion(getVersionCode());
            // updateInfo() runs first so that getUserInfo() sees the coordinates getCurrentLocation()
            // has just set.
            updateInfo();
            // getUserInfo builds a new User on every call, so the check and the send use two
            // separate objects.
            if (getUserInfo() != null) {
                mPresenter.sendUserInfo(getUserInfo());
            }
        } else {
            finish();
        }
    }

    private int getVersionCode() {
        // Stays 0 when the package lookup fails, so the presenter then receives 0 as the version.
        int versionCode = 0;

        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    private User getUserInfo() {
        // Without a stored user there is nothing to report, and onCreate skips sending.
        if (mRealmManagers.getCurrentUser() == null) {
            return null;
        }

        UserData userData = mRealmManagers.getCurrentUser();
        User user = new User();

        String appVersionName = mCommons.getAppVersion(this);

        // The manage id is recomputed from device identifiers on each call rather than read from
        // storage.
        user.setManageId(getDeviceID());
        user.setId(userData.getId());
        user.setEmail(userData.getEmail());
        user.setName(userData.getName());
        user.setAppVersion(appVersionName);
        user.setDeviceModel(mCommons.getPhoneName());
        user.setLatitude(latitude);
        user.setLongitude(longitude);

        return user;
    }

    private void askPermissions() {
        String[] permissions = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION
        };

        boolean granted = true;
        // Below API 22 granted stays true because no checks run; from API 22 on, any one missing
        // permission sets it false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            for (String permission : permissions) {
                if (PackageManager.PERMISSION_GRANTED != ActivityCompat.checkSelfPermission(SplashActivity.this, permission)) {
                    granted = false;
                }
            }
        }

        // A stored user goes straight to loading user data whatever the permissions are. Only a
        // new user is asked for permissions, and goes to the intro if all are already granted.
        if (mRealmManagers.getCurrentUser() != null) {
            mPresenter.getUserData();
        } else if (!granted) {
            ActivityCompat.requestPermissions(SplashActivity.this, permissions, MULTIPLE_PERMISSION);
        } else {
            mNavigators.openIntroActivity(this);
        }
    }

    private boolean shouldAskPermission() {
        // Uses a strict comparison, so this is true from API 23 up, while askPermissions checks
        // from API 22.
        return (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1);
    }

    private void updateInfo() {
        // Location comes first so that postUpdatedInfo sends the freshest coordinates.
        getCurrentLocation();
        checkDefaultLocale();
        if(mRealmManagers.getCurrentUser() != null) {
            postUpdatedInfo();
        }
    }

    private void postUpdatedInfo() {
        LoginRequest loginRequest = new LoginRequest();
        loginRequest.deviceID = getDeviceID();
        loginRequest.deviceName = mCommons.getPhoneName();

        loginRequest.deviceAppVersion = mCommons.getAppVersion(this);
        loginRequest.deviceOSVersion = mCommons.getAndroidVersion();
        loginRequest.longitude = longitude;
        loginRequest.latitude = latitude;
        // For example, a large screen gives "TabletTouchAndroid" and any other screen gives
        // "MobileTouchAndroid".
        loginRequest.deviceType = Commons.isScreenlarge(SplashActivity.this) ? "Tablet" : "Mobile";
        loginRequest.deviceType += "TouchAndroid";
        mPresenter.updateInfo(loginRequest);
    }

    public void checkDefaultLocale() {
        String languageStr = PreferencesUtil.getLocaleLanguage(this);
        // An empty stored language keeps the current locale; otherwise, for example, "en" builds a
        // Locale for that language and applies it to this context.
        if (!languageStr.equals("")){
            Locale defaultLocale = new Locale(languageStr);
            mCommons.updateLocaleConfigurations(this, defaultLocale);
        }
    }

    private void getCurrentLocation() {
        try {
            Location gpsLocation = null;
            Location networkLocation = null;

            locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
            boolean GPSAvailable = mCommons.isGPSAvailable(locationManager);

            // Live GPS updates need both the fine permission and GPS availability. Fixes arrive at
            // least 500 ms and 1 m apart and land in onLocationChanged.
            if (GPSAvailable && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 500, 1, this);
            }
            // Without coarse permission the last-known lookup is skipped and the coordinates keep
            // their current values.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            }
            else{
                if(GPSAvailable) gpsLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                networkLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                // Preference order is the last GPS fix, then the last network fix, then the pair
                // saved by an earlier onDestroy. For example, no GPS fix plus a network fix gives
                // the network values.
                if (gpsLocation != null) {
                    latitude = String.valueOf(gpsLocation.getLatitude());
                    longitude = String.valueOf(gpsLocation.getLongitude());

                } else if (networkLocation != null) {
                    latitude = String.valueOf(networkLocation.getLatitude());
                    longitude = String.valueOf(networkLocation.getLongitude());
                } else { // if both are null we get last location from sharedPreference
                    latitude = PreferencesUtil.getLastLatitude(this);
                    longitude = PreferencesUtil.getLastLongitude(this);
                }

                Log.d("DUDIDAM", latitude + " " + longitude);
            }
        } catch (SecurityException se) {
            se.printStackTrace();
        }
    }

    @Override
    public void onRefreshCompany(RefreshLoginResponse response) {
        // The response is stored before showExpiredDialog checks for a current user.
        mDataManager.saveUserData(mRealmManagers, response.company, response.setting);
        showExpiredDialog();
    }

    /**
     * With a stored user the billing dialog decides where to go; without one, startup goes on to
     * the permissions and the intro.
     */
    @Override
    public void showExpiredDialog() {
        if (mRealmManagers.getCurrentUser() == null) {
            permitVersion(null);
        } else {
            // Going through the Handler shows the dialog after a delay rather than during this
            // call.
            new BillingDialogThread(this).sendEmptyMessage(0);
        }
    }

    @Override
    public void permitVersion(Boolean updateRecommended) {
        // null means no update prompt is needed and startup continues; any value shows the update
        // dialog, passing updateRecommended to the presenter.
        if (updateRecommended == null) {

            if (mRealmManagers.getCurrentUser() != null) {
                // Stored transactions dated more than 90 days ago are deleted before user data
                // loads. For example, on a launch 100 days after a sale, that sale's transaction
                // is removed.
                DateTime dateTimeMinus90Days = new DateTime().minusDays(90);
                mRealmManagers.deleteAllTransactionsBeforeDate(dateTimeMinus90Days.toDate());
                mPresenter.getUserData();
            } else if (shouldAskPermission()) {
                askPermissions();
            } else {
                mNavigators.openIntroActivity(this);
            }

        } else {
            mPresenter.iniVersionAlertDialog(this, getResources().getString(R.string.update_alert_title), getResources().getString(R.string.update_alert_body),  updateRecommended);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case MULTIPLE_PERMISSION:
                boolean result = true;
                // -1 is PackageManager.PERMISSION_DENIED, so any single denial sets result false.
                // An empty grantResults array leaves result true and opens the intro.
                if (grantResults.length > 0) {
                    for (int grantedPermission : grantResults) {
                        if (grantedPermission == -1) result = false;
                    }
                }

                if (result) {
                    mNavigators.openIntroActivity(this);

                } else {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(SplashActivity.this);
                    builder.setTitle("Permission Warning");
                    builder.setMessage("You have to allow all permissions to continue using Jurnal Touch");

                    final AlertDialog alertDialog = builder.create();
                    // The dialog cannot be cancelled, so this button is the only way out: it opens
                    // app settings and finishes the splash.
                    alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Go to Setting", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Acts only while the dialog is still on screen.
                            if (alertDialog != null && alertDialog.isShowing()) {
                                mNavigators.openAppsSetting(SplashActivity.this);
                                finish();
                            }
                        }
                    });

                    alertDialog.setCancelable(false);
                    alertDialog.show();
                }
                break;
        }
    }

    @Override
    public void alertDialogResult(boolean updateNow) {
        // Declining the update continues to the permission step; accepting opens the update screen
        // instead.
        if (!updateNow) {
            askPermissions();
        } else {
            mNavigators.openUpdateApplication(this);
        }
    }

    @Override
    public void onShowError(String message) {
        // Empty messages produce no toast; otherwise the text is shown when PresentUtil.isPresent
        // accepts it.
        if (!TextUtils.isEmpty(message))
            Commons.showToast(SplashActivity.this, PresentUtil.isPresent(message) ? message : "");
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        try {
            // Saving only a complete pair means getCurrentLocation's fallback on the next launch
            // never receives just one coordinate from here.
            if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
                PreferencesUtil.setLastLatitude(this, latitude);
                PreferencesUtil.setLastLongitude(this, longitude);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally{
            // Placed in finally so GPS updates to this listener stop whatever happens while
            // saving.
            if (locationManager != null) locationManager.removeUpdates(this);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Each GPS fix overwrites both coordinates, so later info requests and onDestroy use the
        // latest fix.
        latitude = String.valueOf(location.getLatitude());
        longitude = String.valueOf(location.getLongitude());
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        //do nothing
    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    private String getDeviceID() {
        final TelephonyManager tm = (TelephonyManager) getBaseContext().getSystemService(Context.TELEPHONY_SERVICE);
        String tmDevice = "";
        String tmCarrier = "";
        try {
            // Concatenating with "" turns a null result into the text "null", so hashCode is never
            // called on null. A SecurityException leaves the initial value in place.
            tmDevice = "" + tm.getDeviceId();
        } catch (SecurityException se) {
            se.printStackTrace();
        }
        try {
            tmCarrier = "" + tm.getSimSerialNumber();
        } catch (SecurityException se) {
            se.printStackTrace();
        }
        final String androidId = "" + Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // The UUID's high 64 bits come from the Android ID hash. The low 64 bits combine the
        // device-id hash, shifted into the upper half, with the SIM serial hash. The same inputs
        // always give the same UUID.
        UUID deviceUuid = new UUID(androidId.hashCode(), ((long)tmDevice.hashCode() << 32) | tmCarrier.hashCode());

        return deviceUuid.toString();
    }

    @Override
    public void onNavigateHomeView() {
        mNavigators.openHomeActivity(this);
    }

    @Override
    public void onNavigateLoginView() {
        mNavigators.openIntroActivity(this);
    }

    /**
     * Uses the Looper of the thread that creates it; its only job is to delay and then show the
     * billing dialog.
     */
    private static class BillingDialogThread extends Handler {

        /**
         * Fragment tag for the dialog, taken from the dialog's class name.
         */
        String TAG = BillingRemainingDialog.class.getSimpleName();

        /**
         * A weak reference keeps the pending delayed task from holding a finished activity; once
         * it is cleared, the dialog is skipped.
         */
        private WeakReference<SplashActivity> mActivityWeakRef;

        BillingDialogThread(SplashActivity activity) {
            mActivityWeakRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // time to show our dialog :
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    SplashActivity activity = mActivityWeakRef.get();
                    if (activity != null) {
                        try {
                            // The dialog gets the activity's presenter, and any exception while
                            // showing it is only printed.
                            BillingRemainingDialog.newInstance(activity.mPresenter)
                                    .show(activity.getSupportFragmentManager(), TAG);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }, Constants.INotice.DIALOG_DELAY); // show dialog after 1.5s
        }
    }

}
