/*
 * Sets the seven dependency fields of a transaction details fragment from providers handed over at
 * construction. A caller builds one injector through create() or the constructor, then calls
 * injectMembers once per fragment to fill every field in a fixed order. The static inject methods
 * set a single field each and keep no state, so they work without an injector instance. The only
 * state is the final provider fields, read on each injection.
 */
package id.jurnal.JurnalTouch.views.transaction.details;

import dagger.MembersInjector;

import id.jurnal.JurnalTouch.internal.data.local.RealmManagers;
import id.jurnal.JurnalTouch.utils.Commons;
import id.jurnal.JurnalTouch.utils.Currency;
import id.jurnal.JurnalTouch.utils.DataManager;
import id.jurnal.JurnalTouch.utils.Navigators;
import id.jurnal.JurnalTouch.utils.Network;

import javax.inject.Provider;

/**
 * Fills the fragment's injected fields from the given providers. Each value is fetched with get()
 * at injection time, so whether two fragments share an instance depends on each provider's scope.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TransactionDetailsFragment_MembersInjector implements MembersInjector<TransactionDetailsFragment> {
  // Each provider is stored once and asked for a value on every injection, so one injector can
  // serve any number of fragments.
  private final Provider<Commons> mCommonsProvider;

  private final Provider<Currency> mCurrencyProvider;

  private final Provider<Navigators> mNavigatorsProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<RealmManagers> mRealmManagersProvider;

  private final Provider<Network> mNetworkProvider;

  private final Provider<TransactionDetailsPresenter> mPresenterProvider;

  // Providers are stored without null checks; a null one fails only later, when injectMembers
  // calls get() on it.
  public TransactionDetailsFragment_MembersInjector(Provider<Commons> mCommonsProvider,
      Provider<Currency> mCurrencyProvider, Provider<Navigators> mNavigatorsProvider,
      Provider<DataManager> mDataManagerProvider, Provider<RealmManagers> mRealmManagersProvider,
      Provider<Network> mNetworkProvider,
      Provider<TransactionDetailsPresenter> mPresenterProvider) {
    this.mCommonsProvider = mCommonsProvider;
    this.mCurrencyProvider = mCurrencyProvider;
    this.mNavigatorsProvider = mNavigatorsProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mRealmManagersProvider = mRealmManagersProvider;
    this.mNetworkProvider = mNetworkProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  // Same as calling the constructor, with the providers in the same order; swapping two arguments
  // of one type compiles and fills the wrong field.
  public static MembersInjector<TransactionDetailsFragment> create(
      Provider<Commons> mCommonsProvider, Provider<Currency> mCurrencyProvider,
      Provider<Navigators> mNavigatorsProvider, Provider<DataManager> mDataManagerProvider,
      Provider<RealmManagers> mRealmManagersProvider, Provider<Network> mNetworkProvider,
      Provider<TransactionDetailsPresenter> mPresenterProvider) {
    return new TransactionDetailsFragment_MembersInjector(mCommonsProvider, mCurrencyProvider, mNavigatorsProvider, mDataManagerProvider, mRealmManagersProvider, mNetworkProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(TransactionDetailsFragment instance) {
    // Rejects a null fragment up front, with a message naming the cause, before any provider is
    // asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in this order. If a later get() throws, the fields before it stay set and the
    // rest stay unset, so the fragment is only partly injected.
    instance.mCommons = mCommonsProvider.get();
    instance.mCurrency = mCurrencyProvider.get();
    instance.mNavigators = mNavigatorsProvider.get();
    instance.mDataManager = mDataManagerProvider.get();
    instance.mRealmManagers = mRealmManagersProvider.get();
    instance.mNetwork = mNetworkProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }

  // Unlike injectMembers, these single-field setters do no null check of their own: a null
  // fragment fails on the field write, after get() has already run.
  public static void injectMCommons(TransactionDetailsFragment instance,
      Provider<Commons> mCommonsProvider) {
    instance.mCommons = mCommonsProvider.get();
  }

  public static void injectMCurrency(TransactionDetailsFragment instance,
      Provider<Currency> mCurrencyProvider) {
    // Each call fetches a new value with get(), so calling this twice may replace the currency
    // object, depending on the provider's scope.
    instance.mCurrency = mCurrencyProvider.get();
  }

  public static void injectMNavigators(TransactionDetailsFragment instance,
      Provider<Navigators> mNavigatorsProvider) {
    instance.mNavigators = mNavigatorsProvider.get();
  }

  public static void injectMDataManager(TransactionDetailsFragment instance,
      Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectMRealmManagers(TransactionDetailsFragment instance,
      Provider<RealmManagers> mRealmManagersProvider) {
    instance.mRealmManagers = mRealmManagersProvider.get();
  }

  public static void injectMNetwork(TransactionDetailsFragment instance,
      Provider<Network> mNetworkProvider) {
    // The value comes from the provider, not from a static accessor, so a test can supply its own
    // connectivity check here.
    instance.mNetwork = mNetworkProvider.get();
  }

  public static void injectMPresenter(TransactionDetailsFragment instance,
      Provider<TransactionDetailsPresenter> mPresenterProvider) {
    // The presenter is also set last in injectMembers, so by the time it is assigned, the other
    // six fields are already filled.
    instance.mPresenter = mPresenterProvider.get();
  }
}
