/*
 * Callbacks through which the sync presenter hands results and errors back to the screen.
 */
package id.jurnal.JurnalTouch.views.settings.sync;

import id.jurnal.JurnalTouch.internal.data.remote.response.PaymentMethodsResponse;
import id.jurnal.JurnalTouch.internal.data.remote.response.ProductsResponse;
import id.jurnal.JurnalTouch.internal.data.remote.response.RefreshLoginResponse;
import id.jurnal.JurnalTouch.internal.data.remote.response.SalesInvoiceResponse;
import id.jurnal.JurnalTouch.views.base.IView;

public interface SettingsSyncView extends IView {

    void onSyncSuccessful(SalesInvoiceResponse response);

    /**
     * Called when a sales sync call ends, in place of onComplete, which the other calls use.
     */
    void onSyncComplete();

    void onComplete();

    void onGetProductsError(String message, boolean isShowRetry);

    void onSaveProducts(ProductsResponse response);

    void onSavePaymentMethods(PaymentMethodsResponse response);

    void onRefreshCompany(RefreshLoginResponse response);

    /**
     * Shared error path for payment method, company refresh and sales sync failures.
     */
    void onShowError(String message, boolean isShownRetry);

    void onSuccessfulLogout();

    void onLogoutError(String message, boolean showRetry);

    void onNavigateHomeView();

    void onNavigateLoginView();

}
