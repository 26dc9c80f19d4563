/*
 * Shows one stored sales transaction on a phone-sized screen and lets the user retry its sync,
 * print it over Bluetooth, or void it. On creation the activity injects its dependencies, attaches
 * the presenter, loads the transaction from the local Realm store by the id passed in the intent,
 * and fills the header, line items, taxes, sync status, void stamp, footer and void button from
 * it. Later sync callbacks from the base activity and void callbacks from the presenter re-run the
 * same status, button and stamp setters on the updated transaction. The loaded transaction, the
 * print dialog with its timer, and the void progress dialog are the state these callbacks share.
 */
package id.jurnal.JurnalTouch.views.transaction.details.mobileview;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import id.jurnal.JurnalTouch.R;
import id.jurnal.JurnalTouch.internal.data.local.RealmManagers;
import id.jurnal.JurnalTouch.internal.data.local.models.TransactionData;
import id.jurnal.JurnalTouch.internal.data.local.pojo.Product;
import id.jurnal.JurnalTouch.internal.data.local.pojo.Tax;
import id.jurnal.JurnalTouch.internal.data.local.pojo.Transaction;
import id.jurnal.JurnalTouch.internal.data.remote.response.VoidResponse;
import id.jurnal.JurnalTouch.internal.injector.component.ActivityComponent;
import id.jurnal.JurnalTouch.internal.injector.component.DaggerActivityComponent;
import id.jurnal.JurnalTouch.internal.injector.module.ActivityModule;
import id.jurnal.JurnalTouch.utils.Commons;
import id.jurnal.JurnalTouch.utils.Currency;
import id.jurnal.JurnalTouch.utils.DataManager;
import id.jurnal.JurnalTouch.utils.Navigators;
import id.jurnal.JurnalTouch.utils.Network;
import id.jurnal.JurnalTouch.utils.PresentUtil;
import id.jurnal.JurnalTouch.views.App;
import id.jurnal.JurnalTouch.views.base.BaseSyncReceiverActivity;
import id.jurnal.JurnalTouch.views.splash.billingremaining.BillingRemainingDialog;
import id.jurnal.JurnalTouch.views.transaction.details.TransactionDetailsPresenter;
import id.jurnal.JurnalTouch.views.transaction.details.TransactionDetailsView;
import id.jurnal.JurnalTouch.views.transaction.details.TransactionProductAdapter;
import id.jurnal.JurnalTouch.views.transaction.details.TransactionProductTaxAdapter;
import id.jurnal.JurnalTouch.views.transaction.details.VoidProgressDialog;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.parceler.Parcels;

import rx.functions.Action0;

/**
 * Acts as the view for TransactionDetailsPresenter: views, colors and strings are bound from
 * annotations, services come from Dagger, and sync progress arrives through the overridden
 * base-class hooks.
 */
public class TransactionDetailsActivity extends BaseSyncReceiverActivity implements TransactionDetailsView {

  @BindColor(R.color.blue)
  int blueColor;
  @BindColor(R.color.black)
  int blackColor;
  @BindColor(R.color.lighter_grey)
  int ligtherGreyColor;

  @BindString(R.string.retry_sync)
  String retrySync;

  @BindView(R.id.tv_status)
  TextView tvStatus;
  @BindView(R.id.tv_synced)
  TextView tvSynced;
  @BindView(R.id.tv_retry_sync)
  TextView tvRetrySync;
  @BindView(R.id.tv_payment_method)
  TextView tvPaymentMethod;
  @BindView(R.id.tv_payment)
  TextView tvPayment;
  @BindView(R.id.tv_transaction_id)
  TextView tvTransactionId;
  @BindView(R.id.tv_transaction_date)
  TextView tvTransactionDate;
  @BindView(R.id.tv_transaction_amount)
  TextView tvTransactionAmount;
  @BindView(R.id.tv_back)
  TextView tvBack;
  @BindView(R.id.tv_memo)
  TextView tvMemo;
  @BindView(R.id.tv_transaction_payment_method)
  TextView tvTransactionPaymentMethod;
  @BindView(R.id.tv_transaction_subtotal)
  TextView tvTransactionSubtotal;
  @BindView(R.id.tv_transaction_total)
  TextView tvTransactionTotal;
  @BindView(R.id.tv_transaction_total_label)
  TextView tvTransactionTotalLabel;
  @BindView(R.id.tv_transaction_discount)
  TextView tvTransactionDiscount;
  @BindView(R.id.tv_transaction_discount_per_line)
  TextView tvTransactionDiscountPerLine;
  @BindView(R.id.tv_void_label)
  TextView tvVoidLabel;
  @BindView(R.id.tv_sales_memo)
  TextView tvSalesMemo;

  @BindView(R.id.rv_transaction_products)
  RecyclerView rvTransactionProducts;
  @BindView(R.id.rv_tax_list)
  RecyclerView rvTaxList;

  @BindView(R.id.iv_void)
  ImageView ivVoid;
  @BindView(R.id.iv_void_stamp)
  ImageView ivVoidStamp;

  @BindView(R.id.tv_remaining_days_deleted)
  TextView tvRemainingDays;

  @BindView(R.id.rl_discount)
  RelativeLayout rlDiscount;
  @BindView(R.id.rl_print)
  RelativeLayout rlPrinter;
  @BindView(R.id.rl_subtotal_price)
  RelativeLayout rlSubtotal;
  @BindView(R.id.rl_discount_per_line)
  RelativeLayout rlDiscountPerLine;
  @BindView(R.id.rl_void_button_container)
  RelativeLayout rlVoidButton;

  @BindView(R.id.ll_transaction_header)
  LinearLayout llTransactionHeader;

  @BindString(R.string.no_bluetooth2)
  String noBluetooth2;
  @BindString(R.string.nil)
  String nilString;

  @Inject
  Navigators mNavigators;

  @Inject
  TransactionDetailsPresenter mPresenter;

  @Inject
  DataManager mDataManager;
  @Inject
  Currency mCurrency;
  @Inject
  Commons mCommons;
  @Inject
  Network mNetwork;
  @Inject
  RealmManagers mRealmManagers;

  private ActivityComponent mComponent;
  /**
   * Runs the two-second window during which the print button stays disabled; cancelled in
   * onDestroy so its onFinish does not run after the screen is gone.
   */
  private CountDownTimer mTimer;
  /**
   * Loaded once in initComponents and changed in place when a void succeeds; null when the store
   * has no transaction with the given id, in which case the sync hooks return early.
   */
  private Transaction mTransaction;
  /**
   * Shown while a print job starts and dismissed either by the timer or in onDestroy.
   */
  private AlertDialog printNotificationDialog;
  /**
   * Created in onStartVoidTransaction; onShowError and onSuccessVoidTransaction call into it, so
   * they expect that callback to have run first.
   */
  VoidProgressDialog voidProgressDialog;

  @Override
  protected String getContentName() {
    return "Transaction Detail Mobile View";
  }

  @Override
  protected int getContentView() {
    return R.layout.activity_transaction_details;
  }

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
    // Injection must come first because onAttach uses the injected presenter, which is null until
    // then.
    inject();
    onAttach();

    if (getIntent() != null) {
      // A missing extra yields id 0, which is passed to the lookup unchanged.
      int transactionId = getIntent().getIntExtra("transaction_id", 0);
      mTransaction = mRealmManagers.getTransactionById(transactionId);

      // showDetails covers a null lookup result by hiding the header, subtotal and total label
      // instead of filling them.
      showDetails();
    }
  }

  @Override
  public void onDetach() {
    // The null check lets onDetach run even if injection never happened.
    if(mPresenter != null){
      mPresenter.onDetach();
    }
  }

  @Override
  public void inject() {
    // Builds an activity-scoped component on top of the application component, so the @Inject
    // fields below are filled by mComponent.inject(this).
    mComponent = DaggerActivityComponent.builder()
      .applicationComponent(App.getComponent())
      .activityModule(new ActivityModule(this))
      .build();
    mComponent.inject(this);
  }

  @Override
  public void onAttach() {
    if(mPresenter != null){
      mPresenter.onAttach(this);
    }
  }

  /**
   * Makes the three header sections visible and then calls every setter in turn; they all read
   * mTransaction, so none of them may run while it is null.
   */
  private void showDetails() {
    if (mTransaction != null) {
      rlSubtotal.setVisibility(View.VISIBLE);
      tvTransactionTotalLabel.setVisibility(View.VISIBLE);
      llTransactionHeader.setVisibility(View.VISIBLE);
      setHeader();
      setDetails();
      setStatus(mTransaction);
      setVoidStamp(mTransaction);
      setFooter();
      setVoidButton(mTransaction);
    } else {
      rlSubtotal.setVisibility(View.GONE);
      tvTransactionTotalLabel.setVisibility(View.GONE);
      llTransactionHeader.setVisibility(View.GONE);
    }
  }

  private String formatDate(Date date) {
    // A new formatter per call, fixed to English, gives an abbreviated day name, day, full month
    // name, year and 24-hour time, whatever the device language.
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("E, dd-MMMM-yyyy HH:mm", Locale.ENGLISH);
    return simpleDateFormat.format(date);
  }

  private void setHeader() {
    // Amounts are stored as doubles and go through BigDecimal.valueOf before currency formatting;
    // the header total and the bottom total both show the final price.
    tvTransactionAmount.setText(mCurrency.parseCurrency(BigDecimal.valueOf(mTransaction.getFinalPrice())));
    tvTransactionDate.setText(formatDate(mTransaction.getTransactionDate()));
    tvTransactionPaymentMethod.setText(mTransaction.getMPaymentMethod().getName());
    tvTransactionSubtotal.setText(mCurrency.parseCurrency(BigDecimal.valueOf(mTransaction.getSubtotal())));
  }

  private void setDetails() {
    // Each discount row appears only for a strictly positive amount and then shows the formatted
    // value with a leading minus; zero or negative hides the row.
    if (mTransaction.getDiscountPerLineAmount() > 0) {
      tvTransactionDiscountPerLine.setText("-" + mCurrency.parseCurrency(BigDecimal.valueOf(mTransaction.getDiscountPerLineAmount())));
      rlDiscountPerLine.setVisibility(View.VISIBLE);
    } else {
      rlDiscountPerLine.setVisibility(View.GONE);
    }

    if (mTransaction.getDiscountAmount() > 0) {
      tvTransactionDiscount.setText("-" + mCurrency.parseCurrency(BigDecimal.valueOf(mTransaction.getDiscountAmount())));
      rlDiscount.setVisibility(View.VISIBLE);
    } else {
      rlDiscount.setVisibility(View.GONE);
    }

    // Unlike the discounts, the tax list shows for any non-zero tax amount, so a negative total
    // still lists its taxes; each tax row is rendered by the tax adapter.
    if(mTransaction.getTaxAmount() != 0) {
      List<Tax> taxList = mTransaction.getMTaxList();
      TransactionProductTaxAdapter taxAdapter = new TransactionProductTaxAdapter(taxList, mCurrency);
      RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
      rvTaxList.setLayoutManager(layoutManager);
      rvTaxList.setItemAnimator(new DefaultItemAnimator());
      rvTaxList.setAdapter(taxAdapter);
      rvTaxList.setHasFixedSize(false);
      rvTaxList.setVisibility(View.VISIBLE);
    }else{
      rvTaxList.setVisibility(View.GONE);
    }

    tvTransactionTotal.setText(mCurrency.parseCurrency(BigDecimal.valueOf(mTransaction.getFinalPrice())));

    // The product list is bound every time, regardless of discounts or taxes.
    List<Product> productList = mTransaction.getMProductList();
    TransactionProductAdapter productAdapter = new TransactionProductAdapter(productList, mCurrency);
    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
    rvTransactionProducts.setLayoutManager(layoutManager);
    rvTransactionProducts.setItemAnimator(new DefaultItemAnimator());
    rvTransactionProducts.setHasFixedSize(false);
    rvTransactionProducts.setAdapter(productAdapter);

    // Remaining days until the transaction falls outside the 90-day window, shown in bold
    Date ninetyDaysAgo = new DateTime().minusDays(90).toDate();
    // The day count is worked out by Commons from the transaction date and the date 90 days before
    // now, then dropped into the reminder string resource.
    String fullDaysBetweenInString = mCommons.getFullDaysBetweenInString(mTransaction.getTransactionDate(), ninetyDaysAgo, this);
    SpannableStringBuilder ssb = new SpannableStringBuilder(
      getString(R.string.auto_delete_reminder_detail, fullDaysBetweenInString));
    // The first occurrence of the day text inside the full message marks the bold span; for a day
    // text of 7 characters found at index 20, characters 20 through 26 become bold.
    int start = ssb.toString().indexOf(fullDaysBetweenInString);

    ssb.setSpan(new StyleSpan(Typeface.BOLD), start, start + fullDaysBetweenInString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    tvRemainingDays.setText(ssb);
  }

  private String errorMessage(String errors) {
    return getString(R.string.sync_failed_equal) + errors;
  }

  /**
   * Picks one of seven case-insensitive status values and sets the visibility, text, color, icon
   * and clickability of the status, synced and retry views for it; any other value leaves the
   * views as they were.
   */
  private void setStatus(Transaction transaction) {
    // Pending means not yet synced: the retry link is blue and clickable, and the synced line
    // carries the unsynced icon.
    if (transaction.getStatus().equalsIgnoreCase("pending")) {
      tvStatus.setVisibility(View.GONE);
      tvSynced.setVisibility(View.VISIBLE);
      tvRetrySync.setVisibility(View.VISIBLE);
      tvRetrySync.setVisibility(View.VISIBLE);
      tvRetrySync.setText(retrySync);
      tvRetrySync.setTextColor(blueColor);
      tvRetrySync.setClickable(true);

      tvSynced.setText(getString(R.string.transaction_not_sync));
      tvSynced.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.mipmap.ic_unsynced_information), null, null, null);
    } else if (transaction.getStatus().equalsIgnoreCase("syncing")) {
      tvStatus.setVisibility(View.GONE);
      tvSynced.setVisibility(View.GONE);
      tvRetrySync.setVisibility(View.VISIBLE);
      tvRetrySync.setText(getString(R.string.syncing));
      tvRetrySync.setTextColor(blackColor);
      tvRetrySync.setClickable(false);
    } else if (transaction.getStatus().equalsIgnoreCase("error")) {
      tvStatus.setVisibility(View.VISIBLE);
      tvSynced.setVisibility(View.VISIBLE);
      tvRetrySync.setVisibility(View.VISIBLE);

      tvSynced.setText(getString(R.string.sync_failed_short));
      tvSynced.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.mipmap.ic_not_synced), null, null, null);

      tvStatus.setText(errorMessage(transaction.getErrors()));
      tvStatus.setTextColor(getResources().getColor(R.color.red));
      tvStatus.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.mipmap.ic_not_synced), null, null, null);

      tvRetrySync.setText(retrySync);
      tvRetrySync.setTextColor(blueColor);
      tvRetrySync.setClickable(true);
    } else if (transaction.getStatus().equalsIgnoreCase("resyncing")) {
      tvStatus.setVisibility(View.VISIBLE);
      tvSynced.setVisibility(View.VISIBLE);
      tvRetrySync.setVisibility(View.VISIBLE);

      tvSynced.setText(getString(R.string.sync_failed_short));
      tvSynced.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.mipmap.ic_not_synced), null, null, null);
      tvStatus.setText(errorMessage(transaction.getErrors()));
      tvStatus.setTextColor(getResources().getColor(R.color.red));
      tvStatus.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.mipmap.ic_not_synced), null, null, null);

      tvRetrySync.setText(getString(R.string.syncing));
      tvRetrySync.setTextColor(blackColor);
      tvRetrySync.setClickable(false);
    } else if (transaction.getStatus().equalsIgnoreCase("created")) {
      tvStatus.setVisibility(View.GONE);
      tvSynced.setVisibility(View.VISIBLE);
      tvRetrySync.setVisibility(View.GONE);

      String status = getString(R.string.synced_to_invoice) + transaction.getInvoiceNo();
      tvSynced.setText(status);
      tvSynced.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.mipmap.ic_synced), null, null, null);
      tvRetrySync.setClickable(false);
    } else if (transaction.getStatus().equalsIgnoreCase("ignored")) {
      tvStatus.setVisibility(View.GONE);
      tvSynced.setVisibility(View.VISIBLE);
      tvRetrySync.setVisibility(View.GONE);

      tvSynced.setText(getString(R.string.ignore_transaction));
      tvSynced.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.mipmap.ic_ignored), null, null, null);
      tvRetrySync.setClickable(false);
    } else if (transaction.getStatus().equalsIgnoreCase("void")) {
      tvStatus.setVisibility(View.GONE);
      tvSynced.setVisibility(View.VISIBLE);
      tvRetrySync.setVisibility(View.VISIBLE);

      String status = String.format(getString(R.string.voided_on), formatDate(transaction.getDeletedAt()));
      String invoice = String.format(getString(R.string.sync_as), transaction.getInvoiceNo());


      tvRetrySync.setText(invoice);
      tvRetrySync.setTextColor(ligtherGreyColor);

      tvSynced.setText(status);
      tvSynced.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.mipmap.ic_voided_information), null, null, null);
      tvRetrySync.setClickable(false);
    }
  }

  private void setVoidStamp(Transaction transaction) {
    // The stamp image is chosen whatever the status but only shown for void; a lowercased locale
    // string containing id or in, such as in_ID, gets the batal image, while en_US gets the void
    // image.
    ivVoidStamp.setVisibility(transaction.getStatus().equalsIgnoreCase("void") ? View.VISIBLE : View.GONE);
    if (mCommons.getCurrentLocale(this).toString().toLowerCase().contains("id") ||
        mCommons.getCurrentLocale(this).toString().toLowerCase().contains("in")) {
      ivVoidStamp.setImageResource(R.mipmap.ic_stamp_batal);
    } else {
      ivVoidStamp.setImageResource(R.mipmap.ic_stamp_void);
    }
  }
  private void setFooter() {
    // A null or empty memo hides the sales memo view; otherwise only its text is set.
    if (mTransaction.getMemo() != null && !mTransaction.getMemo().isEmpty()) {
      tvSalesMemo.setText(mTransaction.getMemo());
    } else {
      tvSalesMemo.setVisibility(View.GONE);
    }

    tvPaymentMethod.setText(mTransaction.getMPaymentMethod().getName());
    if (mTransaction.getPaymentMemo() != null && !mTransaction.getPaymentMemo().isEmpty()) {
      tvMemo.setText(mTransaction.getPaymentMemo());
      tvMemo.setVisibility(View.VISIBLE);
    } else {
      tvMemo.setVisibility(View.GONE);
    }

    // Builds one line with the paid label and amount, six spaces, then the change label and
    // amount.
    tvPayment.setText(getString(R.string.paid)
      + mCurrency.parseCurrency(BigDecimal.valueOf(mTransaction.getCashPaid())) + "      "
      + getString(R.string.change)
      + mCurrency.parseCurrency(BigDecimal.valueOf(mTransaction.getChange())));

    tvTransactionId.setText("#" + mTransaction.getTransactionNo());
  }

  /**
   * The void container is always visible; it is active only when the current user has voiding
   * enabled and the transaction status is created, and otherwise shows the disabled icon, grey
   * label and no click listener.
   */
  private void setVoidButton(Transaction transaction) {
    if (mRealmManagers.getCurrentUser().isEnableVoid() && transaction.getStatus().equalsIgnoreCase("created")) {
      rlVoidButton.setVisibility(View.VISIBLE);
      ivVoid.setImageResource(R.mipmap.ic_void_transactions);
      tvVoidLabel.setTextColor(ContextCompat.getColor(this, R.color.blue));
      rlVoidButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
         // Voiding goes through a yes/no confirmation; only the yes action asks the presenter to
         // void, using the transaction's customID rather than its numeric id.
         Commons.initYesNoDialogWithAction(TransactionDetailsActivity.this,
                                           getString(R.string.void_transaction_title),
                                           getString(R.string.void_confirmation),
                                           getString(R.string.void_confirmation_yes),
                                           getString(R.string.no),
                                           new Action0() {
                                             @Override
                                             public void call() {
                                               mPresenter.voidTransaction(transaction.customID);
                                             }
                                           });

        }
      });
    } else {
      rlVoidButton.setVisibility(View.VISIBLE);
      ivVoid.setImageResource(R.mipmap.ic_void_transaction_disabled);
      tvVoidLabel.setTextColor(ContextCompat.getColor(this, R.color.lighter_grey));
      rlVoidButton.setOnClickListener(null);
    }
  }


  @OnClick(R.id.tv_back) public void onBack() {
    super.onBackPressed();
  }

  @OnClick(R.id.rl_print) public void onPrint() {
    printTransaction();
  }

  private void printTransaction() {
    // getDefaultAdapter returns null on devices without Bluetooth, so both a missing and a
    // switched-off adapter lead to the toast.
    BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
      showDialog();
      mPresenter.printTransaction(mTransaction);
      // The button is disabled after printing starts and re-enabled by the dialog timer two
      // seconds later, which limits taps to one print per window whatever the print result.
      rlPrinter.setClickable(false);
    } else {
      Commons.showToast(this, noBluetooth2);
    }
  }

  private void showDialog() {
    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
    View layout = LayoutInflater.from(this).inflate(R.layout.item_printed_dialog, null);
    dialogBuilder.setView(layout);
    dialogBuilder.setCancelable(true);
    printNotificationDialog = dialogBuilder.create();
    // Two seconds in total with a no-op tick each second; only onFinish matters, where it restores
    // the print button and closes the dialog.
    mTimer = new CountDownTimer(2000, 1000) {
      @Override
      public void onTick(long millisUntilFinished) {}

      @Override
      public void onFinish() {
        // The null check covers the case where the bound view is no longer available when the
        // timer fires.
        if (rlPrinter != null) {
          rlPrinter.setClickable(true);
        }
        dismissPrintNotificationDialog();
      }
    };
    mTimer.start();
    printNotificationDialog.show();
  }

  private void dismissPrintNotificationDialog(){
    // Checking isShowing lets this be called from both the timer and onDestroy without dismissing
    // twice.
    if(printNotificationDialog != null && printNotificationDialog.isShowing()){
      printNotificationDialog.dismiss();
    }
  }
  /**
   * Logs a KPI event with the current user, then switches the retry view to the same non-clickable
   * syncing state setStatus uses, before the presenter starts the sync.
   */
  @OnClick(R.id.tv_retry_sync) public void retrySync() {
    Commons.logKPICustomEvent(
      "Retry Sync from Transaction Details",
      mRealmManagers.getCurrentUser()
    );
    tvRetrySync.setText(getString(R.string.syncing));
    tvRetrySync.setTextColor(blackColor);
    tvRetrySync.setClickable(false);
    mPresenter.syncTransaction(mTransaction);
  }

  @Override
  protected void onSyncStatusUpdated(boolean success, Transaction transaction, String message, double percentage, boolean isFinish) {
    if (mTransaction == null) return;
    if (mCommons.checkRemainingBilling(mRealmManagers) < 0L) {
      BillingRemainingDialog dialog = BillingRemainingDialog.newInstance(mPresenter);
      // The billing dialog cannot be cancelled, so the user has to act on it through the presenter
      // passed in.
      dialog.setCancelable(false);
      String previousTag = BillingRemainingDialog.class.getSimpleName();
      // The dialog is only shown when its tag is not set and the activity is neither finishing nor
      // destroyed, since showing a fragment then is not allowed.
      if (!PresentUtil.isPresent(dialog.getTag()) && !isFinishing() && !isDestroyed()) {
        dialog.show(getSupportFragmentManager(), previousTag);
      }
    } else {
      // Updates for other transactions are ignored; only a matching id refreshes the status and
      // the void button.
      if (transaction.getId() == mTransaction.getId()) {
        setStatus(transaction);
        setVoidButton(transaction);
      }
    }
  }

  @Override
  protected void onSyncFinish(boolean success, Transaction transaction, String message, double percentage) {
    // On the final sync result only the status is refreshed, and only when both transactions exist
    // and their ids match.
    if (mTransaction != null && transaction != null && mTransaction.id == transaction.id) {
      setStatus(transaction);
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

  @Override
  public void onStartVoidTransaction() {
    // Creates the progress dialog that the error and success callbacks later report to; it is
    // shown only while the activity is still alive.
    voidProgressDialog = VoidProgressDialog.newInstance(this);
    String previousTag = VoidProgressDialog.class.getSimpleName();
    if (!PresentUtil.isPresent(voidProgressDialog.getTag()) && !isDestroyed() && !isFinishing()) {
      voidProgressDialog.show(getSupportFragmentManager(), previousTag);
    }
  }

  @Override
  public void onFinishVoidTransaction() {

  }

  @Override
  public void onShowError(String message, Boolean isFromApi) {
    // Hands the message to the progress dialog as an error; isFromApi is not used here.
    voidProgressDialog.action("error", message);
  }

  @Override
  public void onSuccessVoidTransaction(VoidResponse response) {
    // Tells the progress dialog the void succeeded, then marks the transaction void both in
    // storage and in memory.
    voidProgressDialog.action("succeed", "");
    // One timestamp is used for both the stored record and the in-memory transaction, so the
    // screen and the store show the same voided date.
    Date deletedAt = new Date();
    TransactionData transactionData = mRealmManagers.getTransactionDataById(mTransaction.getId());
    transactionData.setStatus("void");
    transactionData.setDeletedAt(deletedAt);

    // The status and date must be set before the refresh below, because the void branch of
    // setStatus formats deletedAt and setVoidButton disables the button for a non-created status.
    mTransaction.setStatus("void");
    mTransaction.setDeletedAt(deletedAt);
    mRealmManagers.saveOrUpdateTransaction(transactionData);
    setStatus(mTransaction);
    setVoidButton(mTransaction);
    setVoidStamp(mTransaction);
    // The result carries the updated transaction wrapped with Parceler so the caller can show the
    // void without reloading it.
    Intent intent = new Intent();
    intent.putExtra(
      "transaction",
      Parcels.wrap(mTransaction)
    );
    setResult(RESULT_OK, intent);
  }

  @Override
  protected void onDestroy() {
    // Cancelling the timer and dismissing the dialog before the base teardown stops the timer from
    // touching views afterwards and keeps the dialog's window from leaking.
    if (mTimer != null) {
      mTimer.cancel();
    }
    dismissPrintNotificationDialog();
    super.onDestroy();
  }
}
