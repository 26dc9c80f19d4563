/*
 * Hands out one shared factory instance whose get() builds a new SalesSummaryPresenter on every
 * call, so no two callers receive the same presenter from it.
 */
package id.jurnal.JurnalTouch.views.sales.summary;

import dagger.internal.Factory;

public final class SalesSummaryPresenter_Factory implements Factory<SalesSummaryPresenter> {
    private static final SalesSummaryPresenter_Factory INSTANCE = new SalesSummaryPresenter_Factory();

    @Override
    public SalesSummaryPresenter get() {
        return new SalesSummaryPresenter();
    }

    public static Factory<SalesSummaryPresenter> create() {
        return INSTANCE;
    }
}
