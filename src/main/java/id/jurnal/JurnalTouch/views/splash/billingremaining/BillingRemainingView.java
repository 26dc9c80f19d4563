/*
 * Callbacks the presenter uses to report request progress, errors, refreshed login data and logout
 * results back to the dialog.
 */
package id.jurnal.JurnalTouch.views.splash.billingremaining;

import id.jurnal.JurnalTouch.internal.data.remote.response.RefreshLoginResponse;
import id.jurnal.JurnalTouch.views.base.IView;

public interface BillingRemainingView extends IView {
    void onRefreshCompany(RefreshLoginResponse refreshLoginResponse);
    void onShowError(String msg, Boolean e);
    void onShowProgressDialog(boolean isLogout);
    void onHideProgressDialog(boolean isLogout);
    void onSuccessfulLogout();
    void onLogoutError(String msg, Boolean e);
}
