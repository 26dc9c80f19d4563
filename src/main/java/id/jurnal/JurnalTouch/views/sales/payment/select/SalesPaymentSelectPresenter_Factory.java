/*
 * Dagger factory for SalesPaymentSelectPresenter, which has nothing to inject. create() returns
 * one shared factory instance, and each get() still builds a new presenter.
 */
package id.jurnal.JurnalTouch.views.sales.payment.select;

import dagger.internal.Factory;

public final class SalesPaymentSelectPresenter_Factory
    implements Factory<SalesPaymentSelectPresenter> {
  private static final SalesPaymentSelectPresenter_Factory INSTANCE = new SalesPaymentSelectPresenter_Factory();

  @Override
  public SalesPaymentSelectPresenter get() {
    return new SalesPaymentSelectPresenter();
  }

  public static Factory<SalesPaymentSelectPresenter> create() {
    return INSTANCE;
  }
}
