/*
 * Shows a modal dialog with the number of billing days left, or an expired notice, before the app
 * moves on to the home screen. In onActivityCreated it injects its dependencies, attaches itself
 * to the presenter and reads the current user from RealmManagers; with no user or no billing end
 * period it dismisses and goes straight home. The presenter runs the refresh and logout requests
 * and reports back through the BillingRemainingView callbacks below. Those callbacks toggle the
 * progress bar, save refreshed data, show toasts, or wipe local data and navigate through the
 * IHomeNavigateable handed to newInstance.
 */
package id.jurnal.JurnalTouch.views.splash.billingremaining;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import id.jurnal.JurnalTouch.R;
import id.jurnal.JurnalTouch.internal.data.local.RealmManagers;
import id.jurnal.JurnalTouch.internal.data.remote.response.RefreshLoginResponse;
import id.jurnal.JurnalTouch.internal.injector.component.DaggerDialogFragmentComponent;
import id.jurnal.JurnalTouch.internal.injector.component.DialogFragmentComponent;
import id.jurnal.JurnalTouch.internal.injector.module.DialogFragmentModule;
import id.jurnal.JurnalTouch.utils.Commons;
import id.jurnal.JurnalTouch.utils.DataManager;
import id.jurnal.JurnalTouch.utils.Network;
import id.jurnal.JurnalTouch.utils.PresentUtil;
import id.jurnal.JurnalTouch.views.App;

import javax.inject.Inject;

public class BillingRemainingDialog extends DialogFragment implements BillingRemainingView {
    private TextView tvExpiredTitle;
    private Button btnAction;
    private ProgressBar retryProgressBar;
    private ImageView ivExpired;
    private RelativeLayout rlSignOut;
    private LinearLayout llAction;
    private RelativeLayout rlActionContainer;
    private Button btnSignOut;

    @Inject
    RealmManagers mRealmManagers;
    @Inject
    BillingRemainingPresenter mPresenter;
    @Inject
    Commons mCommons;
    @Inject
    DataManager mDataManager;
    private DialogFragmentComponent mComponent;
    IHomeNavigateable navigate;

    /**
     * navigate must be set here before the dialog is shown, because onActivityCreated and the
     * callbacks call it directly.
     */
    public static BillingRemainingDialog newInstance(IHomeNavigateable navigate) {
        BillingRemainingDialog dialog = new BillingRemainingDialog();
        dialog.navigate = navigate;

        return dialog;
    }

    @Override
    public void inject() {
        // Builds a component from the application component plus a module wrapping this dialog,
        // then fills the @Inject fields; this has to run before onAttach, since mPresenter stays
        // null until then.
        mComponent = DaggerDialogFragmentComponent.builder().applicationComponent(App.getComponent())
                .dialogFragmentModule(new DialogFragmentModule(this)).build();
        mComponent.inject(this);
    }

    @Override
    public void onAttach() {
        mPresenter.onAttach(this);
    }

    @Override
    public void onDetach() {
        mPresenter.onDetach();
        super.onDetach();

    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection and presenter attachment come first so that mRealmManagers, mCommons and
        // mPresenter are set before they are read below or a click starts a request.
        inject();
        onAttach();

        // Without a user or billing end period there is nothing to show, so the dialog closes and
        // home opens; the return skips the view lookups.
        if (!PresentUtil.isPresent(mRealmManagers.getCurrentUser()) || !PresentUtil.isPresent(mRealmManagers.getCurrentUser().getBillingEndPeriod())){
            dismiss();
            navigate.getOnNavigateHomeView();
            return;
        }

        tvExpiredTitle = (TextView) getView().findViewById(R.id.tv_expired_title);
        btnAction = (Button) getView().findViewById(R.id.btn_action);
        retryProgressBar = (ProgressBar) getView().findViewById(R.id.progressbar);
        ivExpired = (ImageView) getView().findViewById(R.id.iv_expired);
        btnSignOut = (Button) getView().findViewById(R.id.btn_signout);
        rlActionContainer = (RelativeLayout) getView().findViewById(R.id.rl_action_container);
        rlSignOut = (RelativeLayout) getView().findViewById(R.id.rl_signout);
        llAction = (LinearLayout) getView().findViewById(R.id.ll_action);

        // A negative number of remaining days means the billing period has expired
        final long remainingDays = mCommons.checkRemainingBilling(mRealmManagers);
        if (remainingDays < 0) {
            // The action container is hidden when no network is available, since retry starts a
            // network request.
            rlActionContainer.setVisibility(Network.isNetworkAvailable(getContext()) ? View.VISIBLE : View.GONE);
            ivExpired.setImageResource(R.mipmap.ic_calendar_expired);
            tvExpiredTitle.setText(getString(R.string.expired_title));
            btnAction.setText(getString(R.string.retry));
            rlSignOut.setVisibility(View.VISIBLE);

            btnSignOut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.logOut();
                }
            });
        } else {
            ivExpired.setImageResource(R.mipmap.ic_calendar);
            // remainingDays goes in as the format argument, so 5 days left puts 5 into the
            // remaining_n_days_title text.
            tvExpiredTitle.setText(String.format(getString(R.string.remaining_n_days_title), remainingDays));
        }

        btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // remainingDays is captured as final, so the button keeps the mode chosen when the
                // view was set up: retry refreshes user data, otherwise it closes and goes home.
                if (remainingDays < 0) {
                    mPresenter.getUserData();
                } else {
                    dismiss();
                    navigate.getOnNavigateHomeView();
                }
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The title and touch-outside settings are both skipped when the dialog has no window.
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getDialog().setCanceledOnTouchOutside(false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_expired, container, false);
    }

    @Override
    public void onShowProgressDialog(boolean isLogout) {
        // isLogout is not used here; refresh and logout share the same spinner and hide the same
        // action row.
        retryProgressBar.setVisibility(View.VISIBLE);
        llAction.setVisibility(View.GONE);
    }

    @Override
    public void onHideProgressDialog(boolean isLogout) {
        retryProgressBar.setVisibility(View.GONE);
        llAction.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRefreshCompany(RefreshLoginResponse refreshLoginResponse) {
        // Company and settings are saved first so that getExpiredDay reads the updated user; if it
        // is still negative the dialog stays open for another retry.
        mDataManager.saveUserData(mRealmManagers, refreshLoginResponse.company, refreshLoginResponse.setting);
        if (mRealmManagers.getCurrentUser().getExpiredDay() >= 0) {
            navigate.getOnNavigateHomeView();
            dismiss();
        }
    }

    @Override
    public void onLogoutError(String msg, Boolean e) {
        Commons.showToast(getContext(), msg);
        // When e is true the session has expired: local data is wiped and the app goes to login.
        if(e) {
            mRealmManagers.deleteAll();
            navigate.getOnNavigateLoginView();
        }
    }

    @Override
    public void onShowError(String msg, Boolean e) {
        // Refresh errors only show a toast, and the dialog stays open so retry can be pressed
        // again.
        Commons.showToast(getContext(), msg);
    }

    @Override
    public void onSuccessfulLogout() {
        // Local Realm data is cleared before the user is sent to login.
        mRealmManagers.deleteAll();
        navigate.getOnNavigateLoginView();
    }

}
