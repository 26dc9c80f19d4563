/*
 * Drives the sync settings screen. It makes the network calls for products, payment methods,
 * company refresh, logout and sales invoice sync through the jwt-named Api, and reports each
 * outcome to the attached SettingsSyncView. onAttach builds one NetworkView per call, each given a
 * start action, an end action, an error action and a success action, and the request methods reuse
 * those NetworkViews. Each network callback reaches the view through a null check on mView, which
 * onAttach sets and onDetach clears, so results that arrive after detach are dropped. Syncing of
 * unsent transactions is delegated to ServiceUtil.
 */
package id.jurnal.JurnalTouch.views.settings.sync;

import id.jurnal.JurnalTouch.internal.data.remote.Api;
import id.jurnal.JurnalTouch.internal.data.remote.request.AddSalesInvoiceRequest;
import id.jurnal.JurnalTouch.internal.data.remote.response.PaymentMethodsResponse;
import id.jurnal.JurnalTouch.internal.data.remote.response.ProductsResponse;
import id.jurnal.JurnalTouch.internal.data.remote.response.RefreshLoginResponse;
import id.jurnal.JurnalTouch.internal.data.remote.response.SalesInvoiceResponse;
import id.jurnal.JurnalTouch.internal.data.remote.response.SimpleResponse;
import id.jurnal.JurnalTouch.utils.NetworkView;
import id.jurnal.JurnalTouch.utils.ServiceUtil;
import id.jurnal.JurnalTouch.views.base.IPresenter;
import id.jurnal.JurnalTouch.views.splash.billingremaining.IHomeNavigateable;

import javax.inject.Inject;
import javax.inject.Named;

import retrofit2.Response;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Action2;
import rx.functions.Func0;

public class SettingsSyncPresenter implements IPresenter<SettingsSyncView>, IHomeNavigateable {
    /**
     * Set by onAttach and cleared by onDetach; null means no screen is listening.
     */
    private SettingsSyncView mView;

    @Inject
    ServiceUtil mServiceUtil;
    @Inject
    @Named("jwt")
    Api mApi;

    /**
     * One wrapper per remote call. They exist only after onAttach, so calling a request method
     * before attaching fails with a NullPointerException.
     */
    private NetworkView<ProductsResponse> mProductsResponseNetworkView;
    private NetworkView<PaymentMethodsResponse> mPaymentMethodsResponseNetworkView;
    private NetworkView<SimpleResponse> mLogoutResponseNetworkView;
    private NetworkView<SalesInvoiceResponse> mSyncResponseNetworkView;
    private NetworkView<RefreshLoginResponse> mRefreshCompanyNetworkView;

    @Inject
    public SettingsSyncPresenter() {
    }

    @Override
    public void onAttach(SettingsSyncView view) {
        mView = view;

        // Fresh action objects are built for every wrapper, but they all read mView at call time,
        // so they follow whichever view is attached.
        mProductsResponseNetworkView = new NetworkView<>(getOnShowProgressBar(), getOnHideProgressBar(), getOnProductsError(), getProductsResponse());
        mPaymentMethodsResponseNetworkView = new NetworkView<>(getOnShowProgressBar(), getOnHideProgressBar(), getOnShowError(), getPaymentMethodsResponse());
        mLogoutResponseNetworkView = new NetworkView<>(getOnShowProgressBar(), getOnHideProgressBar(), getOnLogoutError(), getLogoutResponse());
        // Unlike the other four, the sync call passes getOnSyncComplete in the second slot, so
        // finishing a sales sync reports onSyncComplete instead of onComplete.
        mSyncResponseNetworkView = new NetworkView<>(getOnShowProgressBar(), getOnSyncComplete(), getOnShowError(), setSalesResponse());
        mRefreshCompanyNetworkView = new NetworkView<>(getOnShowProgressBar(), getOnHideProgressBar(), getOnShowError(), getRefreshResponse());
    }

    /**
     * All five calls are unsubscribed here; mView is cleared
     * last, so callbacks arriving later hit the null checks.
     */
    @Override
    public void onDetach() {
        mProductsResponseNetworkView.setSafeUnsubscribe();
        mPaymentMethodsResponseNetworkView.setSafeUnsubscribe();
        mLogoutResponseNetworkView.setSafeUnsubscribe();
        mSyncResponseNetworkView.setSafeUnsubscribe();
        mRefreshCompanyNetworkView.setSafeUnsubscribe();
        mView = null;
    }

    private Action0 getOnShowProgressBar() {
        return new Action0() {
            @Override
            public void call() {

            }
        };
    }

    private Action0 getOnSyncComplete() {
        return new Action0() {
            @Override
            public void call() {
                if (mView != null)
                    mView.onSyncComplete();
            }
        };
    }

    private Action0 getOnHideProgressBar() {
        return new Action0() {
            @Override
            public void call() {
                if (mView != null) {
                    mView.onComplete();
                }
            }
        };
    }

    /**
     * Logout failures go to onLogoutError; payment method, refresh and sync failures share
     * getOnShowError, and product failures use getOnProductsError.
     */
    private Action2<String, Boolean> getOnLogoutError() {
        return new Action2<String, Boolean>() {
            @Override
            public void call(String message, Boolean isShowRetry) {
                if (mView != null)
                    mView.onLogoutError(message, isShowRetry);
            }
        };
    }

    private Action2<String, Boolean> getOnShowError() {
        return new Action2<String, Boolean>() {
            @Override
            public void call(String message, Boolean isShowRetry) {
                if (mView != null)
                    mView.onShowError(message, isShowRetry);
            }
        };
    }

    private Action2<String, Boolean> getOnProductsError() {
        return new Action2<String, Boolean>() {
            @Override
            public void call(String message, Boolean isShowRetry) {
                if (mView != null)
                    mView.onGetProductsError(message, isShowRetry);
            }
        };
    }

    /**
     * Both arguments are captured by the anonymous Func0, which builds the request only when the
     * NetworkView invokes it.
     */
    public void getProducts(final int page, final String keyword) {
        mProductsResponseNetworkView.callApi(new Func0<Observable<Response<ProductsResponse>>>() {
            @Override
            public Observable<Response<ProductsResponse>> call() {
                return mApi.products(page, keyword);
            }
        });
    }

    public void logout() {
        mLogoutResponseNetworkView.callApi(new Func0<Observable<Response<SimpleResponse>>>() {
            @Override
            public Observable<Response<SimpleResponse>> call() {
                return mApi.logout();
            }
        });
    }

    private Action1<ProductsResponse> getProductsResponse() {
        return new Action1<ProductsResponse>() {
            @Override
            public void call(ProductsResponse response) {
                setProductsResponse(response);
            }
        };
    }

    /**
     * Public, so other code can also feed a products response in directly; the network path
     * arrives here through getProductsResponse.
     */
    public void setProductsResponse(ProductsResponse response) {
        if (mView != null)
            mView.onSaveProducts(response);
    }

    public void getPaymentMethods() {
        mPaymentMethodsResponseNetworkView.callApi(new Func0<Observable<Response<PaymentMethodsResponse>>>() {
            @Override
            public Observable<Response<PaymentMethodsResponse>> call() {
                return mApi.paymentMethods();
            }
        });
    }

    public void refreshCompany() {
        mRefreshCompanyNetworkView.callApi(new Func0<Observable<Response<RefreshLoginResponse>>>() {
            @Override
            public Observable<Response<RefreshLoginResponse>> call() {
                return mApi.refreshMethods();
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
     * Hands the refresh result to onRefreshCompany; once detached, the result is dropped.
     */
    public void setRefreshResponse(RefreshLoginResponse refreshLoginResponse) {
        if (mView != null)
            mView.onRefreshCompany(refreshLoginResponse);
    }


    private Action1<PaymentMethodsResponse> getPaymentMethodsResponse() {
        return new Action1<PaymentMethodsResponse>() {
            @Override
            public void call(PaymentMethodsResponse response) {
                setPaymentMethodsResponse(response);
            }
        };
    }

    public void setPaymentMethodsResponse(PaymentMethodsResponse response) {
        if (mView != null) {
            mView.onSavePaymentMethods(response);
        }
    }

    /**
     * Only a body whose ok field equals "ok" counts as a completed logout; any other value ends
     * the call with no view callback at all.
     */
    private Action1<SimpleResponse> getLogoutResponse() {
        return new Action1<SimpleResponse>() {
            @Override
            public void call(SimpleResponse response) {
                if (response.ok.equals("ok")) {
                    setLoginResponse();
                }
            }
        };
    }

    /**
     * Builds the success action for the sync call, passing the invoice response to
     * onSyncSuccessful.
     */
    private Action1<SalesInvoiceResponse> setSalesResponse() {
        return new Action1<SalesInvoiceResponse>() {
            @Override
            public void call(SalesInvoiceResponse response) {
                if (mView != null) {
                    mView.onSyncSuccessful(response);
                }
            }
        };
    }

    public void setLoginResponse() {
        if (mView != null)
            mView.onSuccessfulLogout();
    }

    /**
     * The request object is captured as is and sent when the NetworkView invokes the Func0;
     * nothing here copies or changes it.
     */
    public void syncSales(final AddSalesInvoiceRequest request) {
        mSyncResponseNetworkView.callApi(new Func0<Observable<Response<SalesInvoiceResponse>>>() {
            @Override
            public Observable<Response<SalesInvoiceResponse>> call() {
                return mApi.salesInvoice(request);
            }
        });
    }

    /**
     * Calls ServiceUtil directly and returns its string unchanged, without going through any
     * NetworkView or mView.
     */
    public String syncAllUnsyncedTransactions() {
        return mServiceUtil.syncAllNotSyncedTransaction();
    }

    /**
     * These IHomeNavigateable hooks forward straight to mView, so they expect a view to be
     * attached.
     */
    @Override
    public void getOnNavigateHomeView() {
        mView.onNavigateHomeView();
    }

    @Override
    public void getOnNavigateLoginView() {
        mView.onNavigateLoginView();
    }
}
