/*
 * Fills a SalesSummaryFragment's dependency fields from four Providers supplied at construction.
 * Each injectMembers call pulls one value from every provider and assigns them in this order:
 * currency, realm managers, presenter, navigators. The static inject helpers each set a single
 * field from a provider passed in directly, so no injector instance is needed for them. The
 * fragment fields are assigned directly, so they cannot be private and this class must stay in the
 * fragment's package.
 */
package id.jurnal.JurnalTouch.views.sales.summary;

import dagger.MembersInjector;

import id.jurnal.JurnalTouch.internal.data.local.RealmManagers;
import id.jurnal.JurnalTouch.utils.Currency;
import id.jurnal.JurnalTouch.utils.Navigators;

import javax.inject.Provider;

public final class SalesSummaryFragment_MembersInjector
    implements MembersInjector<SalesSummaryFragment> {
  private final Provider<Currency> mCurrencyProvider;

  private final Provider<RealmManagers> mRealmManagersProvider;

  private final Provider<SalesSummaryPresenter> mPresenterProvider;

  private final Provider<Navigators> mNavigatorsProvider;

  public SalesSummaryFragment_MembersInjector(
      Provider<Currency> mCurrencyProvider,
      Provider<RealmManagers> mRealmManagersProvider,
      Provider<SalesSummaryPresenter> mPresenterProvider,
      Provider<Navigators> mNavigatorsProvider) {
    this.mCurrencyProvider = mCurrencyProvider;
    this.mRealmManagersProvider = mRealmManagersProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mNavigatorsProvider = mNavigatorsProvider;
  }

  /**
   * Builds a new injector on every call and caches nothing; the arguments are in the same order as
   * the constructor's.
   */
  public static MembersInjector<SalesSummaryFragment> create(
      Provider<Currency> mCurrencyProvider,
      Provider<RealmManagers> mRealmManagersProvider,
      Provider<SalesSummaryPresenter> mPresenterProvider,
      Provider<Navigators> mNavigatorsProvider) {
    return new SalesSummaryFragment_MembersInjector(
        mCurrencyProvider, mRealmManagersProvider, mPresenterProvider, mNavigatorsProvider);
  }

  @Override
  public void injectMembers(SalesSummaryFragment instance) {
    // Null is rejected before any provider is queried, and the error carries an explicit message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether get() returns a fresh or a shared instance depends on how each provider is bound,
    // not on this class.
    instance.mCurrency = mCurrencyProvider.get();
    instance.mRealmManagers = mRealmManagersProvider.get();
    instance.mPresenter = mPresenterProvider.get();
    instance.mNavigators = mNavigatorsProvider.get();
  }

  /**
   * Unlike injectMembers, these helpers do no null check, so a null instance fails with a plain
   * NullPointerException on the assignment.
   */
  public static void injectMCurrency(
      SalesSummaryFragment instance, Provider<Currency> mCurrencyProvider) {
    instance.mCurrency = mCurrencyProvider.get();
  }

  public static void injectMRealmManagers(
      SalesSummaryFragment instance, Provider<RealmManagers> mRealmManagersProvider) {
    instance.mRealmManagers = mRealmManagersProvider.get();
  }

  public static void injectMPresenter(
      SalesSummaryFragment instance, Provider<SalesSummaryPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMNavigators(
      SalesSummaryFragment instance, Provider<Navigators> mNavigatorsProvider) {
    instance.mNavigators = mNavigatorsProvider.get();
  }
}
