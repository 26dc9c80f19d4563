/*
 * Presenter for the transaction screen; it keeps the view reference between attach and detach and
 * forwards print requests to ServiceUtil.
 */
package id.jurnal.JurnalTouch.views.transaction;

import id.jurnal.JurnalTouch.internal.data.local.pojo.Transaction;
import id.jurnal.JurnalTouch.utils.ServiceUtil;
import id.jurnal.JurnalTouch.views.base.IPresenter;

import javax.inject.Inject;

public class TransactionPresenter implements IPresenter<TransactionView> {

    /**
     * Null before onAttach and after onDetach.
     */
    private TransactionView mView;
    private ServiceUtil mServiceUtil;

    @Inject
    public TransactionPresenter(ServiceUtil serviceUtil) {
        mServiceUtil = serviceUtil;
    }

    @Override
    public void onAttach(TransactionView view) {
        mView = view;
    }

    @Override
    public void onDetach() {
        mView = null;
    }

    /**
     * Always passes true as the second argument to ServiceUtil.printTransaction.
     */
    public void printTransaction(Transaction transaction) {
        mServiceUtil.printTransaction(transaction, true);
    }
}
