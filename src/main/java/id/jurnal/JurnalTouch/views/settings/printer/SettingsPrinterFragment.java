/*
 * Shows and edits the current user's receipt printing settings: the header text, the footer
 * message, whether to print a logo, Bluetooth printer selection and opening the cash drawer.
 * initComponents builds the injector, attaches the presenter and loads the user into mUserData
 * before setValue and setListener run, because both depend on that record. Text edits change
 * mUserData only in memory and are written in onPause, while the logo checkbox and
 * reset-to-default save at once. The presenter reports printer progress through the
 * SettingsPrinterView callbacks, which switch the progress bar, the error text and the select card
 * between connecting and idle states.
 */
package id.jurnal.JurnalTouch.views.settings.printer;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import id.jurnal.JurnalTouch.R;
import id.jurnal.JurnalTouch.internal.data.local.RealmManagers;
import id.jurnal.JurnalTouch.internal.data.local.models.UserData;
import id.jurnal.JurnalTouch.internal.injector.component.DaggerFragmentComponent;
import id.jurnal.JurnalTouch.internal.injector.component.FragmentComponent;
import id.jurnal.JurnalTouch.internal.injector.module.FragmentModule;
import id.jurnal.JurnalTouch.utils.Commons;
import id.jurnal.JurnalTouch.utils.PreferencesUtil;
import id.jurnal.JurnalTouch.views.App;
import id.jurnal.JurnalTouch.views.base.BaseFragment;

import java.io.File;

import javax.inject.Inject;

public class SettingsPrinterFragment extends BaseFragment implements SettingsPrinterView {

    @BindView(R.id.sv_settings_printer)
    ScrollView svSettingsPrinter;
    @BindView(R.id.et_header_receipt)
    EditText etHeaderReceipt;
    @BindView(R.id.cb_use_logo_on_receipt)
    AppCompatCheckBox cbUseLogo;
    @BindView(R.id.et_footer_message)
    EditText etFooterMessage;
    @BindView(R.id.cv_reset_to_default)
    CardView cvResetToDefault;
    @BindView(R.id.iv_company_logo)
    ImageView ivCompanyLogo;
    @BindView(R.id.tv_select_printer)
    TextView tvSelectPrinter;
    @BindView(R.id.tv_printer_name)
    TextView tvPrinterName;
    @BindView(R.id.cv_open_cash_drawer)
    CardView cvOpenCashDrawer;
    @BindView(R.id.cv_printer_select)
    CardView cvPrinterSelect;
    @BindView(R.id.tv_use_logo_on_receipt)
    TextView tvUseLogo;
    @BindView(R.id.pb_printer_connect)
    ProgressBar pbPrinterConnect;
    @BindView(R.id.tv_printer_error)
    TextView tvPrinterError;

    @BindString(R.string.select_printer)
    String selectPrinter;
    @BindString(R.string.cash_drawer_opening)
    String openingCashDrawer;
    @BindString(R.string.reset_to_default_body)
    String resetToDefaultBodyMessage;
    @BindString(R.string.yes)
    String yesString;
    @BindString(R.string.no)
    String noString;
    @BindString(R.string.default_footer)
    String defaultFooterMessage;
    @BindString(R.string.no_printer_selected)
    String noPrinterSelected;
    @BindString(R.string.no_image)
    String noImage;

    @Inject
    RealmManagers mRealmManagers;
    @Inject
    Commons mCommons;
    @Inject
    SettingsPrinterPresenter mPresenter;

    //Component
    private FragmentComponent mComponent;

    /**
     * Current user record loaded in initComponents. Every listener mutates this one instance, and
     * it is saved back through mRealmManagers.
     */
    private UserData mUserData;
    /**
     * Printer picker returned by SettingsPrinterUtils, kept so onPrinterSelected can dismiss it.
     * It is null until the select card is first clicked.
     */
    private AlertDialog mPrinterSelectDialog;

    public FragmentComponent getComponent() {
        return mComponent;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_settings_printer;
    }

    @Override
    public void inject() {
        // Fills the @Inject fields, so mPresenter, mRealmManagers and mCommons are null until this
        // has run.
        mComponent = DaggerFragmentComponent.builder()
                .applicationComponent(App.getComponent())
                .fragmentModule(new FragmentModule(this))
                .build();
        getComponent().inject(this);
    }

    @Override
    public void onAttach() {
        // The null check covers a call made before inject has populated the presenter.
        if (mPresenter != null)
            mPresenter.onAttach(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The presenter is still null here if initComponents never ran.
        if (mPresenter != null)
            mPresenter.onDetach();
    }

    @Override
    protected void initComponents(Bundle savedInstanceState) {
        // inject must run before onAttach and before mRealmManagers is used below, or those fields
        // are null.
        inject();
        onAttach();
        // Resizes the window when the keyboard opens, so the multi-line fields inside the scroll
        // view stay reachable.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setHasOptionsMenu(true);
        mUserData = mRealmManagers.getCurrentUser();
        // The catch only sees exceptions thrown while building the request. For example, a null
        // logo URL makes the File constructor throw, which hides the checkbox and shows the
        // noImage label.
        try {
            File imgLogo = new File(mUserData.getLogoUrl());
            // Both caches are skipped so a logo file replaced at the same path is shown fresh on
            // every load.
            Glide.with(this)
                    .load(imgLogo)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(ivCompanyLogo);
        } catch (Exception e) {
            e.printStackTrace();
            cbUseLogo.setVisibility(View.GONE);
            tvUseLogo.setText(noImage);
        }

        // A printer name is shown only when both the name and the MAC address are stored. If
        // either is empty, the label shows noPrinterSelected.
        if (!PreferencesUtil.getPrinterName(getActivity()).isEmpty() && !PreferencesUtil.getPrinterMacAddress(getActivity()).isEmpty())
            tvPrinterName.setText(PreferencesUtil.getPrinterName(getActivity()));
        else
            tvPrinterName.setText(noPrinterSelected);
        setOpenCashDrawer();
        setValue();
        setListener();
    }

    /**
     * Any failure is logged and ignored; for example, getActivity returning null after detach
     * raises a NullPointerException that the catch absorbs.
     */
    public void hideKeyboard(View view) {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.cv_printer_select)
    public void onSelectPrinterClick() {
        Commons.logKPICustomEvent("Select Bluetooth Printer", mRealmManagers.getCurrentUser());
        // Kept so the dialog can be closed from onPrinterSelected.
        mPrinterSelectDialog = SettingsPrinterUtils.onSelectPrinterClick(getContext(), mPresenter);
    }

    @OnClick(R.id.cv_open_cash_drawer)
    public void onOpenCashDrawer() {
        Commons.logKPICustomEvent("Open Cash Drawer", mRealmManagers.getCurrentUser());
        mPresenter.onOpenCashDrawerSelected();
        // The toast is shown straight after asking the presenter, without waiting for any result
        // from the drawer.
        mCommons.showShortToast(getActivity(), openingCashDrawer);
    }

    /**
     * Re-run after a printer connects, because configureOnPrinterConnectingView hides this card.
     */
    private void setOpenCashDrawer() {
        if (mCommons.isSupportCashDrawer(getActivity())) {
            cvOpenCashDrawer.setVisibility(View.VISIBLE);
        } else {
            cvOpenCashDrawer.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.cv_reset_to_default)
    public void onResetToDefault() {
        Commons.logKPICustomEvent("Reset To Default Printer Settings", mRealmManagers.getCurrentUser());
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        alertDialog.setMessage(resetToDefaultBodyMessage);
        alertDialog.setTitle(getString(R.string.warning));
        final AlertDialog alertDialog1 = alertDialog.create();

        // Yes dismisses the dialog, resets the settings and shows a confirmation toast. No only
        // dismisses.
        alertDialog1.setButton(DialogInterface.BUTTON_POSITIVE, yesString, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (alertDialog1 != null && alertDialog1.isShowing()) {
                    alertDialog1.dismiss();
                }
                resetPrinterSettingsToDefault();
                Commons.showToast(getActivity().getApplicationContext(), "Receipt customization has been reset successfully ");
            }
        });

        alertDialog1.setButton(DialogInterface.BUTTON_NEGATIVE, noString, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (alertDialog1 != null && alertDialog1.isShowing()) {
                    alertDialog1.dismiss();
                }
            }
        });
        alertDialog1.show();
    }

    /**
     * Rebuilds the header from the address, a newline and the phone. For example, address "Jl. A
     * 1" and phone "021" give "Jl. A 1\n021". The footer gets the default string and the logo flag
     * turns on. The record is saved immediately, then setValue refreshes the fields. Because the
     * listeners are installed by then, the setText calls fire the TextWatchers, which write the
     * same values back into mUserData.
     */
    private void resetPrinterSettingsToDefault() {
        mUserData.setHeaderReceipt(mUserData.getAddress() + "\n" + mUserData.getPhone());
        mUserData.setFooterMessage(defaultFooterMessage);
        mUserData.setUseLogoOnReceipt(true);
        mRealmManagers.saveOrUpdateUser(mUserData);
        setValue();
    }

    /**
     * ScrollingMovementMethod lets long text scroll inside each field. On the first call from
     * initComponents no listeners exist yet, so nothing is written back to mUserData.
     */
    private void setValue() {
        etHeaderReceipt.setMovementMethod(new ScrollingMovementMethod());
        etHeaderReceipt.setText(mUserData.getHeaderReceipt());
        cbUseLogo.setChecked(mUserData.isUseLogoOnReceipt());
        etFooterMessage.setMovementMethod(new ScrollingMovementMethod());
        etFooterMessage.setText(mUserData.getFooterMessage());
    }

    private void setListener() {

        // Stops the outer ScrollView from taking the gesture so the field can scroll its own text.
        // Returning false still lets the EditText handle the touch for cursor and focus.
        etHeaderReceipt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                svSettingsPrinter.requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        // Hides the keyboard once the field loses focus.
        etHeaderReceipt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    hideKeyboard(v);
                }
            }
        });

        etFooterMessage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                svSettingsPrinter.requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        etFooterMessage.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    hideKeyboard(v);
                }
            }
        });

        // Unlike the text fields, a checkbox change is persisted immediately.
        cbUseLogo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mUserData.setUseLogoOnReceipt(isChecked);
                mRealmManagers.saveOrUpdateUser(mUserData);
            }
        });

        etHeaderReceipt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The header is stored as typed, including an empty string. It reaches Realm only
                // on the next save.
                mUserData.setHeaderReceipt(etHeaderReceipt.getText().toString());
            }
        });

        etFooterMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An emptied footer stores defaultFooterMessage in the model while the field stays
                // blank. For example, clearing the text saves the default footer on pause, not "".
                if (etFooterMessage.getText().toString().isEmpty()) {
                    mUserData.setFooterMessage(defaultFooterMessage);
                } else {
                    mUserData.setFooterMessage(etFooterMessage.getText().toString());
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // A NullPointerException during the save is logged, so the pause still completes.
        try {
            mRealmManagers.saveOrUpdateUser(mUserData);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Connecting state: the cash drawer card is hidden, the select card is disabled, the error
     * text is hidden and the progress bar is shown.
     */
    private void configureOnPrinterConnectingView() {
        cvOpenCashDrawer.setVisibility(View.GONE);
        cvPrinterSelect.setClickable(false);
        tvPrinterError.setVisibility(View.GONE);
        pbPrinterConnect.setVisibility(View.VISIBLE);
        tvSelectPrinter.setVisibility(View.GONE);
    }

    @Override
    public void onPrinterSelected(String printerName) {
        configureOnPrinterConnectingView();
        // This label stays until onPrinterConnected or onPrinterFailed replaces it.
        tvPrinterName.setText(getString(R.string.printer_connecting_to, printerName));
        mCommons.showShortToast(getActivity(), getString(R.string.printer_selected, printerName));
        if (mPrinterSelectDialog != null && mPrinterSelectDialog.isShowing()) {
            mPrinterSelectDialog.dismiss();
        }
    }

    @Override
    public void onPrinterConnecting() {
        configureOnPrinterConnectingView();
    }

    @Override
    public void onPrinterConnected(String printerName) {
        // The select card is restored first. setOpenCashDrawer then re-shows the drawer card if it
        // is supported, since the connecting state hid it.
        configureOnPrinterFinishConnectingView();
        mCommons.showShortToast(getActivity(), getString(R.string.successfully_connected_to, printerName));
        tvPrinterName.setText(printerName);
        setOpenCashDrawer();
    }

    @Override
    public void onPrinterFailed(String message) {
        // The error text is set visible here because the finish helper leaves it unchanged.
        configureOnPrinterFinishConnectingView();
        tvPrinterError.setVisibility(View.VISIBLE);
        tvPrinterName.setText(noPrinterSelected);
        mCommons.showShortToast(getActivity(), message);
    }

    /**
     * Clears the connecting state only. The cash drawer card and the error text are left to the
     * callers.
     */
    private void configureOnPrinterFinishConnectingView() {
        cvPrinterSelect.setClickable(true);
        pbPrinterConnect.setVisibility(View.GONE);
        tvSelectPrinter.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDisconnected() {
        // Only the label and a toast change. The cash drawer card and the progress views keep
        // their current state.
        tvPrinterName.setText(noPrinterSelected);
        mCommons.showShortToast(getActivity(), getString(R.string.printer_disconnected));
    }
}
