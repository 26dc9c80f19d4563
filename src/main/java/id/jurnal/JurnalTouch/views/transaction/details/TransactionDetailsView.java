/*
 * Screen callbacks for going home or to login, and for a void's start, finish, success or error.
 * The error callback also says whether the user was logged out.
 */
package id.jurnal.JurnalTouch.views.transaction.details;

import id.jurnal.JurnalTouch.internal.data.remote.response.VoidResponse;
import id.jurnal.JurnalTouch.views.base.IView;

public interface TransactionDetailsView extends IView {
    void onNavigateHomeView();

    void onNavigateLoginView();

    void onStartVoidTransaction();

    void onFinishVoidTransaction();

    void onShowError(String message, Boolean isLoggedOut);

    void onSuccessVoidTransaction(VoidResponse voidResponse);
}
