/*
 * Callbacks the presenter uses to hand results to the screen: one per saved products page, one for
 * payment methods, and one carrying an error message.
 */
package id.jurnal.JurnalTouch.views.login.sync;

import id.jurnal.JurnalTouch.internal.data.remote.response.PaymentMethodsResponse;
import id.jurnal.JurnalTouch.internal.data.remote.response.ProductsResponse;
import id.jurnal.JurnalTouch.views.base.IView;

public interface LoginSyncView extends IView {

    void onSaveProducts(ProductsResponse productsResponse);

    void onSavePaymentMethods(PaymentMethodsResponse paymentMethodsResponse);

    void onShowError(String errorMessage);
}
