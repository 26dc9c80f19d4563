/*
 * Settings section that runs manual synchronisation: it pulls the product catalogue page by page,
 * pulls payment methods followed by a company refresh, re-sends transactions that failed to sync,
 * and signs the user out. Each click handler disables its button, checks connectivity, shows the
 * parent's shared progress view and calls the presenter. The presenter answers through the
 * SettingsSyncView callbacks, which store results through DataManager and RealmManagers, advance
 * the progress and close the loader with a result dialog. A retry run is tracked by a UUID from
 * the presenter, and sync broadcasts from the base class carrying another UUID are ignored after
 * the retry card is refreshed. The pending transaction list, its index, the current transaction id
 * and the collected error text are shared fields, so the callbacks rely on arriving in the order
 * the presenter issues them.
 */
package id.jurnal.JurnalTouch.views.settings.sync;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.navigation.NavigationView;

import id.jurnal.JurnalTouch.R;
import id.jurnal.JurnalTouch.internal.data.local.RealmManagers;
import id.jurnal.JurnalTouch.internal.data.local.models.TransactionData;
import id.jurnal.JurnalTouch.internal.data.local.pojo.Transaction;
import id.jurnal.JurnalTouch.internal.data.remote.request.AddSalesInvoiceRequest;
import id.jurnal.JurnalTouch.internal.data.remote.response.PaymentMethodsResponse;
import id.jurnal.JurnalTouch.internal.data.remote.response.ProductsResponse;
import id.jurnal.JurnalTouch.internal.data.remote.response.RefreshLoginResponse;
import id.jurnal.JurnalTouch.internal.data.remote.response.SalesInvoiceResponse;
import id.jurnal.JurnalTouch.internal.injector.component.DaggerFragmentComponent;
import id.jurnal.JurnalTouch.internal.injector.component.FragmentComponent;
import id.jurnal.JurnalTouch.internal.injector.module.FragmentModule;
import id.jurnal.JurnalTouch.utils.Commons;
import id.jurnal.JurnalTouch.utils.Constants;
import id.jurnal.JurnalTouch.utils.DataManager;
import id.jurnal.JurnalTouch.utils.Navigators;
import id.jurnal.JurnalTouch.utils.Network;
import id.jurnal.JurnalTouch.utils.PreferencesUtil;
import id.jurnal.JurnalTouch.utils.PresentUtil;
import id.jurnal.JurnalTouch.views.App;
import id.jurnal.JurnalTouch.views.base.BaseSyncReceiverFragment;
import id.jurnal.JurnalTouch.views.custom.SyncProgressView;
import id.jurnal.JurnalTouch.views.home.HomeActivity;
import id.jurnal.JurnalTouch.views.settings.SettingsFragment;
import id.jurnal.JurnalTouch.views.splash.billingremaining.BillingRemainingDialog;

import java.util.List;

import javax.inject.Inject;

import rx.functions.Action0;

public class SettingsSyncFragment extends BaseSyncReceiverFragment implements SettingsSyncView {

    /**
     * Injected fields stay null until inject() runs from initComponents, which is why onAttach and
     * onDetach check mPresenter before using it.
     */
    @Inject
    Commons mCommons;
    @Inject
    SettingsSyncPresenter mPresenter;
    @Inject
    DataManager mDataManager;
    @Inject
    RealmManagers mRealmManagers;
    @Inject
    Navigators mNavigators;
    @Inject
    Network mNetwork;

    /**
     * Colours for the disabled look of the retry card, applied when no transaction is waiting to
     * be re-sent.
     */
    @BindColor(R.color.edittext_grey)
    int disabledColor;
    @BindColor(R.color.grey)
    int disabledTvColor;
    @BindDrawable(R.drawable.circle_red_status)
    Drawable circleRedStatus;
    @BindString(R.string.syncing_out)
    String loggingOut;
    @BindString(R.string.syncing_product)
    String syncProduct;
    @BindString(R.string.syncing_add_ons)
    String syncAddOns;
    @BindString(R.string.resync_all_failed)
    String resyncAllFailed;
    @BindString(R.string.successful_completed)
    String completedSuccess;
    @BindString(R.string.sync_failed)
    String syncFailed;
    @BindString(R.string.sync_product_failed_instruction)
    String syncProductFailedInstruction;
    @BindString(R.string.failed_get_payment_method)
    String failedGetPaymentMethod;
    @BindView(R.id.tv_settings_sync_products)
    TextView tvSettingsSyncProducts;
    @BindView(R.id.tv_settings_sync_add_ons)
    TextView tvSettingsSyncAddOns;
    @BindView(R.id.tv_retry_sync_title)
    TextView tvRetrySyncTitle;
    @BindView(R.id.tv_retry_sync)
    TextView tvRetrySync;
    @BindView(R.id.cv_retry_sync)
    CardView cvRetrySync;
    @BindView(R.id.tv_settings_name)
    TextView tvSettingsName;
    /**
     * Set only when the host activity is HomeActivity; the icon of its second menu item marks
     * whether failed transactions exist, so every use checks for null.
     */
    NavigationView nvHome;

    private FragmentComponent mComponent;

    /**
     * The progress view is borrowed from the parent; without a parent spvLoading stays null and
     * every show, hide and progress helper below does nothing.
     */
    private SettingsFragment parentFragment;
    private SyncProgressView spvLoading;
    /**
     * Running count of fetched products, kept as double so the percentage division is not integer
     * division.
     */
    private double productsRetrieved = 0;
    /**
     * Reloaded by updateSyncCardView and walked by postSales and onSyncComplete through index.
     */
    private List<Transaction> transactionDataList;
    /**
     * Id of the transaction currently being posted; onShowError and onSyncSuccessful use it to
     * find the stored record to update.
     */
    private int transactionID;
    private int index = 0;
    /**
     * Empty until a retry starts; compared case-insensitively with the UUID carried by each sync
     * broadcast.
     */
    private String syncUUID = "";
    /**
     * One line is appended per failed transaction; the whole text is shown in a single dialog and
     * then cleared.
     */
    private String errorsMessage = "";

    @Override
    public void inject() {
        // The fragment module is bound to this fragment, and the component must exist before
        // getComponent().inject can fill the fields.
        mComponent = DaggerFragmentComponent.builder()
                .applicationComponent(App.getComponent())
                .fragmentModule(new FragmentModule(this))
                .build();

        getComponent().inject(this);
    }

    public FragmentComponent getComponent() {
        return mComponent;
    }

    @Override
    public void onAttach() {
        if (mPresenter != null) {
            mPresenter.onAttach(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (mPresenter != null) {
            mPresenter.onDetach();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_settings_sync;
    }

    @Override
    protected void initComponents(Bundle savedInstanceState) {
        // inject must come first so the presenter exists when onAttach registers this view with
        // it.
        inject();
        onAttach();
        // The cast assumes the parent is a SettingsFragment; another parent type throws
        // ClassCastException, while no parent gives null.
        parentFragment = (SettingsFragment) getParentFragment();

        if (parentFragment != null) {
            spvLoading = parentFragment.getLoadingProgressView();
        }


        tvSettingsName.setText(mRealmManagers.getCurrentUser().getSettingName());
        // Besides styling the retry card, this loads transactionDataList.
        updateSyncCardView();

        if (getContext() instanceof HomeActivity) {
            nvHome = getActivity().findViewById(R.id.nav_home);
        }
    }

    @OnClick(R.id.button_signout_clss)
    public void signOut() {
        Commons.logKPICustomEvent("Click Log Out", mRealmManagers.getCurrentUser());
        Commons.initYesNoDialogWithAction(getContext(),
                getString(R.string.warning),
                getString(R.string.sign_out_confirmation),
                getString(R.string.yes),
                getString(R.string.no),
                new Action0() {
                    @Override
                    public void call() {
                        // The offline alert does not stop the flow: the loader is still shown and
                        // logout is still requested, leaving the outcome to onSuccessfulLogout or
                        // onLogoutError.
                        if(!Network.isNetworkAvailable(getActivity().getApplicationContext())){
                            Commons.showGeneralAlertDialog(getActivity(), getResources().getString(R.string.warning), getResources().getString(R.string.offline_mode));
                        }
                        showSignOutLoading();
                        mPresenter.logout();
                    }
                });
    }

    @Override
    public void onSuccessfulLogout() {
        clearAllAndSignOut();
    }

    private void clearAllAndSignOut() {
        // Local data is wiped first; navigation to login waits until the loader has been hidden.
        mRealmManagers.deleteAll();
        hideLoadingWithCompletion(new Action0() {
            @Override
            public void call() {
                mNavigators.openLoginActivity(getActivity(), true);
            }
        });
    }

    @OnClick(R.id.tv_settings_sync_products)
    public void syncProducts() {
        Commons.logKPICustomEvent("Sync Products", mRealmManagers.getCurrentUser());
        // The button stays unclickable until the offline alert is dismissed or the presenter calls
        // onComplete, which blocks a second run while one is in flight.
        tvSettingsSyncProducts.setClickable(false);

        if(!Network.isNetworkAvailable(getActivity().getApplicationContext())){
            Commons.showGeneralAlertDialogWithAction(getActivity(), getResources().getString(R.string.warning), getResources().getString(R.string.offline_mode), new Action0() {
                @Override
                public void call() {
                    tvSettingsSyncProducts.setClickable(true);
                }
            });
        }else{
            // The counter is reset before page 1, and the stored status is false until the last
            // page has been saved, so an interrupted run leaves it false.
            productsRetrieved = 0;
            showSyncProductsLoading();
            PreferencesUtil.setSyncProductsStatus(getContext(), false);
            mPresenter.getProducts(1, "");
        }
    }

    @OnClick(R.id.tv_settings_sync_add_ons)
    public void syncAddOns() {
        Commons.logKPICustomEvent("Sync AddOns", mRealmManagers.getCurrentUser());
        tvSettingsSyncAddOns.setClickable(false);

        if(!Network.isNetworkAvailable(getActivity().getApplicationContext())){
            Commons.showGeneralAlertDialogWithAction(getActivity(), getResources().getString(R.string.warning), getResources().getString(R.string.offline_mode), new Action0() {
                @Override
                public void call() {
                    tvSettingsSyncAddOns.setClickable(true);
                }
            });
        }else {
            // Add-ons sync is a chain: payment methods, then refreshCompany, finished in
            // onRefreshCompany.
            showSyncAddOnsLoading();
            mPresenter.getPaymentMethods();
        }
    }

    @Override
    public void onShowError(String error, boolean logout) {
        Commons.showToast(getContext(), error);
        if (logout) {
            mRealmManagers.deleteAll();
            mNavigators.openLoginActivity(getActivity(), true);
        }

        // The billing check runs for every error, including the logout case.
        long currRemainingDays = mCommons.checkRemainingBilling(mRealmManagers);

        if (currRemainingDays < 0) {
            showExpiredDialog();
        }

        // Marks the transaction being posted as failed and records a line for the summary; for
        // example transactionID 7 with error "timeout" adds "10007 timeout". If the lookup or save
        // throws, the trace is printed and the loader is hidden.
        try {
            TransactionData transactionData = mRealmManagers.getTransactionDataById(transactionID);
            transactionData.setStatus("error");
            transactionData.setErrors(error);
            mRealmManagers.saveOrUpdateTransaction(transactionData);
            int transactionIdTemp = transactionID + 10000;
            errorsMessage += Integer.toString(transactionIdTemp) + " " + error + "\n";
        } catch (Exception e) {
            e.printStackTrace();
            hideLoading();
        }
    }

    @Override
    public void onLogoutError(String error, boolean logout) {
        Commons.showToast(getContext(), error);
        if (logout) {
            mRealmManagers.deleteAll();
            mNavigators.openLoginActivity(getActivity(), true);
        }
        // Unlike onShowError, no transaction is touched here; only the loader is hidden.
        hideLoading();
    }

    @Override
    public void onSaveProducts(ProductsResponse response) {
        // Each page is buffered in SettingsSyncUtil and nothing is written to the store until the
        // last page arrives.
        SettingsSyncUtil.setProductData(response);

        // Example with totalCount 250 and pages of 100: page 1 gives 100 and 40%, page 2 gives 200
        // and 80%, the last page sets 250 and 100%. A totalCount of zero yields NaN rather than an
        // exception because the division is in double.
        if (response.currentPage == response.totalPages) {
            productsRetrieved = response.totalCount;
        } else {
            productsRetrieved += response.products.size();
        }

        double percentage = (productsRetrieved / (double) response.totalCount) * 100;
        setLoadingProgress(percentage);

        // Only one page request is in flight at a time; the next one is issued from this callback.
        if (response.currentPage < response.totalPages) {
            mPresenter.getProducts(response.currentPage + 1, "");
        } else {
            // The buffered products and categories are saved in one call, and only then is the
            // sync status set to true.
            mDataManager.saveSyncedProductData(mRealmManagers,
                    SettingsSyncUtil.getProductDataList(),
                    SettingsSyncUtil.getCategoryDataList());
            PreferencesUtil.setSyncProductsStatus(getContext(), true);
            hideLoadingWithCompletion(new Action0() {
                @Override
                public void call() {
                    Commons.showSyncCompleteDialog(getContext(), Constants.IStatus.SUCCESS, syncProduct, completedSuccess);
                }
            });
            // HomeActivity's static reset flags are raised only after a full catalogue save.
            HomeActivity.isResetSales = true;
            HomeActivity.isResetProducts = true;
        }
    }

    @Override
    public void onSavePaymentMethods(PaymentMethodsResponse response) {
        mDataManager.savePaymentMethodsData(response, mRealmManagers);
        // The loader stays open; onRefreshCompany sets it to 100% and closes it.
        mPresenter.refreshCompany();
    }

    /**
     * Posts the transaction at index, or does nothing once index is past the end. The memo gets
     * the device name and transaction number appended: memo "Table 4" with id 12 becomes "Table
     * 4\nDevice Name: <phone> - Transaction No: 10012", while a null or empty memo starts directly
     * with "Device Name".
     */
    private void postSales() {
        if (transactionDataList.size() > index) {
            Transaction transactionData = transactionDataList.get(index);
            transactionID = transactionData.getId();
            AddSalesInvoiceRequest request = mDataManager.createSalesInvoiceRequest(transactionData);

            if (request.salesInvoice.memo != null && !request.salesInvoice.memo.isEmpty()){
                request.salesInvoice.memo += "\n";
            } else {
                request.salesInvoice.memo = "";
            }

            request.salesInvoice.memo += "Device Name: "+mCommons.getPhoneName()+" - Transaction No: "+(transactionID + 10000);

            mPresenter.syncSales(request);
        }
    }

    @Override
    public void onSyncSuccessful(SalesInvoiceResponse salesInvoiceResponse) {
        // Relies on transactionID having been set by postSales for this same request; the server
        // id and number are stored and the status becomes "created".
        TransactionData transactionData = mRealmManagers.getTransactionDataById(transactionID);
        transactionData.setTransactionId(salesInvoiceResponse.id);
        transactionData.setInvoiceNo(salesInvoiceResponse.transactionNo);
        transactionData.setStatus("created");
        mRealmManagers.saveOrUpdateTransaction(transactionData);

        PreferencesUtil.setLastSync(getActivity());
    }

    @Override
    public void onSyncComplete() {
        // increment position index
        index++;
        // Either posts the next transaction or ends the run by hiding the loader, showing any
        // collected errors once and clearing them.
        if (transactionDataList.size() > index) {

            postSales();

        } else {
            hideLoading();

            if (!errorsMessage.isEmpty()) {
                Commons.showGeneralAlertDialogWithAction(getContext(),
                        getResources().getString(R.string.warning),
                        errorsMessage,
                        new Action0() {
                            @Override
                            public void call() {
                                tvRetrySync.setClickable(true);
                            }
                        });
                errorsMessage = "";
            }
            // Reloads the pending list from the store, so successfully posted transactions drop
            // out of it.
            updateSyncCardView();
        }
    }

    private void updateSyncCardView() {
        transactionDataList = mRealmManagers.getAllTransactionsByNotSuccessfulSync();
        // With nothing pending, the card is greyed, made unclickable and the red status dot
        // removed; otherwise the dot is shown and a click listener set, which also makes the view
        // clickable again.
        if (transactionDataList.size() == 0) {
            cvRetrySync.setCardBackgroundColor(disabledColor);
            tvRetrySync.setTextColor(disabledTvColor);
            tvRetrySync.setClickable(false);
            tvRetrySyncTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            if (nvHome != null) {
                nvHome.getMenu().getItem(1).setIcon(R.mipmap.ic_transactions);
            }
        } else {
            tvRetrySyncTitle.setCompoundDrawablesWithIntrinsicBounds(circleRedStatus, null, null, null);
            tvRetrySync.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Commons.logKPICustomEvent("Retry Sync All Failed", mRealmManagers.getCurrentUser());
                    tvRetrySync.setClickable(false);

                    if (!Network.isNetworkAvailable(getActivity().getApplicationContext())) {
                        Commons.showGeneralAlertDialogWithAction(getActivity(), getResources().getString(R.string.warning), getResources().getString(R.string.offline_mode), new Action0() {
                            @Override
                            public void call() {
                                tvRetrySync.setClickable(true);
                            }
                        });
                    } else {
                        // The UUID is stored before any broadcast can be matched;
                        // showSyncInvoiceLoading then clears errorsMessage so the run starts with
                        // an empty summary.
                        syncUUID = mPresenter.syncAllUnsyncedTransactions();
                        showSyncInvoiceLoading();
                        if (nvHome != null) {
                            nvHome.getMenu().getItem(1).setIcon(R.mipmap.ic_failed_transactions);
                        }
                    }
                }
            });
        }

    }

    @Override
    public void onRefreshCompany(RefreshLoginResponse response) {
        // Saves the company and setting, then refreshes the drawer header name only if that view
        // exists and is a TextView.
        mDataManager.saveUserData(mRealmManagers, response.company, response.setting);
        View tvCompanyName = getActivity().findViewById(R.id.tv_nav_company_name);
        if (tvCompanyName instanceof TextView) {
            ((TextView) tvCompanyName).setText(mRealmManagers.getCurrentUser().getName());
        }
        if (parentFragment != null) {
            parentFragment.shouldUpdateSettingsMenu();
        }
        setLoadingProgress(100);
        hideLoadingWithCompletion(new Action0() {
            @Override
            public void call() {
                Commons.showSyncCompleteDialog(getContext(), Constants.IStatus.SUCCESS,syncAddOns,completedSuccess);
            }
        });

        // The settings name label is updated only when the response carries a name and the view is
        // still bound.
        if (response.setting.name != null){
            if(tvSettingsName != null){
                tvSettingsName.setText(response.setting.name);
            }
        }
    }

    @Override
    public void onComplete() {
        if (tvSettingsSyncAddOns != null) {
            tvSettingsSyncAddOns.setClickable(true);
        }

        if (tvSettingsSyncProducts != null) {
            tvSettingsSyncProducts.setClickable(true);
        }
    }

    @Override
    public void onGetProductsError(String error, boolean logout) {
        Commons.showToast(getContext(), error);
        if (logout) {
            mRealmManagers.deleteAll();
            mNavigators.openLoginActivity(getActivity(), true);
        }
        hideLoadingWithCompletion(new Action0() {
            @Override
            public void call() {
                long currRemainingDays = mCommons.checkRemainingBilling(mRealmManagers);

                // The expired-billing dialog replaces the failure dialog only when billing days
                // are negative and a billing address is set; otherwise the failure instructions
                // are shown.
                if (currRemainingDays < 0 && mCommons.isBillingAddressSet(mRealmManagers)) {
                        showExpiredDialog();
                        return;

                }
                Commons.showSyncCompleteDialog(getContext(), Constants.IStatus.FAILED, syncFailed, syncProductFailedInstruction);
            }
        });
    }

    private void showExpiredDialog() {
        // Builds a non-cancellable billing dialog each call and shows it under the class's simple
        // name only when isSafeFragment approves this fragment.
        BillingRemainingDialog billingRemainingDialog = BillingRemainingDialog.newInstance(mPresenter);
        billingRemainingDialog.setCancelable(false);
        String tag = BillingRemainingDialog.class.getSimpleName();

        if (!PresentUtil.isPresent(billingRemainingDialog.getTag()) && mCommons.isSafeFragment(this)) {
            billingRemainingDialog.show(getFragmentManager(), tag);
        }
    }

    /**
     * Sign-out hides the progress bar and shows only the status text.
     */
    private void showSignOutLoading() {
        if (spvLoading != null) {
            spvLoading.setProgressVisible(false);
            spvLoading.setStatusText(loggingOut);
            spvLoading.show();
        }
    }

    private void showSyncInvoiceLoading() {
        // Clearing here gives each retry run an empty error summary, since onSyncStatusUpdated
        // does not clear it.
        errorsMessage = "";

        if (spvLoading != null) {
            spvLoading.setProgressVisible(true);
            spvLoading.setStatusText(resyncAllFailed);
            spvLoading.show();
        }
    }

    private void hideLoading() {
        if (spvLoading != null) {
            spvLoading.hideWithDelay();
        }
    }

    private void hideLoadingWithCompletion(Action0 doAction) {
        // When spvLoading is null nothing is hidden and the completion action does not run.
        if (spvLoading != null) {
            spvLoading.hideWithDelayAndCompletion(doAction);
        }
    }

    private void showSyncProductsLoading() {
        if (spvLoading != null) {
            spvLoading.setStatusText(syncProduct);
            spvLoading.setProgressVisible(true);
            spvLoading.show();
        }
    }

    private void showSyncAddOnsLoading() {
        if (spvLoading != null) {
            spvLoading.setProgressVisible(true);
            spvLoading.setStatusText(syncAddOns);
            spvLoading.show();
        }
    }

    private void setLoadingProgress(double progress) {
        if (spvLoading != null) {
            spvLoading.setProgress(progress);
        }
    }

    @Override
    protected void onSyncStatusUpdated(boolean status, Transaction transactionData, String syncUUID, double progress, boolean finished) {

        // This refresh runs for a finished sync of any UUID, before the UUID filter below.
        if (finished) {
            if (mCommons.isSafeFragment(this)) {
                updateIfAnyError();
            }
        }

        if (!this.syncUUID.equalsIgnoreCase(syncUUID)) {
            return;
        }

        setLoadingProgress(progress);

        // A failed item adds "<transaction no> <errors>" to the summary shown when the run
        // finishes.
        if (!status) {
            errorsMessage += transactionData.getTransactionNo() + " " + transactionData.getErrors() + "\n";
        }

        if (finished) {
            hideLoadingWithCompletion(new Action0() {
                @Override
                public void call() {
                    // After the loader hides, the card is reloaded; the billing dialog takes
                    // priority over the error summary.
                    updateSyncCardView();
                    long currRemainingDays = mCommons.checkRemainingBilling(mRealmManagers);

                    if (currRemainingDays < 0 && mCommons.isBillingAddressSet(mRealmManagers)) {
                        showExpiredDialog();
                    } else {
                        if (!errorsMessage.isEmpty()) {
                            Commons.showGeneralAlertDialog(getContext(),
                                    getResources().getString(R.string.warning),
                                    errorsMessage);
                        }
                    }
                }
            });
        }
    }

    private void updateIfAnyError() {
        // Decides the card state from the stored failed count; the enabled state restores the
        // white background and blue text that the empty state greyed out.
        long countFailed = mRealmManagers.countAllTransactionFailedToSync();

        if (countFailed > 0) {
            tvRetrySync.setClickable(true);
            tvRetrySyncTitle
                    .setCompoundDrawablesWithIntrinsicBounds(circleRedStatus, null, null, null);
            cvRetrySync.setCardBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
            tvRetrySync.setTextColor(ContextCompat.getColor(getContext(), R.color.blue));
        } else {
            cvRetrySync.setCardBackgroundColor(disabledColor);
            tvRetrySync.setTextColor(disabledTvColor);
            tvRetrySync.setClickable(false);
            tvRetrySyncTitle
                    .setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

        }

    }

    @Override
    protected void onSyncFinish(final boolean status, Transaction transactionData, String syncUUID, double progress) {
        // Runs only for the current retry UUID, and the loader is hidden only if it is still
        // showing; a false status adds a no-connection toast after the billing check.
        if (!this.syncUUID.equalsIgnoreCase(syncUUID)) {
            return;
        }
        setLoadingProgress(progress);
        if (spvLoading != null) {
            if (spvLoading.isShowing()) {
                hideLoadingWithCompletion(new Action0() {
                    @Override
                    public void call() {
                        long currRemainingDays = mCommons.checkRemainingBilling(mRealmManagers);
                        if (currRemainingDays < 0) {
                            showExpiredDialog();
                        }
                        if (!status){
                    		Commons.showToast(getContext(), getString(R.string.no_connection));
                    	}
                    }
                });
            }
        }

    }

    @Override
    public void onNavigateHomeView() {
        // Both navigation callbacks hand the current activity to Navigators; login opens with the
        // same true flag used on logout.
        mNavigators.openHomeActivity(getActivity());
    }

    @Override
    public void onNavigateLoginView() {
        mNavigators.openLoginActivity(getActivity(), true);
    }
}
