/*
 * Builds TransactionDetailsPresenter objects for Dagger. Each get() constructs a new presenter
 * with the no-argument constructor and then passes it to the members injector, which fills its
 * injected fields.
 */
package id.jurnal.JurnalTouch.views.transaction.details;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class TransactionDetailsPresenter_Factory implements Factory<TransactionDetailsPresenter> {
  /**
   * This injector fills the presenter's fields; without it, get() would return a presenter with no
   * dependencies.
   */
  private final MembersInjector<TransactionDetailsPresenter> transactionDetailsPresenterMembersInjector;

  public TransactionDetailsPresenter_Factory(
      MembersInjector<TransactionDetailsPresenter> transactionDetailsPresenterMembersInjector) {
    this.transactionDetailsPresenterMembersInjector = transactionDetailsPresenterMembersInjector;
  }

  @Override
  public TransactionDetailsPresenter get() {
    // Construction comes before injection, so the constructor cannot yet use mServiceUtil or mApi.
    // injectMembers returns the same instance it was given.
    return MembersInjectors.injectMembers(
        transactionDetailsPresenterMembersInjector, new TransactionDetailsPresenter());
  }

  /**
   * Nothing is cached: every get() on the returned factory builds a fresh presenter.
   */
  public static Factory<TransactionDetailsPresenter> create(
      MembersInjector<TransactionDetailsPresenter> transactionDetailsPresenterMembersInjector) {
    return new TransactionDetailsPresenter_Factory(transactionDetailsPresenterMembersInjector);
  }
}
