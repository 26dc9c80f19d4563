/*
 * Sets the presenter's mApi field from an Api provider; injectMembers rejects a null instance with
 * a NullPointerException, while the static injectMApi sets the same field without that check.
 */
package id.jurnal.JurnalTouch.views.splash.billingremaining;

import dagger.MembersInjector;

import id.jurnal.JurnalTouch.internal.data.remote.Api;

import javax.inject.Provider;

public final class BillingRemainingPresenter_MembersInjector implements MembersInjector<BillingRemainingPresenter> {
  private final Provider<Api> mApiProvider;

  public BillingRemainingPresenter_MembersInjector(Provider<Api> mApiProvider) {  
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<BillingRemainingPresenter> create(Provider<Api> mApiProvider) {  
      return new BillingRemainingPresenter_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(BillingRemainingPresenter instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider's get() is called at injection time, so each presenter receives whatever Api
    // the provider hands out at that moment.
    instance.mApi = mApiProvider.get();
  }

  public static void injectMApi(BillingRemainingPresenter instance, Provider<Api> mApiProvider) {  
    instance.mApi = mApiProvider.get();
  }
}
