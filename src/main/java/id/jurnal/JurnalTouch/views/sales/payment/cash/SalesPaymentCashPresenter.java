/*
 * Presenter for the cash payment screen. The view is attached and detached through onAttach and
 * onDetach. syncTransaction and printTransaction hand the transaction straight to the injected
 * ServiceUtil, and printing always passes false.
 */
package id.jurnal.JurnalTouch.views.sales.payment.cash;

import id.jurnal.JurnalTouch.internal.data.local.pojo.Transaction;
import id.jurnal.JurnalTouch.utils.ServiceUtil;
import id.jurnal.JurnalTouch.views.base.IPresenter;

import javax.inject.Inject;

public class SalesPaymentCashPresenter implements IPresenter<SalesPaymentCashView> {
    private SalesPaymentCashView mView;

    /**
     * Set by member injection after the constructor runs, so it is null until then.
     */
    @Inject
    ServiceUtil mServiceUtil;

    @Inject
    public SalesPaymentCashPresenter() {
    }

    @Override
    public void onAttach(SalesPaymentCashView view) {
        mView = view;
    }

    @Override
    public void onDetach() {
        mView = null;
    }

    public void syncTransaction(Transaction transaction) {
        mServiceUtil.syncTransaction(transaction);
    }

    public void printTransaction(Transaction transaction) {
        mServiceUtil.printTransaction(transaction, false);
    }
}
