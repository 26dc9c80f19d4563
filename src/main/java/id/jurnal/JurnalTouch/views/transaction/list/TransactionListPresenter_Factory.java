/*
 * Builds TransactionListPresenter instances in two steps. Each get() passes a freshly provided
 * SharedPreferencesUtil to the constructor, then runs the members injector on the new object so
 * its injected field is filled before the caller receives it.
 */
package id.jurnal.JurnalTouch.views.transaction.list;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import id.jurnal.JurnalTouch.utils.SharedPreferencesUtil;

import javax.inject.Provider;

public final class TransactionListPresenter_Factory implements Factory<TransactionListPresenter> {
  private final MembersInjector<TransactionListPresenter> transactionListPresenterMembersInjector;

  private final Provider<SharedPreferencesUtil> prefsUtilProvider;

  public TransactionListPresenter_Factory(
      MembersInjector<TransactionListPresenter> transactionListPresenterMembersInjector,
      Provider<SharedPreferencesUtil> prefsUtilProvider) {
    this.transactionListPresenterMembersInjector = transactionListPresenterMembersInjector;
    this.prefsUtilProvider = prefsUtilProvider;
  }

  @Override
  public TransactionListPresenter get() {
    // Injection runs after construction, so the constructor cannot rely on mServiceUtil, which is
    // still null at that point.
    return MembersInjectors.injectMembers(
        transactionListPresenterMembersInjector,
        new TransactionListPresenter(prefsUtilProvider.get()));
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static Factory<TransactionListPresenter> create(
      MembersInjector<TransactionListPresenter> transactionListPresenterMembersInjector,
      Provider<SharedPreferencesUtil> prefsUtilProvider) {
    return new TransactionListPresenter_Factory(
        transactionListPresenterMembersInjector, prefsUtilProvider);
  }
}
