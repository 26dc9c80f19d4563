/*
 * Fills the presenter's mServiceUtil field from a Provider. injectMembers performs the assignment
 * on a whole instance and rejects null with a NullPointerException. The static injectMServiceUtil
 * makes the same assignment but has no null check.
 */
package id.jurnal.JurnalTouch.views.sales.payment.cash;

import dagger.MembersInjector;

import id.jurnal.JurnalTouch.utils.ServiceUtil;

import javax.inject.Provider;

public final class SalesPaymentCashPresenter_MembersInjector implements MembersInjector<SalesPaymentCashPresenter> {
    /**
     * The provider is kept rather than resolved, so every injection asks it again. Whether
     * presenters share one ServiceUtil depends on the provider.
     */
    private final Provider<ServiceUtil> mServiceUtilProvider;

    public SalesPaymentCashPresenter_MembersInjector(Provider<ServiceUtil> mServiceUtilProvider) {
        this.mServiceUtilProvider = mServiceUtilProvider;
    }

    public static MembersInjector<SalesPaymentCashPresenter> create(Provider<ServiceUtil> mServiceUtilProvider) {
        return new SalesPaymentCashPresenter_MembersInjector(mServiceUtilProvider);
    }

    @Override
    public void injectMembers(SalesPaymentCashPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // get() is called once per injected instance.
            instance.mServiceUtil = this.mServiceUtilProvider.get();
        }
    }

    public static void injectMServiceUtil(SalesPaymentCashPresenter instance, Provider<ServiceUtil> mServiceUtilProvider) {
        // With no null check, a null instance fails on this field write instead.
        instance.mServiceUtil = mServiceUtilProvider.get();
    }
}
