/*
 * Dagger members injector for SalesPaymentSelectActivity that fills its five @Inject fields, one
 * provider per field. injectMembers rejects a null instance, then sets all five fields in one
 * pass. Each static injectX method sets a single field without the null check. Until one of these
 * runs, the activity's injected fields are null.
 */
package id.jurnal.JurnalTouch.views.sales.payment.select;

import dagger.MembersInjector;

import id.jurnal.JurnalTouch.internal.data.local.RealmManagers;
import id.jurnal.JurnalTouch.utils.Commons;
import id.jurnal.JurnalTouch.utils.Currency;
import id.jurnal.JurnalTouch.utils.Navigators;

import java.util.Objects;

import javax.inject.Provider;

public final class SalesPaymentSelectActivity_MembersInjector
    implements MembersInjector<SalesPaymentSelectActivity> {
  /**
   * Providers are held for the injector's lifetime and queried on every injection. Whether each
   * call returns a fresh or a shared instance depends on the binding behind the provider.
   */
  private final Provider<Commons> mCommonsProvider;

  private final Provider<Currency> mCurrencyProvider;

  private final Provider<Navigators> mNavigatorsProvider;

  private final Provider<RealmManagers> mRealmManagersProvider;

  private final Provider<SalesPaymentSelectPresenter> mPresenterProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers or a static inject method
   * runs.
   */
  public SalesPaymentSelectActivity_MembersInjector(
      Provider<Commons> mCommonsProvider,
      Provider<Currency> mCurrencyProvider,
      Provider<Navigators> mNavigatorsProvider,
      Provider<RealmManagers> mRealmManagersProvider,
      Provider<SalesPaymentSelectPresenter> mPresenterProvider) {
    this.mCommonsProvider = mCommonsProvider;
    this.mCurrencyProvider = mCurrencyProvider;
    this.mNavigatorsProvider = mNavigatorsProvider;
    this.mRealmManagersProvider = mRealmManagersProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SalesPaymentSelectActivity> create(
      Provider<Commons> mCommonsProvider,
      Provider<Currency> mCurrencyProvider,
      Provider<Navigators> mNavigatorsProvider,
      Provider<RealmManagers> mRealmManagersProvider,
      Provider<SalesPaymentSelectPresenter> mPresenterProvider) {
    return new SalesPaymentSelectActivity_MembersInjector(
        mCommonsProvider,
        mCurrencyProvider,
        mNavigatorsProvider,
        mRealmManagersProvider,
        mPresenterProvider);
  }

  @Override
  public void injectMembers(SalesPaymentSelectActivity instance) {
    // Fails with a NullPointerException carrying this message before any field is touched.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.mCommons = mCommonsProvider.get();
    instance.mCurrency = mCurrencyProvider.get();
    instance.mNavigators = mNavigatorsProvider.get();
    instance.mRealmManagers = mRealmManagersProvider.get();
    // When this pass finishes, the activity's onAttach can hand itself to a non-null presenter.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Each static setter assigns one dependency without resolving the other four providers.
   */
  public static void injectMCommons(
      SalesPaymentSelectActivity instance, Provider<Commons> mCommonsProvider) {
    instance.mCommons = mCommonsProvider.get();
  }

  public static void injectMCurrency(
      SalesPaymentSelectActivity instance, Provider<Currency> mCurrencyProvider) {
    instance.mCurrency = mCurrencyProvider.get();
  }

  public static void injectMNavigators(
      SalesPaymentSelectActivity instance, Provider<Navigators> mNavigatorsProvider) {
    instance.mNavigators = mNavigatorsProvider.get();
  }

  public static void injectMRealmManagers(
      SalesPaymentSelectActivity instance, Provider<RealmManagers> mRealmManagersProvider) {
    instance.mRealmManagers = mRealmManagersProvider.get();
  }

  public static void injectMPresenter(
      SalesPaymentSelectActivity instance, Provider<SalesPaymentSelectPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
