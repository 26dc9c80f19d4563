/*
 * Lets the user type feedback and send it by email along with their current user record. A submit
 * click checks the text, disables the button and hands the text to the presenter. The presenter
 * then calls back to show a progress dialog, report an error, or report success, after which the
 * activity shows a toast and closes. initComponents must inject before attaching so that
 * mPresenter and mRealmManagers exist. The progress and success callbacks post their work with
 * runOnUiThread because the presenter may call them off the main thread.
 */
package id.jurnal.JurnalTouch.views.feedback;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import id.jurnal.JurnalTouch.R;
import id.jurnal.JurnalTouch.internal.data.local.RealmManagers;
import id.jurnal.JurnalTouch.internal.injector.component.ActivityComponent;
import id.jurnal.JurnalTouch.internal.injector.component.DaggerActivityComponent;
import id.jurnal.JurnalTouch.internal.injector.module.ActivityModule;
import id.jurnal.JurnalTouch.utils.Commons;
import id.jurnal.JurnalTouch.views.App;
import id.jurnal.JurnalTouch.views.base.BaseActivity;

import javax.inject.Inject;

public class FeedbackActivity extends BaseActivity implements FeedbackView {


    @BindView(R.id.et_feedback_body)
    EditText etFeedback;

    @BindView(R.id.btn_submit)
    Button btnSubmit;

    @Inject
    Commons mCommons;

    @Inject
    FeedbackPresenter mPresenter;

    @Inject
    RealmManagers mRealmManagers;

    private ActivityComponent mComponent;
    /**
     * A new dialog is created on every onShowProgressBar call, and the hide and success paths
     * dismiss whichever one is current.
     */
    private ProgressDialog mProgressDialog;

    @Override
    public void onDetach() {
        // The null check lets onDetach be called before injection without throwing.
        if (mPresenter != null) {
            mPresenter.onDetach();
        }
    }

    @Override
    protected String getContentName() {
        return "Feedback";
    }

    @Override
    public void inject() {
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

    @Override
    protected Commons getCommons() {
        return mCommons;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_feedback;
    }

    @Override
    protected RealmManagers getRealm() {
        return mRealmManagers;
    }

    @Override
    protected void initComponents(Bundle savedInstanceState) {
        inject();
        onAttach();
    }

    @OnClick(R.id.btn_submit)
    public void onSubmitFeedback() {
        // Only zero-length text is rejected; whitespace such as "  " has length 2, passes the
        // check and is sent as is.
        if (!etFeedback.getText().toString().isEmpty()) {
            // Disabling the button blocks a second send while one is running. Only onShowError
            // turns it back on, because success closes the screen.
            btnSubmit.setEnabled(false);
            // The current user comes from the injected realm manager and is passed along with the
            // text to build the email.
            mPresenter.sendEmail(this, etFeedback.getText().toString(), mRealmManagers.getCurrentUser());
        } else {
            Commons.showToast(this,getString(R.string.empty_feedback));
        }
    }

    @OnClick(R.id.tv_back)
    public void onBack() {
        onBackPressed();
    }

    @Override
    public void onShowProgressBar() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Each call builds a new indeterminate, non-cancelable dialog, so the user cannot
                // dismiss it with back while sending.
                mProgressDialog = new ProgressDialog(FeedbackActivity.this);
                mProgressDialog.setIndeterminate(true);
                mProgressDialog.setCancelable(false);
                mProgressDialog.setMessage(getString(R.string.send_feedback));
                mProgressDialog.show();
            }
        });
    }

    @Override
    public void onHideProgressBar() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Covers a hide that arrives before show has run or after the dialog was already
                // dismissed.
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
            }
        });
    }

    @Override
    public void onShowError(String error, boolean retryable) {
        // Re-enables submit after the base class shows the error, so the user can try again.
        super.onShowError(error, retryable);
        btnSubmit.setEnabled(true);
    }

    @Override
    public void onSendEmailSuccessful() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                Commons.showToast(FeedbackActivity.this,getString(R.string.sent_feedback));
                // Closing the activity ends the flow, so the submit button is never re-enabled
                // after success.
                finish();
            }
        });
    }
}
