/*
 * Screen for confirming a sale paid by a non-cash method. initComponents injects dependencies,
 * attaches the presenter, and shows the transaction from the launching intent. makePayment saves
 * it, syncs it through the presenter, may print it over Bluetooth, and shows a non-cancelable
 * dialog with the change amount. The isFinishTransaction flag survives recreation through the
 * saved state. onResume checks the flag to finish with RESULT_OK once payment is done.
 * dispatchTouchEvent hides the keyboard when the user touches outside the memo field.
 */
package id.jurnal.JurnalTouch.views.sales.payment.others;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.MotionEventCompat;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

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
import id.jurnal.JurnalTouch.utils.Network;
import id.jurnal.JurnalTouch.utils.PreferencesUtil;
import id.jurnal.JurnalTouch.views.App;
import id.jurnal.JurnalTouch.views.base.BaseActivity;
import id.jurnal.JurnalTouch.views.sales.payment.TransactionCreatedDialog;

import java.math.BigDecimal;

import javax.inject.Inject;

import org.parceler.Parcels;

public class SalesPaymentOthersActivity extends BaseActivity implements SalesPaymentOthersView {

    @Inject
    protected RealmManagers mRealmManagers;

    @Inject
    protected Commons mCommons;

    @Inject
    protected Currency mCurrency;

    @Inject
    protected DataManager mDataManager;

    @Inject
    protected Network mNetwork;

    @Inject
    protected SalesPaymentOthersPresenter mPresenter;

    @Inject
    protected Navigators mNavigators;

    @BindView(R.id.tv_payment_method_name) TextView tvPaymentMethodName;
    @BindView(R.id.et_payment_memo) EditText etPaymentMemo;
    @BindView(R.id.tv_transaction_total) TextView tvTransactionTotal;
    @BindView(R.id.tv_cash_received) TextView tvCashReceived;
    @BindView(R.id.tv_company_name) TextView tvCompanyName;
    @BindView(R.id.btn_confirm_payment) Button btnConfirm;
    @BindView(R.id.ll_confirm_payment_other) LinearLayout llConfirmPaymentOther;

    /**
     * Unwrapped from the intent in initComponents. makePayment then replaces it with the copy
     * returned from saving.
     */
    private Transaction mTransaction;
    private int transactionID;
    private ActivityComponent mComponent;
    TransactionCreatedDialog productDialog;
    /**
     * Becomes true once payment is confirmed. It is written to the saved state so that a recreated
     * screen finishes in onResume instead of accepting a second payment.
     */
    private boolean isFinishTransaction = false;

    @BindColor(R.color.edittext_grey) int colorDisabled;
    @BindColor(R.color.green) int colorEnabled;
    @BindString(R.string.no_bluetooth2)  String noBluetooth2;
    @BindString(R.string.warning) String warning;

    public SalesPaymentOthersActivity() {
    }

    @Override
    protected RealmManagers getRealm(){
        return mRealmManagers;
    }

    @Override
    protected Commons getCommons(){
        return mCommons;
    }

    @Override
    public void inject() {
        // The component is built from the application component plus an ActivityModule bound to
        // this activity, and it fills every @Inject field.
        mComponent = DaggerActivityComponent.builder()
                .applicationComponent(App.getComponent())
                .activityModule(new ActivityModule(this)).build();
        mComponent.inject(this);
    }

    @Override
    public void onAttach() {
        if(mPresenter != null){
            mPresenter.onAttach(this);
        }
    }

    @Override
    public void onDetach() {
        if(mPresenter != null){
            mPresenter.onDetach();
        }
    }

    @Override
    protected void initComponents(Bundle savedInstanceState) {
        // inject must come first, because onAttach, and every line below, uses the injected
        // fields.
        inject();
        onAttach();
        // The flag is restored here as well as in onRestoreInstanceState, so it is already set
        // before the views are filled.
        if (savedInstanceState != null) {
            isFinishTransaction = (savedInstanceState.getBoolean("isFinishTransaction", false));
        }

        tvCompanyName.setText(mRealmManagers.getCurrentUser().getName());

        mTransaction = Parcels.unwrap(getIntent().getParcelableExtra("transaction"));

        // If the current locale's text contains "id" or "in", the payment word comes before the
        // method name; otherwise it comes after. For a method named Transfer, this gives
        // "<payment> Transfer" in the first case and "Transfer <payment>" in the second.
        if(mCommons.getCurrentLocale(this).toString().toLowerCase().contains("id") ||
                mCommons.getCurrentLocale(this).toString().toLowerCase().contains("in")){
            tvPaymentMethodName.setText(getResources().getString(R.string.payment) + " " + mTransaction.getMPaymentMethod().getName());
        }else{
            tvPaymentMethodName.setText(mTransaction.getMPaymentMethod().getName() + " " + getResources().getString(R.string.payment));
        }

        // Received and total both show the final price, matching makePayment, which records
        // cashPaid as the full final price.
        tvCashReceived.setText(mCurrency.parseCurrency(BigDecimal.valueOf(mTransaction.getFinalPrice())));
        tvTransactionTotal.setText(mCurrency.parseCurrency(BigDecimal.valueOf(mTransaction.getFinalPrice())));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Home goes back like the system back key, and the event is still passed to super.
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.btn_confirm_payment)
    public void makePayment(){
        // The button is disabled and greyed first, so further taps cannot save the same sale again
        // while this runs.
        btnConfirm.setEnabled(false);
        btnConfirm.setClickable(false);
        btnConfirm.setBackgroundColor(colorDisabled);

        mTransaction.setPaymentMemo(etPaymentMemo.getText().toString());
        // A non-cash payment is recorded as paying exactly the final price.
        mTransaction.setCashPaid(mTransaction.getFinalPrice());

        // The save result is converted back to a plain transaction. Syncing, printing and the
        // dialog all use this returned copy, not the one from the intent.
        mTransaction = Commons.getTransactionPojo(mDataManager.saveTransactionData(mRealmManagers, mTransaction));

        mPresenter.syncTransaction(mTransaction);
        Commons.logKPICustomEvent("New Others Sales", mRealmManagers.getCurrentUser());


        // Printing is attempted only when the saved printer address is not the all-zero address.
        // If Bluetooth is absent or off, a toast is shown instead, and the sale still completes.
        if (!PreferencesUtil.getPrinterMacAddress(this).equals("00:00:00:00:00:00")) {
            BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (mBluetoothAdapter == null || !mBluetoothAdapter.isEnabled()) {
                Commons.showToast(this, noBluetooth2);
            }else{
                printTransaction();
            }
        }
        // Set before the dialog, so a later onResume finishes the screen even if the activity was
        // recreated in the meantime.
        isFinishTransaction = true;
        showDialog();
    }

    /**
     * The dialog cannot be cancelled, and it shows the transaction's change formatted as currency.
     */
    private void showDialog() {
        productDialog = TransactionCreatedDialog.newInstance(this, mCurrency.parseCurrency(BigDecimal.valueOf(mTransaction.getChange())));
        productDialog.setCancelable(false);
        productDialog.show(getFragmentManager(), "simple dialog");
    }

    /**
     * Re-enables and recolors the confirm button, then returns RESULT_OK with an empty intent and
     * closes the screen.
     */
    public void finishTransaction(){
        btnConfirm.setEnabled(true);
        btnConfirm.setClickable(true);
        btnConfirm.setBackgroundColor(colorEnabled);
        setResult(Activity.RESULT_OK,new Intent());
        finish();
    }

    @OnClick(R.id.btn_back)
    public void onBack(){
        onBackPressed();
    }

    /**
     * Sends the current transaction to the presenter's print path and keeps the confirm button
     * unclickable.
     */
    public void printTransaction(){
        mPresenter.printTransaction(mTransaction);
        btnConfirm.setClickable(false);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_confirm_payment_others;
    }

    @Override
    protected String getContentName() {
        return "Payment Others";
    }

    @Override
    public void onResume() {
        super.onResume();

        // Once payment is done, resuming the screen ends it instead of showing it again.
        if (isFinishTransaction) {
            finishTransaction();
        }
    }

    /**
     * Reused on every touch instead of allocating a new Rect per event.
     */
    private Rect mRect = new Rect();

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = MotionEventCompat.getActionMasked(event);
        int[] location = new int[2];
        etPaymentMemo.getLocationOnScreen(location);

        // The memo field's screen bounds are rebuilt on each event, so the check follows layout
        // changes. For example, a field at (40, 300) sized 200×60 gives left 40, top 300, right
        // 240, bottom 360.
        mRect.left = location[0];
        mRect.top = location[1];
        mRect.right = location[0] + etPaymentMemo.getWidth();
        mRect.bottom = location[1] + etPaymentMemo.getHeight();

        int x = (int) event.getRawX();
        int y = (int) event.getRawY();

        // Only a touch-down outside the bounds hides the keyboard. With the bounds above, a tap at
        // (100, 500) hides it, and a tap at (100, 320) does not.
        if (action == MotionEvent.ACTION_DOWN && !mRect.contains(x, y))
            try {
                InputMethodManager input = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                input.hideSoftInputFromWindow(etPaymentMemo.getWindowToken(), 0);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        // The event is always passed on, so hiding the keyboard never consumes the touch.
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saved so that a recreated screen still knows the payment was made.
        outState.putBoolean("isFinishTransaction", isFinishTransaction);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the same flag that initComponents already read from the bundle.
        isFinishTransaction = (savedInstanceState.getBoolean("isFinishTransaction", false));
    }
}
