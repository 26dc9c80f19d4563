/*
 * Runs the first data sync after login. It clears locally stored transactions, products, payment
 * methods and categories, then asks the presenter for products page by page and then for payment
 * methods, saving each response through DataManager. A blocking progress dialog stays up for the
 * whole chain. On success it is replaced by a status dialog whose cancellation opens the home
 * screen and finishes this activity; on error the progress dialog is closed and a toast is shown.
 * The Dagger component built in inject() fills the @Inject fields, so inject() must run before
 * onAttach().
 */
package id.jurnal.JurnalTouch.views.login.sync;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;

import id.jurnal.JurnalTouch.R;
import id.jurnal.JurnalTouch.internal.data.local.RealmManagers;
import id.jurnal.JurnalTouch.internal.data.remote.response.PaymentMethodsResponse;
import id.jurnal.JurnalTouch.internal.data.remote.response.ProductsResponse;
import id.jurnal.JurnalTouch.internal.injector.component.ActivityComponent;
import id.jurnal.JurnalTouch.internal.injector.component.DaggerActivityComponent;
import id.jurnal.JurnalTouch.internal.injector.module.ActivityModule;
import id.jurnal.JurnalTouch.utils.Commons;
import id.jurnal.JurnalTouch.utils.DataManager;
import id.jurnal.JurnalTouch.utils.Navigators;
import id.jurnal.JurnalTouch.utils.PreferencesUtil;
import id.jurnal.JurnalTouch.views.App;
import id.jurnal.JurnalTouch.views.base.BaseActivity;

import javax.inject.Inject;

public class LoginSyncActivity extends BaseActivity implements LoginSyncView {

    @Inject
    LoginSyncPresenter mPresenter;

    @Inject
    Commons mCommons;

    @Inject
    RealmManagers mRealmManagers;

    @BindView(R.id.et_login_code)
    EditText etLoginCode;

    @Inject
    Navigators mNavigators;

    @Inject
    DataManager mDataManager;

    private ActivityComponent mComponent;

    /**
     * Created and shown in initComponents, then dismissed either in onSavePaymentMethods or in
     * onShowError, which checks it for null first.
     */
    private ProgressDialog progressDialog;

    @BindString(R.string.syncing_all)
    String syncingAll;


    @Override
    protected String getContentName() {
        return "Initial Sync Page";
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_login;
    }

    @Override
    protected RealmManagers getRealm() {
        return this.mRealmManagers;
    }

    @Override
    protected Commons getCommons() {
        return this.mCommons;
    }

    @Override
    public void inject() {
        // Combines the application-wide component with an ActivityModule bound to this activity,
        // so activity-level bindings can use this instance.
        mComponent = DaggerActivityComponent.builder()
                .applicationComponent(App.getComponent())
                .activityModule(new ActivityModule(this))
                .build();
        mComponent.inject(this);
    }

    @Override
    public void onAttach() {
        mPresenter.onAttach(this);
    }

    @Override
    public void onDetach() {
        mPresenter.onDetach();
    }

    @Override
    protected void initComponents(Bundle savedInstanceState) {
        // Order matters: onAttach() calls mPresenter, which stays null until inject() has run.
        inject();
        onAttach();

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(syncingAll);
        // Both flags are off, so back presses and outside taps cannot close the dialog while the
        // sync is running.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        // All four local stores are emptied before anything is fetched, so the downloaded data
        // replaces what was stored rather than merging with it.
        mRealmManagers.deleteTransaction();
        mRealmManagers.deleteProduct();
        mRealmManagers.deletePaymentMethods();
        mRealmManagers.deleteCategory();

        // Starts the chain at page 1; each following page is requested from onSaveProducts.
        mPresenter.getProducts(1, "");
    }

    @Override
    public void onSaveProducts(ProductsResponse response) {
        mDataManager.saveProductData(response, mRealmManagers);
        // Keep fetching pages until all products are stored, then load payment methods
        if (response.currentPage < response.totalPages) {
            mPresenter.getProducts(response.currentPage + 1, "");
        } else {
            mPresenter.getPaymentMethods();
        }
    }

    @Override
    public void onSavePaymentMethods(PaymentMethodsResponse response) {
        mDataManager.savePaymentMethodsData(response, mRealmManagers);
        // Payment methods are the last step of the chain, so the blocking dialog is closed only
        // here.
        progressDialog.dismiss();
        showSuccessfulDialog();
    }

    /**
     * Shows a custom status dialog titled with the same syncing string. Every way of closing it
     * leads through the cancel listener to the home screen.
     */
    private void showSuccessfulDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_sync_status, null);
        final TextView tv_title = (TextView) view.findViewById(R.id.tv_title_text);
        tv_title.setText(syncingAll);
        builder.setView(view);
        builder.setCancelable(true);
        final AlertDialog dialog = builder.create();

        // A tap anywhere on the dialog's view cancels it, which fires the same listener as a back
        // press or an outside tap, since the dialog is cancelable.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                mNavigators.openHomeActivity(LoginSyncActivity.this);
                finish();
            }
        });

        dialog.show();

        // Dimension resources resolve to pixels as floats and are truncated to int here; if
        // setting the window size throws, the error is only logged and the dialog keeps its
        // default size.
        int sw = (int) getResources().getDimension(R.dimen.dss_width);
        int sr = (int) getResources().getDimension(R.dimen.dss_height);
        try {
            dialog.getWindow().setLayout(sw, sr);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The last-sync time is recorded as soon as the dialog is shown, not when the user
        // dismisses it, and only on this success path.
        PreferencesUtil.setLastSync(this);
    }


    /**
     * On error the progress dialog is closed and the message is shown; no further page is
     * requested and no navigation happens.
     */
    @Override
    public void onShowError(String errorMessage) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        Commons.showToast(this, errorMessage);
    }

}
