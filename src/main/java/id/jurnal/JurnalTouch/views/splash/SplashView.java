/*
 * Callbacks the splash presenter drives on its attached screen; permitVersion receives null when
 * up to date, false below the minimum version, and true otherwise.
 */
package id.jurnal.JurnalTouch.views.splash;

import id.jurnal.JurnalTouch.internal.data.remote.response.RefreshLoginResponse;
import id.jurnal.JurnalTouch.views.base.IView;

public interface SplashView extends IView {

    void onRefreshCompany(RefreshLoginResponse refreshLoginResponse);

    void permitVersion(Boolean first);

    void onShowError(String err);

    void alertDialogResult(boolean go);

    void showExpiredDialog();

    void onNavigateHomeView();

    void onNavigateLoginView();
}
