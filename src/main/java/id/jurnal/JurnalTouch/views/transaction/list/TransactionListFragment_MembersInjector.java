/*
 * Fills the seven @Inject fields of TransactionListFragment from javax.inject Providers.
 * injectMembers takes one value from each provider and writes it straight into the fragment's
 * field, so those fields must not be private. The static injectX methods do the same for a single
 * field, and create is a factory taking the same arguments as the constructor.
 */
package id.jurnal.JurnalTouch.views.transaction.list;

import dagger.MembersInjector;

import id.jurnal.JurnalTouch.internal.data.local.RealmManagers;
import id.jurnal.JurnalTouch.utils.Commons;
import id.jurnal.JurnalTouch.utils.Currency;
import id.jurnal.JurnalTouch.utils.DataManager;
import id.jurnal.JurnalTouch.utils.Navigators;
import id.jurnal.JurnalTouch.utils.Network;

import javax.inject.Provider;

/**
 * Providers are held rather than values, so each injection asks every provider again.
 */
public final class TransactionListFragment_MembersInjector implements MembersInjector<TransactionListFragment> {
  private final Provider<Commons> mCommonsProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<Network> mNetworkProvider;

  private final Provider<Currency> mCurrencyProvider;

  private final Provider<Navigators> mNavigatorsProvider;

  private final Provider<TransactionListPresenter> mPresenterProvider;

  private final Provider<RealmManagers> mRealmManagersProvider;

  /**
   * Parameter order starts with Commons, unlike the field order in the fragment; callers must pass
   * providers in this order.
   */
  public TransactionListFragment_MembersInjector(Provider<Commons> mCommonsProvider,
      Provider<DataManager> mDataManagerProvider, Provider<Network> mNetworkProvider,
      Provider<Currency> mCurrencyProvider, Provider<Navigators> mNavigatorsProvider,
      Provider<TransactionListPresenter> mPresenterProvider,
      Provider<RealmManagers> mRealmManagersProvider) {
    this.mCommonsProvider = mCommonsProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mNetworkProvider = mNetworkProvider;
    this.mCurrencyProvider = mCurrencyProvider;
    this.mNavigatorsProvider = mNavigatorsProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mRealmManagersProvider = mRealmManagersProvider;
  }

  public static MembersInjector<TransactionListFragment> create(
      Provider<Commons> mCommonsProvider, Provider<DataManager> mDataManagerProvider,
      Provider<Network> mNetworkProvider, Provider<Currency> mCurrencyProvider,
      Provider<Navigators> mNavigatorsProvider,
      Provider<TransactionListPresenter> mPresenterProvider,
      Provider<RealmManagers> mRealmManagersProvider) {
    return new TransactionListFragment_MembersInjector(mCommonsProvider, mDataManagerProvider, mNetworkProvider, mCurrencyProvider, mNavigatorsProvider, mPresenterProvider, mRealmManagersProvider);
  }

  @Override
  public void injectMembers(TransactionListFragment instance) {
    // A null target fails with NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Values are fetched at injection time, so the providers decide whether instances are shared
    // between fragments.
    instance.mCommons = mCommonsProvider.get();
    instance.mDataManager = mDataManagerProvider.get();
    instance.mNetwork = mNetworkProvider.get();
    instance.mCurrency = mCurrencyProvider.get();
    instance.mNavigators = mNavigatorsProvider.get();
    instance.mPresenter = mPresenterProvider.get();
    instance.mRealmManagers = mRealmManagersProvider.get();
  }

  /**
   * Sets only mCommons and leaves the other fields as they are.
   */
  public static void injectMCommons(TransactionListFragment instance, Provider<Commons> mCommons) {
    instance.mCommons = mCommons.get();
  }

  public static void injectMDataManager(TransactionListFragment instance,
      Provider<DataManager> mDataManager) {
    instance.mDataManager = mDataManager.get();
  }

  public static void injectMNetwork(TransactionListFragment instance, Provider<Network> mNetwork) {
    instance.mNetwork = mNetwork.get();
  }

  public static void injectMCurrency(TransactionListFragment instance,
      Provider<Currency> mCurrency) {
    instance.mCurrency = mCurrency.get();
  }

  public static void injectMNavigators(TransactionListFragment instance,
      Provider<Navigators> mNavigators) {
    instance.mNavigators = mNavigators.get();
  }

  public static void injectMPresenter(TransactionListFragment instance,
      Provider<TransactionListPresenter> mPresenter) {
    instance.mPresenter = mPresenter.get();
  }

  public static void injectMRealmManagers(TransactionListFragment instance,
      Provider<RealmManagers> mRealmManagers) {
    instance.mRealmManagers = mRealmManagers.get();
  }
}
