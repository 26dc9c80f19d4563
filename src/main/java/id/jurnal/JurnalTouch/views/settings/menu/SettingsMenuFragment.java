/*
 * Renders the settings menu: a three-row list, a company header (logo, package, remaining billing
 * days, user name) and the app version label. newInstance creates it with a reference to the
 * parent settings fragment. Row taps come back from the adapter either as openSettings, which is
 * forwarded to the parent's setSettings, or as onChangeLanguage. onChangeLanguage stores the
 * chosen locale in preferences, applies it through Commons and reopens the home activity.
 * showCompanyInfo reads the current user from RealmManagers on every call, so the parent can call
 * it again to refresh the header.
 */
package id.jurnal.JurnalTouch.views.settings.menu;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import de.hdodenhof.circleimageview.CircleImageView;

import id.jurnal.JurnalTouch.R;
import id.jurnal.JurnalTouch.internal.data.local.RealmManagers;
import id.jurnal.JurnalTouch.internal.injector.component.DaggerFragmentComponent;
import id.jurnal.JurnalTouch.internal.injector.component.FragmentComponent;
import id.jurnal.JurnalTouch.internal.injector.module.FragmentModule;
import id.jurnal.JurnalTouch.utils.Commons;
import id.jurnal.JurnalTouch.utils.Navigators;
import id.jurnal.JurnalTouch.utils.PreferencesUtil;
import id.jurnal.JurnalTouch.utils.PresentUtil;
import id.jurnal.JurnalTouch.views.App;
import id.jurnal.JurnalTouch.views.base.BaseFragment;
import id.jurnal.JurnalTouch.views.home.HomeActivity;
import id.jurnal.JurnalTouch.views.settings.SettingsFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class SettingsMenuFragment extends BaseFragment
        implements SettingsMenuView {
    @Inject
    SettingsMenuPresenter mPresenter;
    @Inject
    Navigators mNavigators;
    @Inject
    RealmManagers mRealmManagers;
    @Inject
    Commons mCommons;

    private FragmentComponent mComponent;
    /**
     * Set only through newInstance; when the fragment is created any other way it stays null and
     * openSettings does nothing.
     */
    private Fragment parentFragment;

    @BindView(R.id.rv_settings)
    RecyclerView rvSettings;
    @BindView(R.id.civ_company)
    CircleImageView civCompany;
    @BindView(R.id.tv_package_name)
    TextView tvPackageName;
    @BindView(R.id.tv_package_remaining_days)
    TextView tvPackageRemainingDays;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    @BindString(R.string.day)
    String textDay;

    @BindString(R.string.days)
    String textDays;

    @BindString(R.string.d_day_remaining)
    String textDayRemaining;

    SettingsMenuAdapter mAdapter;


    public static SettingsMenuFragment newInstance(Fragment fragment) {
        SettingsMenuFragment settingsMenuFragment = new SettingsMenuFragment();
        settingsMenuFragment.parentFragment = fragment;
        return settingsMenuFragment;
    }

    @Override
    public void inject() {
        mComponent= DaggerFragmentComponent.builder()
                .applicationComponent(App.getComponent())
                .fragmentModule(new FragmentModule(this))
                .build();
        getComponent().inject(this);
    }

    public FragmentComponent getComponent() {
        return mComponent;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_settings_menu;
    }

    @Override
    public void onAttach() {
        if (mPresenter != null){
            mPresenter.onAttach(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (mPresenter != null){
            mPresenter.onDetach();
        }
    }

    @Override
    protected void initComponents(Bundle savedInstanceState) {
        // Injection must run before onAttach and showCompanyInfo, which read the injected fields.
        inject();
        onAttach();
        // Requires the host to be HomeActivity, and shows its toolbar again if it was hidden.
        if (((HomeActivity)getContext()).getToolbar().getVisibility() == View.GONE)
            ((HomeActivity)getContext()).showToolbar();
        showMenu();
        showCompanyInfo();

        try {
            PackageInfo pInfo = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
            String appVersion = pInfo.versionName;
            int versionCode = pInfo.versionCode;
            // For example, versionName 2.1 and versionCode 15 give the version label followed by "
            // 2.1(15)".
            tvVersion.setText(getResources().getString(R.string.version) + " "+appVersion+"("+versionCode+")");
        } catch (PackageManager.NameNotFoundException e) {
            // If the app's own package is not found, the error is only logged and the version text
            // stays as the layout set it.
            e.printStackTrace();
        }
    }

    private void showMenu(){
        final Context context = getContext();
        // Without a context no list is built and mAdapter stays null, which onResume checks for.
        if (getContext() == null)
            return;
        List<String> mCategories= new ArrayList<>();
        // Row order is fixed: rows 0 and 1 match the sync and printer pages in
        // SettingsFragment.setSettings, and row 2 must stay the language row the adapter checks
        // for.
        mCategories.add(getString(R.string.settings_sync));
        mCategories.add(getString(R.string.settings_receipt));
        mCategories.add(getString(R.string.language));

        mAdapter= new SettingsMenuAdapter(this, mCategories,context);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        rvSettings.setLayoutManager(mLayoutManager);
        rvSettings.setItemAnimator(new DefaultItemAnimator());
        rvSettings.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }


    public void openSettings(int selectPos){
        if (parentFragment instanceof SettingsFragment){
            SettingsFragment settingsFragment = (SettingsFragment) parentFragment;
            settingsFragment.setSettings(selectPos);
        }
    }

    public Locale updateLocaleConfiguration(int pos){
        // Writes the chosen code to preferences and builds the locale from the stored value read
        // back, so the result is what was actually saved; for example, pos 1 stores "in" and
        // returns a Locale for "in".
        String localeValue = getLocaleValue(pos);
        PreferencesUtil.setLocaleLanguage(getContext(), localeValue);
        return new Locale(PreferencesUtil.getLocaleLanguage(getContext()));
    }

    public void onChangeLanguage(int pos) {
        String selectedLocale = getLocaleValue(pos);
        String localeString = getLocaleLanguage().toString();

        // Choosing the language that is already the default, such as pos 0 while the default is
        // "en", returns here without touching preferences or reopening the home activity.
        if (selectedLocale.equals(localeString))
            return;
        Locale newLocale = updateLocaleConfiguration(pos);
        mCommons.updateLocaleConfigurations(getContext(), newLocale);
        mNavigators.openHomeActivity(this, "Settings");
    }

    public Locale getLocaleLanguage(){
        return Locale.getDefault();
    }

    /**
     * Any position other than 0 or 1 falls back to "en".
     */
    private String getLocaleValue(int pos){
        switch (pos){
            case 0:
                return "en";
            case 1:
                return "in";
            default:
                return "en";
        }
    }

    @Override
    public void onResume() {
        // Rebinding on resume refreshes the language row label; before showMenu has run there is
        // no adapter to refresh.
        if (mAdapter != null)
            mAdapter.notifyDataSetChanged();
        super.onResume();
    }

    public void showCompanyInfo(){
        String packageName = mRealmManagers.getCurrentUser().getCompanyPackage();
        long remainingDays = mCommons.checkRemainingBilling(mRealmManagers);
        String currentUser = mRealmManagers.getCurrentUser().getName();
        // Uses the singular day word unless remainingDays is above 1: 0 and 1 give the singular,
        // and 5 gives the plural.
        String remainingText = String.format(textDayRemaining, remainingDays, remainingDays > 1 ? textDays : textDay);
        boolean present = PresentUtil.isPresent(mRealmManagers.getCurrentUser().getBillingEndPeriod());
        try {
            File file = new File(mRealmManagers.getCurrentUser().getLogoUrl());
            // Both caches are skipped, so each call reads the file currently at the logo path
            // instead of an earlier copy.
            Glide.with(this)
                    .load(file)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(civCompany);
        } catch (Exception e) {
            // Failures here, such as a null logo path making the File constructor throw, are only
            // logged; the logo is left as it was and the text fields below are still filled.
            e.printStackTrace();
        }

        tvPackageName.setText(packageName);
        // The remaining-days text is shown only when the billing end period is reported present;
        // otherwise the field is cleared.
        tvPackageRemainingDays.setText(present ? remainingText : "");
        tvCompanyName.setText(currentUser);
    }
}
