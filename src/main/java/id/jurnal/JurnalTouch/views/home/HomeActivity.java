/*
 * Runs the main screen: a navigation drawer swaps sales, products, transactions and settings
 * fragments into one content area through a FragmentTransactor, and the toolbar is set up again
 * for each screen. initComponents injects dependencies and attaches the presenter. It then fills
 * the drawer header with the current user's name and shows startup warnings on the first pass.
 * Finally it opens the screen named by the "home" intent extra, or sales by default. Each onShow
 * method may reset the fragment stored under its tag, registers a listener that prepares the
 * toolbar, then calls showFragment. Transaction counts from RealmManagers drive the transaction
 * menu icon and fragment resets, and a visible SyncProgressView locks the drawer and blocks key
 * handling.
 */
package id.jurnal.JurnalTouch.views.home;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.google.android.material.navigation.NavigationView;

import id.jurnal.JurnalTouch.R;
import id.jurnal.JurnalTouch.internal.data.local.RealmManagers;
import id.jurnal.JurnalTouch.internal.data.local.pojo.Transaction;
import id.jurnal.JurnalTouch.internal.injector.component.ActivityComponent;
import id.jurnal.JurnalTouch.internal.injector.component.DaggerActivityComponent;
import id.jurnal.JurnalTouch.internal.injector.module.ActivityModule;
import id.jurnal.JurnalTouch.utils.Commons;
import id.jurnal.JurnalTouch.utils.Constants;
import id.jurnal.JurnalTouch.utils.DataManager;
import id.jurnal.JurnalTouch.utils.FragmentTransactor;
import id.jurnal.JurnalTouch.utils.Navigators;
import id.jurnal.JurnalTouch.utils.PreferencesUtil;
import id.jurnal.JurnalTouch.views.App;
import id.jurnal.JurnalTouch.views.base.BaseSyncReceiverActivity;
import id.jurnal.JurnalTouch.views.custom.SyncProgressView;
import id.jurnal.JurnalTouch.views.products.ProductsFragment;
import id.jurnal.JurnalTouch.views.sales.SalesFragment;
import id.jurnal.JurnalTouch.views.settings.SettingsFragment;
import id.jurnal.JurnalTouch.views.splash.billingremaining.BillingRemainingDialog;
import id.jurnal.JurnalTouch.views.transaction.TransactionFragment;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import rx.functions.Action0;

public class HomeActivity extends BaseSyncReceiverActivity implements NavigationView.OnNavigationItemSelectedListener, HomeView {

    /**
     * Public static flags: when true, the next onShowProducts or onShowSales resets that fragment
     * and clears the flag, so one request causes one reset; being static they are shared by every
     * instance.
     */
    public static boolean isResetProducts = false;
    public static boolean isResetSales = false;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.drawer_layout)
    DrawerLayout dlHome;
    @BindView(R.id.nav_home)
    NavigationView nvHome;
    @BindView(R.id.cl_home)
    CoordinatorLayout clHome;
    @BindView(R.id.spv_loading)
    SyncProgressView spvLoading;
    /**
     * Not bound by annotation because it lives in the drawer header that addHeaderLayout inflates,
     * so it is null until that method runs.
     */
    private TextView tvCompanyName;

    @Inject
    Commons mCommons;

    @Inject
    Navigators mNavigators;

    @Inject
    HomePresenter mPresenter;

    @Inject
    RealmManagers mRealmManagers;

    @Inject
    DataManager mDataManager;

    /**
     * Guards the startup warnings in initComponents; setIfNotSyncedFor7Days sets it to false, so
     * the warnings show at most once per activity instance.
     */
    private boolean firstTime = true;

    private FragmentTransactor fragmentTransactor;

    private ActionBarDrawerToggle toggle;

    /**
     * Counts seen on the last onShowTransactions call; both start at 0, so the first visit resets
     * the transaction fragment whenever any transactions exist.
     */
    private long transactionCount = 0;

    /**
     * Holds the value of countAllTransactionFailedToSync, compared on each visit like
     * transactionCount.
     */
    private long syncedCount = 0;

    @Override
    protected int getContentView() {
        return R.layout.activity_home;
    }

    @Override
    protected String getContentName() {
        return "Home";
    }

    @Override
    protected RealmManagers getRealm() {
        return mRealmManagers;
    }

    @Override
    protected void onSyncFinish(boolean isSuccess, Transaction transaction, String msg, double progress) {

    }

    @Override
    protected void onSyncStatusUpdated(boolean canceled, Transaction transaction, String message, double progress, boolean isFromHome) {
        // A sync callback can arrive after the activity is destroyed; returning early keeps it
        // from touching the navigation menu.
        if (isDestroyed()) return;
        if (isFromHome) {
            changeTransactionIcon();
        }
    }

    @Override
    protected Commons getCommons() {
        return mCommons;
    }

    /**
     * Handler that, for any message it receives, waits Constants.INotice.DIALOG_DELAY and then
     * shows the billing dialog built with the activity's presenter. The activity is held weakly,
     * so a pending message does not keep a finished activity in memory; if it has been collected,
     * nothing is shown.
     */
    private static class BillingDialogThread extends Handler {

        /**
         * Used as the fragment tag for the dialog, taken from the dialog class name.
         */
        String TAG = BillingRemainingDialog.class.getSimpleName();

        private WeakReference<HomeActivity> mActivityWeakRef;

        BillingDialogThread(HomeActivity activity) {
            this.mActivityWeakRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message message) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    HomeActivity activity = mActivityWeakRef.get();
                    if (activity != null) {
                        // Exceptions from building or showing the dialog are printed and
                        // swallowed, so the delayed task cannot crash the app.
                        try {
                            BillingRemainingDialog.newInstance(activity.mPresenter).show(activity.getSupportFragmentManager(), TAG);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }, Constants.INotice.DIALOG_DELAY);
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void inject() {
        // Builds the activity-scoped component from the application component and an
        // ActivityModule bound to this activity; injection must happen before anything reads the
        // @Inject fields.
        mComponent = DaggerActivityComponent.builder()
                .applicationComponent(App.getComponent())
                .activityModule(new ActivityModule(this))
                .build();
        mComponent.inject(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating any menu resource.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // The settings action is consumed with no effect; every other item falls through to the
        // superclass.
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);

    }

    @Override
    public void onNavigateLoginView() {
        mNavigators.openLoginActivity(this, true);
    }

    @Override
    public void onAttach() {
        // mPresenter is only set by inject(), so this is a no-op if called before injection.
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

    private ActivityComponent mComponent;

    @Override
    protected void initComponents(Bundle savedInstanceState) {
        // Injection comes first because every later step uses injected fields; onAttach then hands
        // this view to the presenter.
        inject();
        onAttach();

        // Must run before tvCompanyName is used below, since the header inflation is what assigns
        // it.
        addHeaderLayout();

        checkDefaultLocale();

        // While sync progress is visible the drawer is locked closed, and it is unlocked again
        // when the view hides.
        if (spvLoading != null) {
            spvLoading.setVisibilityListener(new SyncProgressView.VisibilityListener() {
                @Override
                public void onShow() {
                    lockDrawerLayout();
                }

                @Override
                public void onHide() {
                    unlockDrawerLayout();
                }
            });
        }

        // Window.setStatusBarColor exists only from API 21.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.setStatusBarColor(Color.parseColor("#0097CC"));
        }

        // Ties the drawer to the toolbar's navigation button; syncState draws the indicator to
        // match whether the drawer is currently open.
        toggle = new ActionBarDrawerToggle(
                this,
                dlHome,
                toolbar,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);

        dlHome.addDrawerListener(toggle);
        toggle.syncState();

        nvHome.setNavigationItemSelectedListener(this);

        // A null tint list makes the drawer show menu icons in their own colours, including the
        // failed-transactions icon set by changeTransactionIcon.
        nvHome.setItemIconTintList(null);

        // If getCurrentUser() yields null, the chained getName() throws and the catch opens the
        // intro screen; the rest of this method still runs afterwards.
        try {
            tvCompanyName.setText(mRealmManagers.getCurrentUser().getName());
        } catch (NullPointerException e) {
            mNavigators.openIntroActivity(this);
        }

        // Must exist before any onShow method runs, as all of them use it.
        fragmentTransactor = new FragmentTransactor(getSupportFragmentManager());

        // setIfNotSyncedFor7Days sets firstTime to false, so both warnings appear only on the
        // first call.
        if (firstTime) {
            setIfNotSyncedFor7Days();
            setIfSyncProductsFailed();
        }

        changeTransactionIcon();

        // The "home" extra picks the opening screen: "Transaction" or "Settings"; any other
        // non-null value matches no case and shows no fragment here, and a missing extra opens
        // sales.
        if (getIntent().getStringExtra("home") != null) {
            switch (getIntent().getStringExtra("home")) {
                case "Transaction":
                    onShowTransactions();
                    break;
                case "Settings":
                    // Settings is checked here because onShowSettings does not check its drawer
                    // item itself, unlike the other onShow methods.
                    nvHome.setCheckedItem((R.id.nav_settings));
                    onShowSettings();
                    break;
            }
        } else {
            onShowSales();
        }
    }

    private void addHeaderLayout() {
        // Inflated with no parent, hence the lint suppression, then added as a drawer header.
        @SuppressLint("InflateParams") View headerView
                = LayoutInflater.from(this).inflate(R.layout.nav_header_home, null);
        nvHome.addHeaderView(headerView);
        tvCompanyName = (TextView) headerView.findViewById(R.id.tv_nav_company_name);
    }

    public void checkDefaultLocale() {
        // The stored language is applied only when the value is non-empty; otherwise the current
        // configuration is left unchanged.
        String defaultLocale = PreferencesUtil.getLocaleLanguage(this);
        if (!defaultLocale.equals("")) {
            Locale locale = new Locale(defaultLocale);
            mCommons.updateLocaleConfigurations(this, locale);
        }
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Back first closes an open drawer; only when the drawer is closed does it ask whether to
        // leave the app.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            onCloseAppConfirmation();
        }
    }

    public void onCloseDrawers() {
        dlHome.closeDrawer(GravityCompat.START);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        // Closes the drawer, shows the chosen screen, logs a KPI event with the current user and
        // checks the item; feedback only opens another activity and is neither logged nor checked
        // here. Returns true for every id.
        onCloseDrawers();

        switch (item.getItemId()) {
            case R.id.nav_sales:
                onShowSales();
                Commons.logKPICustomEvent("New Sales", mRealmManagers.getCurrentUser());
                item.setChecked(true);
                break;
            case R.id.nav_products:
                onShowProducts();
                Commons.logKPICustomEvent("Products List", mRealmManagers.getCurrentUser());
                item.setChecked(true);
                break;
            case R.id.nav_transactions:
                onShowTransactions();
                Commons.logKPICustomEvent("Transactions List", mRealmManagers.getCurrentUser());
                item.setChecked(true);
                break;
            case R.id.nav_settings:
                onShowSettings();
                Commons.logKPICustomEvent("Settings", mRealmManagers.getCurrentUser());
                item.setChecked(true);
                break;
            case R.id.nav_feedback:
                onShowFeedback();
                break;
        }

        return true;
    }

    public void onShowSales() {

        // The simple class name serves as the fragment tag, so resets and lookups for this screen
        // use the same key.
        final String tag = SalesFragment.class.getSimpleName();
        SalesFragment fragment = new SalesFragment();
        nvHome.setCheckedItem((R.id.nav_sales));

        // Reset happens before showFragment so that the flagged request takes effect on this
        // visit.
        if (isResetSales) {
            fragmentTransactor.resetFragment(tag);
            isResetSales = false;
        }

        fragmentTransactor.setTransactorListener(new FragmentTransactor.onShowListener() {
            @Override
            public void afterTransaction() {
            }

            @Override
            public void beforeTransaction() {
                // On large screens the sales screen runs without the toolbar; on smaller ones the
                // sales fragment found by tag sets up its own toolbar, and if the lookup returns
                // no SalesFragment, nothing is set.
                if (Commons.isScreenlarge(HomeActivity.this)) {
                    hideToolbar();
                } else {
                    Fragment fragment = fragmentTransactor.getFragment(tag);
                    if (fragment != null && fragment instanceof SalesFragment) {
                        ((SalesFragment) fragment).setCorrespondingToolbar();
                    }
                }
            }
        });
        fragmentTransactor.showFragment(R.id.fl_content, fragment, tag);
    }

    public void onShowTransactions() {

        final String tag = TransactionFragment.class.getSimpleName();
        TransactionFragment fragment = new TransactionFragment();

        // Example: last visit saw 10 transactions and 2 sync failures; now 11 and 2 resets the
        // fragment, 10 and 3 resets it, 10 and 2 shows it without a reset. If both counts differ,
        // resetFragment is called twice.
        long newTransaction = mRealmManagers.getAllTransactionCount();
        long syncFailed = mRealmManagers.countAllTransactionFailedToSync();

        if (syncFailed != syncedCount) {
            fragmentTransactor.resetFragment(tag);
        }

        if (newTransaction != transactionCount) {
            fragmentTransactor.resetFragment(tag);
        }

        // Saved after the comparisons so the next visit compares against the counts seen now.
        transactionCount = newTransaction;
        syncedCount = syncFailed;

        nvHome.setCheckedItem((R.id.nav_transactions));

        fragmentTransactor.setTransactorListener(new FragmentTransactor.onShowListener() {
            @Override
            public void afterTransaction() {
            }

            @Override
            public void beforeTransaction() {
                // Sets the title before showToolbar, which turns off the action bar's own title so
                // only tvToolbarTitle shows text.
                setToolbarTitle(getString(R.string.transaction_list));
                showToolbar();
            }
        });

        fragmentTransactor.showFragment(R.id.fl_content, fragment, tag);
    }

    public void onShowProducts() {

        final String tag = ProductsFragment.class.getSimpleName();
        ProductsFragment fragment = new ProductsFragment();

        // Products are reset only when isResetProducts was set; the flag is cleared right away.
        if (isResetProducts) {
            fragmentTransactor.resetFragment(tag);
            isResetProducts = false;
        }

        fragmentTransactor.setTransactorListener(new FragmentTransactor.onShowListener() {
            @Override
            public void afterTransaction() {
            }

            @Override
            public void beforeTransaction() {
                setToolbarTitle(getString(R.string.products));
                showToolbar();
            }
        });

        fragmentTransactor.showFragment(R.id.fl_content, fragment, tag);
    }

    public void onShowSettings() {

        final String tag = SettingsFragment.class.getSimpleName();
        SettingsFragment fragment = new SettingsFragment();
        // Settings is reset on every visit, with no flag or count check like the other screens.
        fragmentTransactor.resetFragment(tag);

        fragmentTransactor.setTransactorListener(new FragmentTransactor.onShowListener() {
            @Override
            public void afterTransaction() {
            }

            @Override
            public void beforeTransaction() {
                setToolbarTitle(getString(R.string.settings));
                showToolbar();
            }
        });

        fragmentTransactor.showFragment(R.id.fl_content, fragment, tag);
    }

    public void onShowFeedback() {
        mNavigators.openFeedbackActivity(this);
    }

    public void setToolbarTitle(String title) {
        tvToolbarTitle.setText(title);
    }

    public void hideToolbar() {
        // Only hides the view; showToolbar makes it visible again.
        toolbar.setVisibility(View.GONE);
    }

    public void showToolbar() {
        // Re-registers the toolbar as the action bar and builds a new drawer toggle. The old
        // toggle's listener is removed first so the drawer does not keep notifying a stale toggle,
        // and syncState redraws the indicator.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        if (toggle != null) {
            dlHome.removeDrawerListener(toggle);
        }
        toggle = new ActionBarDrawerToggle(
                this,
                dlHome,
                toolbar,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);

        dlHome.addDrawerListener(toggle);
        toggle.syncState();
        toolbar.setVisibility(View.VISIBLE);
    }

    public void openCloseDrawer() {
        if (dlHome.isDrawerOpen(GravityCompat.START)) {
            dlHome.closeDrawer(GravityCompat.START);
        } else {
            dlHome.openDrawer(GravityCompat.START);
        }
    }

    private void setIfSyncProductsFailed() {
        boolean productsSyncStatus = PreferencesUtil.getSyncProductsStatus(this);
        // Warns when the stored products sync status is false.
        if (!productsSyncStatus) {
            Commons.showGeneralAlertDialog(this, getString(R.string.warning), getString(R.string.products_sync_incomplete));
        }
    }

    private void setIfNotSyncedFor7Days() {
        // 7*24*60*60*1000 is 604,800,000 ms, which fits in an int before widening to long.
        // Example: a last sync 8 days ago gives a difference of 691,200,000 ms, above the limit,
        // so the warning shows if any transaction is not successfully synced.
        firstTime = false;
        long lastSync = PreferencesUtil.getLastSync(this);
        long sevenDays = 7 * 24 * 60 * 60 * 1000;
        if ((System.currentTimeMillis() - lastSync) > sevenDays) {
            List<Transaction> transactions = mRealmManagers.getAllTransactionsByNotSuccessfulSync();
            if (!transactions.isEmpty()) {
                Commons.showGeneralAlertDialog(this, getString(R.string.warning), getString(R.string.no_sync_7_days));
            }
        }
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    /**
     * showToolbar replaces this object each time it runs, so a caller holding an earlier value may
     * have a toggle that is no longer registered with the drawer.
     */
    public ActionBarDrawerToggle getToggle() {
        return toggle;
    }

    private void onCloseAppConfirmation() {

        // finish() runs only when the user chooses yes; the dialog is shown immediately.
        mCommons.initYesNoDialog(this,
                getResources().getString(R.string.confirm_exit_title),
                getResources().getString(R.string.confirm_exit),
                new Action0() {
                    @Override
                    public void call() {
                        finish();
                    }
                }
        ).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the header name every time the activity comes back to the front. With no user
        // (signed out) initComponents has already sent the user to the intro.
        if (mRealmManagers.getCurrentUser() != null) {
            tvCompanyName.setText(mRealmManagers.getCurrentUser().getName());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public void changeTransactionIcon() {
        try {
            // The transaction item is found by its position Constants.INavigationMenu.TRANSACTION,
            // not by id, so the drawer menu order must match that constant. Any exception, such as
            // an index out of range, is printed and ignored.
            if (getRealm().countAllTransactionFailedToSync() > 0) {
                nvHome.getMenu().getItem(Constants.INavigationMenu.TRANSACTION).setIcon(R.mipmap.ic_failed_transactions);
            } else {
                nvHome.getMenu().getItem(Constants.INavigationMenu.TRANSACTION).setIcon(R.mipmap.ic_transactions);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the presenter after the superclass teardown, with no null check unlike
        // onDetach.
        mPresenter.onDetach();
    }

    public SyncProgressView getSyncProgressLoadingView() {
        if (spvLoading != null) {
            return spvLoading;
        }
        return null;
    }

    public void lockDrawerLayout() {
        if (dlHome != null) {
            dlHome.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
    }

    public void unlockDrawerLayout() {
        if (dlHome != null) {
            dlHome.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // While the sync progress view is showing, returning false skips the superclass's handling
        // for every key.
        if (spvLoading != null) {
            if (spvLoading.isShowing()) return false;
        }

        return super.onKeyDown(keyCode, event);

    }

    @Override
    public void onPrinterConnected(String deviceName) {
        mCommons.showShortToast(this, "Connected to: " + deviceName);
    }

    public void updateProducts() {
        // Forwards the call to each SalesFragment the support fragment manager currently holds;
        // with none added it does nothing.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SalesFragment) {
                ((SalesFragment) fragment).updateProducts();
            }
        }
    }
}
