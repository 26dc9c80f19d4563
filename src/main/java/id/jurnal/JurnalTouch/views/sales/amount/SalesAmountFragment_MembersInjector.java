/*
 * Fills the fragment's three injected fields from providers. injectMembers sets the realm manager,
 * the presenter and the currency helper in that order, and rejects a null target. The static
 * inject methods each set one field from a given provider, for callers that need just that field.
 */
package id.jurnal.JurnalTouch.views.sales.amount;

import dagger.MembersInjector;

import id.jurnal.JurnalTouch.internal.data.local.RealmManagers;
import id.jurnal.JurnalTouch.utils.Currency;
import id.jurnal.JurnalTouch.views.sales.product.SalesProductPresenter;

import javax.inject.Provider;

public final class SalesAmountFragment_MembersInjector
    implements MembersInjector<SalesAmountFragment> {
  /**
   * Each provider's get is called once per injection into a fragment.
   */
  private final Provider<RealmManagers> mRealmManagersProvider;

  private final Provider<SalesProductPresenter> mPresenterProvider;

  private final Provider<Currency> mCurrencyProvider;

  public SalesAmountFragment_MembersInjector(Provider<RealmManagers> mRealmManagersProvider,
      Provider<SalesProductPresenter> mPresenterProvider, Provider<Currency> mCurrencyProvider) {
    this.mRealmManagersProvider = mRealmManagersProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mCurrencyProvider = mCurrencyProvider;
  }

  public static MembersInjector<SalesAmountFragment> create(
      Provider<RealmManagers> mRealmManagersProvider,
      Provider<SalesProductPresenter> mPresenterProvider, Provider<Currency> mCurrencyProvider) {
    return new SalesAmountFragment_MembersInjector(mRealmManagersProvider, mPresenterProvider,
        mCurrencyProvider);
  }

  @Override
  public void injectMembers(SalesAmountFragment instance) {
    // A null target fails at once with a NullPointerException and a clear message, before any
    // provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mRealmManagers = mRealmManagersProvider.get();
    instance.mPresenter = mPresenterProvider.get();
    instance.mCurrency = mCurrencyProvider.get();
  }

  /**
   * Sets only mRealmManagers and has no null check, so a null instance fails on the field write.
   */
  public static void injectMRealmManagers(SalesAmountFragment instance,
      Provider<RealmManagers> mRealmManagersProvider) {
    instance.mRealmManagers = mRealmManagersProvider.get();
  }

  /**
   * Sets only mPresenter from the provider and leaves the other two fields unchanged.
   */
  public static void injectMPresenter(SalesAmountFragment instance,
      Provider<SalesProductPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Sets only mCurrency from the provider and leaves the other two fields unchanged.
   */
  public static void injectMCurrency(SalesAmountFragment instance,
      Provider<Currency> mCurrencyProvider) {
    instance.mCurrency = mCurrencyProvider.get();
  }
}
