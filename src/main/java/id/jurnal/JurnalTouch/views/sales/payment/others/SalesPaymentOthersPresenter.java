/*
 * Presenter for the non-cash payment screen. It keeps the attached view between onAttach and
 * onDetach and passes transactions to the injected ServiceUtil for syncing or printing.
 * mServiceUtil is set by field injection after construction, so neither delegating method may run
 * before injection has finished.
 */
package id.jurnal.JurnalTouch.views.sales.payment.others;

import id.jurnal.JurnalTouch.internal.data.local.pojo.Transaction;
import id.jurnal.JurnalTouch.utils.ServiceUtil;
import id.jurnal.JurnalTouch.views.base.IPresenter;

import javax.inject.Inject;

public class SalesPaymentOthersPresenter implements IPresenter<SalesPaymentOthersView> {

    private SalesPaymentOthersView mView;

    @Inject ServiceUtil mServiceUtil;

    @Inject
    public SalesPaymentOthersPresenter(){}

    @Override
    public void onAttach(SalesPaymentOthersView view) {
        mView   = view;
    }

    @Override
    public void onDetach() {
        mView   = null;
    }

    // ---------------------------------------------------------------------------------------------

    public void syncTransaction(Transaction transaction) {
        mServiceUtil.syncTransaction(transaction);
    }

    public void printTransaction(Transaction transaction) {
        // Each print from this screen passes false as the second argument to printTransaction.
        mServiceUtil.printTransaction(transaction, false);
    }
}
