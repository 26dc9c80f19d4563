/*
 * Creates SalesProductPresenter instances for Dagger; the factory itself is one shared stateless
 * instance, but each get call builds a new presenter.
 */
package id.jurnal.JurnalTouch.views.sales.product;

import dagger.internal.Factory;

public final class SalesProductPresenter_Factory implements Factory<SalesProductPresenter> {
  private static final SalesProductPresenter_Factory INSTANCE = new SalesProductPresenter_Factory();

  @Override
  public SalesProductPresenter get() {
    return new SalesProductPresenter();
  }

  public static Factory<SalesProductPresenter> create() {
    return INSTANCE;
  }
}
