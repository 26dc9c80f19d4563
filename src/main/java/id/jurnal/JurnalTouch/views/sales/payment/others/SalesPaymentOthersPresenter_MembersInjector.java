/*
 * Dagger members injector that sets SalesPaymentOthersPresenter.mServiceUtil from a ServiceUtil
 * provider. injectMembers rejects a null instance with a NullPointerException before it assigns
 * anything. The static injectMServiceUtil assigns the same field without that check. Each call
 * asks the provider again, so whether presenters share one ServiceUtil depends on the provider.
 */
package id.jurnal.JurnalTouch.views.sales.payment.others;

import dagger.MembersInjector;

import id.jurnal.JurnalTouch.utils.ServiceUtil;

import java.util.Objects;

import javax.inject.Provider;

public final class SalesPaymentOthersPresenter_MembersInjector
    implements MembersInjector<SalesPaymentOthersPresenter> {
  private final Provider<ServiceUtil> mServiceUtilProvider;

  public SalesPaymentOthersPresenter_MembersInjector(Provider<ServiceUtil> mServiceUtilProvider) {
    this.mServiceUtilProvider = mServiceUtilProvider;
  }

  public static MembersInjector<SalesPaymentOthersPresenter> create(
      Provider<ServiceUtil> mServiceUtilProvider) {
    return new SalesPaymentOthersPresenter_MembersInjector(mServiceUtilProvider);
  }

  @Override
  public void injectMembers(SalesPaymentOthersPresenter instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.mServiceUtil = mServiceUtilProvider.get();
  }

  public static void injectMServiceUtil(
      SalesPaymentOthersPresenter instance, Provider<ServiceUtil> mServiceUtilProvider) {
    instance.mServiceUtil = mServiceUtilProvider.get();
  }
}
