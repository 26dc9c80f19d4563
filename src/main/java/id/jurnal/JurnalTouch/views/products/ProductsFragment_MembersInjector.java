/*
 * Sets five dependencies on a ProductsFragment, each taken from its own Provider: Currency,
 * DataManager, ProductsPresenter, Navigators and RealmManagers. injectMembers assigns all five in
 * a fixed order after a null check. The static inject methods each assign a single field, so
 * callers can fill fields separately. Every get() happens at injection time, so a fragment
 * injected twice may receive new objects, depending on the provider's scope.
 */
package id.jurnal.JurnalTouch.views.products;

import dagger.MembersInjector;

import id.jurnal.JurnalTouch.internal.data.local.RealmManagers;
import id.jurnal.JurnalTouch.utils.Currency;
import id.jurnal.JurnalTouch.utils.DataManager;
import id.jurnal.JurnalTouch.utils.Navigators;

import javax.inject.Provider;

public final class ProductsFragment_MembersInjector implements MembersInjector<ProductsFragment> {
  private final Provider<Currency> mCurrencyProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<ProductsPresenter> mPresenterProvider;

  private final Provider<Navigators> mNavigatorsProvider;

  private final Provider<RealmManagers> mRealmManagersProvider;

  /**
   * Only stores the providers; nothing is fetched until injection.
   */
  public ProductsFragment_MembersInjector(Provider<Currency> mCurrencyProvider,
      Provider<DataManager> mDataManagerProvider, Provider<ProductsPresenter> mPresenterProvider,
      Provider<Navigators> mNavigatorsProvider, Provider<RealmManagers> mRealmManagersProvider) {
    this.mCurrencyProvider = mCurrencyProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mNavigatorsProvider = mNavigatorsProvider;
    this.mRealmManagersProvider = mRealmManagersProvider;
  }

  public static MembersInjector<ProductsFragment> create(Provider<Currency> mCurrencyProvider,
      Provider<DataManager> mDataManagerProvider, Provider<ProductsPresenter> mPresenterProvider,
      Provider<Navigators> mNavigatorsProvider, Provider<RealmManagers> mRealmManagersProvider) {
    return new ProductsFragment_MembersInjector(mCurrencyProvider, mDataManagerProvider, mPresenterProvider, mNavigatorsProvider, mRealmManagersProvider);
  }

  @Override
  public void injectMembers(ProductsFragment instance) {
    // A null fragment throws before any field is set, so this path never leaves a half-injected
    // instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mCurrency = mCurrencyProvider.get();
    instance.mDataManager = mDataManagerProvider.get();
    // If this provider is ProductsPresenter_Factory itself, each injection builds a new presenter
    // with its Api already set.
    instance.mPresenter = mPresenterProvider.get();
    instance.mNavigators = mNavigatorsProvider.get();
    instance.mRealmManagers = mRealmManagersProvider.get();
  }

  /**
   * Unlike injectMembers, these setters have no explicit null check; a null instance fails at the
   * field assignment.
   */
  public static void injectMCurrency(ProductsFragment instance, Provider<Currency> mCurrency) {
    instance.mCurrency = mCurrency.get();
  }

  public static void injectMDataManager(ProductsFragment instance,
      Provider<DataManager> mDataManager) {
    instance.mDataManager = mDataManager.get();
  }

  public static void injectMPresenter(ProductsFragment instance,
      Provider<ProductsPresenter> mPresenter) {
    instance.mPresenter = mPresenter.get();
  }

  public static void injectMNavigators(ProductsFragment instance,
      Provider<Navigators> mNavigators) {
    instance.mNavigators = mNavigators.get();
  }

  public static void injectMRealmManagers(ProductsFragment instance,
      Provider<RealmManagers> mRealmManagers) {
    instance.mRealmManagers = mRealmManagers.get();
  }
}
