/*
 * Hosts the settings screen: a menu child fragment, plus the chosen settings page shown inline
 * when the layout has a details container, or opened as a separate screen through the navigator
 * when it does not. initComponents builds the dependency component, attaches the presenter,
 * installs the menu and shows the sync page by default. The menu fragment calls back into
 * setSettings with the tapped row index. Other code can call shouldUpdateSettingsMenu to refresh
 * the company header the menu shows.
 */
package id.jurnal.JurnalTouch.views.settings;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindString;
import butterknife.BindView;

import id.jurnal.JurnalTouch.R;
import id.jurnal.JurnalTouch.internal.injector.component.DaggerFragmentComponent;
import id.jurnal.JurnalTouch.internal.injector.component.FragmentComponent;
import id.jurnal.JurnalTouch.internal.injector.module.FragmentModule;
import id.jurnal.JurnalTouch.utils.Navigators;
import id.jurnal.JurnalTouch.views.App;
import id.jurnal.JurnalTouch.views.base.BaseFragment;
import id.jurnal.JurnalTouch.views.custom.SyncProgressView;
import id.jurnal.JurnalTouch.views.home.HomeActivity;
import id.jurnal.JurnalTouch.views.settings.menu.SettingsMenuFragment;
import id.jurnal.JurnalTouch.views.settings.printer.SettingsPrinterFragment;
import id.jurnal.JurnalTouch.views.settings.sync.SettingsSyncFragment;

import javax.inject.Inject;

public class SettingsFragment extends BaseFragment implements SettingsView {

    @Inject
    Navigators mNavigators;
    private FragmentComponent mComponent;

    /**
     * Bound as optional, so it is null when the inflated layout has no details container; every
     * choice between inline pages and separate screens depends on this null check.
     */
    @BindView(R.id.fl_settings_fragment_details)
    FrameLayout flDetails;
    @BindView(R.id.spv_sync)
    SyncProgressView spvLoading;

    @Inject
    SettingsPresenter mPresenter;

    /**
     * Set by setMenu, and shouldUpdateSettingsMenu dereferences it, so that method only works
     * after initComponents has run.
     */
    SettingsMenuFragment settingsMenuFragment;

    @BindString(R.string.settings_sync)
    String syncTitle;
    @BindString(R.string.settings_receipt)
    String receiptTitle;
    @BindString(R.string.settings)
    String settingsTitle;
    @BindString(R.string.resync_all_failed)
    String resyncAllFailed;
    @BindString(R.string.syncing_out)
    String loggingOut;
    @BindString(R.string.syncing_product)
    String syncProduct;
    @BindString(R.string.syncing_add_ons)
    String syncAddOns;

    @Override
    public void inject() {
        // Builds a new component on each call, parented on the application component, and keeps it
        // in mComponent for getComponent.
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
        return R.layout.fragment_settings;
    }

    @Override
    public void onAttach() {
        // The presenter is null until inject has run, so a call made earlier skips attaching
        // without any error.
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
        // Injection must come before onAttach, otherwise mPresenter is still null and the
        // presenter is never attached.
        inject();
        onAttach();
        setMenu();

        // Shows the sync page as the default inline page; index 0 in setSettings opens the same
        // page.
        if (flDetails != null) {
            setFragment(new SettingsSyncFragment());
        }
        setToolbarName(settingsTitle);
    }

    private void setMenu() {
        String SETTING_MENU_FRAGMENT_TAG= SettingsMenuFragment.class.getSimpleName();
        // Passes this fragment so the menu can route row taps back to setSettings.
        settingsMenuFragment = SettingsMenuFragment.newInstance(this);

        /**
         * Set settings menu
         */
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.replace(R.id.fl_settings_menu, settingsMenuFragment, SETTING_MENU_FRAGMENT_TAG);
        ft.commit();

    }

    public void setSettings(int position) {
        // Two-pane layouts show the details inline, otherwise a separate screen is opened
        if (flDetails != null) {
            // Only indices 0 and 1 are handled; any other value, such as the language row at 2,
            // changes nothing here.
            switch (position) {
                case 0:
                    setFragment(new SettingsSyncFragment());
                    break;
                case 1:
                    setFragment(new SettingsPrinterFragment());
                    break;
            }
        }
        else {
            switch (position) {
                case 0:
                    mNavigators.openSettingsSync(this);
                    break;
                case 1:
                    mNavigators.openSettingsPrinter(this);
                    break;
            }
        }
    }

    private void setToolbarName(String toolbarName) {
        if (getContext() instanceof HomeActivity) {
            HomeActivity activity = (HomeActivity) getContext();
            activity.setToolbarTitle(toolbarName);
            activity.showToolbar();
        }
    }

    protected void setFragment(Fragment newFragment) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        // replace removes whatever page is already in the details container; commit schedules the
        // change instead of running it immediately.
        ft.replace(R.id.fl_settings_fragment_details, newFragment);
        ft.commit();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Callers must handle null, which is returned whenever the host is not a HomeActivity.
     */
    public SyncProgressView getLoadingProgressView() {
        if (getContext() instanceof HomeActivity) {
            HomeActivity activity = (HomeActivity) getContext();
            return activity.getSyncProgressLoadingView();
        }
        return null;

    }
    public void shouldUpdateSettingsMenu(){
        settingsMenuFragment.showCompanyInfo();
    }

}
