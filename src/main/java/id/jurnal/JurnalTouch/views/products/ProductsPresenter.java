/*
 * Fetches paged product results through the injected Api and reports them to an attached
 * ProductsView. onAttach must run before getProducts, because it creates the NetworkView that runs
 * calls and routes the progress, error and result callbacks. onDetach unsubscribes and clears the
 * view. The callbacks that reach the view check it for null, so a response arriving after detach
 * is dropped.
 */
package id.jurnal.JurnalTouch.views.products;

import id.jurnal.JurnalTouch.internal.data.remote.Api;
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

public class ProductsPresenter implements IPresenter<ProductsView> {

    /**
     * Supplied by ProductsPresenter_MembersInjector, with the named qualifier selecting which Api
     * binding is used.
     */
    @Inject
    @Named("jwt")
    Api mApi;

    private ProductsView mView;
    /**
     * Recreated on every onAttach with the four callbacks below, and null before the first attach.
     */
    private NetworkView<ProductsResponse> mProductsResponseNetworkView;


    @Inject
    public ProductsPresenter() {

    }

    @Override
    public void onAttach(ProductsView view) {
        mView = view;
        mProductsResponseNetworkView = new NetworkView<>(
                getOnShowProgressBar(),
                getOnHideProgressBar(),
                getOnProductsError(),
                getProductsResponse());
    }

    @Override
    public void onDetach() {
        // Unsubscribing first stops a pending call before the view is released; onAttach must have
        // run, or this field is still null.
        mProductsResponseNetworkView.setSafeUnsubscribe();
        mView = null;
    }


    /**
     * Requests a page of products matching the keyword
     *
     */
    public void getProducts(final int page, final String keyword) {
        // The Func0 defers building the Observable until NetworkView invokes it, using the
        // captured page and keyword.
        mProductsResponseNetworkView.callApi(new Func0<Observable<Response<ProductsResponse>>>() {
            @Override
            public Observable<Response<ProductsResponse>> call() {
                return mApi.products(page, keyword);
            }
        });
    }

    /**
     * The start of a request has no visible effect on the view.
     */
    private Action0 getOnShowProgressBar() {
        return new Action0() {
            @Override
            public void call() {
            }
        };
    }

    /**
     * The end of a request reaches the view as onComplete.
     */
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
     * Forwards both the message and the end-of-paging flag unchanged.
     */
    private Action2<String, Boolean> getOnProductsError() {
        return new Action2<String, Boolean>() {
            @Override
            public void call(String errorMessage, Boolean forceEndPage) {
                if (mView != null) {
                    mView.onGetProductsError(errorMessage, forceEndPage);
                }
            }
        };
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
     * Public so that a response can also be pushed in directly; it reaches onSaveProducts only
     * while a view is attached.
     */
    public void setProductsResponse(ProductsResponse productsResponse) {
        //save the response
        if (mView != null) {
            mView.onSaveProducts(productsResponse);
        }
    }
}
