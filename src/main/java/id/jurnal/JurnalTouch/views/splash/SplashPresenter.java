/*
 * Drives the splash screen's startup checks and reports their results to an attached SplashView.
 * onAttach must run first: it stores the view and builds the NetworkView wrappers that
 * checkVersion, getUserData and updateInfo use to run their Api calls, so calling those earlier
 * fails with a NullPointerException. Version and refresh results come back through callbacks that
 * reach the view only while one is attached, and onDetach clears it so late responses are dropped.
 * sendUserInfo works apart from the wrappers, building its own Retrofit client and sending its
 * request without reporting the outcome.
 */
package id.jurnal.JurnalTouch.views.splash;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.os.Build;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AlertDialog.Builder;
import androidx.appcompat.app.AppCompatActivity;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import id.jurnal.JurnalTouch.R;
import id.jurnal.JurnalTouch.internal.data.local.pojo.User;
import id.jurnal.JurnalTouch.internal.data.remote.Api;
import id.jurnal.JurnalTouch.internal.data.remote.request.LoginRequest;
import id.jurnal.JurnalTouch.internal.data.remote.request.UserInfoRequest;
import id.jurnal.JurnalTouch.internal.data.remote.response.RefreshLoginResponse;
import id.jurnal.JurnalTouch.internal.data.remote.response.SimpleResponse;
import id.jurnal.JurnalTouch.internal.data.remote.response.VersionResponse;
import id.jurnal.JurnalTouch.utils.NetworkView;
import id.jurnal.JurnalTouch.utils.PresentUtil;
import id.jurnal.JurnalTouch.views.base.IPresenter;
import id.jurnal.JurnalTouch.views.splash.billingremaining.IHomeNavigateable;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import javax.inject.Inject;
import javax.inject.Named;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Action2;
import rx.functions.Func0;

public class SplashPresenter implements IPresenter<SplashView>, IHomeNavigateable {

    /**
     * Used by the refresh and updateInfo calls; the jwt and core qualifiers tell the two Api
     * fields of the same type apart during injection.
     */
    @Inject
    @Named("jwt")
    Api mApi;
    /**
     * Used only by checkVersion to fetch the version data.
     */
    @Inject
    @Named("core")
    Api mApiVersion;

    private SplashView mView;
    private NetworkView<RefreshLoginResponse> mRefreshCompanyNetworkView;
    private NetworkView<SimpleResponse> mLocationNetworkView;
    /**
     * Set by checkVersion before its request starts and read when the response arrives, so the
     * comparison uses the code from the most recent check.
     */
    private int versionCode;
    private NetworkView<VersionResponse> mVersionNetworkView;

    @Inject
    public SplashPresenter() {
    }

    @Override
    public void onAttach(SplashView view) {
        mView = view;
        // The version and refresh wrappers share the empty progress callbacks and the error
        // callback, so a failure in either shows the error and the expired dialog.
        mVersionNetworkView = new NetworkView<>(getOnShowProgressBar(), getOnHideProgressBar(), getOnShowError(), getVersionManagerResponse());
        // Every callback here is empty, so neither updateInfo results nor its errors reach the
        // view.
        mLocationNetworkView = new NetworkView<>(new Action0() { @Override public void call() {

            }}, new Action0() { @Override public void call() {

            }}, new Action2<String, Boolean>() {
            @Override public void call(String s, Boolean aBoolean) {

            }
        }, new Action1<SimpleResponse>() {
            @Override public void call(SimpleResponse simpleResponse) {

            }});
        mRefreshCompanyNetworkView = new NetworkView<>(getOnShowProgressBar(), getOnHideProgressBar(), getOnShowError(), getRefreshResponse());
       }

    @Override
    public void onDetach() {
        // Callbacks test the view before using it, so responses that arrive after this are
        // ignored.
        mView = null;
    }

    private SplashView getView() {
        return mView;
    }

    public void checkVersion(int versionCode){
        this.versionCode = versionCode;
        mVersionNetworkView.callApi(new Func0<Observable<Response<VersionResponse>>>() {
            @Override
            public Observable<Response<VersionResponse>> call() {
                return mApiVersion.versionManager();
            }
        });
    }

    public void getUserData(){
        mRefreshCompanyNetworkView.callApi(new Func0<Observable<Response<RefreshLoginResponse>>>() {
            @Override
            public Observable<Response<RefreshLoginResponse>> call() {
                return mApi.refreshMethods();
            }
        });
    }

    private Action1<VersionResponse> getVersionManagerResponse(){
        return new Action1<VersionResponse>() {
            @Override
            public void call(VersionResponse response) {
                setVersionManagerResponse(response);
            }
        };
    }

    private void setVersionManagerResponse(VersionResponse versionResponse) {

        // Nothing happens when no view is attached, so a response that lands after onDetach is
        // dropped before its version strings are parsed.
        if(!PresentUtil.isPresent(getView())) return;
        // Both versions arrive as strings; a non-numeric value makes Integer.parseInt throw
        // NumberFormatException.
        int latestVersion = Integer.parseInt(versionResponse.currentVersion);
        int minimumVersion =  Integer.parseInt(versionResponse.minVersion);
        // Example with latest 7 and minimum 5: a code of 7 or more gives null, a code of 4 gives
        // false, and codes 5 or 6 give true. The latest check runs first, so a code at or above
        // latest never reaches the minimum test.
        if(versionCode >= latestVersion){
            getView().permitVersion(null);//popup uptoDate
        }else if(versionCode < minimumVersion){
            getView().permitVersion(false);
        }else{
            getView().permitVersion(true);
        }
    }

    private Action0 getOnShowProgressBar() {
        return new Action0() {
            @Override
            public void call() {
            }
        };
    }

    private Action0 getOnHideProgressBar() {
        return new Action0() {
            @Override
            public void call() {
            }
        };
    }

    private Action2<String, Boolean> getOnShowError() {
        return new Action2<String, Boolean>() {
            @Override
            public void call(String err, Boolean jsonEx) {
                if (getView() != null) {
                    // A missing message becomes an empty string. The second flag is never read, so
                    // every failure also opens the expired dialog.
                    getView().onShowError(!PresentUtil.isPresent(err) ? "" : err);
                    getView().showExpiredDialog();
                }
            }
        };
    }

    public void updateInfo(final LoginRequest loginRequest) {
        mLocationNetworkView.callApi(new Func0<Observable<Response<SimpleResponse>>>() {
            @Override
            public Observable<Response<SimpleResponse>> call() {
                return mApi.updateInfo(loginRequest);
            }
        });
    }
    /**
     * s is the title and s1 the message. The context must be an Activity, and later an
     * AppCompatActivity, or the casts throw ClassCastException.
     */
    public void iniVersionAlertDialog(Context context, String s, String s1, boolean ignore) {
        // Skips building the dialog if the activity is already finishing.
        if (((Activity) context).isFinishing()) return;
        Builder builder = new Builder(context, R.style.AppTheme_Dialog);
        builder.setTitle(s);
        builder.setMessage(s1);
        builder.setPositiveButton(R.string.update, new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (getView() != null) {
                    getView().alertDialogResult(true);
                }
            }
        });
        // The ignore button appears only when ignore is true. Without it, update is the only way
        // out, because the dialog cannot be cancelled.
        if (ignore) {
            builder.setNegativeButton(R.string.ignore, new OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    if (getView() != null) {
                        getView().alertDialogResult(false);
                    }
                    dialogInterface.dismiss();
                }
            });
        }

        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // Checks finishing once more right before show, this time through the AppCompatActivity
        // cast.
        if (!((AppCompatActivity)context).isFinishing()) {
            dialog.show();

        }
    }

    /**
     * Builds a new Retrofit client on every call rather than using either injected client.
     */
    public void sendUserInfo(User user) {

        ObjectMapper mapper = new ObjectMapper();
        // Responses with unknown fields still parse, and empty strings become null objects instead
        // of causing an error.
        mapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
        mapper.enable(DeserializationFeature.ACCEPT_EMPTY_STRING_AS_NULL_OBJECT);
        // The base URL comes from the jurnal.server system property, with a fixed default when
        // that property is unset.
        Retrofit retrofit =
                new Retrofit.Builder().baseUrl(System.getProperty("jurnal.server", "https://cloud-functions.example/"))
                        .addConverterFactory(JacksonConverterFactory.create(mapper)).build();
        Api api = retrofit.create(Api.class);
        UserInfoRequest userInfoRequest = new UserInfoRequest();
        userInfoRequest.appId=2L;
        userInfoRequest.manageId = user.getManageId();
        userInfoRequest.companyId = user.getId();
        userInfoRequest.companyEmail = user.getEmail();
        userInfoRequest.companyName = user.getName();
        userInfoRequest.deviceOs = "Android";
        // The OS release comes from the running device, not from the User record.
        userInfoRequest.deviceVersion = Build.VERSION.RELEASE;
        userInfoRequest.appVersion = user.getAppVersion();
        userInfoRequest.deviceModel = user.getDeviceModel();
        userInfoRequest.latitude = user.getLatitude();
        userInfoRequest.longitude = user.getLongitude();
        // Formatted in the device's default locale and time zone.
        userInfoRequest.lastActive = getLastActiveTime();
        // Runs asynchronously and both callbacks are empty, so success, HTTP errors and network
        // failures all pass with no effect.
        api.sendUserInfo(userInfoRequest).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
            }
        });
    }

    private Action1<RefreshLoginResponse> getRefreshResponse() {
        return new Action1<RefreshLoginResponse>() {
            @Override
            public void call(RefreshLoginResponse refreshLoginResponse) {
                setRefreshResponse(refreshLoginResponse);
            }
        };
    }

    /**
     * Can also be called directly; it forwards only while a view is attached.
     */
    public void setRefreshResponse(RefreshLoginResponse refreshLoginResponse) {
        if (PresentUtil.isPresent(getView()))
            getView().onRefreshCompany(refreshLoginResponse);
    }

    /**
     * Both navigation callbacks forward to the view only while one is attached and otherwise do
     * nothing.
     */
    @Override
    public void getOnNavigateHomeView() {
        if (PresentUtil.isPresent(getView())) {
            getView().onNavigateHomeView();
        }
    }

    @Override
    public void getOnNavigateLoginView() {
        if (PresentUtil.isPresent(getView())) {
            getView().onNavigateLoginView();
        }
    }

    private String getLastActiveTime() {
        // The pattern gives an unpadded month, a two-digit day, a four-digit year and 12-hour time
        // with an AM/PM marker. A new formatter per call avoids sharing a SimpleDateFormat, which
        // is not thread-safe.
        SimpleDateFormat sdf = new SimpleDateFormat("M/dd/yyyy h:mm:ss a");
        return sdf.format(Calendar.getInstance().getTime());
    }
}
