/*
 * Shows a transaction list and, when the layout has a details pane, a details view of one
 * transaction beside it, each in its own child fragment. During setup it builds a per-fragment
 * injection component, fills its fields from it and then attaches the presenter. It then takes the
 * first transaction of page 0 as the current one and adds the child fragments. Later selections
 * either refresh the in-place details fragment or open a separate details screen. A result from
 * that screen feeds the updated transaction back into the list.
 */
package id.jurnal.JurnalTouch.views.transaction;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindString;
import butterknife.BindView;

import id.jurnal.JurnalTouch.R;
import id.jurnal.JurnalTouch.internal.data.local.RealmManagers;
import id.jurnal.JurnalTouch.internal.data.local.pojo.Transaction;
import id.jurnal.JurnalTouch.internal.injector.component.DaggerFragmentComponent;
import id.jurnal.JurnalTouch.internal.injector.component.FragmentComponent;
import id.jurnal.JurnalTouch.internal.injector.module.FragmentModule;
import id.jurnal.JurnalTouch.utils.Currency;
import id.jurnal.JurnalTouch.utils.Navigators;
import id.jurnal.JurnalTouch.views.App;
import id.jurnal.JurnalTouch.views.base.BaseFragment;
import id.jurnal.JurnalTouch.views.custom.SyncProgressView;
import id.jurnal.JurnalTouch.views.home.HomeActivity;
import id.jurnal.JurnalTouch.views.transaction.details.TransactionDetailsFragment;
import id.jurnal.JurnalTouch.views.transaction.list.TransactionListFragment;

import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

public class TransactionFragment extends BaseFragment implements TransactionView {

    @BindView(R.id.fl_transaction_list) FrameLayout flTransactionList;
    /**
     * Nullable because only some layouts contain this container; whether it is null decides
     * between the two-pane and one-pane behaviour in initComponents and showDetails.
     */
    @Nullable @BindView(R.id.fl_transaction_details) FrameLayout flTransactionDetails;

    @BindString(R.string.warning) String warning;
    @BindString(R.string.resync_all_failed) String resyncAllFailed;
    @BindString(R.string.no_bluetooth2) String noBluetooth2;

    @Inject Currency mCurrency;
    @Inject Navigators mNavigators;
    @Inject RealmManagers mRealmManagers;
    @Inject TransactionPresenter mPresenter;

    /**
     * Last transaction selected or updated; null when page 0 holds no transactions.
     */
    private Transaction currentTransaction;
    private TransactionListFragment transactionListFragment;
    /**
     * Only assigned when the details container exists, so showDetails only touches it in that
     * case.
     */
    private TransactionDetailsFragment transactionDetailsFragment;
    private FragmentComponent mComponent;
    private SyncProgressView spvSync;

    /**
     * Stores the component before injecting so getComponent returns the same instance; must run
     * before onAttach, otherwise mPresenter is still null and the presenter is never attached.
     */
    @Override
    public void inject() {
        mComponent = DaggerFragmentComponent.builder()
                .applicationComponent(App.getComponent())
                .fragmentModule(new FragmentModule(this))
                .build();
        getComponent().inject(this);
    }

    public FragmentComponent getComponent() {
        return mComponent;
    }

    /**
     * This no-argument hook attaches the presenter; the null check skips it when injection has not
     * run yet.
     */
    @Override
    public void onAttach() {
        if(mPresenter != null) {
            mPresenter.onAttach(this);
        }
    }

    /**
     * Clears the presenter's view reference so it does not outlive this fragment's attachment.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        if(mPresenter != null) {
            mPresenter.onDetach();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_transactions;
    }

    /**
     * Order matters: inject, then attach the presenter, then touch mRealmManagers, which is only
     * set by injection.
     */
    @Override
    protected void initComponents(Bundle savedInstanceState) {
        inject();
        onAttach();

        if (getContext() instanceof HomeActivity) {
            HomeActivity activity = (HomeActivity) getContext();
            activity.setToolbarTitle(getResources().getString(R.string.transaction_list));
            activity.showToolbar();
        }

        // Null when the host is not a HomeActivity.
        spvSync = getLoadingProgressView();
        setHasOptionsMenu(true);

        List<Transaction> transactions = mRealmManagers.getAllTransactionsSortByTransactionDateForPage(0);
        // Example: if page 0 returns [A, B], A becomes current; if it returns an empty list,
        // current is null and the details fragment is created with null.
        currentTransaction = transactions.size() > 0 ? transactions.get(0) : null;
        setTransactionList();

        if(flTransactionDetails != null) {
            setTransactionDetails(currentTransaction);
        }
    }

    /**
     * Uses replace rather than add so running setup again swaps the existing list fragment instead
     * of stacking a second one under the same tag.
     */
    private void setTransactionList() {

        String tag = TransactionListFragment.class.getSimpleName();

        transactionListFragment = TransactionListFragment.newInstance(this);

        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.replace(R.id.fl_transaction_list, transactionListFragment, tag);
        ft.commit();
    }

    /**
     * Passes this fragment to the details fragment alongside the transaction, as the list fragment
     * does.
     */
    private void setTransactionDetails(Transaction transaction) {

        String tag = TransactionDetailsFragment.class.getSimpleName();

        transactionDetailsFragment = TransactionDetailsFragment.newInstance(transaction, this);

        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.replace(R.id.fl_transaction_details, transactionDetailsFragment, tag);
        ft.commit();
    }

    /**
     * In two-pane mode this relies on setTransactionDetails having run during setup; in one-pane
     * mode it opens a separate screen by transaction id, so transaction must not be null there.
     */
    public void showDetails(Transaction transaction) {
        currentTransaction = transaction;

        if (flTransactionDetails != null) {
            transactionDetailsFragment.showDetails(transaction);
        } else {
            mNavigators.openTransactionDetails(this, transaction.getId());
        }
    }

    /**
     * Requires setTransactionList to have run first, since transactionListFragment is only
     * assigned there.
     */
    public void updateSelectedTransaction(Transaction transaction) {
        currentTransaction = transaction;
        transactionListFragment.updateTransaction(transaction);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public SyncProgressView getLoadingProgressView() {
        if (getContext() instanceof HomeActivity) {
            return ((HomeActivity)getContext()).getSyncProgressLoadingView();
        }

        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only this request code with RESULT_OK is handled; any other result is just passed to
        // super.
        if(requestCode == 306 && resultCode == Activity.RESULT_OK) {
            // The extra is wrapped with Parceler, so it is unwrapped back to a Transaction before
            // the list is updated.
            Transaction transaction = Parcels.unwrap(data.getParcelableExtra("transaction"));
            updateSelectedTransaction(transaction);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
