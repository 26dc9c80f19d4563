/*
 * Connects the login view to the remote API through three NetworkView helpers, one each for login,
 * product and payment-method requests. onAttach stores the view and builds the helpers, wiring
 * each to shared progress callbacks, an error callback and a success callback that forwards the
 * response body to the view. The public request methods give each helper a factory for the
 * matching Api call. onAttach must run before any request method, because the helpers are created
 * there, and onDetach unsubscribes them and drops the view.
 */
package id.jurnal.JurnalTouch.views.login;

import id.jurnal.JurnalTouch.internal.data.remote.Api;
import id.jurnal.JurnalTouch.internal.data.remote.request.LoginRequest;
import id.jurnal.JurnalTouch.internal.data.remote.response.LoginResponse;
import id.jurnal.JurnalTouch.internal.data.remote.response.PaymentMethodsResponse;
import id.jurnal.JurnalTouch.internal.data.remote.response.ProductsResponse;
import id.jurnal.JurnalTouch.utils.NetworkView;
import id.jurnal.JurnalTouch.utils.SharedPreferencesUtil;
import id.jurnal.JurnalTouch.views.base.IPresenter;

import javax.inject.Inject;
import javax.inject.Named;

import retrofit2.Response;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Action2;
import rx.functions.Func0;

public class LoginPresenter implements IPresenter<LoginContract.View>, LoginContract.Presenter {
    private LoginContract.View mView;
    private SharedPreferencesUtil mPrefsUtil;
    /**
     * Filled in by LoginPresenter_MembersInjector after the constructor returns, so it is still
     * null inside the constructor; the named qualifier picks which Api binding Dagger supplies.
     */
    @Inject
    @Named("jwt")
    Api mApi;
    private NetworkView<LoginResponse> mLoginResponseNetworkView;
    private NetworkView<ProductsResponse> mProductsResponseNetworkView;
    private NetworkView<PaymentMethodsResponse> mPaymentMethodsResponseNetworkView;

    @Inject
    public LoginPresenter(SharedPreferencesUtil prefsUtil) {
        mPrefsUtil = prefsUtil;
    }

    @Override
    public void onAttach(LoginContract.View view) {
        mView = view;

        // The anonymous callbacks read the mView field when they run rather than capturing the
        // view now, so once onDetach sets it to null they do nothing.
        mLoginResponseNetworkView = new NetworkView<>(
                getOnShowProgressBar(),
                getOnHideProgressBar(),
                getOnShowError(),
                getLoginResponse());

        // Product requests get their own error callback so the view can tell a failed product
        // fetch apart from a login or payment-method error.
        mProductsResponseNetworkView = new NetworkView<>(
                getOnShowProgressBar(),
                getOnHideProgressBar(),
                getOnProductsError(),
                getProductsResponse());

        mPaymentMethodsResponseNetworkView = new NetworkView<>(
                getOnShowProgressBar(),
                getOnHideProgressBar(),
                getOnShowError(),
                getPaymentMethodsResponse());
    }

    @Override
    public void onDetach() {
        // Unsubscribes each helper before clearing mView; the helpers exist only if onAttach has
        // already run.
        mLoginResponseNetworkView.setSafeUnsubscribe();
        mProductsResponseNetworkView.setSafeUnsubscribe();
        mPaymentMethodsResponseNetworkView.setSafeUnsubscribe();
        mView = null;
    }

    private Action0 getOnShowProgressBar() {
        return new Action0() {
            @Override
            public void call() {
                if (mView != null)
                    mView.onShowProgressBar();
            }
        };
    }

    private Action0 getOnHideProgressBar() {
        return new Action0() {
            @Override
            public void call() {
                if (mView != null)
                    mView.onHideProgressBar();
            }
        };
    }

    /**
     * The Boolean flag that NetworkView passes with each error is ignored here and in the products
     * variant.
     */
    private Action2<String, Boolean> getOnShowError() {
        return new Action2<String, Boolean>() {
            @Override
            public void call(String error, Boolean isFromNetwork) {
                if (mView != null)
                    mView.onShowError(error);
            }
        };
    }

    private Action2<String, Boolean> getOnProductsError() {
        return new Action2<String, Boolean>() {
            @Override
            public void call(String error, Boolean aBoolean) {
                if (mView != null)
                    mView.onGetProductsError(error);
            }
        };
    }

    public void login(LoginRequest request) {
        // The Func0 defers building the Observable until NetworkView asks for it; request is
        // effectively final, which the anonymous class needs in order to capture it.
        mLoginResponseNetworkView.callApi(new Func0<Observable<Response<LoginResponse>>>() {
            @Override
            public Observable<Response<LoginResponse>> call() {
                return mApi.login(request);
            }
        });
    }

    private Action1<LoginResponse> getLoginResponse() {
        return new Action1<LoginResponse>() {
            @Override
            public void call(LoginResponse loginResponse) {
                setLoginResponse(loginResponse);
            }
        };
    }

    public void setLoginResponse(LoginResponse response) {
        mView.onSuccessfulLogin(response);
    }

    /**
     * page and keyword are passed to Api.products unchanged and are declared final so the
     * anonymous Func0 can capture them.
     */
    public void getProducts(final int page, final String keyword) {
        mProductsResponseNetworkView.callApi(new Func0<Observable<Response<ProductsResponse>>>() {
            @Override
            public Observable<Response<ProductsResponse>> call() {
                return mApi.products(page, keyword);
            }
        });
    }

    private Action1<ProductsResponse> getProductsResponse() {
        return new Action1<ProductsResponse>() {
            @Override
            public void call(ProductsResponse productsResponse) {
                setProductsResponse(productsResponse);
            }
        };
    }

    /**
     * Public, so it can also be called directly without a network request; it skips the view when
     * none is attached.
     */
    public void setProductsResponse(ProductsResponse response) {
        if (mView != null)
            mView.onSaveProducts(response);
    }

    private Action1<PaymentMethodsResponse> getPaymentMethodsResponse() {
        return new Action1<PaymentMethodsResponse>() {
            @Override
            public void call(PaymentMethodsResponse paymentMethodsResponse) {
                setPaymentMethodsResponse(paymentMethodsResponse);
            }
        };
    }

    public void setPaymentMethodsResponse(PaymentMethodsResponse response) {
        if (mView != null)
            mView.onSavePaymentMethods(response);
    }

    /**
     * Shares the login error callback, so a failure here reaches the view through onShowError
     * rather than onGetProductsError.
     */
    public void getPaymentMethods() {
        mPaymentMethodsResponseNetworkView.callApi(new Func0<Observable<Response<PaymentMethodsResponse>>>() {
            @Override
            public Observable<Response<PaymentMethodsResponse>> call() {
                return mApi.paymentMethods();
            }
        });
    }

    @Override
    public void resetPreferences() {
        // Resets only the hide-auto-delete-reminder flag, setting it back to false; no other
        // preference is touched.
        mPrefsUtil.setHideAutoDeleteReminderInstruction(false);
    }
}
