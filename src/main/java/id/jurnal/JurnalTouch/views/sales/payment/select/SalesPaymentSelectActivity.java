/*
 * Screen that shows the company name and transaction total and lists the stored payment methods in
 * a grid. It sends the chosen method to either the cash screen or the other payment screen.
 * initComponents must inject and attach the presenter before it reads the current user, unwraps
 * the transaction and builds the list. A tap in the adapter calls back into confirmPayment, which
 * writes the method onto the shared mTransaction before navigating. A result for request code 302
 * with any code but RESULT_CANCELED makes this screen return RESULT_OK and close.
 */
package id.jurnal.JurnalTouch.views.sales.payment.select;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;

import id.jurnal.JurnalTouch.R;
import id.jurnal.JurnalTouch.internal.data.local.RealmManagers;
import id.jurnal.JurnalTouch.internal.data.local.models.PaymentMethodData;
import id.jurnal.JurnalTouch.internal.data.local.pojo.PaymentMethod;
import id.jurnal.JurnalTouch.internal.data.local.pojo.Transaction;
import id.jurnal.JurnalTouch.internal.injector.component.ActivityComponent;
import id.jurnal.JurnalTouch.internal.injector.component.DaggerActivityComponent;
import id.jurnal.JurnalTouch.internal.injector.module.ActivityModule;
import id.jurnal.JurnalTouch.utils.Commons;
import id.jurnal.JurnalTouch.utils.Currency;
import id.jurnal.JurnalTouch.utils.Navigators;
import id.jurnal.JurnalTouch.views.App;
import id.jurnal.JurnalTouch.views.base.BaseActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

public class SalesPaymentSelectActivity extends BaseActivity implements SalesPaymentSelectView {

    /**
     * Upper bound on grid columns: with three or more methods the grid has exactly this many
     * columns.
     */
    private static final int GRID_COUNT = 3;

    @Inject Commons mCommons;
    @Inject Currency mCurrency;
    @Inject Navigators mNavigators;
    @Inject RealmManagers mRealmManagers;
    /**
     * Stays null until inject() runs, which is why onAttach and onDetach check it before use.
     */
    @Inject SalesPaymentSelectPresenter mPresenter;

    // ---------------------------------------------------------------------------------------------

    private Snackbar failSyncSnackbar;
    /**
     * Unwrapped from the "transaction" extra in initComponents and changed by confirmPayment, so
     * anything that reads it assumes initComponents has already run.
     */
    private Transaction mTransaction;
    /**
     * Built and stored by inject() from the application component plus an ActivityModule bound to
     * this activity.
     */
    private ActivityComponent mComponent;

    // ---------------------------------------------------------------------------------------------

    @Override
    protected String getContentName() {
        return "Select Payment";
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_select_payment;
    }

    @Override
    protected RealmManagers getRealm() {
        return mRealmManagers;
    }

    // ---------------------------------------------------------------------------------------------

    @BindView(R.id.rv_payment_methods) RecyclerView rvPaymentMethods;
    /**
     * These bound views are filled by the view binding class and set to null again when it
     * unbinds.
     */
    @BindView(R.id.tv_company_name) TextView tvCompanyName;
    @BindView(R.id.tv_transaction_total) TextView tvTransactionTotal;
    @BindView(R.id.ll_select_payment) LinearLayout llSelectPayment;

    // ---------------------------------------------------------------------------------------------

    @Override
    protected Commons getCommons() {
        return mCommons;
    }

    @Override
    public void inject() {
        // Must run before onAttach, because mPresenter and the other injected fields stay null
        // until mComponent.inject(this) completes.
        mComponent = DaggerActivityComponent.builder()
                .applicationComponent(App.getComponent())
                .activityModule(new ActivityModule(this))
                .build();
        mComponent.inject(this);
    }

    @Override
    public void onAttach() {
        if (mPresenter != null)
            mPresenter.onAttach(this);
    }

    @Override
    public void onDetach() {
        if (mPresenter != null)
            mPresenter.onDetach();
    }

    // ---------------------------------------------------------------------------------------------

    @Override
    protected void initComponents(Bundle savedInstanceState) {
        inject();
        onAttach();
        // getName() is called directly on the result, so a null current user throws a
        // NullPointerException here.
        tvCompanyName.setText(mRealmManagers.getCurrentUser().getName());

        // The next statement dereferences mTransaction, so the intent must carry a
        // Parceler-wrapped Transaction under the key "transaction".
        mTransaction = Parcels.unwrap(getIntent().getParcelableExtra("transaction"));

        // The final price is wrapped in a BigDecimal and formatted by Currency.parseCurrency for
        // display.
        tvTransactionTotal.setText(
                mCurrency.parseCurrency(BigDecimal.valueOf(mTransaction.getFinalPrice()))
        );

        setPaymentMethods();
    }

    // ---------------------------------------------------------------------------------------------

    private void setPaymentMethods() {
        // Copies each stored PaymentMethodData into a plain PaymentMethod that carries only the id
        // and name, so the adapter never holds the stored records themselves.
        List<PaymentMethodData> paymentMethods  = mRealmManagers.getAllPaymentMethods();
        List<PaymentMethod> listPaymentMethod   = new ArrayList<>();

        for (PaymentMethodData data : paymentMethods){
            PaymentMethod paymentMethod = new PaymentMethod();
            paymentMethod.setId(data.getId());
            paymentMethod.setName(data.getName());
            listPaymentMethod.add(paymentMethod);
        }

        SalesPaymentSelectAdapter adapter = new SalesPaymentSelectAdapter(this, listPaymentMethod);
        // Use one column per item, at least one and at most GRID_COUNT
        int totalItem                     = adapter.getItemCount() == 0 ? 1 : adapter.getItemCount();
        // Worked cases: 0 methods gives totalItem 1 and 1 column; 2 methods give 2 columns; 5
        // methods give GRID_COUNT, which is 3.
        int layoutCount                   = (adapter.getItemCount() >= GRID_COUNT) ? GRID_COUNT : totalItem;
        GridLayoutManager layoutManager   = new GridLayoutManager(this, layoutCount);

        rvPaymentMethods.setLayoutManager(layoutManager);
        rvPaymentMethods.setItemAnimator(new DefaultItemAnimator());
        rvPaymentMethods.setAdapter(adapter);
    }

    // ---------------------------------------------------------------------------------------------

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button acts like back, but the call still reaches the superclass, and
        // its return value is passed on.
        if (item.getItemId() == android.R.id.home) onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    // ---------------------------------------------------------------------------------------------

    // Cash-like methods open the cash payment screen, all others the generic payment screen
    public void confirmPayment(PaymentMethod paymentMethod) {
        // The method is written onto the transaction even when its name is null, although no
        // navigation happens in that case.
        mTransaction.setMPaymentMethod(paymentMethod);
        if (paymentMethod.getName() != null){
            // A case-insensitive substring test on the name, so names such as "Kas Kecil" or "CASH
            // ON DELIVERY" both open the cash screen.
            if (paymentMethod.getName().toLowerCase().contains("cash") || paymentMethod.getName().toLowerCase().contains("tunai") || paymentMethod.getName().toLowerCase().contains("kas"))
                mNavigators.openSalesPaymentCashActivity(this, mTransaction);
            else
                mNavigators.openSalesPaymentOthersActivity(this, mTransaction);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result except RESULT_CANCELED for request code 302 closes this screen with RESULT_OK
        // and an empty intent, which passes success on to whatever opened it. super still runs
        // afterwards.
        if (requestCode == 302 && resultCode != RESULT_CANCELED) {
            setResult(RESULT_OK, new Intent());
            finish();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    // ---------------------------------------------------------------------------------------------

    @OnClick(R.id.btn_back) public void onBack() {
        // The layout's back button behaves the same as the system back action.
        onBackPressed();
    }
}
