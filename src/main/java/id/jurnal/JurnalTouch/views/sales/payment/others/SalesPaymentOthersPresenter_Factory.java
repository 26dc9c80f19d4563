/*
 * Dagger factory for SalesPaymentOthersPresenter. Each get() builds a presenter with the
 * no-argument constructor, then runs the members injector on it, so mServiceUtil is set before the
 * instance is returned. create() wraps a given injector in a new factory.
 */
package id.jurnal.JurnalTouch.views.sales.payment.others;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SalesPaymentOthersPresenter_Factory implements Factory<SalesPaymentOthersPresenter> {
  private final MembersInjector<SalesPaymentOthersPresenter> salesPaymentOthersPresenterMembersInjector;

  public SalesPaymentOthersPresenter_Factory(
      MembersInjector<SalesPaymentOthersPresenter> salesPaymentOthersPresenterMembersInjector) {
    this.salesPaymentOthersPresenterMembersInjector = salesPaymentOthersPresenterMembersInjector;
  }

  @Override
  public SalesPaymentOthersPresenter get() {
    // A new presenter is built on every call, and nothing is cached here.
    return MembersInjectors.injectMembers(
        salesPaymentOthersPresenterMembersInjector, new SalesPaymentOthersPresenter());
  }

  public static Factory<SalesPaymentOthersPresenter> create(
      MembersInjector<SalesPaymentOthersPresenter> salesPaymentOthersPresenterMembersInjector) {
    return new SalesPaymentOthersPresenter_Factory(salesPaymentOthersPresenterMembersInjector);
  }
}
