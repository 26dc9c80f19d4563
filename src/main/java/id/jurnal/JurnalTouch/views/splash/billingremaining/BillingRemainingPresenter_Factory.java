/*
 * Creates BillingRemainingPresenter instances for the dependency graph: get() builds a new
 * presenter with its no-argument constructor and passes it through the members injector, which
 * sets mApi. Every call to get() returns a fresh presenter.
 */
package id.jurnal.JurnalTouch.views.splash.billingremaining;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class BillingRemainingPresenter_Factory implements Factory<BillingRemainingPresenter> {
  private final MembersInjector<BillingRemainingPresenter> billingRemainingPresenterMembersInjector;

  public BillingRemainingPresenter_Factory(MembersInjector<BillingRemainingPresenter> billingRemainingPresenterMembersInjector) {  
    this.billingRemainingPresenterMembersInjector = billingRemainingPresenterMembersInjector;
  }

  @Override
  public BillingRemainingPresenter get() {  
    return MembersInjectors.injectMembers(billingRemainingPresenterMembersInjector, new BillingRemainingPresenter());
  }

  public static Factory<BillingRemainingPresenter> create(MembersInjector<BillingRemainingPresenter> billingRemainingPresenterMembersInjector) {  
      return new BillingRemainingPresenter_Factory(billingRemainingPresenterMembersInjector);
  }
}
