/*
 * Declares the login screen's two sides: a presenter side that only exposes a preference reset,
 * and a view side with callbacks for progress, errors and the results of the login, product and
 * payment-method requests.
 */
package id.jurnal.JurnalTouch.views.login;

import id.jurnal.JurnalTouch.internal.data.remote.response.LoginResponse;
import id.jurnal.JurnalTouch.internal.data.remote.response.PaymentMethodsResponse;
import id.jurnal.JurnalTouch.internal.data.remote.response.ProductsResponse;
import id.jurnal.JurnalTouch.views.base.IView;

public interface LoginContract {
    interface Presenter {

        void resetPreferences();
    }

    interface View extends IView {

        void onShowProgressBar();

        void onHideProgressBar();

        void onShowError(String message);

        void onSuccessfulLogin(LoginResponse response);

        void onGetProductsError(String message);

        void onSaveProducts(ProductsResponse response);

        void onSavePaymentMethods(PaymentMethodsResponse response);
    }
}
