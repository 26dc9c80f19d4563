/*
 * Runs one cash sale from entry to close. initComponents injects the dependencies and attaches the
 * presenter, restores the finished flag, fills the labels and wires the quick keys and keypad.
 * Every entry then goes through setCashReceived, which recomputes the change and whether next is
 * enabled. makePayment saves the transaction, hands it to the presenter to sync and possibly
 * print, and shows the completion dialog, whose button calls finishTransaction. The finished flag
 * is kept across re-creation, and onResume uses it to close the screen as well.
 */
package id.jurnal.JurnalTouch.views.sales.payment.cash;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;

import id.jurnal.JurnalTouch.R;
import id.jurnal.JurnalTouch.internal.data.local.RealmManagers;
import id.jurnal.JurnalTouch.internal.data.local.pojo.Transaction;
import id.jurnal.JurnalTouch.internal.injector.component.ActivityComponent;
import id.jurnal.JurnalTouch.internal.injector.component.DaggerActivityComponent;
import id.jurnal.JurnalTouch.internal.injector.module.ActivityModule;
import id.jurnal.JurnalTouch.utils.Commons;
import id.jurnal.JurnalTouch.utils.Currency;
import id.jurnal.JurnalTouch.utils.DataManager;
import id.jurnal.JurnalTouch.utils.Navigators;
import id.jurnal.JurnalTouch.utils.PreferencesUtil;
import id.jurnal.JurnalTouch.views.App;
import id.jurnal.JurnalTouch.views.base.BaseActivity;
import id.jurnal.JurnalTouch.views.sales.payment.TransactionCreatedDialog;

import java.math.BigDecimal;

import javax.inject.Inject;

import org.parceler.Parcels;

/**
 * Takes a cash payment: the keypad enters the cash received, the quick keys offer the exact total
 * and rounded amounts above it, and next is enabled once the cash covers the total. The
 * transaction is then saved, synced, printed when possible and followed by a completion dialog
 * showing the change.
 */
public class SalesPaymentCashActivity extends BaseActivity implements SalesPaymentCashView, View.OnClickListener {

    @Inject protected Commons mCommons;
    @Inject protected Navigators mNavigators;
    @Inject protected Currency mCurrency;
    @Inject protected DataManager mDataManager;
    @Inject protected RealmManagers mRealmManagers;
    @Inject protected SalesPaymentCashPresenter mPresenter;

    @BindView(R.id.tv_change) TextView tvChange;
    @BindView(R.id.tv_transaction_total) TextView tvTransactionTotal;
    @BindView(R.id.tv_payment_method_name) TextView tvPaymentMethodName;
    @BindView(R.id.tv_cash_received) TextView tvCashReceived;
    @BindView(R.id.tv_company_name) TextView tvCompanyName;
    @BindView(R.id.keyboard_next) TextView nextBtn;
    @Nullable @BindView(R.id.keyboard_estimated_one) TextView tvKeyboardEstimatedOne;
    @Nullable @BindView(R.id.keyboard_estimated_two) TextView tvKeyboardEstimatedTwo;
    @Nullable @BindView(R.id.keyboard_full_amount) TextView tvKeyboardFullAmount;

    @BindColor(R.color.edittext_grey) int colorDisabled;
    @BindColor(R.color.green) int colorEnabled;
    @BindString(R.string.no_bluetooth2) String noBluetooth2;
    @BindString(R.string.warning) String warning;

    /**
     * Unwrapped from the "transaction" intent extra, then replaced in makePayment by the copy
     * returned from saving.
     */
    private Transaction mTransaction;
    private ActivityComponent mComponent;
    TransactionCreatedDialog productDialog;
    /**
     * Becomes true once the payment is saved. It is written to the instance state and checked in
     * onResume, so a screen that comes back after payment closes instead of taking a second
     * payment.
     */
    private boolean isFinishTransaction = false;

    @Override
    protected RealmManagers getRealm() {
        return mRealmManagers;
    }

    @Override
    protected Commons getCommons() {
        return mCommons;
    }

    @Override
    public void inject() {
        mComponent = DaggerActivityComponent.builder()
                .applicationComponent(App.getComponent())
                .activityModule(new ActivityModule(this)).build();
        mComponent.inject(this);
    }

    @Override
    public void onAttach() {
        if (mPresenter != null) {
            mPresenter.onAttach(this);
        }
    }

    @Override
    public void onDetach() {
        if (mPresenter != null) {
            mPresenter.onDetach();
        }
    }

    @Override
    protected void initComponents(Bundle savedInstanceState) {
        // inject must come before onAttach, because onAttach only attaches the presenter when the
        // injected field is not null.
        inject();
        onAttach();
        // Restoring the flag here means a screen re-created after payment still closes on its next
        // resume.
        if (savedInstanceState != null) {
            isFinishTransaction = savedInstanceState.getBoolean("isFinishTransaction", false);
        }

        tvCompanyName.setText(mRealmManagers.getCurrentUser().getName());
        mTransaction = Parcels.unwrap(getIntent().getParcelableExtra("transaction"));

        // When the locale string contains "id" or "in", the payment word goes before the method
        // name; otherwise it goes after.
        if (mCommons.getCurrentLocale(this).toString().toLowerCase().contains("id") ||
                mCommons.getCurrentLocale(this).toString().toLowerCase().contains("in")) {
            tvPaymentMethodName.setText(getResources().getString(R.string.payment) + " " + mTransaction.getMPaymentMethod().getName());
        } else {
            tvPaymentMethodName.setText(mTransaction.getMPaymentMethod().getName() + " " + getResources().getString(R.string.payment));
        }
        tvTransactionTotal.setText(mCurrency.parseCurrency(BigDecimal.valueOf(mTransaction.getFinalPrice())));

        // Quick keys: the exact total, the next 10,000 above it and the next 50,000 above that.
        BigDecimal total = BigDecimal.valueOf(mTransaction.getFinalPrice()).setScale(0, BigDecimal.ROUND_CEILING);
        // The total has already been rounded up to a whole number, so 23,500.25 becomes 23,501.
        // From that, one is 30,000, and two is roundAbove(30,000, 50,000), which is 50,000.
        BigDecimal one = roundAbove(total, 10000);
        BigDecimal two = roundAbove(one, 50000);
        setQuickKey(tvKeyboardFullAmount, total);
        setQuickKey(tvKeyboardEstimatedOne, one);
        setQuickKey(tvKeyboardEstimatedTwo, two);

        // All these keys share onClick below, which tells them apart by tag or id.
        int[] keys = {R.id.keyboard_0, R.id.keyboard_1, R.id.keyboard_2, R.id.keyboard_3, R.id.keyboard_4,
                R.id.keyboard_5, R.id.keyboard_6, R.id.keyboard_7, R.id.keyboard_8, R.id.keyboard_9,
                R.id.keyboard_000, R.id.keyboard_back, R.id.keyboard_decim};
        for (int key : keys) {
            findViewById(key).setOnClickListener(this);
        }
        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                makePayment();
            }
        });
        // Starting from an empty entry shows zero change and leaves next disabled whenever the
        // total is above zero.
        setCashReceived("");
    }

    /**
     * Returns the next multiple of step that is strictly above value, computed as floor(value /
     * step) + 1, times step. For example, 23,501 with 10,000 gives 2 + 1 = 3, which is 30,000. An
     * exact 20,000 also gives 30,000, never 20,000 itself.
     */
    private BigDecimal roundAbove(BigDecimal value, int step) {
        BigDecimal unit = BigDecimal.valueOf(step);
        return value.divide(unit, 0, BigDecimal.ROUND_FLOOR).add(BigDecimal.ONE).multiply(unit);
    }

    private void setQuickKey(final TextView key, final BigDecimal amount) {
        if (key == null) return;
        key.setText(mCurrency.addNumber("", amount.toPlainString()));
        key.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCashReceived(key.getText().toString());
            }
        });
    }

    /**
     * Digits and the decimal key are recognised by tag, back by id. Digits are appended through
     * Currency.addNumber with the current text, and a second decimal point is ignored.
     */
    @Override
    public void onClick(View v) {
        String current = tvCashReceived.getText().toString();
        if ("number_button".equals(v.getTag())) {
            setCashReceived(mCurrency.addNumber(current, ((TextView) v).getText().toString()));
        } else if ("decimal_button".equals(v.getTag())) {
            if (!current.contains(".")) setCashReceived(current + ".");
        } else if (v.getId() == R.id.keyboard_back) {
            setCashReceived(mCurrency.removeNumber(current));
        }
    }

    /**
     * Commas are removed before parsing, so "30,000" reads as 30000. An empty entry or a lone
     * point counts as zero.
     */
    private BigDecimal getCashReceived() {
        String digits = tvCashReceived.getText().toString().replace(",", "");
        if (digits.isEmpty() || digits.equals(".")) return BigDecimal.ZERO;
        return new BigDecimal(digits);
    }

    /**
     * Shows the cash received and the change, and enables next only when the cash covers the total.
     */
    private void setCashReceived(String amount) {
        tvCashReceived.setText(amount);
        // With a total of 23,500, cash of 30,000 gives change of 6,500 and enables next. Cash of
        // 20,000 gives -3,500, which is shown as 0 with next disabled.
        BigDecimal change = getCashReceived().subtract(BigDecimal.valueOf(mTransaction.getFinalPrice()));
        boolean covered = change.signum() >= 0;
        tvChange.setText(mCurrency.parseCurrency(covered ? change : BigDecimal.ZERO));
        nextBtn.setEnabled(covered);
        nextBtn.setBackgroundColor(covered ? colorEnabled : colorDisabled);
    }

    public void makePayment() {
        // Next is disabled first so a second tap cannot save the same payment again.
        nextBtn.setEnabled(false);
        nextBtn.setBackgroundColor(colorDisabled);

        BigDecimal cash = getCashReceived();
        mTransaction.setCashPaid(cash.doubleValue());
        mTransaction.setChange(cash.subtract(BigDecimal.valueOf(mTransaction.getFinalPrice())).doubleValue());

        // The saved result replaces mTransaction, so sync, printing and the change shown in the
        // dialog all use the stored copy.
        mTransaction = Commons.getTransactionPojo(mDataManager.saveTransactionData(mRealmManagers, mTransaction));

        mPresenter.syncTransaction(mTransaction);
        Commons.logKPICustomEvent("New Cash Sales", mRealmManagers.getCurrentUser());

        // Printing is tried only when a printer address other than the all-zero one is stored. If
        // Bluetooth is missing or off, a toast is shown and the payment still completes.
        if (!PreferencesUtil.getPrinterMacAddress(this).equals("00:00:00:00:00:00")) {
            BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (mBluetoothAdapter == null || !mBluetoothAdapter.isEnabled()) {
                Commons.showToast(this, noBluetooth2);
            } else {
                mPresenter.printTransaction(mTransaction);
            }
        }
        // The flag is set before the dialog is shown so that a later resume closes the screen even
        // if the button was never tapped.
        isFinishTransaction = true;
        productDialog = TransactionCreatedDialog.newInstance(this, mCurrency.parseCurrency(BigDecimal.valueOf(mTransaction.getChange())));
        productDialog.setCancelable(false);
        productDialog.show(getFragmentManager(), "simple dialog");
    }

    /**
     * Returns RESULT_OK to the caller, so the cart is cleared, and closes the screen.
     */
    public void finishTransaction() {
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }

    public void onBack() {
        onBackPressed();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_confirm_payment_cash;
    }

    @Override
    protected String getContentName() {
        return "Payment Cash";
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the payment has already been made, any resume closes the screen with RESULT_OK
        // directly, for example after the user leaves the app and returns while the dialog is
        // showing.
        if (isFinishTransaction) {
            finishTransaction();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("isFinishTransaction", isFinishTransaction);
        super.onSaveInstanceState(outState);
    }
}
