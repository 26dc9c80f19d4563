/*
 * Injects the seven dependencies of SalesPaymentOthersActivity into its protected fields. The
 * constructor stores one Provider per dependency. injectMembers calls get() on each provider and
 * writes the result into the matching field. Each static injectX helper does the same for a single
 * field. The activity's fields stay null until injection runs, which is why its initComponents
 * calls inject() before using any of them.
 */
package id.jurnal.JurnalTouch.views.sales.payment.others;

import dagger.MembersInjector;

import id.jurnal.JurnalTouch.internal.data.local.RealmManagers;
import id.jurnal.JurnalTouch.utils.Commons;
import id.jurnal.JurnalTouch.utils.Currency;
import id.jurnal.JurnalTouch.utils.DataManager;
import id.jurnal.JurnalTouch.utils.Navigators;
import id.jurnal.JurnalTouch.utils.Network;

import javax.inject.Provider;

public final class SalesPaymentOthersActivity_MembersInjector implements MembersInjector<SalesPaymentOthersActivity> {
    /**
     * Providers are held rather than resolved, so each injection asks them again, and their scope
     * decides whether activities share instances.
     */
    private final Provider<Commons> mCommonsProvider;
    private final Provider<Navigators> mNavigatorsProvider;
    private final Provider<Currency> mCurrencyProvider;
    private final Provider<DataManager> mDataManagerProvider;
    private final Provider<Network> mNetworkProvider;
    private final Provider<RealmManagers> mRealmManagersProvider;
    private final Provider<SalesPaymentOthersPresenter> mPresenterProvider;

    /**
     * The parameter order differs from the activity's field order. Each parameter has a distinct
     * Provider type, so passing them in the wrong order does not compile.
     */
    public SalesPaymentOthersActivity_MembersInjector(Provider<Commons> mCommonsProvider, Provider<Navigators> mNavigatorsProvider, Provider<Currency> mCurrencyProvider, Provider<DataManager> mDataManagerProvider, Provider<Network> mNetworkProvider, Provider<RealmManagers> mRealmManagersProvider, Provider<SalesPaymentOthersPresenter> mPresenterProvider) {
        this.mCommonsProvider = mCommonsProvider;
        this.mNavigatorsProvider = mNavigatorsProvider;
        this.mCurrencyProvider = mCurrencyProvider;
        this.mDataManagerProvider = mDataManagerProvider;
        this.mNetworkProvider = mNetworkProvider;
        this.mRealmManagersProvider = mRealmManagersProvider;
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * Static factory with the same parameters and order as the constructor.
     */
    public static MembersInjector<SalesPaymentOthersActivity> create(Provider<Commons> mCommonsProvider, Provider<Navigators> mNavigatorsProvider, Provider<Currency> mCurrencyProvider, Provider<DataManager> mDataManagerProvider, Provider<Network> mNetworkProvider, Provider<RealmManagers> mRealmManagersProvider, Provider<SalesPaymentOthersPresenter> mPresenterProvider) {
        return new SalesPaymentOthersActivity_MembersInjector(mCommonsProvider, mNavigatorsProvider, mCurrencyProvider, mDataManagerProvider, mNetworkProvider, mRealmManagersProvider, mPresenterProvider);
    }

    @Override
    public void injectMembers(SalesPaymentOthersActivity instance) {
        // A null activity is rejected before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Every field is written here. None of these writes reads another field, so their
            // order does not change the result.
            instance.mCommons = this.mCommonsProvider.get();
            instance.mNavigators = this.mNavigatorsProvider.get();
            instance.mCurrency = this.mCurrencyProvider.get();
            instance.mDataManager = this.mDataManagerProvider.get();
            instance.mNetwork = this.mNetworkProvider.get();
            instance.mRealmManagers = this.mRealmManagersProvider.get();
            // The presenter arrives unattached; the activity attaches it later in onAttach.
            instance.mPresenter = this.mPresenterProvider.get();
        }
    }

    /**
     * Each static helper assigns one field and has no null check, so a null instance fails on the
     * field write.
     */
    public static void injectMCommons(SalesPaymentOthersActivity instance, Provider<Commons> mCommonsProvider) {
        instance.mCommons = mCommonsProvider.get();
    }

    public static void injectMNavigators(SalesPaymentOthersActivity instance, Provider<Navigators> mNavigatorsProvider) {
        instance.mNavigators = mNavigatorsProvider.get();
    }

    public static void injectMCurrency(SalesPaymentOthersActivity instance, Provider<Currency> mCurrencyProvider) {
        instance.mCurrency = mCurrencyProvider.get();
    }

    public static void injectMDataManager(SalesPaymentOthersActivity instance, Provider<DataManager> mDataManagerProvider) {
        instance.mDataManager = mDataManagerProvider.get();
    }

    public static void injectMNetwork(SalesPaymentOthersActivity instance, Provider<Network> mNetworkProvider) {
        instance.mNetwork = mNetworkProvider.get();
    }

    public static void injectMRealmManagers(SalesPaymentOthersActivity instance, Provider<RealmManagers> mRealmManagersProvider) {
        instance.mRealmManagers = mRealmManagersProvider.get();
    }

    public static void injectMPresenter(SalesPaymentOthersActivity instance, Provider<SalesPaymentOthersPresenter> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }
}
