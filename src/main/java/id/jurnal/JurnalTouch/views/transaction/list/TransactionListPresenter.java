/*
 * Presenter for the transaction list screen. It keeps the attached view between onAttach and
 * onDetach and forwards navigation requests to it. It passes unsynced-transaction syncing to the
 * injected service helper, and reads and writes one stored flag that decides whether the
 * auto-delete reminder instruction is shown.
 */
package id.jurnal.JurnalTouch.views.transaction.list;

import id.jurnal.JurnalTouch.utils.ServiceUtil;
import id.jurnal.JurnalTouch.utils.SharedPreferencesUtil;
import id.jurnal.JurnalTouch.views.base.IPresenter;
import id.jurnal.JurnalTouch.views.splash.billingremaining.IHomeNavigateable;

import javax.inject.Inject;

public class TransactionListPresenter implements IPresenter<TransactionListContract.View>, IHomeNavigateable,
        TransactionListContract.Presenter {

    @Inject
    ServiceUtil mServiceUtil;

    private SharedPreferencesUtil mPrefsUtil;
    private TransactionListContract.View mView;

    @Inject
    public TransactionListPresenter(SharedPreferencesUtil prefsUtil) {
        this.mPrefsUtil = prefsUtil;
    }

    @Override
    public void onAttach(TransactionListContract.View view) {
        mView = view;
    }

    @Override
    public void onDetach() {
        mView = null;
    }

    /**
     * Returns whatever string the service helper produces. mServiceUtil is set by field injection
     * after construction, so this must not run before injection.
     */
    public String syncAllUnsyncedTransaction() {
        return mServiceUtil.syncAllNotSyncedTransaction();
    }


    @Override
    public void getOnNavigateHomeView() {
        mView.onNavigateHomeView();
    }

    @Override
    public void getOnNavigateLoginView() {
        mView.onNavigateLoginView();
    }

    @Override
    public void shouldShowAutoDeleteReminderInstruction() {
        if (mView != null) {
            mView.showAutoDeleteReminderInstruction(!mPrefsUtil.getHideAutoDeleteReminderInstruction());
        }
    }

    @Override
    public void notifyHideAutoDeleteReminderInstructionUntilLogout() {
        mPrefsUtil.setHideAutoDeleteReminderInstruction(true);
    }
}
