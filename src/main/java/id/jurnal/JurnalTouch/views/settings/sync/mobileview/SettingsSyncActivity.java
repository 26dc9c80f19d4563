/*
 * Runs the sync settings screen, where the user re-downloads products, refreshes add-ons (payment
 * methods and then company data), retries transactions that failed to sync, and signs out. Taps
 * start a request on the injected presenter, which reports back through the SettingsSyncView
 * callbacks; those callbacks save results through DataManager and RealmManagers and drive the
 * shared SyncProgressView overlay. Product download is paged: each page is collected in
 * SettingsSyncUtil and the next page is requested until the last one, when everything is saved at
 * once. A failed-transaction retry is tagged with the uuid returned by the presenter, and only
 * sync broadcasts carrying that uuid move the overlay. The field errorsMessage gathers
 * per-transaction errors across a run so they can be shown together when it ends.
 */
package id.jurnal.JurnalTouch.views.settings.sync.mobileview;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import id.jurnal.JurnalTouch.R;
import id.jurnal.JurnalTouch.internal.data.local.RealmManagers;
import id.jurnal.JurnalTouch.internal.data.local.models.TransactionData;
import id.jurnal.JurnalTouch.internal.data.local.pojo.Transaction;
import id.jurnal.JurnalTouch.internal.data.remote.request.AddSalesInvoiceRequest;
import id.jurnal.JurnalTouch.internal.data.remote.response.PaymentMethodsResponse;
import id.jurnal.JurnalTouch.internal.data.remote.response.ProductsResponse;
import id.jurnal.JurnalTouch.internal.data.remote.response.RefreshLoginResponse;
import id.jurnal.JurnalTouch.internal.data.remote.response.SalesInvoiceResponse;
import id.jurnal.JurnalTouch.internal.injector.component.ActivityComponent;
import id.jurnal.JurnalTouch.internal.injector.component.DaggerActivityComponent;
import id.jurnal.JurnalTouch.internal.injector.module.ActivityModule;
import id.jurnal.JurnalTouch.utils.Commons;
import id.jurnal.JurnalTouch.utils.Constants;
import id.jurnal.JurnalTouch.utils.DataManager;
import id.jurnal.JurnalTouch.utils.Navigators;
import id.jurnal.JurnalTouch.utils.Network;
import id.jurnal.JurnalTouch.utils.PreferencesUtil;
import id.jurnal.JurnalTouch.utils.PresentUtil;
import id.jurnal.JurnalTouch.views.App;
import id.jurnal.JurnalTouch.views.base.BaseSyncReceiverActivity;
import id.jurnal.JurnalTouch.views.custom.SyncProgressView;
import id.jurnal.JurnalTouch.views.home.HomeActivity;
import id.jurnal.JurnalTouch.views.settings.sync.SettingsSyncPresenter;
import id.jurnal.JurnalTouch.views.settings.sync.SettingsSyncUtil;
import id.jurnal.JurnalTouch.views.settings.sync.SettingsSyncView;
import id.jurnal.JurnalTouch.views.splash.billingremaining.BillingRemainingDialog;

import java.util.List;

import javax.inject.Inject;

import rx.functions.Action0;

/**
 * Acts as the view for SettingsSyncPresenter and, through BaseSyncReceiverActivity, receives
 * progress and finish notices from transaction sync runs.
 */
public class SettingsSyncActivity extends BaseSyncReceiverActivity implements SettingsSyncView {


    @BindView(R.id.rl_settings_sync) RelativeLayout rlSettingsSync;
    @BindView(R.id.tv_settings_name) TextView tvSettingsName;
    @BindView(R.id.spv_sync) SyncProgressView spvLoading;
    @BindView(R.id.tv_settings_sync_products) TextView tvSettingsSyncProducts;
    @BindView(R.id.tv_settings_sync_add_ons) TextView tvSettingsSyncAddOns;
    @BindView(R.id.toolbar) Toolbar toolbar;

    @BindView(R.id.cv_retry_sync) CardView cvRetrySync;
    @BindView(R.id.tv_retry_sync) TextView tvRetrySync;
    @BindView(R.id.tv_retry_sync_title) TextView tvRetrySyncTitle;

    @BindColor(R.color.edittext_grey) int disabledColor;
    @BindColor(R.color.grey) int disabledTvColor;
    @BindDrawable(R.drawable.circle_red_status) Drawable circleRedStatus;

    @Inject Navigators mNavigators;
    @Inject Network mNetwork;
    @Inject Commons mCommons;
    @Inject RealmManagers mRealmManagers;
    @Inject DataManager mDataManager;
    @Inject SettingsSyncPresenter mPresenter;

    @BindString(R.string.warning) String warningText;
    @BindString(R.string.offline_mode) String offlineModeText;
    @BindString(R.string.sync_failed) String syncFailed;
    @BindString(R.string.syncing_product) String syncProduct;
    @BindString(R.string.syncing_add_ons) String syncAddOns;
    @BindString(R.string.syncing_out) String loggingOut;
    @BindString(R.string.successful_completed) String completedSuccess;
    @BindString(R.string.resync_all_failed) String resyncAllFailed;
    @BindString(R.string.sync_product_failed_instruction) String syncProductFailedInstruction;
    @BindString(R.string.failed_get_payment_method) String failedGetPaymentMethod;

    private ActivityComponent mComponent;
    private List<Transaction> transactionDataList;
    /**
     * Kept as a double so the percentage in onSaveProducts uses floating-point division instead of
     * integer division.
     */
    private double productsRetrieved;
    /**
     * Holds one line per failed transaction for the current run; showSyncInvoiceLoading resets it,
     * and onSyncComplete clears it after showing it.
     */
    private String errorsMessage = "";
    /**
     * transactionID is the local id of the transaction being posted, which onSyncSuccessful and
     * onShowError look up; index is the position in transactionDataList used by postSales and
     * onSyncComplete.
     */
    private int transactionID, index = 0;
    /**
     * Empty until a retry is started; onSyncStatusUpdated and onSyncFinish ignore any broadcast
     * whose uuid does not match it, ignoring case.
     */
    private String syncUUID = "";



    /**
     * Checks for null because the presenter is only set once inject has run.
     */
    @Override public void onDetach() {
        if (mPresenter != null) {
            mPresenter.onDetach();
        }
    }

    @Override
    public void inject() {
        // Builds the activity-scoped graph on top of the application component, so the @Inject
        // fields are filled only after inject is called.
        mComponent = DaggerActivityComponent.builder()
                .applicationComponent(App.getComponent())
                .activityModule(new ActivityModule(this))
                .build();
        mComponent.inject(this);
    }

    @Override
    public void onAttach() {
        if (mPresenter != null) {
            mPresenter.onAttach(this);
        }
    }

    /**
     * Handles one page of products. Example with totalCount 250 and pages of 100: page 1 gives 100
     * retrieved and 40%, page 2 gives 200 and 80%, and page 3, the last page, sets the count to
     * 250 and 100%.
     */
    @Override
    public void onSaveProducts(ProductsResponse productsResponse) {
        //update product list
        SettingsSyncUtil.setProductData(productsResponse);

        //update products retrieved
        if (productsResponse.currentPage == productsResponse.totalPages) {
            // Setting the total on the last page makes progress end at exactly 100% even when the
            // summed page sizes differ from totalCount.
            productsRetrieved = productsResponse.totalCount;
        } else {
            productsRetrieved = productsRetrieved + productsResponse.products.size();
        }

        setProgress((productsRetrieved/productsResponse.totalCount) * 100);

        if (productsResponse.currentPage < productsResponse.totalPages) {
            // Requests the next page, so the chain continues until currentPage reaches totalPages.
            mPresenter.getProducts(productsResponse.currentPage + 1, "");
        } else {
            // Products and categories are written to the database only after all pages have been
            // collected, and only then is the products-synced flag set back to true.
            mDataManager.saveSyncedProductData(mRealmManagers, SettingsSyncUtil.getProductDataList(), SettingsSyncUtil.getCategoryDataList());
            PreferencesUtil.setSyncProductsStatus(this, true);
            // The success dialog waits until the overlay has finished hiding.
            hideLoadingWithCompletion(new Action0() {
                @Override
                public void call() {
                    Commons.showSyncCompleteDialog(SettingsSyncActivity.this, Constants.IStatus.SUCCESS, syncProduct, completedSuccess);
                }
            });
            // Raises the static reset flags on HomeActivity once the product data has been
            // replaced.
            HomeActivity.isResetSales = true;
            HomeActivity.isResetProducts = true;
        }

    }

    @Override
    public void onSavePaymentMethods(PaymentMethodsResponse paymentMethodsResponse) {
        // First step of the add-ons chain: payment methods are saved, then the company refresh
        // continues in onRefreshCompany.
        mDataManager.savePaymentMethodsData(paymentMethodsResponse, mRealmManagers);
        mPresenter.refreshCompany();
    }

    @Override
    public void onSuccessfulLogout() {
        clearAllAndSignOut();
    }

    @Override
    public void onSyncSuccessful(SalesInvoiceResponse salesInvoiceResponse) {
        // Uses the transactionID set by postSales to find the local record and stores the server
        // id and invoice number on it.
        TransactionData transactionData = mRealmManagers.getTransactionDataById(transactionID);
        transactionData.setTransactionId(salesInvoiceResponse.id);
        transactionData.setInvoiceNo(salesInvoiceResponse.transactionNo);
        transactionData.setStatus("created");
        mRealmManagers.saveOrUpdateTransaction(transactionData);
        PreferencesUtil.setLastSync(SettingsSyncActivity.this);
    }

    @Override
    public void onSyncComplete() {

        // Moves to the next transaction; posting goes on one at a time until the list is
        // exhausted.
        index += 1;

        if (transactionDataList.size() > index) {
            postSales();
        } else {
            hideLoading();
            if (!errorsMessage.isEmpty()) {
                // Once the last transaction has finished, any gathered errors are shown together,
                // and the retry button becomes clickable again when the dialog's action runs.
                Commons.showGeneralAlertDialogWithAction(SettingsSyncActivity.this, getString(R.string.warning), errorsMessage, new Action0() {
                    @Override
                    public void call() {
                        tvRetrySync.setClickable(true);
                    }
                });
                errorsMessage = "";
            }
            // Reloads the unsynced list so the retry card reflects what is still pending.
            updateSyncCardView();
        }
    }


    /**
     * Supplies dependencies that the base sync receiver activity asks for.
     */
    @Override
    protected Commons getCommons() {
        return mCommons;
    }

    @Override
    protected RealmManagers getRealm() {
        return mRealmManagers;
    }

    @Override
    protected void initComponents(Bundle savedInstanceState) {
        // Injection must come before onAttach, since onAttach needs the injected presenter, and
        // before any use of the injected managers below.
        inject();
        onAttach();
        setToolbar();
        tvSettingsName.setText(mRealmManagers.getCurrentUser().getSettingName());
        updateSyncCardView();

    }

    /**
     * Reloads the transactions that have not synced and sets the retry card's look. An empty list
     * gives the grey, non-clickable card without the red dot. A non-empty list adds the red dot
     * and a click listener.
     */
    private void updateSyncCardView(){
        transactionDataList = mRealmManagers.getAllTransactionsByNotSuccessfulSync();

        if (transactionDataList.size() == 0 ) {
            cvRetrySync.setCardBackgroundColor(disabledColor);
            tvRetrySync.setTextColor(disabledTvColor);
            tvRetrySync.setClickable(false);
            tvRetrySyncTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }else{
            tvRetrySyncTitle.setCompoundDrawablesWithIntrinsicBounds(circleRedStatus, null, null, null);
            tvRetrySync.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Disabled at once so repeated taps cannot start a second run. Every exit path
                    // turns it back on: the offline dialog action, or onSyncStatusUpdated on the
                    // run's last item.
                    tvRetrySync.setClickable(false);
                    Commons.logKPICustomEvent("Retry Sync All Failed", mRealmManagers.getCurrentUser());
                    if( !Network.isNetworkAvailable(getApplicationContext())){
                        Commons.showGeneralAlertDialogWithAction(SettingsSyncActivity.this, warningText, offlineModeText, new Action0() {
                            @Override
                            public void call() {
                                tvRetrySync.setClickable(true);
                            }
                        });
                        return;
                    }
                //resync all failed transactions
                    hideLoading();
                    // Keeps the uuid of the new run so that only its broadcasts update this
                    // screen.
                    syncUUID = mPresenter.syncAllUnsyncedTransactions();
                    showSyncInvoiceLoading();

                }
            });
        }

    }

    /**
     * Resetting errorsMessage here means the error dialog at the end lists only failures from this
     * run.
     */
    private void showSyncInvoiceLoading(){
        errorsMessage = "";
        if (spvLoading != null) {
            spvLoading.setProgressVisible(true);
            spvLoading.setStatusText(resyncAllFailed);
            spvLoading.show();
        }
    }

    private void hideLoading(){
        if (spvLoading != null && spvLoading.isShowing()) {
            spvLoading.hideWithDelay();
        }
    }

    /**
     * The completion action runs through the overlay, so it is skipped entirely when the overlay
     * is not showing.
     */
    private void hideLoadingWithCompletion(Action0 action) {
        if (spvLoading != null && spvLoading.isShowing()) {
            spvLoading.hideWithDelayAndCompletion(action);
        }
    }

    private void showSyncProductLoading() {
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

    private void showSignOutLoading() {
        if (spvLoading != null) {
            spvLoading.setProgressVisible(false);
            spvLoading.setStatusText(loggingOut);
            spvLoading.show();
        }
    }

    private void setProgress(double progress) {
        if (spvLoading != null) {
            spvLoading.setProgress(progress);
        }
    }

    /**
     * Builds and posts the sales invoice for the transaction at index; the presenter's response
     * arrives in onSyncSuccessful or onShowError, followed by onSyncComplete.
     */
    private void postSales() {
        if (transactionDataList.size() > index) {
            // Sync data
            Transaction offlineTransaction = transactionDataList.get(index);

            transactionID = offlineTransaction.getId();

            //set data menjadi request param
            AddSalesInvoiceRequest addSalesInvoiceRequest = mDataManager.createSalesInvoiceRequest(offlineTransaction);

            // A null or empty memo becomes an empty string, and an existing memo gets a newline,
            // so the device line below is appended either way.
            if (addSalesInvoiceRequest.salesInvoice.memo != null && !addSalesInvoiceRequest.salesInvoice.memo.isEmpty()) {
                addSalesInvoiceRequest.salesInvoice.memo += "\n";
            } else {
                addSalesInvoiceRequest.salesInvoice.memo = "";
            }

            // The transaction number is offset by 10000; a local id of 42 appears as "Transaction
            // No: 10042", the same number used in error lines.
            addSalesInvoiceRequest.salesInvoice.memo += "Device Name: "+mCommons.getPhoneName()+" - Transaction No: "+(10000+transactionID);

            mPresenter.syncSales(addSalesInvoiceRequest);

        }
    }

    /**
     * Deletes all local data first, then opens login with the flag set to true once the overlay
     * has hidden.
     */
    private void clearAllAndSignOut() {

        mRealmManagers.deleteAll();
        hideLoadingWithCompletion(new Action0() {
            @Override
            public void call() {
                mNavigators.openLoginActivity(SettingsSyncActivity.this, true);
            }
        });

    }



    @OnClick(R.id.tv_settings_sync_products )
    public void syncProducts() {
        Commons.logKPICustomEvent("Sync Products", mRealmManagers.getCurrentUser());
        tvSettingsSyncProducts.setClickable(false);

        if(!Network.isNetworkAvailable(this)) {
            Commons.showGeneralAlertDialogWithAction(this, warningText, offlineModeText, new Action0() {
                @Override
                public void call() {
                    tvSettingsSyncProducts.setClickable(true);
                }
            });
            return;
        }

        // get product data and category data to database.
        productsRetrieved = 0;
        showSyncProductLoading();
        // Marks products as not synced until the final page has been saved in onSaveProducts.
        PreferencesUtil.setSyncProductsStatus(this, false);
        mPresenter.getProducts(1, "");
    }


    @OnClick(R.id.tv_settings_sync_add_ons )
    public void syncAddOns() {
        Commons.logKPICustomEvent("Sync AddOns", mRealmManagers.getCurrentUser());
        tvSettingsSyncAddOns.setClickable(false);

        if(!Network.isNetworkAvailable(this)) {
            Commons.showGeneralAlertDialogWithAction(this, warningText, offlineModeText, new Action0() {
                @Override
                public void call() {
                    tvSettingsSyncAddOns.setClickable(true);
                }
            });
            return;
        }

        showSyncAddOnsLoading();

        mPresenter.getPaymentMethods();
    }


    @OnClick(R.id.tv_settings_log_out_sign_out)
    public void signOut() {
        Commons.logKPICustomEvent("Click Log Out", mRealmManagers.getCurrentUser());
        Commons.initYesNoDialogWithAction(
                SettingsSyncActivity.this,
                getString(R.string.warning),
                getString(R.string.sign_out_confirmation),
                getString(R.string.yes),
                getString(R.string.no),
                new Action0() {
                    @Override
                    public void call() {
                        // When offline, only a warning dialog is added; the overlay is still shown
                        // and logout is still requested.
                        if(!Network.isNetworkAvailable(SettingsSyncActivity.this)) {
                            Commons.showGeneralAlertDialog(SettingsSyncActivity.this, warningText, offlineModeText);
                        }

                        showSignOutLoading();
                        mPresenter.logout();
                    }
                });
    }

    /**
     * Besides the toast, a forced logout, and the expiry check, marks the transaction at
     * transactionID as "error" and adds a line such as "10042 message" to errorsMessage.
     */
    @Override
    public void onShowError(String errorMessage, boolean forceLogout) {
        Commons.showToast(this, errorMessage);
        if (forceLogout) {
            mRealmManagers.deleteAll();
            mNavigators.openLoginActivity(this, true);
        }

        if (mCommons.checkRemainingBilling(mRealmManagers) < 0) {
            showExpiredDialog();
        }

        // If the lookup or save throws, the stack trace is printed and the overlay is hidden, so
        // the error is not recorded for the transaction.
        try {
            TransactionData transactionData = mRealmManagers.getTransactionDataById(transactionID);
            transactionData.setStatus("error");
            transactionData.setErrors(errorMessage);
            errorsMessage += Integer.toString(10000+transactionID) + ' ' + errorMessage + '\n';
            mRealmManagers.saveOrUpdateTransaction(transactionData);
        } catch (Exception e) {
            e.printStackTrace();
            hideLoading();
        }
    }

    /**
     * Creates the billing dialog as non-cancelable and shows it unless its tag is present or the
     * activity is finishing or destroyed, so no fragment transaction runs on a dying activity.
     */
    private void showExpiredDialog() {

        BillingRemainingDialog mBillingDialog = BillingRemainingDialog.newInstance(mPresenter);
        mBillingDialog.setCancelable(false);

        String tag = BillingRemainingDialog.class.getSimpleName();
        if (PresentUtil.isPresent(mBillingDialog.getTag())
                || isFinishing()
                || isDestroyed()
        ) {
            return;
        }

        mBillingDialog.show(getSupportFragmentManager(), tag);
    }

    /**
     * Unlike onShowError, this only shows the message, clears data on a forced logout, and hides
     * the overlay.
     */
    @Override
    public void onLogoutError(String errorMessage, boolean forceLogout) {
        Commons.showToast(this, errorMessage);

        if (forceLogout) {
            mRealmManagers.deleteAll();
            mNavigators.openLoginActivity(this, true);
        }

        hideLoading();
    }

    /**
     * Hides the title and routes the toolbar's up arrow to onBackPressed.
     */
    private void setToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Last step of the add-ons chain: saves company and settings, fills the bar, then shows the
     * success dialog once the overlay has hidden.
     */
    @Override
    public void onRefreshCompany(final RefreshLoginResponse refreshLoginResponse) {

        mDataManager.saveUserData(mRealmManagers, refreshLoginResponse.company, refreshLoginResponse.setting);

        spvLoading.setProgress(100);
        hideLoadingWithCompletion(new Action0() {
            @Override
            public void call() {
                Commons.showSyncCompleteDialog(SettingsSyncActivity.this, Constants.IStatus.SUCCESS, syncAddOns, completedSuccess);
            }
        });

        // Shows the refreshed setting name only when it and the view are both present.
        if (refreshLoginResponse.setting.name != null && tvSettingsName != null) {
            tvSettingsName.setText(refreshLoginResponse.setting.name);
        }
    }

    /**
     * Re-enables both sync buttons that syncProducts and syncAddOns disabled; null checks guard
     * against views that are not bound.
     */
    @Override
    public void onComplete() {
        if (tvSettingsSyncProducts != null ) {
            tvSettingsSyncProducts.setClickable(true);
        }

        if (tvSettingsSyncAddOns != null) {
            tvSettingsSyncAddOns.setClickable(true);
        }
    }

    /**
     * Hides the overlay first. Then it shows the billing-expired dialog when remaining billing is
     * negative and a billing address is set, or the product-sync failure dialog otherwise. The
     * products-synced flag stays false.
     */
    @Override
    public void onGetProductsError(String errorMessage, boolean forceLogout) {
        Commons.showToast(this, errorMessage);
        if (forceLogout) {
            mRealmManagers.deleteAll();
            mNavigators.openLoginActivity(this, true);
        }

        hideLoadingWithCompletion(new Action0() {
            @Override
            public void call() {
                if (mCommons.checkRemainingBilling(mRealmManagers) < 0 && mCommons.isBillingAddressSet(mRealmManagers)) {
                    showExpiredDialog();
                } else {
                    Commons.showSyncCompleteDialog(SettingsSyncActivity.this, Constants.IStatus.FAILED, syncFailed, syncProductFailedInstruction);
                }
            }
        });
    }

    /**
     * Returning false without calling super skips the activity's default key handling, such as
     * back navigation, while the overlay is showing.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //Do nothing if syncing
        if (spvLoading != null && spvLoading.isShowing()) {
            return false;
        }

        // Else handle event normally
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Handles per-transaction sync notices from the base class. On the last item the retry card is
     * refreshed before the uuid filter, so it updates for runs started anywhere.
     */
    @Override
    protected void onSyncStatusUpdated(boolean success, Transaction transaction, String uuid, double nowProgress, boolean isLastItem) {

        if (isLastItem) {
            updateIfAnyError();
        }

        if(!syncUUID.equalsIgnoreCase(uuid)){
            return;
        }

        setProgress(nowProgress);

        if (!success) {
            // Each failed transaction adds a line made of its transaction number and stored
            // errors.
            errorsMessage += transaction.getTransactionNo() + " " + transaction.getErrors() + '\n';
        }

       if(isLastItem){

           // Ends the run: re-enables retry, and after the overlay hides reloads the card and
           // shows either the expiry dialog or the gathered errors.
           tvRetrySync.setClickable(true);
           hideLoadingWithCompletion(new Action0() {
               @Override
               public void call() {
                   updateSyncCardView();
                   if (mCommons.checkRemainingBilling(mRealmManagers) < 0 && mCommons.isBillingAddressSet(mRealmManagers)) {
                       showExpiredDialog();
                   } else if (!errorsMessage.isEmpty()) {
                       Commons.showGeneralAlertDialog(SettingsSyncActivity.this, getString(R.string.warning), errorsMessage);
                   }
               }
           });
       }


    }

    /**
     * Sets the retry card from the count of failed transactions: a positive count gives a white,
     * clickable card with blue text and the red dot, and zero gives the grey, disabled style.
     */
    private void updateIfAnyError(){
        long failedCount = mRealmManagers.countAllTransactionFailedToSync();
        if (failedCount > 0) {
            tvRetrySync.setClickable(true);
            tvRetrySyncTitle.setCompoundDrawablesWithIntrinsicBounds(circleRedStatus, null, null, null);
            cvRetrySync.setCardBackgroundColor(ContextCompat.getColor(this, R.color.white));
            tvRetrySync.setTextColor(ContextCompat.getColor(this, R.color.blue));
        } else {
            cvRetrySync.setCardBackgroundColor(disabledColor);
            tvRetrySync.setTextColor(disabledTvColor);
            tvRetrySync.setClickable(false);
            tvRetrySyncTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    /**
     * Handles the end of a sync run with the matching uuid. After the overlay hides it may show
     * the expiry dialog, and it shows a no-connection toast when the status is false.
     */
    @Override
    protected void onSyncFinish(final boolean status, Transaction transaction, String uuid, double nowProgress) {
        if(!syncUUID.equalsIgnoreCase(uuid)){
            return;
        }
        setProgress(nowProgress);

        if (spvLoading != null && spvLoading.isShowing()) {
            spvLoading.hideWithDelayAndCompletion(new Action0() {
                @Override
                public void call() {
                    if (mCommons.checkRemainingBilling(mRealmManagers) < 0 ) {
                        showExpiredDialog();
                    }

                    if (!status) {
                        Commons.showToast(SettingsSyncActivity.this, getString(R.string.no_connection));
                    }
                 }

            });
        }
    }

    @Override
    public void onNavigateHomeView() {
        mNavigators.openHomeActivity(this);
    }

    @Override
    public void onNavigateLoginView() {
        mNavigators.openLoginActivity(this, true);
    }

    /**
     * Screen name passed to the base activity.
     */
    @Override
    protected String getContentName() {
        return "Settings Sync Mobile View";
    }


    /**
     * Layout the base activity inflates before initComponents binds the views.
     */
    @Override
    protected int getContentView() {
        return R.layout.activity_settings_sync;
    }
}
