/*
 * Sets the six injected fields of the cash payment screen from their providers. Each provider's
 * get() is called once per injectMembers call, so whether two screens share an instance depends on
 * that provider's scope.
 */
package id.jurnal.JurnalTouch.views.sales.payment.cash;

import dagger.MembersInjector;

import id.jurnal.JurnalTouch.internal.data.local.RealmManagers;
import id.jurnal.JurnalTouch.utils.Commons;
import id.jurnal.JurnalTouch.utils.Currency;
import id.jurnal.JurnalTouch.utils.DataManager;
import id.jurnal.JurnalTouch.utils.Navigators;

import javax.inject.Provider;

public final class SalesPaymentCashActivity_MembersInjector implements MembersInjector<SalesPaymentCashActivity> {
  private final Provider<Commons> mCommonsProvider;

  private final Provider<Navigators> mNavigatorsProvider;

  private final Provider<Currency> mCurrencyProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<RealmManagers> mRealmManagersProvider;

  private final Provider<SalesPaymentCashPresenter> mPresenterProvider;

  public SalesPaymentCashActivity_MembersInjector(Provider<Commons> mCommonsProvider,
      Provider<Navigators> mNavigatorsProvider, Provider<Currency> mCurrencyProvider,
      Provider<DataManager> mDataManagerProvider, Provider<RealmManagers> mRealmManagersProvider,
      Provider<SalesPaymentCashPresenter> mPresenterProvider) {
    this.mCommonsProvider = mCommonsProvider;
    this.mNavigatorsProvider = mNavigatorsProvider;
    this.mCurrencyProvider = mCurrencyProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mRealmManagersProvider = mRealmManagersProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Does the same as the constructor. Providers are not checked here, so a null provider only
   * fails when injectMembers calls get() on it.
   */
  public static MembersInjector<SalesPaymentCashActivity> create(Provider<Commons> mCommonsProvider,
      Provider<Navigators> mNavigatorsProvider, Provider<Currency> mCurrencyProvider,
      Provider<DataManager> mDataManagerProvider, Provider<RealmManagers> mRealmManagersProvider,
      Provider<SalesPaymentCashPresenter> mPresenterProvider) {
    return new SalesPaymentCashActivity_MembersInjector(mCommonsProvider, mNavigatorsProvider, mCurrencyProvider, mDataManagerProvider, mRealmManagersProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(SalesPaymentCashActivity instance) {
    // A null screen is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in this order. If a later get() throws, the earlier fields stay set and the
    // rest stay unset, so the screen is only partly injected.
    instance.mCommons = mCommonsProvider.get();
    instance.mNavigators = mNavigatorsProvider.get();
    instance.mCurrency = mCurrencyProvider.get();
    instance.mDataManager = mDataManagerProvider.get();
    instance.mRealmManagers = mRealmManagersProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }
}
