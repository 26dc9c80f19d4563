/*
 * Sets the three injected fields of a SalesFragment from their providers: the currency formatter,
 * the Realm manager and the presenter. The constructor and create only store the providers, and
 * injectMembers fetches each value once per call. The static inject methods each set a single
 * field, without checking the target for null.
 */
package id.jurnal.JurnalTouch.views.sales;

import dagger.MembersInjector;

import id.jurnal.JurnalTouch.internal.data.local.RealmManagers;
import id.jurnal.JurnalTouch.utils.Currency;

import javax.inject.Provider;

public final class SalesFragment_MembersInjector implements MembersInjector<SalesFragment> {
  private final Provider<Currency> mCurrencyProvider;

  private final Provider<RealmManagers> mRealmManagersProvider;

  private final Provider<SalesPresenter> mPresenterProvider;

  public SalesFragment_MembersInjector(
      Provider<Currency> mCurrencyProvider,
      Provider<RealmManagers> mRealmManagersProvider,
      Provider<SalesPresenter> mPresenterProvider) {
    this.mCurrencyProvider = mCurrencyProvider;
    this.mRealmManagersProvider = mRealmManagersProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SalesFragment> create(
      Provider<Currency> mCurrencyProvider,
      Provider<RealmManagers> mRealmManagersProvider,
      Provider<SalesPresenter> mPresenterProvider) {
      return new SalesFragment_MembersInjector(
          mCurrencyProvider, mRealmManagersProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(SalesFragment instance) {
    // A null fragment fails before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set with the currency first and the presenter last. SalesFragment reads
    // mPresenter in onAttach, which it calls only after injection has finished.
    instance.mCurrency = mCurrencyProvider.get();
    instance.mRealmManagers = mRealmManagersProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMCurrency(SalesFragment instance, Provider<Currency> mCurrencyProvider) {
    instance.mCurrency = mCurrencyProvider.get();
  }

  public static void injectMRealmManagers(
      SalesFragment instance, Provider<RealmManagers> mRealmManagersProvider) {
    instance.mRealmManagers = mRealmManagersProvider.get();
  }

  public static void injectMPresenter(
      SalesFragment instance, Provider<SalesPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
