/*
 * Supplies SalesPaymentCashPresenter instances. Each get() call builds a presenter with the
 * no-argument constructor and then runs the stored members injector on it, so mServiceUtil is set
 * before the presenter is returned.
 */
package id.jurnal.JurnalTouch.views.sales.payment.cash;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SalesPaymentCashPresenter_Factory implements Factory<SalesPaymentCashPresenter> {
    private final MembersInjector<SalesPaymentCashPresenter> salesPaymentCashPresenterMembersInjector;

    public SalesPaymentCashPresenter_Factory(MembersInjector<SalesPaymentCashPresenter> presenter) {
        this.salesPaymentCashPresenterMembersInjector = presenter;
    }

    @Override
    public SalesPaymentCashPresenter get() {
        // Every call creates a new presenter, because nothing is cached here.
        return MembersInjectors.injectMembers(salesPaymentCashPresenterMembersInjector, new SalesPaymentCashPresenter());
    }

    public static Factory<SalesPaymentCashPresenter> create(MembersInjector<SalesPaymentCashPresenter> presenter) {
        return new SalesPaymentCashPresenter_Factory(presenter);
    }
}
