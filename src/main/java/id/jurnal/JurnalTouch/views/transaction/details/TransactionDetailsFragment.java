/*
 * Shows one sale Transaction and lets the user retry its sync, void it and print it. newInstance
 * puts the transaction and the parent fragment into fields. initComponents builds the Dagger
 * component, attaches the presenter and renders. Every full render goes through showDetails, which
 * fills the header, line items, sync status, void stamp, footer and void button in that order.
 * Sync callbacks from BaseSyncReceiverFragment and the TransactionDetailsView void callbacks
 * re-run only the status, button and stamp parts against the same mTransaction. A successful void
 * writes the new state to Realm and then passes the updated transaction back to the parent
 * TransactionFragment.
 */
package id.jurnal.JurnalTouch.views.transaction.details;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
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
import id.jurnal.JurnalTouch.internal.injector.component.DaggerFragmentComponent;
import id.jurnal.JurnalTouch.internal.injector.component.FragmentComponent;
import id.jurnal.JurnalTouch.internal.injector.module.FragmentModule;
import id.jurnal.JurnalTouch.utils.Commons;
import id.jurnal.JurnalTouch.utils.Constants;
import id.jurnal.JurnalTouch.utils.Currency;
import id.jurnal.JurnalTouch.utils.DataManager;
import id.jurnal.JurnalTouch.utils.Navigators;
import id.jurnal.JurnalTouch.utils.Network;
import id.jurnal.JurnalTouch.utils.PreferencesUtil;
import id.jurnal.JurnalTouch.utils.PresentUtil;
import id.jurnal.JurnalTouch.views.App;
import id.jurnal.JurnalTouch.views.base.BaseSyncReceiverFragment;
import id.jurnal.JurnalTouch.views.splash.billingremaining.BillingRemainingDialog;
import id.jurnal.JurnalTouch.views.transaction.TransactionFragment;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.joda.time.DateTime;

import rx.functions.Action0;

public class TransactionDetailsFragment extends BaseSyncReceiverFragment implements TransactionDetailsView {

    /**
     * Collaborators filled by inject(). Each one is null until initComponents has run, which is
     * why onAttach and onDetach guard mPresenter.
     */
    @Inject
    TransactionDetailsPresenter mPresenter;
    @Inject
    Navigators mNavigators;
    @Inject
    Currency mCurrency;
    @Inject
    Commons mCommons;
    @Inject
    RealmManagers mRealmManagers;
    @Inject
    Network mNetwork;
    @Inject
    DataManager mDataManager;

    /**
     * Used by setStatus to tint the retry label: blue when it can be tapped, black while syncing,
     * and lighter grey for the voided invoice line.
     */
    @BindColor(R.color.blue)
    int blueColor;
    @BindColor(R.color.lighter_grey)
    int ligtherGreyColor;
    @BindColor(R.color.black)
    int blackColor;

    @BindString(R.string.nil)
    String nilString;
    @BindString(R.string.retry_sync)
    String retrySync;

    /**
     * Views bound through ButterKnife from the layout given by getLayout. Every render method
     * assumes they are bound before it runs.
     */
    @BindView(R.id.tv_transaction_amount)
    TextView tvTransactionAmount;
    @BindView(R.id.tv_transaction_date)
    TextView tvTransactionDate;
    @BindView(R.id.tv_transaction_payment_method)
    TextView tvTransactionPaymentMethod;
    @BindView(R.id.tv_transaction_subtotal)
    TextView tvTransactionSubtotal;
    @BindView(R.id.tv_transaction_discount)
    TextView tvTransactionDiscount;
    @BindView(R.id.tv_transaction_discount_per_line)
    TextView tvTransactionDiscountPerLine;
    @BindView(R.id.tv_transaction_total)
    TextView tvTransactionTotal;
    @BindView(R.id.rv_transaction_products)
    RecyclerView rvTransactionProducts;
    @BindView(R.id.tv_remaining_days_deleted)
    TextView tvRemainingDays;
    @BindView(R.id.iv_void)
    ImageView ivVoid;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_synced)
    TextView tvSynced;
    @BindView(R.id.tv_retry_sync)
    TextView tvRetrySync;
    @BindView(R.id.tv_sales_memo)
    TextView tvSalesMemo;
    @BindView(R.id.tv_payment_method)
    TextView tvPaymentMethod;
    @BindView(R.id.tv_memo)
    TextView tvMemo;
    @BindView(R.id.tv_payment)
    TextView tvPayment;
    @BindView(R.id.ll_transaction_details)
    LinearLayout llTransactionDetails;
    @BindView(R.id.tv_transaction_id)
    TextView tvTransactionId;
    @BindView(R.id.rl_void_button_container)
    RelativeLayout rlVoidButton;
    @BindView(R.id.tv_void_label)
    TextView tvVoidLabel;
    @BindView(R.id.rl_transaction_detail_container)
    RelativeLayout rlTransactionDetailContainer;
    @BindView(R.id.tv_no_trans)
    TextView tvNoTransaction;
    @BindView(R.id.rl_discount_per_line)
    RelativeLayout rlDiscountPerLine;
    @BindView(R.id.rl_discount)
    RelativeLayout rlDiscount;
    @BindView(R.id.rv_tax_list)
    RecyclerView rvTaxList;
    @BindView(R.id.iv_void_stamp)
    ImageView ivVoidStamp;
    /**
     * Transaction being shown, set directly by newInstance or showDetails(Transaction). Null makes
     * showDetails show the empty-state text and makes the sync callbacks return early.
     */
    private Transaction mTransaction;
    /**
     * Must be a TransactionFragment, because updateTransactionList casts it after a void succeeds.
     */
    private Fragment parentFragment;
    /**
     * Built in inject() and returned unchanged by getComponent().
     */
    private FragmentComponent mComponent;

    /**
     * Created in onStartVoidTransaction. onShowError and onSuccessVoidTransaction call action on
     * it, so they rely on that method having run first.
     */
    VoidProgressDialog voidProgressDialog;

    /**
     * Handler that, for any message it gets, waits Constants.INotice.DIALOG_DELAY and then shows
     * BillingRemainingDialog in the fragment's child fragment manager. The fragment is held
     * through a WeakReference so a pending post does not keep it in memory. The dialog is skipped
     * if the fragment has been collected by then.
     */
    private static class BillingDialogThread extends Handler {
        private WeakReference<TransactionDetailsFragment> mActivityWeakRef;
        /**
         * Tag passed to show, taken from the dialog class's simple name.
         */
        String TAG = BillingRemainingDialog.class.getSimpleName();

        BillingDialogThread(TransactionDetailsFragment activity) {
            this.mActivityWeakRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // The message content is never read, and the delay counts from the moment
            // handleMessage runs.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    final TransactionDetailsFragment activity = mActivityWeakRef.get();
                    if (activity != null) {
                        // Exceptions from show, such as a commit after the host has saved its
                        // state, are only printed.
                        try {
                            BillingRemainingDialog.newInstance(activity.mPresenter).show(activity.getChildFragmentManager(), TAG);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }, Constants.INotice.DIALOG_DELAY);
        }
    }

    /**
     * Both values go into plain fields, and showDetails reads mTransaction once initComponents
     * runs.
     */
    public static TransactionDetailsFragment newInstance(Transaction mTransaction, Fragment parentFragment) {
        TransactionDetailsFragment detailsFragment = new TransactionDetailsFragment();
        detailsFragment.mTransaction = mTransaction;
        detailsFragment.parentFragment = parentFragment;

        return detailsFragment;
    }

    @Override
    public void inject() {

        // Must be stored before the next line, because getComponent() just returns this field.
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
     * Base-class hook with no parameters, not the platform onAttach(Context). The presenter is
     * attached only after injection has set it.
     */
    @Override
    public void onAttach() {
        if (mPresenter != null) {
            mPresenter.onAttach(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        if (mPresenter != null)
            mPresenter.onDetach();
    }

    @Override
    protected void initComponents(Bundle savedInstanceState) {
        // Order matters. inject fills mPresenter, onAttach then binds the presenter to this view,
        // and only after that does showDetails render.
        inject();
        onAttach();

        showDetails();
    }

    /**
     * Replaces the shown transaction and re-renders everything. Passing null switches the screen
     * to the empty-state text.
     */
    public void showDetails(Transaction transaction) {
        this.mTransaction = transaction;
        showDetails();
    }

    /**
     * setStatus, setVoidStamp and setVoidButton take the transaction as a parameter, so the sync
     * and void callbacks can re-run them alone.
     */
    private void showDetails() {
        if (mTransaction != null) {
            tvNoTransaction.setVisibility(View.GONE);
            rlTransactionDetailContainer.setVisibility(View.VISIBLE);

            setHeader();
            setDetails();
            setStatus(mTransaction);
            setVoidStamp(mTransaction);
            setFooter();
            setVoidButton(mTransaction);
        } else {
            tvNoTransaction.setVisibility(View.VISIBLE);
            rlTransactionDetailContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Creates a new formatter on each call. Locale.ENGLISH keeps weekday and month names in
     * English whatever the device language. The output has an abbreviated weekday, a two-digit
     * day, the full month, a four-digit year and 24-hour time.
     */
    private String formatDate(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("E, dd-MMMM-yyyy HH:mm", Locale.ENGLISH);
        return sdf.format(date);
    }

    private void setHeader() {
        // The header amount and the total in setDetails both come from getFinalPrice.
        // BigDecimal.valueOf goes through Double.toString, so 12500.0 reaches mCurrency as
        // 12500.0.
        tvTransactionAmount.setText(mCurrency.parseCurrency(BigDecimal.valueOf(mTransaction.getFinalPrice())));
        tvTransactionDate.setText(formatDate(mTransaction.getTransactionDate()));
        // getMPaymentMethod must not return null here or in setFooter.
        tvTransactionPaymentMethod.setText(mTransaction.getMPaymentMethod().getName());
        tvTransactionSubtotal.setText(mCurrency.parseCurrency(BigDecimal.valueOf(mTransaction.getSubtotal())));

    }

    /**
     * A discount of 5000 gives "-" followed by mCurrency's text for 5000. Callers only pass
     * positive amounts.
     */
    private String discountMessage(double discount) {
        return "-" + mCurrency.parseCurrency(BigDecimal.valueOf(discount));
    }

    private void setDetails() {
        // Each discount row appears only for a positive amount; zero or a negative value hides it.
        if (mTransaction.getDiscountPerLineAmount() > 0) {
            tvTransactionDiscountPerLine.setText(discountMessage(mTransaction.getDiscountPerLineAmount()));
            rlDiscountPerLine.setVisibility(View.VISIBLE);
        } else
            rlDiscountPerLine.setVisibility(View.GONE);

        if (mTransaction.getDiscountAmount() > 0) {
            tvTransactionDiscount.setText(discountMessage(mTransaction.getDiscountAmount()));
            rlDiscount.setVisibility(View.VISIBLE);
        } else
            rlDiscount.setVisibility(View.GONE);

        // The tax list appears for any nonzero tax amount, negative included. Its adapter and
        // layout manager are rebuilt on every render.
        if (mTransaction.getTaxAmount() != 0) {
            List<Tax> taxList = mTransaction.getMTaxList();
            TransactionProductTaxAdapter taxAdapter = new TransactionProductTaxAdapter(taxList, mCurrency);
            LinearLayoutManager taxLayoutManager = new LinearLayoutManager(getContext());
            rvTaxList.setLayoutManager(taxLayoutManager);
            rvTaxList.setItemAnimator(new DefaultItemAnimator());
            rvTaxList.setAdapter(taxAdapter);
            rvTaxList.setHasFixedSize(false);
            rvTaxList.setVisibility(View.VISIBLE);
        } else {
            rvTaxList.setVisibility(View.GONE);
        }

        tvTransactionTotal.setText(mCurrency.parseCurrency(BigDecimal.valueOf(mTransaction.getFinalPrice())));

        // A new adapter is set on every render, so switching transactions never leaves the
        // previous items on screen.
        List<Product> productList = mTransaction.getMProductList();
        TransactionProductAdapter adapter = new TransactionProductAdapter(productList, mCurrency);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvTransactionProducts.setLayoutManager(layoutManager);
        rvTransactionProducts.setItemAnimator(new DefaultItemAnimator());
        rvTransactionProducts.setHasFixedSize(false);
        rvTransactionProducts.setAdapter(adapter);

        // Remaining time until auto-delete, shown in bold inside the reminder text
        Date today = new DateTime().minusDays(90).toDate();
        // The date passed as today is really now minus 90 days. The gap to the transaction date is
        // therefore 90 minus the sale's age, so a sale made 10 days ago gives 80 days.
        String remainingDays = mCommons.getFullDaysBetweenInString(mTransaction.getTransactionDate(), today, getContext());
        SpannableStringBuilder sb = new SpannableStringBuilder(getString(R.string.auto_delete_reminder_detail, remainingDays));
        // indexOf finds the first occurrence of the days text in the formatted reminder, and the
        // bold span covers exactly that occurrence.
        int tempIndex = sb.toString().indexOf(remainingDays);
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        sb.setSpan(boldSpan, tempIndex, tempIndex + remainingDays.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvRemainingDays.setText(sb);
    }

    private void setStatus(Transaction transaction) {
        // Not yet synced: shows the unsynced notice and a blue, tappable retry label.
        if (transaction.getStatus().equalsIgnoreCase("pending")) {
            tvStatus.setVisibility(View.GONE);
            tvSynced.setVisibility(View.VISIBLE);
            tvRetrySync.setVisibility(View.VISIBLE);

            tvRetrySync.setText(retrySync);
            tvRetrySync.setTextColor(blueColor);
            tvRetrySync.setClickable(true);

            tvSynced.setText(getString(R.string.transaction_not_sync));
            tvSynced.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(getActivity(), R.mipmap.ic_unsynced_information),
                null,
                null,
                null);

        } else if (transaction.getStatus().equalsIgnoreCase("syncing")) {
            // Upload running: only the black syncing label is shown, and it cannot be tapped.
            tvStatus.setVisibility(View.GONE);
            tvSynced.setVisibility(View.GONE);
            tvRetrySync.setVisibility(View.VISIBLE);

            tvRetrySync.setText(getString(R.string.syncing));
            tvRetrySync.setTextColor(blackColor);
            tvRetrySync.setClickable(false);

        } else if (transaction.getStatus().equalsIgnoreCase("error")) {
            // Failed sync: a red line with the error text, the failure notice and an active retry
            // label.
            tvStatus.setVisibility(View.VISIBLE);
            tvSynced.setVisibility(View.VISIBLE);
            tvRetrySync.setVisibility(View.VISIBLE);

            tvSynced.setText(getString(R.string.sync_failed_short));
            tvSynced.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(getActivity(), R.mipmap.ic_not_synced),
                null,
                null,
                null);

            tvStatus.setText(errorMessage(transaction.getErrors()));
            tvStatus.setTextColor(getResources().getColor(R.color.red));
            tvStatus.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(getActivity(), R.mipmap.ic_not_synced),
                null,
                null,
                null);

            tvRetrySync.setText(retrySync);
            tvRetrySync.setTextColor(blueColor);
            tvRetrySync.setClickable(true);

        } else if (transaction.getStatus().equalsIgnoreCase("resyncing")) {
            // Same views as the error case, but the label already reads syncing and is not
            // clickable.
            tvStatus.setVisibility(View.VISIBLE);
            tvSynced.setVisibility(View.VISIBLE);
            tvRetrySync.setVisibility(View.VISIBLE);

            tvSynced.setText(getString(R.string.sync_failed_short));
            tvSynced.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(getActivity(), R.mipmap.ic_not_synced),
                null,
                null,
                null);

            tvStatus.setText(errorMessage(transaction.getErrors()));
            tvStatus.setTextColor(getResources().getColor(R.color.red));
            tvStatus.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(getActivity(), R.mipmap.ic_not_synced),
                null,
                null,
                null);

            tvRetrySync.setText(getString(R.string.syncing));
            tvRetrySync.setTextColor(blackColor);
            tvRetrySync.setClickable(false);

        } else if (transaction.getStatus().equalsIgnoreCase("created")) {
            // Synced: the notice ends with the invoice number and the retry label is hidden.
            // setVoidButton enables voiding only for this status.
            tvStatus.setVisibility(View.GONE);
            tvSynced.setVisibility(View.VISIBLE);
            tvRetrySync.setVisibility(View.GONE);

            String invoiceNotification = getString(R.string.synced_to_invoice)
                + transaction.getInvoiceNo();
            tvSynced.setText(invoiceNotification);

            tvSynced.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(getActivity(), R.mipmap.ic_synced),
                null,
                null,
                null);

            tvRetrySync.setClickable(false);
        } else if (transaction.getStatus().equalsIgnoreCase("ignored")) {
            // Ignored transaction: only the ignored notice is shown.
            tvStatus.setVisibility(View.GONE);
            tvSynced.setVisibility(View.VISIBLE);
            tvRetrySync.setVisibility(View.GONE);

            tvSynced.setText(getString(R.string.ignore_transaction));
            tvSynced.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(getActivity(), R.mipmap.ic_ignored),
                null,
                null,
                null);

            tvRetrySync.setClickable(false);
        } else if (transaction.getStatus().equalsIgnoreCase("void")) {
            // Voided: the deletion time, passed through formatDate, and the invoice number fill
            // the voided_on and sync_as format strings. getDeletedAt must therefore be set, as
            // onSuccessVoidTransaction does.
            tvStatus.setVisibility(View.GONE);
            tvSynced.setVisibility(View.VISIBLE);
            tvRetrySync.setVisibility(View.VISIBLE);

            String voidDate = String.format(getString(R.string.voided_on), formatDate(transaction.getDeletedAt()));
            String syncTo = String.format(getString(R.string.sync_as), transaction.getInvoiceNo());

            tvRetrySync.setText(syncTo);
            tvRetrySync.setTextColor(ligtherGreyColor);
            tvSynced.setText(voidDate);
            tvSynced.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(getActivity(), R.mipmap.ic_voided_information),
                null,
                null,
                null);

            tvRetrySync.setClickable(false);
        }
    }

    /**
     * Uses plain concatenation, so a null errors value appends the text "null".
     */
    private String errorMessage(String errors) {
        return getString(R.string.sync_failed_equal) + errors;
    }

    private void setFooter() {
        // The sales memo and the payment memo rows each appear only when their text is non-null
        // and non-empty.
        if (mTransaction.getMemo() != null && !mTransaction.getMemo().isEmpty()) {
            tvSalesMemo.setText(mTransaction.getMemo());
            tvSalesMemo.setVisibility(View.VISIBLE);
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

        // Cash 50000 and change 2500 give the paid label, the formatted 50000, five spaces, the
        // change label and the formatted 2500 on one line.
        String payment = getString(R.string.paid)
            + mCurrency.parseCurrency(BigDecimal.valueOf(mTransaction.getCashPaid()))
            + "     " + getString(R.string.change)
            + mCurrency.parseCurrency(BigDecimal.valueOf(mTransaction.getChange()));
        tvPayment.setText(payment);

        // Displayed transaction number is the local id offset by 10000
        String idLabel = "#" + String.valueOf(mTransaction.getId() + 10000);
        // A transaction with id 42 is shown as #10042.
        tvTransactionId.setText(idLabel);
    }

    /**
     * The button stays visible in both cases. It is active only when the current user has void
     * enabled and the status is created. Otherwise it is greyed and its listener is cleared, so
     * taps do nothing. It is re-run after status changes so it switches off once a void succeeds.
     */
    private void setVoidButton(final Transaction transaction) {
        if (mRealmManagers.getCurrentUser().isEnableVoid() &&
            transaction.getStatus().equalsIgnoreCase("created")) {
            rlVoidButton.setVisibility(View.VISIBLE);
            ivVoid.setImageResource(R.mipmap.ic_void_transactions);
            tvVoidLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.blue));

            rlVoidButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Voiding goes through a yes/no dialog. Only the yes action calls the
                    // presenter, with the customID of the transaction captured when this listener
                    // was set.
                    Commons.initYesNoDialogWithAction(getContext(),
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
            tvVoidLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.lighter_grey));

            rlVoidButton.setOnClickListener(null);
        }
    }

    /**
     * Bound by ButterKnife to the retry label. setStatus makes the label unclickable whenever
     * retry is not offered.
     */
    @OnClick(R.id.tv_retry_sync)
    public void retrySync() {
        Commons.logKPICustomEvent("Retry Sync from Transaction Details", mRealmManagers.getCurrentUser());

        // The label switches to syncing and is disabled before the sync starts, so repeated taps
        // cannot start a second sync. Later sync callbacks replace it through setStatus.
        tvRetrySync.setText(getString(R.string.syncing));
        tvRetrySync.setTextColor(blackColor);
        tvRetrySync.setClickable(false);

        mPresenter.syncTransaction(mTransaction);
    }

    /**
     * Prints only when the stored printer address differs from the fixed value it is compared
     * with, a transaction is shown, and a Bluetooth adapter exists and is enabled. A missing
     * adapter and a disabled one show the same toast. Any exception, including a null stored
     * address failing at equals, is printed and the tap does nothing.
     */
    @OnClick(R.id.rl_print_button_container)
    public void printTransaction() {
        Commons.logKPICustomEvent("Print from Transaction Detail", mRealmManagers.getCurrentUser());

        try {
            String address = PreferencesUtil.getPrinterMacAddress(getActivity());
            if (!address.equals("00:00:00:00:00:00")) {
                if (mTransaction != null) {
                    final BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                    if (bluetoothAdapter == null) {
                        Commons.showToast(getActivity().getApplicationContext(), getString(R.string.no_bluetooth2));
                    } else {
                        if (!bluetoothAdapter.isEnabled()) {
                            Commons.showToast(getActivity().getApplicationContext(), getString(R.string.no_bluetooth2));
                        } else {
                            // The printed dialog opens before the presenter's print call starts.
                            showPrintDialog();
                            mPresenter.printTransaction(mTransaction);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a cancelable dialog from item_printed_dialog. The CountDownTimer runs 2000 ms in
     * total with 1000 ms ticks, and onTick is empty, so only onFinish has an effect.
     */
    public void showPrintDialog() {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(getActivity());
        View mView = LayoutInflater.from(getActivity().getApplicationContext()).inflate(R.layout.item_printed_dialog, null);
        mBuilder.setView(mView);
        mBuilder.setCancelable(true);
        final AlertDialog dialog = mBuilder.create();
        // Dismiss the dialog automatically after two seconds
        CountDownTimer countDownTimer = new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // Dismisses only if the dialog is still showing, since the user may already have
                // cancelled it. Exceptions, for example when its window is gone, are logged.
                try {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                    Log.e(TransactionDetailsFragment.class.getSimpleName(), e.getMessage());
                }
            }
        };

        // The timer starts just before show, so the two seconds count from about when the dialog
        // appears.
        countDownTimer.start();
        dialog.show();
    }

    @Override
    protected void onSyncStatusUpdated(boolean running, Transaction transaction, String message, double progress, boolean was_failed) {
        if (mTransaction == null) {
            return;
        }

        if (transaction.getId() == mTransaction.getId()) {
            setStatus(transaction);
            setVoidButton(transaction);
        }
    }

    @Override
    protected void onSyncFinish(boolean successful, Transaction trans, String errors, double uploaded) {
        // Final sync result. It checks trans for null, compares the id fields directly, and
        // refreshes only the status views.
        if (mTransaction != null && trans != null && trans.id == mTransaction.id) {
            setStatus(trans);
        }
    }

    /**
     * View callbacks that leave this screen through Navigators and the host activity.
     */
    @Override
    public void onNavigateHomeView() {
        mNavigators.openHomeActivity(getActivity());
    }

    @Override
    public void onNavigateLoginView() {
        mNavigators.openLoginActivity(getActivity(), true);
    }

    @Override
    public void onStartVoidTransaction() {
        // A new progress dialog is created on each call and kept in voidProgressDialog for the
        // later action calls.
        voidProgressDialog = VoidProgressDialog.newInstance(getContext());
        String tag = VoidProgressDialog.class.getSimpleName();
        if (PresentUtil.isPresent(voidProgressDialog.getTag())) return;

        // The dialog is shown through getFragmentManager only when mCommons.isSafeFragment allows
        // it.
        if (mCommons.isSafeFragment(this))
            voidProgressDialog.show(getFragmentManager(), tag);
    }

    @Override
    public void onFinishVoidTransaction() {
    }

    @Override
    public void onShowError(String message, Boolean isDeleted) {
        // Passes the error state and message to the progress dialog.
        voidProgressDialog.action("error", message);
    }

    @Override
    public void onSuccessVoidTransaction(VoidResponse voidResponse) {
        // The dialog is told the void succeeded before local state changes. One Date is then
        // shared by the Realm record and the in-memory transaction, so both hold the same void
        // time. The record is loaded by local id, updated and saved. After that the status, the
        // now-disabled button and the stamp are re-rendered, and the parent list is updated.
        voidProgressDialog.action("succeed", "");

        Date deletedAt = new Date();
        TransactionData transactionData = mRealmManagers.getTransactionDataById(mTransaction.getId());
        transactionData.setStatus("void");
        transactionData.setDeletedAt(deletedAt);
        mTransaction.setStatus("void");
        mTransaction.setDeletedAt(deletedAt);
        mRealmManagers.saveOrUpdateTransaction(transactionData);

        setStatus(mTransaction);
        setVoidButton(mTransaction);
        setVoidStamp(mTransaction);
        updateTransactionList();
    }

    /**
     * The cast requires parentFragment to be a TransactionFragment. Any other type fails with
     * ClassCastException, and a null parent fails with NullPointerException.
     */
    private void updateTransactionList() {
        ((TransactionFragment) parentFragment).updateSelectedTransaction(mTransaction);
    }

    private void setVoidStamp(Transaction transaction) {
        // The stamp is visible only for void status. Its image comes from a substring test on the
        // lowercased current locale string for "id" or "in"; otherwise the other stamp image is
        // used. The image is set even while the stamp is hidden.
        ivVoidStamp.setVisibility(transaction.getStatus().equalsIgnoreCase("void") ? View.VISIBLE : View.GONE);
        if (mCommons.getCurrentLocale(getContext()).toString().toLowerCase().contains("id") ||
            mCommons.getCurrentLocale(getContext()).toString().toLowerCase().contains("in"))
            ivVoidStamp.setImageResource(R.mipmap.ic_stamp_batal);
        else ivVoidStamp.setImageResource(R.mipmap.ic_stamp_void);
    }

    @Override
    protected int getLayout() {
        // Layout resource handed to the base fragment.
        return R.layout.fragment_transaction_details;
    }
}
