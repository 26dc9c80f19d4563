/*
 * Fetches stock details for a product through the Api named "jwt" and forwards the outcome to the
 * attached view. onAttach must come before getStockInfo, since it creates the NetworkView that
 * runs the call with four callbacks. onDetach clears the view and asks that NetworkView to
 * unsubscribe. The error and response callbacks drop any result that arrives after detach, and the
 * two progress callbacks do nothing.
 */
package id.jurnal.JurnalTouch.views.products.details;

import id.jurnal.JurnalTouch.internal.data.remote.Api;
import id.jurnal.JurnalTouch.internal.data.remote.response.StockDetailResponse;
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

public class ProductDetailsPresenter implements IPresenter<ProductDetailsView> {
    @Inject
    @Named("jwt")
    Api mApi;

    private ProductDetailsView mView;
    private NetworkView<StockDetailResponse> mProductDetailResponseNetworkView;

    /**
     * The empty constructor lets Dagger build the presenter; mApi is set afterwards by field
     * injection.
     */
    @Inject
    public ProductDetailsPresenter() { }

    @Override
    public void onAttach(ProductDetailsView view) {
        mView = view;
        mProductDetailResponseNetworkView = new NetworkView<>(getOnShowProgressBar(), getOnHideProgressBar(), getOnShowError(), getOnShowResponse());
    }

    /**
     * Depends on onAttach having created the NetworkView first.
     */
    @Override
    public void onDetach() {
        mView = null;
        mProductDetailResponseNetworkView.setSafeUnsubscribe();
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
            public void call(String msg, Boolean logout) {
                if (mView != null) mView.onShowError(msg, logout);
            }
        };
    }

    private Action1<StockDetailResponse> getOnShowResponse() {
        return new Action1<StockDetailResponse>() {
            @Override
            public void call(StockDetailResponse detailResponse) {
                if (mView != null) mView.onShowStockInfo(detailResponse);
            }
        };
    }

    /**
     * The Func0 defers the call: mApi.productDetail runs with the captured id only when the
     * NetworkView invokes it.
     */
    public void getStockInfo(final int id) {
        mProductDetailResponseNetworkView.callApi(new Func0<Observable<Response<StockDetailResponse>>>() {
            @Override
            public Observable<Response<StockDetailResponse>> call() {
                return mApi.productDetail(id);
            }
        });
    }
}
