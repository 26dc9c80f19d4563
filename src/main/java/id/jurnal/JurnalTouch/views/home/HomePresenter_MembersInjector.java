/*
 * Sets HomePresenter's injected mServiceUtil field from a Provider. injectMembers rejects a null
 * instance with a message, while the static injectMServiceUtil sets the same field without that
 * check.
 */
package id.jurnal.JurnalTouch.views.home;

import dagger.MembersInjector;

import id.jurnal.JurnalTouch.utils.ServiceUtil;

import javax.inject.Provider;

public final class HomePresenter_MembersInjector implements MembersInjector<HomePresenter> {
  private final Provider<ServiceUtil> mServiceUtilProvider;

  public HomePresenter_MembersInjector(Provider<ServiceUtil> mServiceUtilProvider) {
    this.mServiceUtilProvider = mServiceUtilProvider;
  }

  public static MembersInjector<HomePresenter> create(Provider<ServiceUtil> mServiceUtilProvider) {
    return new HomePresenter_MembersInjector(mServiceUtilProvider);
  }

  @Override
  public void injectMembers(HomePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection makes a fresh get() call, so whether presenters share one ServiceUtil depends
    // on the provider's scope.
    instance.mServiceUtil = mServiceUtilProvider.get();
  }

  public static void injectMServiceUtil(
      HomePresenter instance, Provider<ServiceUtil> mServiceUtilProvider) {
    instance.mServiceUtil = mServiceUtilProvider.get();
  }
}
