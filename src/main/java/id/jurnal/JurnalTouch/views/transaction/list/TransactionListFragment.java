/*
 * Shows locally stored transactions as a scrolling list with one section per formatted transaction
 * date, and drives a manual resync of transactions that did not sync. initComponents injects,
 * attaches the presenter, sets up the RecyclerView and loads page 0. The endless-scroll listener
 * then requests later pages, each appended to transactionList before the sections are rebuilt.
 * Tapping retry starts a sync through the presenter and keeps its syncUUID. Receiver events with
 * that id drive the parent's progress view and collect errors. The last event shows those errors
 * or a billing-expiry dialog.
 */
package id.jurnal.JurnalTouch.views.transaction.list;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.navigation.NavigationView;

import id.jurnal.JurnalTouch.R;
import id.jurnal.JurnalTouch.internal.data.local.RealmManagers;
import id.jurnal.JurnalTouch.internal.data.local.pojo.Transaction;
import id.jurnal.JurnalTouch.internal.injector.component.DaggerFragmentComponent;
import id.jurnal.JurnalTouch.internal.injector.component.FragmentComponent;
import id.jurnal.JurnalTouch.internal.injector.module.FragmentModule;
import id.jurnal.JurnalTouch.utils.Commons;
import id.jurnal.JurnalTouch.utils.Currency;
import id.jurnal.JurnalTouch.utils.DataManager;
import id.jurnal.JurnalTouch.utils.Navigators;
import id.jurnal.JurnalTouch.utils.Network;
import id.jurnal.JurnalTouch.utils.PresentUtil;
import id.jurnal.JurnalTouch.utils.list.EndlessRecyclerViewScrollListener;
import id.jurnal.JurnalTouch.views.App;
import id.jurnal.JurnalTouch.views.base.BaseSyncReceiverFragment;
import id.jurnal.JurnalTouch.views.custom.SyncProgressView;
import id.jurnal.JurnalTouch.views.home.HomeActivity;
import id.jurnal.JurnalTouch.views.splash.billingremaining.BillingRemainingDialog;
import id.jurnal.JurnalTouch.views.transaction.TransactionFragment;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import rx.functions.Action0;

public class TransactionListFragment extends BaseSyncReceiverFragment implements TransactionListContract.View {

    /**
     * Filled by inject() through the fragment component; every injected field is null until
     * initComponents has run it.
     */
    @Inject DataManager mDataManager;
    @Inject Network mNetwork;
    @Inject Currency mCurrency;
    @Inject Commons mCommons;
    @Inject Navigators mNavigators;
    @Inject TransactionListPresenter mPresenter;
    @Inject RealmManagers mRealmManagers;

    @BindView(R.id.ll_root) LinearLayout llRoot;
    @BindView(R.id.rv_transaction_list) RecyclerView rvTransactionList;
    @BindView(R.id.rl_resync) RelativeLayout rlResync;
    @BindView(R.id.tv_retry_now) TextView tvRetryNow;
    @BindView(R.id.tv_no_trans) TextView tvNoTrans;
    @BindView(R.id.cl_auto_delete) ConstraintLayout clAutoDelete;

    @BindString(R.string.warning) String warning;
    @BindString(R.string.retry_sync) String retrySync;
    @BindString(R.string.retry_message) String retryMessage;
    @BindString(R.string.offline) String offline;
    @BindString(R.string.resync_all_failed) String resyncAllFailed;
    @BindString(R.string.no_connection) String noConnection;

    private SyncProgressView spvLoading;

    /**
     * The one adapter given to the RecyclerView; getTransactionsForPage clears and refills its
     * section map instead of replacing it.
     */
    private SectionedRecyclerViewAdapter sectionAdapter = new SectionedRecyclerViewAdapter();

    /**
     * Set only by newInstance; for a fragment created any other way it stays null, and the loading
     * view and detail forwarding are skipped.
     */
    private TransactionFragment parentFragment;
    /**
     * Both positions start at 1 and are only stored here for outside callers to set and read; this
     * class never uses them itself.
     */
    private int adapterPosition = 1;
    private int layoutPosition = 1;
    /**
     * Maps a formatted date, or "" when the date is missing, to that day's transactions;
     * LinkedHashMap keeps sections in the order each date was first met.
     */
    private LinkedHashMap<String, List<Transaction>> transactionHashMap = new LinkedHashMap<>();
    /**
     * Grows with every loaded page and is never cleared here, so the section map is always rebuilt
     * from all pages loaded so far.
     */
    private List<Transaction> transactionList = new ArrayList<>();
    /**
     * Index inside one date section, read by updateTransaction; it has to be set before that call.
     */
    private int currentPosition;
    private FragmentComponent mComponent;
    /**
     * Gathers one line per failed transaction during a sync started here; reset when the loading
     * view is shown for a new sync.
     */
    private String errorsMessage = "";
    NavigationView nvHome;
    /**
     * Id of the sync this fragment started; receiver events carrying another id don't touch
     * progress or errors.
     */
    String syncUUID = "";

    /**
     * The cast throws ClassCastException unless the argument is a TransactionFragment; a null
     * argument passes and leaves parentFragment null.
     */
    public static TransactionListFragment newInstance(Fragment fragment) {
        TransactionListFragment fragmentItem = new TransactionListFragment();
        fragmentItem.parentFragment = (TransactionFragment) fragment;
        return fragmentItem;
    }

    @Override public void inject() {
        // Builds the component from the app-wide component plus a module bound to this fragment,
        // and keeps it for getComponent.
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
     * The null check lets this run before injection without failing; initComponents calls it right
     * after inject so the presenter gets attached.
     */
    @Override public void onAttach() {
        if (mPresenter != null) mPresenter.onAttach(this);
    }

    @Override public void onDetach() {
        super.onDetach();
        if (mPresenter != null) mPresenter.onDetach();
    }

    @Override protected void initComponents(Bundle savedInstanceState) {
        // Injection must come first because onAttach, the RealmManagers queries and the final
        // presenter call all use injected fields.
        inject();
        onAttach();

        if (parentFragment != null) spvLoading = parentFragment.getLoadingProgressView();
        // On screens not classed as large, the root gets match-parent FrameLayout params so it
        // fills its container.
        if (!Commons.isScreenlarge(getContext())) {
            llRoot.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }

        setupRecyclerView();
        // Page 0 is loaded here; the scroll listener only asks for later pages.
        getTransactionsForPage(0);

        updateSyncView();

        // nvHome is looked up only when the host is HomeActivity; otherwise it stays null.
        if (getContext() instanceof HomeActivity) {
            nvHome = (NavigationView) getActivity().findViewById(R.id.nav_home);
        }

        shouldShowAutoDeleteReminderInstruction();
    }

    /**
     * Produces the section keys (English weekday, unpadded day, short month, four-digit year);
     * onSyncStatusUpdated and updateTransaction must build keys the same way to find a section.
     */
    public String formatDate(Date date){
        SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE, d MMM yyyy", Locale.ENGLISH);
        return dateFormat.format(date);
    }

    private void setupRecyclerView() {
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvTransactionList.setLayoutManager(linearLayoutManager);
        // Declares that adapter changes don't alter the RecyclerView's own size, so it skips
        // re-measuring itself.
        rvTransactionList.setHasFixedSize(true);

        rvTransactionList.setAdapter(sectionAdapter);

        rvTransactionList.addOnScrollListener(new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Page numbers come from the listener as the user nears the end of the list.
                getTransactionsForPage(page);
            }

            @Override public int getTotalPages() {
                // Page cap is the stored transaction count divided by 5 with integer truncation:
                // 23 transactions give 4, and 4 give 0.
                return (int) mRealmManagers.getAllTransactionCount() / 5;
            }
        });
    }

    /**
     * Appends one page to transactionList, then regroups the whole list by date and replaces every
     * section, so the adapter shows all pages loaded so far.
     */
    public void getTransactionsForPage(int page) {
        // A fresh map each call keeps sections from the previous build from surviving.
        transactionHashMap = new LinkedHashMap<>();
        transactionList.addAll(mRealmManagers.getAllTransactionsSortByTransactionDateForPage(page));

        // tvNoTrans is bound as optional and only touched on screens that are not large.
        if (!Commons.isScreenlarge(getContext())) {
            if (transactionList.size() <= 0) {
                tvNoTrans.setVisibility(View.VISIBLE);
            } else {
                tvNoTrans.setVisibility(View.GONE);
            }
        }

        for (Transaction transaction : transactionList) {
            // Transactions with no date all land in the "" section.
            String date = "";
            if (transaction.getTransactionDate() != null) {
                date = formatDate(transaction.getTransactionDate());
            }

            if (transactionHashMap.containsKey(date)) {
                List<Transaction> item = transactionHashMap.get(date);
                item.add(transaction);
                transactionHashMap.put(date, item);
            } else {
                List<Transaction> item = new ArrayList<>();
                item.add(transaction);
                transactionHashMap.put(date, item);
            }
        }

        // Old sections must be removed before the rebuilt ones are added, or each page load would
        // repeat every day.
        sectionAdapter.getSectionsMap().clear();

        for (Map.Entry<String, List<Transaction>> entry : transactionHashMap.entrySet()) {
            // Each section gets this fragment as its callback target, along with the currency and
            // common helpers.
            sectionAdapter.addSection(new TransactionListAdapter(entry.getKey(), entry.getValue(), this, mCurrency, mCommons));
        }

        sectionAdapter.notifyDataSetChanged();
    }

    // Callback from adapter
    public void showDetails(Transaction transaction) {
        // The redraw is posted to the UI thread, so this callback may be called from any thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sectionAdapter.notifyDataSetChanged();
            }
        });

        // instanceof also rules out a null parent.
        if (parentFragment instanceof TransactionFragment) {
            parentFragment.showDetails(transaction);
        }
    }

    // Callback from adapter
    public void updateView() {
        getActivity().runOnUiThread(new Runnable() {
            @Override public void run() {
                sectionAdapter.notifyDataSetChanged();
            }
        });
    }

    public int getLayoutPosition() {
        return layoutPosition;
    }

    public int getAdapterPosition() {
        return adapterPosition;
    }

    public void setLayoutPosition(int layoutPosition) {
        this.layoutPosition = layoutPosition;
    }

    public void setAdapterPosition(int adapterPosition) {
        this.adapterPosition = adapterPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    /**
     * Shows the resync bar when any transaction has not synced successfully and re-attaches the
     * retry listener on each call.
     */
    public void updateSyncView() {
        if (mRealmManagers.countAllTransactionsByNotSuccessfulSync() == 0) {
            rlResync.setVisibility(View.GONE);
        } else {
            rlResync.setVisibility(View.VISIBLE);
            tvRetryNow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // get network status
                    if (!Network.isNetworkAvailable(getActivity().getApplicationContext())) {
                        // Offline: only a warning appears and no sync starts.
                        Commons.showGeneralAlertDialog(getActivity(), warning, offline);
                    } else {
                        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Only the positive button starts a sync; "No" closes the dialog
                                // with no other effect.
                                if (i == DialogInterface.BUTTON_POSITIVE) {
                                    // Keeping the returned id lets later receiver events be
                                    // matched to this sync.
                                    syncUUID = mPresenter.syncAllUnsyncedTransaction();
                                    showSyncInvoiceLoading();
                                }
                            }
                        };

                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setTitle(retrySync);
                        // The message embeds a fresh count of transactions not yet synced.
                        builder.setMessage(String.format(getString(R.string.sync_many_transaction), mRealmManagers.countAllTransactionsByNotSuccessfulSync()))
                                .setPositiveButton("Yes", listener)
                                .setNegativeButton("No", listener)
                                .show();
                    }
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshes the bar and the list on resume so that changes made while paused appear.
        updateSyncView();
        sectionAdapter.notifyDataSetChanged();
    }

    // Event from receiver
    @Override
    protected void onSyncStatusUpdated(boolean success, Transaction transaction, String syncUUID, double percentProgress,
                                       boolean lastSync) {
        // Same pattern as formatDate so the lookup hits the section getTransactionsForPage built;
        // a null date looks up the "" section.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEEE, d MMM yyyy", Locale.ENGLISH);
        // This runs for every event whatever its sync id, so rows refresh for any sync, not only
        // one started here.
        replaceTransactionFromListByID(transactionHashMap.get(transaction.getTransactionDate() == null ? "" : simpleDateFormat.format(transaction.getTransactionDate())), transaction);
        // On the last event, the bar is refreshed from the failed-sync count, but only when
        // isSafeFragment passes.
        if (lastSync && mCommons.isSafeFragment(this)) {
            updateIfAnyError();
        }

        // The parameter hides the field, so this compares the event's id with this.syncUUID;
        // events of other syncs stop here.
        if (!syncUUID.equalsIgnoreCase(this.syncUUID)) return;
        setProgress(percentProgress);
        // Failures whose status is "ignored" are left out; any other failure adds its transaction
        // number, its errors and a newline.
        if (!success && !transaction.getStatus().equals("ignored")) {
            errorsMessage += transaction.getTransactionNo() + " " + transaction.getErrors() + "\n";
        }

        if (lastSync) {
            // The completion runs only if the loading view exists and is showing, since
            // hideLoadingWithCompletion returns early otherwise.
            hideLoadingWithCompletion(new Action0() {
                @Override
                public void call() {
                    // A negative remaining-billing value shows the expiry dialog in place of the
                    // error list.
                    if (mCommons.checkRemainingBilling(mRealmManagers) < 0) {
                        showExpireDialog();
                    } else {
                        // Show error dialog if any
                        if (!errorsMessage.isEmpty()) {
                            Commons.showGeneralAlertDialog(getContext(), getString(R.string.warning), errorsMessage);
                        }
                    }

                    updateSyncView();
                }
            });
        }
    }

    private void updateIfAnyError() {
        // Uses the failed-to-sync count, while updateSyncView decides with the not-successful
        // count.
        long count = mRealmManagers.countAllTransactionFailedToSync();
        // rlResync is null once views are unbound, so a late event leaves it untouched.
        if (rlResync == null) return;
        if (count > 0) {
            rlResync.setVisibility(View.VISIBLE);
        } else {
            rlResync.setVisibility(View.GONE);
        }
    }

    private void showSyncInvoiceLoading() {
        // Cleared before the null check so a new sync never reports older errors, even when there
        // is no loading view.
        errorsMessage = "";
        if (spvLoading == null) return;

        spvLoading.setProgressVisible(true);
        spvLoading.setStatusText(resyncAllFailed);
        spvLoading.show();
    }

    private void hideLoading() {
        if (spvLoading == null || !spvLoading.isShowing()) return;
        spvLoading.hideWithDelay();
    }

    private void hideLoadingWithCompletion(Action0 completion) {
        if (spvLoading == null || !spvLoading.isShowing()) return;
        spvLoading.hideWithDelayAndCompletion(completion);
    }

    private void setProgress(double percentProgress) {
        if (spvLoading == null) return;
        spvLoading.setProgress(percentProgress);
    }

    /**
     * Replaces the first entry with the same id inside one date section and redraws; the list is
     * null when no section has that date key.
     */
    private void replaceTransactionFromListByID(List<Transaction> list, Transaction transaction) {
        if (list == null) return;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId() == transaction.getId()) {
                list.set(i, transaction);
                if (sectionAdapter != null) {
                    sectionAdapter.notifyDataSetChanged();
                }
                break;
            }
        }
    }

    @Override
    protected void onSyncFinish(boolean success, Transaction transaction, String syncUUID, double percentProgress) {
        // Unlike the status path, events of another sync id stop here entirely, billing check
        // included.
        if (!syncUUID.equalsIgnoreCase(this.syncUUID)) return;
        setProgress(percentProgress);
        if (spvLoading != null && spvLoading.isShowing()) {
            hideLoadingWithCompletion(new Action0() {
                @Override
                public void call() {
                    // A failed finish shows a no-connection toast once hiding completes.
                    if (!success) {
                        Commons.showToast(getContext(), getString(R.string.no_connection));
                    }
                }
            });
        }
        // Checked on each finish of this sync, whether or not the loading view was showing.
        if (mCommons.checkRemainingBilling(mRealmManagers) < 0) {
            showExpireDialog();
        }
    }

    private void showExpireDialog() {
        BillingRemainingDialog dialog = BillingRemainingDialog.newInstance(mPresenter);
        // Not cancellable, so it can only be left through its own actions; it is handed the
        // presenter.
        dialog.setCancelable(false);

        String tempTag = BillingRemainingDialog.class.getSimpleName();

        // Shown only when PresentUtil finds no tag on the dialog and the fragment passes
        // isSafeFragment.
        if (!PresentUtil.isPresent(dialog.getTag()) && mCommons.isSafeFragment(this)) {
            dialog.show(getFragmentManager(), tempTag);
        }
    }

    @Override
    public void onNavigateHomeView() {
        mNavigators.openHomeActivity(getActivity());
    }

    @Override
    public void onNavigateLoginView() {
        mNavigators.openLoginActivity(getActivity(), true);
    }

    public void updateTransaction(Transaction transaction) {
        // Finds the section by the transaction's formatted date and takes the entry at
        // currentPosition; only status and deletedAt are copied, so setCurrentPosition must point
        // at the matching row first.
        if (PresentUtil.isPresent(transactionHashMap.get(formatDate(transaction.transactionDate)).get(currentPosition))) {
            transactionHashMap.get(formatDate(transaction.transactionDate)).get(currentPosition).setStatus(transaction.getStatus());
            transactionHashMap.get(formatDate(transaction.transactionDate)).get(currentPosition).setDeletedAt(transaction.getDeletedAt());
            sectionAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showAutoDeleteReminderInstruction(boolean shouldShow) {
        // Large screens also hide the reminder while no date section exists; other screens follow
        // shouldShow alone.
        if (Commons.isScreenlarge(getContext())) {
            int visibility = (shouldShow && !transactionHashMap.isEmpty()) ? View.VISIBLE : View.GONE;
            clAutoDelete.setVisibility(visibility);
        } else {
            int visibility = shouldShow ? View.VISIBLE : View.GONE;
            clAutoDelete.setVisibility(visibility);
        }
    }

    private void shouldShowAutoDeleteReminderInstruction() {
        mPresenter.shouldShowAutoDeleteReminderInstruction();
    }

    @OnClick(R.id.rl_close_auto_delete)
    public void closeAutoDeleteReminder(View view) {
        // Shrinks the reminder's height from its current value to 0 over 350 ms.
        ValueAnimator closing = ValueAnimator.ofInt(clAutoDelete.getHeight(), 0);
        closing.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // Guards against frames that arrive after the views have been unbound.
                if (clAutoDelete != null && clAutoDelete.getLayoutParams() != null) {
                    int height = (int) valueAnimator.getAnimatedValue();
                    clAutoDelete.getLayoutParams().height = height;
                    clAutoDelete.requestLayout();
                }
            }
        });
        closing.addListener(new AnimatorListenerAdapter() {
            @Override public void onAnimationEnd(Animator animation) {
                if (clAutoDelete != null) clAutoDelete.setVisibility(View.GONE);
            }
        });
        closing.setDuration(350);
        closing.start();

        // The presenter is told at once, not when the animation ends.
        mPresenter.notifyHideAutoDeleteReminderInstructionUntilLogout();
    }

    @Override protected int getLayout() {
        return R.layout.fragment_transaction_list;
    }
}
