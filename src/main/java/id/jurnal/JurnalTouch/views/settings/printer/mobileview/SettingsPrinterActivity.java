/*
 * Shows and edits the receipt printing settings: the selected Bluetooth printer, the receipt
 * header and footer text, whether the company logo is printed, and a button that opens the cash
 * drawer. initComponents injects dependencies, attaches the presenter, then fills the views from
 * the current user record. Listeners write edits into that in-memory UserData, and RealmManagers
 * stores it on pause, on a logo toggle and on reset. Picking a printer goes through
 * SettingsPrinterUtils to the presenter, which calls the SettingsPrinterView methods here to
 * switch between the connecting, connected, failed and disconnected layouts.
 */
package id.jurnal.JurnalTouch.views.settings.printer.mobileview;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import id.jurnal.JurnalTouch.R;
import id.jurnal.JurnalTouch.internal.data.local.RealmManagers;
import id.jurnal.JurnalTouch.internal.data.local.models.UserData;
import id.jurnal.JurnalTouch.internal.injector.component.ActivityComponent;
import id.jurnal.JurnalTouch.internal.injector.component.DaggerActivityComponent;
import id.jurnal.JurnalTouch.internal.injector.module.ActivityModule;
import id.jurnal.JurnalTouch.utils.Commons;
import id.jurnal.JurnalTouch.utils.Navigators;
import id.jurnal.JurnalTouch.utils.PreferencesUtil;
import id.jurnal.JurnalTouch.views.App;
import id.jurnal.JurnalTouch.views.base.BaseActivity;
import id.jurnal.JurnalTouch.views.settings.printer.SettingsPrinterPresenter;
import id.jurnal.JurnalTouch.views.settings.printer.SettingsPrinterUtils;
import id.jurnal.JurnalTouch.views.settings.printer.SettingsPrinterView;

import java.io.File;

import javax.inject.Inject;

public class SettingsPrinterActivity extends BaseActivity implements SettingsPrinterView {

    @BindString(R.string.yes)
    String yesString;
    @BindString(R.string.no)
    String noString;
    @BindString(R.string.cash_drawer_opening)
    String openingCashDrawer;
    @BindString(R.string.no_printer_selected)
    String noPrinterSelected;
    @BindString(R.string.reset_to_default_body)
    String resetToDefaultBodyMessage;
    @BindString(R.string.default_footer)
    String defaultFooterMessage;
    @BindString(R.string.no_image)
    String noImage;
    @BindString(R.string.select_printer)
    String selectPrinter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.cv_printer_select)
    CardView cvPrinterSelect;
    @BindView(R.id.cv_open_cash_drawer)
    CardView cvOpenCashDrawer;
    @BindView(R.id.et_footer_message)
    EditText etFooterMessage;
    @BindView(R.id.tv_printer_name)
    TextView tvPrinterName;
    @BindView(R.id.tv_printer_error)
    TextView tvPrinterError;
    @BindView(R.id.tv_select_printer)
    TextView tvSelectPrinter;
    @BindView(R.id.pb_printer_connect)
    ProgressBar pbPrinterConnect;
    @BindView(R.id.cv_reset_to_default)
    CardView cvResetToDefault;
    @BindView(R.id.ll_settings_printer)
    LinearLayout llSettingsPrint;
    @BindView(R.id.sv_settings_printer)
    ScrollView svSettingsPrinter;
    @BindView(R.id.iv_company_logo)
    ImageView ivCompanyLogo;
    @BindView(R.id.et_header_receipt)
    EditText etHeaderReceipt;
    @BindView(R.id.cb_use_logo_on_receipt)
    AppCompatCheckBox cbUseLogo;
    @BindView(R.id.tv_use_logo_on_receipt)
    TextView tvUseLogo;

    @Inject
    Navigators mNavigators;
    @Inject
    SettingsPrinterPresenter mPresenter;
    @Inject
    RealmManagers mRealmManagers;
    @Inject
    Commons mCommons;

    private ActivityComponent mComponent;
    /**
     * Current user record loaded in initComponents. Every text and checkbox listener writes into
     * this one object, which is saved on pause, on a logo toggle and on reset.
     */
    private UserData mUserData;
    /**
     * Printer picker dialog from the last select click, which onPrinterSelected dismisses once a
     * device is chosen. It may hold a dialog that was never shown because no paired devices were
     * found.
     */
    private AlertDialog mPrinterSelectDialog;

    @Override
    protected Commons getCommons() {
        return mCommons;
    }

    @Override
    protected RealmManagers getRealm() {
        return mRealmManagers;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_settings_printer;
    }

    @Override
    protected void initComponents(Bundle savedInstanceState) {
        // Injection must run first so mPresenter is set when onAttach() binds the printer service;
        // onAttach skips the call if the presenter is still null.
        inject();
        onAttach();

        // Pans the window so the focused field stays visible above the soft keyboard, instead of
        // resizing the layout.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        setToolbar();

        // getCurrentUser() must return a user here, because setValue() and the listeners use
        // mUserData without null checks.
        mUserData = mRealmManagers.getCurrentUser();
        // Only failures thrown while setting up the load reach the catch, such as new File
        // rejecting a null logo path. In that case the logo option is hidden and its label shows
        // the no-image text.
        try {
            File imgFile = new File(mUserData.getLogoUrl());
            // Both the disk and memory caches are bypassed, so a logo file replaced at the same
            // path is read again rather than served from cache.
            Glide.with(this)
                    .load(imgFile)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(ivCompanyLogo);
        } catch (Exception e) {
            e.printStackTrace();
            cbUseLogo.setVisibility(View.GONE);
            tvUseLogo.setText(noImage);
        }

        // Setting Printer Name
        if (!PreferencesUtil.getPrinterName(this).isEmpty() && !PreferencesUtil.getPrinterMacAddress(this).isEmpty()) {
            tvPrinterName.setText(PreferencesUtil.getPrinterName(this));
        } else {
            tvPrinterName.setText(noPrinterSelected);
        }

        // Fields are filled before setListener() attaches the watchers, so this first setChecked
        // does not trigger the checkbox listener's save.
        setOpenCashDrawer();
        setValue();
        setListener();
    }

    @Override
    public void onDetach() {
        // Clears the presenter's view reference and unbinds the printer service; onDestroy calls
        // this after super.onDestroy().
        if (mPresenter != null) mPresenter.onDetach();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        onDetach();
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

    @OnClick(R.id.cv_open_cash_drawer)
    public void onOpenCashDrawer(){
        Commons.logKPICustomEvent("Open Cash Drawer", mRealmManagers.getCurrentUser());
        // The presenter forwards this to ServiceUtil.openCashDrawer(). The toast below appears
        // right away and does not confirm that the drawer actually opened.
        mPresenter.onOpenCashDrawerSelected();
        mCommons.showShortToast(this, openingCashDrawer);
    }

    private void setOpenCashDrawer() {
        // The card is visible only when Commons reports cash drawer support. It is hidden while
        // connecting and checked again after a printer connects.
        if (mCommons.isSupportCashDrawer(this)) {
            cvOpenCashDrawer.setVisibility(View.VISIBLE);
        } else {
            cvOpenCashDrawer.setVisibility(View.GONE);
        }
    }

    private void setValue() {
        etHeaderReceipt.setText(mUserData.getHeaderReceipt());
        etFooterMessage.setText(mUserData.getFooterMessage());
        cbUseLogo.setChecked(mUserData.isUseLogoOnReceipt());
    }

    private void setListener() {
        etHeaderReceipt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Stops the surrounding ScrollView from intercepting the gesture, so the
                // multi-line field can scroll its own text. Returning false leaves normal touch
                // handling, such as focus and cursor placement, to the EditText.
                svSettingsPrinter.requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        etHeaderReceipt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // When the field loses focus to another view, the soft keyboard opened for it is
                // hidden.
                if (!hasFocus) hideKeyboard(v);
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
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) hideKeyboard(v);
            }
        });

        cbUseLogo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unlike the text fields, a logo toggle is saved to Realm immediately.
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
                // Header edits only update the in-memory record; they reach Realm in onPause or
                // when another save happens.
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
                // A cleared footer is stored as the default footer text, while the field itself
                // stays empty on screen until setValue() runs again.
                if (etFooterMessage.getText().toString().isEmpty()) {
                    mUserData.setFooterMessage(defaultFooterMessage);
                } else {
                    mUserData.setFooterMessage(etFooterMessage.getText().toString());
                }
            }
        });
    }

    public void hideKeyboard(View v) {
        InputMethodManager imm;
        try {
            // Any failure getting the input method service or hiding the keyboard is logged and
            // ignored.
            imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Saves the header and footer edits collected by the text watchers. A
            // NullPointerException from the save is only logged, so the pause still completes.
            mRealmManagers.saveOrUpdateUser(mUserData);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick(R.id.cv_reset_to_default)
    public void onResetToDefault() {
        Commons.logKPICustomEvent("Reset To Default Printer Settings", mRealmManagers.getCurrentUser());
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setMessage(resetToDefaultBodyMessage);
        builder.setTitle(getString(R.string.warning));

        // The buttons are attached to the created dialog rather than the builder, so each click
        // listener can reference alertDialog in order to dismiss it.
        final AlertDialog alertDialog = builder.create();

        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, yesString,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (alertDialog != null && alertDialog.isShowing())
                            alertDialog.dismiss();
                        resetPrinterSettingsToDefault();
                        Commons.showToast(getApplicationContext(), "Receipt customization has been reset successfully ");
                    }
                });

        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, noString,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (alertDialog != null && alertDialog.isShowing())
                            alertDialog.dismiss();
                    }
                });

        alertDialog.show();
    }

    private void resetPrinterSettingsToDefault() {
        // The default header is the address and phone on two lines, for example address "A" and
        // phone "B" give "A\nB". A null address or phone becomes the text "null" through string
        // concatenation.
        mUserData.setHeaderReceipt(mUserData.getAddress() + "\n" + mUserData.getPhone());
        mUserData.setFooterMessage(defaultFooterMessage);
        mUserData.setUseLogoOnReceipt(true);
        mRealmManagers.saveOrUpdateUser(mUserData);
        // setValue() runs after the save, so the watchers it triggers only rewrite the same values
        // into mUserData. The checkbox listener saves once more if the box changes from unchecked
        // to checked.
        setValue();
    }

    @OnClick(R.id.cv_printer_select)
    public void onSelectPrinterClick() {
        Commons.logKPICustomEvent("Select Bluetooth Printer", mRealmManagers.getCurrentUser());
        // Keeps the returned dialog, shown or not, so onPrinterSelected can dismiss it; the chosen
        // device comes back through the presenter, not through this return value.
        mPrinterSelectDialog = SettingsPrinterUtils.onSelectPrinterClick(this, mPresenter);
    }

    private void setToolbar() {
        setSupportActionBar(toolbar);
        // getSupportActionBar() is non-null here because setSupportActionBar was just called with
        // the toolbar.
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
     * In the connecting state, card clicks are disabled so a second selection cannot start. The
     * cash drawer card and error text are hidden, and the spinner replaces the select-printer
     * prompt.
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
        tvPrinterName.setText(getString(R.string.printer_connecting_to, printerName));
        mCommons.showShortToast(this, getString(R.string.printer_selected, printerName));
        if (mPrinterSelectDialog != null && mPrinterSelectDialog.isShowing()) mPrinterSelectDialog.dismiss();
    }

    @Override
    public void onPrinterConnected(String printerName) {
        configureOnPrinterFinishConnectingView();
        mCommons.showShortToast(this, getString(R.string.successfully_connected_to, printerName));
        tvPrinterName.setText(printerName);
        setOpenCashDrawer();
    }

    @Override
    public void onPrinterConnecting() {
        configureOnPrinterConnectingView();
    }

    @Override
    public void onPrinterFailed(String failedMessage) {
        // Restores the selectable state, then shows the error label and resets the name to the
        // no-printer-selected text.
        configureOnPrinterFinishConnectingView();
        tvPrinterError.setVisibility(View.VISIBLE);
        tvPrinterName.setText(noPrinterSelected);
        mCommons.showShortToast(this, failedMessage);
    }

    /**
     * Undoes the click block, spinner and hidden prompt from configureOnPrinterConnectingView. The
     * cash drawer card and error label are left as they are.
     */
    private void configureOnPrinterFinishConnectingView() {
        cvPrinterSelect.setClickable(true);
        pbPrinterConnect.setVisibility(View.GONE);
        tvSelectPrinter.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDisconnected() {
        // Only the name text and a toast change; the progress, error and cash drawer views keep
        // whatever state they had.
        tvPrinterName.setText(noPrinterSelected);
        mCommons.showShortToast(this, getString(R.string.printer_disconnected));
    }

    @Override
    protected String getContentName() {
        return "Settings Printer Mobile View";
    }
}
