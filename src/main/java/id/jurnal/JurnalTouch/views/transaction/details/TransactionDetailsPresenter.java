/*
 * onAttach stores the view and builds a single NetworkView whose four callbacks forward the void
 * call's start, finish, error and success to that view. Each callback does nothing once the view
 * is gone, and onDetach clears the view and unsubscribes. voidTransaction hands the API call to
 * that NetworkView, so onAttach must have run first. The two navigation callbacks forward to the
 * view in the same way.
 */
package id.jurnal.JurnalTouch.views.transaction.details;

import id.jurnal.JurnalTouch.internal.data.local.pojo.Transaction;
import id.jurnal.JurnalTouch.internal.data.remote.Api;
import id.jurnal.JurnalTouch.internal.data.remote.response.VoidResponse;
import id.jurnal.JurnalTouch.utils.NetworkView;
import id.jurnal.JurnalTouch.utils.PresentUtil;
import id.jurnal.JurnalTouch.utils.ServiceUtil;
import id.jurnal.JurnalTouch.views.base.IPresenter;
import id.jurnal.JurnalTouch.views.splash.billingremaining.IHomeNavigateable;

import javax.inject.Inject;
import javax.inject.Named;

import retrofit2.Response;
import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Action2;
import rx.functions.Func0;

/**
 * Presenter for the transaction details screens: voids through the API, and passes sync and print
 * requests to ServiceUtil. A reprint is printed as a copy.
 */
public class TransactionDetailsPresenter implements IPresenter<TransactionDetailsView>, IHomeNavigateable {

    private TransactionDetailsView mView;
    private NetworkView<VoidResponse> mVoidNetworkView;

    @Inject ServiceUtil mServiceUtil;

    @Inject
    @Named("jwt")
    Api mApi;

    @Inject
    public TransactionDetailsPresenter() {
    }

    @Override
    public void onAttach(TransactionDetailsView view) {
        mView = view;
        // Each callback checks PresentUtil.isPresent(mView) when it is called, not when it is
        // created, so a response arriving after onDetach never reaches a released view.
        mVoidNetworkView = new NetworkView<>(new Action0() {
            @Override
            public void call() {
                if (PresentUtil.isPresent(mView)) mView.onStartVoidTransaction();
            }
        }, new Action0() {
            @Override
            public void call() {
                if (PresentUtil.isPresent(mView)) mView.onFinishVoidTransaction();
            }
        }, new Action2<String, Boolean>() {
            @Override
            public void call(String message, Boolean isLoggedOut) {
                if (PresentUtil.isPresent(mView)) mView.onShowError(message, isLoggedOut);
            }
        }, new Action1<VoidResponse>() {
            @Override
            public void call(VoidResponse voidResponse) {
                if (PresentUtil.isPresent(mView)) mView.onSuccessVoidTransaction(voidResponse);
            }
        });
    }

    @Override
    public void onDetach() {
        mView = null;
        // The null check lets onDetach run even when onAttach never did.
        if (mVoidNetworkView != null) mVoidNetworkView.setSafeUnsubscribe();
    }

    public void voidTransaction(final String customId) {
        // The call is wrapped in a Func0 so that NetworkView decides when the Observable is
        // created; customId is passed through unchanged.
        mVoidNetworkView.callApi(new Func0<Observable<Response<VoidResponse>>>() {
            @Override
            public Observable<Response<VoidResponse>> call() {
                return mApi.voidTransaction(customId);
            }
        });
    }

    public void syncTransaction(Transaction transaction) {
        // Sync is handed to ServiceUtil, and nothing from it is reported back to the view here.
        mServiceUtil.syncTransaction(transaction);
    }

    public void printTransaction(Transaction transaction) {
        mServiceUtil.printTransaction(transaction, true);
    }

    @Override
    public void getOnNavigateHomeView() {
        if (PresentUtil.isPresent(mView)) mView.onNavigateHomeView();
    }

    @Override
    public void getOnNavigateLoginView() {
        if (PresentUtil.isPresent(mView)) mView.onNavigateLoginView();
    }
}
