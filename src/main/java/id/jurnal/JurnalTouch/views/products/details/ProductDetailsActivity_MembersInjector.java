/*
 * Sets each of ProductDetailsActivity's six @Inject fields from its own Provider. injectMembers
 * fills all six in one pass after rejecting a null activity, while each static inject method sets
 * one field alone. Every assignment calls get() on the provider, so whether instances are shared
 * depends on how that provider is scoped.
 */
package id.jurnal.JurnalTouch.views.products.details;

import dagger.MembersInjector;

import id.jurnal.JurnalTouch.internal.data.local.RealmManagers;
import id.jurnal.JurnalTouch.utils.Commons;
import id.jurnal.JurnalTouch.utils.Currency;
import id.jurnal.JurnalTouch.utils.DataManager;
import id.jurnal.JurnalTouch.utils.Navigators;

import javax.inject.Provider;

public final class ProductDetailsActivity_MembersInjector implements MembersInjector<ProductDetailsActivity> {
  private final Provider<Navigators> mNavigatorsProvider;

  private final Provider<Currency> mCurrencyProvider;

  private final Provider<Commons> mCommonsProvider;

  private final Provider<RealmManagers> mRealmManagersProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<ProductDetailsPresenter> mPresenterProvider;

  /**
   * Providers are only stored here; nothing is resolved until injectMembers or a static inject
   * method runs.
   */
  public ProductDetailsActivity_MembersInjector(
      Provider<Navigators> mNavigatorsProvider,
      Provider<Currency> mCurrencyProvider,
      Provider<Commons> mCommonsProvider,
      Provider<RealmManagers> mRealmManagersProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<ProductDetailsPresenter> mPresenterProvider) {
    this.mNavigatorsProvider = mNavigatorsProvider;
    this.mCurrencyProvider = mCurrencyProvider;
    this.mCommonsProvider = mCommonsProvider;
    this.mRealmManagersProvider = mRealmManagersProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Same as the constructor. Arguments are positional, so they must follow the order navigators,
   * currency, commons, realm managers, data manager, presenter.
   */
  public static MembersInjector<ProductDetailsActivity> create(
      Provider<Navigators> mNavigatorsProvider,
      Provider<Currency> mCurrencyProvider, Provider<Commons> mCommonsProvider,
      Provider<RealmManagers> mRealmManagersProvider, Provider<DataManager> mDataManagerProvider,
      Provider<ProductDetailsPresenter> mPresenterProvider) {
    return new ProductDetailsActivity_MembersInjector(
        mNavigatorsProvider, mCurrencyProvider, mCommonsProvider, mRealmManagersProvider, mDataManagerProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(ProductDetailsActivity instance) {
    // Rejects a null activity with NullPointerException before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are written in declaration order, and each provider's get() is called once per
    // injection.
    instance.mNavigators = mNavigatorsProvider.get();
    instance.mCurrency = mCurrencyProvider.get();
    instance.mCommons = mCommonsProvider.get();
    instance.mRealmManagers = mRealmManagersProvider.get();
    instance.mDataManager = mDataManagerProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Sets only mNavigators; the other fields keep whatever they held.
   */
  public static void injectMNavigators(ProductDetailsActivity instance,
      Provider<Navigators> mNavigatorsProvider) {
    instance.mNavigators = mNavigatorsProvider.get();
  }

  public static void injectMCurrency(ProductDetailsActivity instance,
      Provider<Currency> mCurrencyProvider) {
    instance.mCurrency = mCurrencyProvider.get();
  }

  public static void injectMCommons(ProductDetailsActivity instance,
      Provider<Commons> mCommonsProvider) {
    instance.mCommons = mCommonsProvider.get();
  }

  public static void injectMRealmManagers(ProductDetailsActivity instance,
      Provider<RealmManagers> mRealmManagersProvider) {
    instance.mRealmManagers = mRealmManagersProvider.get();
  }

  public static void injectMDataManager(ProductDetailsActivity instance,
      Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectMPresenter(ProductDetailsActivity instance,
      Provider<ProductDetailsPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
