/*
 * Lists the callbacks a products screen implements so that ProductsPresenter can deliver results,
 * errors and completion to it.
 */
package id.jurnal.JurnalTouch.views.products;

import id.jurnal.JurnalTouch.internal.data.remote.response.ProductsResponse;
import id.jurnal.JurnalTouch.views.base.IView;

public interface ProductsView extends IView {

    void onGetProductsError(String errorMessage, boolean forceEndPage);

    void onSaveProducts(ProductsResponse productsResponse);

    void onComplete();

    void onShowError(String message, boolean noConnectionError);
}
