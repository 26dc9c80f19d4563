/*
 * Connects the sync view to the Api bound under the name "jwt". onAttach builds one NetworkView
 * per endpoint, each with progress hooks, an error hook and a success handler. Successful products
 * and payment-method responses are forwarded to the view's save callbacks, and errors go to
 * onShowError. onAttach must run before getProducts or getPaymentMethods, because the wrappers are
 * null until then; onDetach asks both wrappers to unsubscribe and then drops the view.
 */
package id.jurnal.JurnalTouch.views.login.sync;

import id.jurnal.JurnalTouch.internal.data.remote.Api;
import id.jurnal.JurnalTouch.internal.data.remote.response.PaymentMethodsResponse;
import id.jurnal.JurnalTouch.internal.data.remote.response.ProductsResponse;
import id.jurnal.JurnalTouch.utils.NetworkView;
import id.jurnal.JurnalTouch.views.base.IPresenter;

import javax.inject.Inject;
import javax.inject.Named;

import retrofit2.Response;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Action2;
import rx.functions.Func0;

public class LoginSyncPresenter implements IPresenter<LoginSyncView> {

    private LoginSyncView mView;
    private NetworkView<ProductsResponse> mProductsResponseNetworkView;
    private NetworkView<PaymentMethodsResponse> mPaymentMethodsResponseNetworkView;

    @Inject
    @Named("jwt")
    Api mApi;

    @Inject
    public LoginSyncPresenter() {
    }

    @Override
    public void onAttach(LoginSyncView view) {
        this.mView = view;
        // Both wrappers share the same kind of hooks; every products page goes through this single
        // products wrapper.
        mProductsResponseNetworkView = new NetworkView<>(getOnShowProgressBar(), getOnHideProgressBar(), getOnShowError(), getProductsResponse());
        mPaymentMethodsResponseNetworkView = new NetworkView<>(getOnShowProgressBar(), getOnHideProgressBar(), getOnShowError(), getPaymentMethodsResponse());
    }

    @Override
    public void onDetach() {
        // Unsubscribing comes before mView is cleared, so the callbacks, which all dereference
        // mView, get the chance to stop first.
        mProductsResponseNetworkView.setSafeUnsubscribe();
        mPaymentMethodsResponseNetworkView.setSafeUnsubscribe();
        this.mView = null;
    }

    /**
     * The progress hooks do nothing; the activity shows and hides its own dialog.
     */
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

    /**
     * Only the message string reaches the view; the Boolean argument is ignored.
     */
    private Action2<String, Boolean> getOnShowError() {
        return new Action2<String, Boolean>() {
            @Override
            public void call(String aVoid, Boolean aBoolean) {
                mView.onShowError(aVoid);
            }
        };
    }

    /**
     * page and searchKey are final so the anonymous Func0 can capture them. Each call hands the
     * wrapper a fresh factory that builds a new products request.
     */
    public void getProducts(final int page, final String searchKey) {
        mProductsResponseNetworkView.callApi(new Func0<Observable<Response<ProductsResponse>>>() {
            @Override
            public Observable<Response<ProductsResponse>> call() {
                return mApi.products(page, searchKey);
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
     * Passes the page straight to the view, which decides whether to request the next page.
     */
    public void setProductsResponse(ProductsResponse productsResponse) {
        mView.onSaveProducts(productsResponse);
    }

    /**
     * Called by the view once the last products page has been saved.
     */
    public void getPaymentMethods() {
        mPaymentMethodsResponseNetworkView.callApi(new Func0<Observable<Response<PaymentMethodsResponse>>>() {
            @Override
            public Observable<Response<PaymentMethodsResponse>> call() {
                return mApi.paymentMethods();
            }
        });
    }

    private Action1<PaymentMethodsResponse> getPaymentMethodsResponse() {
        return new Action1<PaymentMethodsResponse>() {
            @Override
            public void call(PaymentMethodsResponse paymentMethodsResponse) {
                setPaymentMethodsResponse(paymentMethodsResponse);
            }
        };
    }

    public void setPaymentMethodsResponse(PaymentMethodsResponse mPaymentMethodsResponse) {
        mView.onSavePaymentMethods(mPaymentMethodsResponse);
    }

}
