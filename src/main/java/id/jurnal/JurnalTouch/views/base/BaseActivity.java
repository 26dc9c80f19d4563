/*
 * Serves as the common base for the app's activities. onCreate inflates the layout the subclass
 * names, binds views with ButterKnife, sets the orientation by screen size, hands off to
 * initComponents, and then colours the status bar. A connectivity receiver is created once in
 * onCreate, registered in each onResume and unregistered in each onPause. It shows or hides a
 * shared offline banner, which is looked up again on every resume and cleared on every pause.
 * Subclasses supply the layout, the setup step and helper objects through the abstract getters.
 */
package id.jurnal.JurnalTouch.views.base;

import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import id.jurnal.JurnalTouch.R;
import id.jurnal.JurnalTouch.internal.data.local.RealmManagers;
import id.jurnal.JurnalTouch.utils.Commons;
import id.jurnal.JurnalTouch.utils.ContextWrapperUtil;
import id.jurnal.JurnalTouch.views.receiver.InternetReceiver;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Created by ButterKnife.bind in onCreate and released in onDestroy, so it is null before
     * onCreate runs.
     */
    protected Unbinder unbinder;
    protected abstract int getContentView();
    protected abstract void initComponents(Bundle savedInstanceState);
    protected abstract Commons getCommons();
    protected abstract String getContentName();
    protected abstract RealmManagers getRealm();

    /**
     * Set only through setFailedSyncView; this class stores it but never calls it.
     */
    FailedSyncView failedSyncView;

    //INTERNET
    private InternetReceiver internetReceiver;
    private IntentFilter filter;
    /**
     * Offline banner; it is null when the layout has no view with that id, or between onPause and
     * the next onResume, so the callback checks it before use.
     */
    TextView tvInternetStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before ButterKnife binds and before findViewById runs,
        // otherwise those lookups find nothing.
        setContentView(getContentView());
        unbinder = ButterKnife.bind(this);
        tvInternetStatus = findViewById(R.id.tv_internet_status);
        internetReceiver = new InternetReceiver();
        // Runs on each connectivity change the receiver reports, and changes the banner only if
        // the field currently holds a view.
        internetReceiver.setContract(new InternetReceiver.receiverContract (){
            @Override
            public void updateInternetConnection(boolean isPhoneConnected) {
                try {
                    if(tvInternetStatus != null){
                        if(!isPhoneConnected){
                            tvInternetStatus.setVisibility(View.VISIBLE);
                        }else{
                            tvInternetStatus.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Built once here but used only in onResume, so each pause/resume cycle registers the same
        // receiver with the same filter.
        filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

        // Orientation is requested before initComponents, so subclass setup runs after the request
        // is made.
        setOrientation();
        initComponents(savedInstanceState);
        setKPI();
        updateStatusBarColor();
    }

    @Override
    protected void onDestroy() {
        // Views bound by ButterKnife are released before the framework tears the activity down.
        unbinder.unbind();
        super.onDestroy();
    }


    /**
     * Returns the gap between the top of the visible window frame and the top of the content view;
     * for example, a frame top of 24 and a content top of 80 give 56.
     */
    protected int getStatusBarHeight() {
        Rectangle:
        ;
        Rect rectangle = new Rect();
        Window window = getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
        int statusBarHeight = rectangle.top;
        int contentViewTop =
                window.findViewById(Window.ID_ANDROID_CONTENT).getTop();
        int titleBarHeight= contentViewTop - statusBarHeight;
        return titleBarHeight;
    }

    /**
     * Shows the general error dialog only when the message is non-empty and getCommons returns
     * non-null; otherwise the call does nothing.
     */
    public void onShowError(String errorMessage, boolean isConnectionError) {
        if (!TextUtils.isEmpty(errorMessage) && getCommons() != null) {
            getCommons().showGeneralError(this, errorMessage).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The banner is looked up again because onPause set this field to null.
        tvInternetStatus = findViewById(R.id.tv_internet_status);

        try {
            // A registration failure is logged rather than thrown, so onResume still completes.
            registerReceiver(internetReceiver, filter);
        } catch (Exception e) {
            Log.e("Internet Receiver", "Register Failed");
        }
    }

    private void updateStatusBarColor(){
        try{
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Clearing the translucent flag and adding the system-bar-background flag lets the
            // window paint the status bar with the colour set next; any exception here is
            // swallowed.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.blue));
        } catch (Exception e){
        }

    }

    private void setKPI() {
        // Stops at the first of getRealm or getContentName that returns null.
        if (getRealm() == null) return;

        if (getContentName() == null) return;
    }

    private void setOrientation() {
        // Large screens get sensor-driven landscape and all others get sensor-driven portrait, so
        // the screen can flip within that axis but cannot turn to the other one.
        if (Commons.isScreenlarge(this))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        else
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // Pairs with the registration in onResume; unregistering a receiver that is not
            // registered throws, and that is caught and logged here.
            unregisterReceiver(internetReceiver);
        }catch (Exception e) {
            Log.e("Internet Receiver", "Unregister Failed");
        }
        // Once this is null, the callback skips the banner until onResume looks it up again.
        tvInternetStatus = null;
    }

    public interface FailedSyncView {
        void onShowFailedSync();
    }

    public void setFailedSyncView(FailedSyncView failedSyncView) {
        this.failedSyncView = failedSyncView;
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Resources and services this activity resolves go through the context returned by
        // ContextWrapperUtil.wrap.
        super.attachBaseContext(ContextWrapperUtil.wrap(base));
    }
}
