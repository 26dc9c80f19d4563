/*
 * Runs the two network requests behind the billing dialog, refreshing the user's data and logging
 * out, and forwards their progress, errors and results to the attached BillingRemainingView.
 * onAttach must come first: it stores the view and builds one NetworkView per request, each wired
 * with show and hide progress, error and success actions. Each action checks that a view is still
 * attached before calling it, so responses arriving after onDetach are dropped. The isLogout flag
 * follows whichever request started last and is passed to the progress callbacks.
 */
package id.jurnal.JurnalTouch.views.splash.billingremaining;

import id.jurnal.JurnalTouch.internal.data.remote.Api;
import id.jurnal.JurnalTouch.internal.data.remote.response.RefreshLoginResponse;
import id.jurnal.JurnalTouch.internal.data.remote.response.SimpleResponse;
import id.jurnal.JurnalTouch.utils.NetworkView;
import id.jurnal.JurnalTouch.utils.PresentUtil;
import id.jurnal.JurnalTouch.views.base.IPresenter;

import javax.inject.Inject;
import javax.inject.Named;

import retrofit2.Response;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Action2;
import rx.functions.Func0;

public class BillingRemainingPresenter implements IPresenter<BillingRemainingView> {
    @Inject
    @Named("jwt")
    Api mApi;
    private NetworkView<RefreshLoginResponse> mRefreshCompanyNetworkView;
    private BillingRemainingView mView;
    /**
     * Set true by logOut and false by getUserData, then read whenever a progress callback fires.
     */
    private boolean isLogout;
    private NetworkView<SimpleResponse> mLogoutResponseNetworkView;

    @Inject
    public BillingRemainingPresenter() {
    }

    @Override
    public void onAttach(BillingRemainingView view) {
        mView = view;
        // Both NetworkViews share the progress actions but have their own error and success
        // actions.
        mRefreshCompanyNetworkView = new NetworkView<>(getOnShowProgressBar(), getOnHideProgressBar(), getOnShowError(), getRefreshResponse());
        mLogoutResponseNetworkView = new NetworkView<>(getOnShowProgressBar(), getOnHideProgressBar(), getOnLogoutError(), getLogoutResponse());

    }

    @Override
    public void onDetach() {
        mView = null;
        // Unsubscribes the refresh request; with mView null, late callbacks from either request
        // become no-ops.
        mRefreshCompanyNetworkView.setSafeUnsubscribe();
    }

    private BillingRemainingView getView() {
        return mView;
    }

    private Action0 getOnShowProgressBar() {
        return new Action0() {
            @Override
            public void call() {
                if (PresentUtil.isPresent(getView())) getView().onShowProgressDialog(isLogout);
            }
        };
    }

    private Action0 getOnHideProgressBar() {
        return new Action0() {
            @Override
            public void call() {
                if (PresentUtil.isPresent(getView())) getView().onHideProgressDialog(isLogout);
            }
        };
    }

    private Action2<String, Boolean> getOnShowError() {
        return new Action2<String, Boolean>() {
            @Override
            public void call(String msg, Boolean e) {
                if (PresentUtil.isPresent(getView())) getView().onShowError(msg, e);
            }
        };
    }


    private Action1<RefreshLoginResponse> getRefreshResponse() {
        return new Action1<RefreshLoginResponse>() {
            @Override
            public void call(RefreshLoginResponse refreshLoginResponse) {
                if (PresentUtil.isPresent(getView())) getView().onRefreshCompany(refreshLoginResponse);
            }
        };
    }

    public void getUserData() {
        isLogout = false;
        // The Func0 defers building the observable until the NetworkView invokes it; mApi is the
        // Api bound under the name jwt.
        mRefreshCompanyNetworkView.callApi(new Func0<Observable<Response<RefreshLoginResponse>>>() {
            @Override
            public Observable<Response<RefreshLoginResponse>> call() {
                return mApi.refreshMethods();
            }
        });
    }

    public void logOut() {
        isLogout = true;
        mLogoutResponseNetworkView.callApi(new Func0<Observable<Response<SimpleResponse>>>() {
            @Override
            public Observable<Response<SimpleResponse>> call() {
                return mApi.logout();
            }
        });
    }

    private Action2<String, Boolean> getOnLogoutError() {
        return new Action2<String, Boolean>() {
            @Override
            public void call(String msg, Boolean e) {
                if (mView != null) mView.onLogoutError(msg, e);
            }
        };
    }

    private Action1<SimpleResponse> getLogoutResponse() {
        return new Action1<SimpleResponse>() {
            @Override
            public void call(SimpleResponse logoutResponse) {
                // The view hears of success only when the response's ok field equals the string
                // ok; any other value is ignored.
                if (logoutResponse.ok.equals("ok") && mView != null) mView.onSuccessfulLogout();
            }
        };
    }

}
