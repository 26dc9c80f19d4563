/*
 * Fills the four injected fields of a TransactionFragment (currency, navigators, realm managers
 * and presenter) from providers supplied at construction. injectMembers sets all four at once in a
 * fixed order, while the static helpers each set a single field from a given provider. Each
 * assignment calls get on its provider, so whether a new or a shared instance is stored depends on
 * how that provider is bound.
 */
package id.jurnal.JurnalTouch.views.transaction;

import dagger.MembersInjector;

import id.jurnal.JurnalTouch.internal.data.local.RealmManagers;
import id.jurnal.JurnalTouch.utils.Currency;
import id.jurnal.JurnalTouch.utils.Navigators;

import javax.inject.Provider;

public final class TransactionFragment_MembersInjector implements MembersInjector<TransactionFragment> {
  private final Provider<Currency> mCurrencyProvider;

  private final Provider<Navigators> mNavigatorsProvider;

  private final Provider<RealmManagers> mRealmManagersProvider;

  private final Provider<TransactionPresenter> mPresenterProvider;

  public TransactionFragment_MembersInjector(
      Provider<Currency> mCurrencyProvider,
      Provider<Navigators> mNavigatorsProvider,
      Provider<RealmManagers> mRealmManagersProvider,
      Provider<TransactionPresenter> mPresenterProvider) {
    this.mCurrencyProvider = mCurrencyProvider;
    this.mNavigatorsProvider = mNavigatorsProvider;
    this.mRealmManagersProvider = mRealmManagersProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory; equivalent to calling the constructor with the same four providers.
   */
  public static MembersInjector<TransactionFragment> create(
      Provider<Currency> mCurrencyProvider,
      Provider<Navigators> mNavigatorsProvider,
      Provider<RealmManagers> mRealmManagersProvider,
      Provider<TransactionPresenter> mPresenterProvider) {
    return new TransactionFragment_MembersInjector(mCurrencyProvider, mNavigatorsProvider, mRealmManagersProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(TransactionFragment instance) {
    // Fails fast on null instead of failing on the first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set directly, so they must not be private in TransactionFragment.
    instance.mCurrency = mCurrencyProvider.get();
    instance.mNavigators = mNavigatorsProvider.get();
    instance.mRealmManagers = mRealmManagersProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Each static helper sets one field and leaves the other three untouched.
   */
  public static void injectMCurrency(TransactionFragment instance,
      Provider<Currency> mCurrencyProvider) {
    instance.mCurrency = mCurrencyProvider.get();
  }

  public static void injectMNavigators(TransactionFragment instance,
      Provider<Navigators> mNavigatorsProvider) {
    instance.mNavigators = mNavigatorsProvider.get();
  }

  public static void injectMRealmManagers(TransactionFragment instance,
      Provider<RealmManagers> mRealmManagersProvider) {
    instance.mRealmManagers = mRealmManagersProvider.get();
  }

  public static void injectMPresenter(TransactionFragment instance,
      Provider<TransactionPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
