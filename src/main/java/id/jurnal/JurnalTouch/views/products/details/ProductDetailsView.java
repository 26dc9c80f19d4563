/*
 * Contract a product details screen implements so it can be handed either an error message or the
 * stock details to display.
 */
package id.jurnal.JurnalTouch.views.products.details;

import id.jurnal.JurnalTouch.internal.data.remote.response.StockDetailResponse;
import id.jurnal.JurnalTouch.views.base.IView;

public interface ProductDetailsView extends IView {
    void onShowError(String Error, boolean withAnimation);
    void onShowStockInfo(StockDetailResponse stockInfo);
}
