/*
 * A Dagger factory kept as one shared object, whose get call builds a new SalesPresenter each time
 * with no dependencies.
 */
package id.jurnal.JurnalTouch.views.sales;

import dagger.internal.Factory;

public final class SalesPresenter_Factory implements Factory<SalesPresenter> {
  private static final SalesPresenter_Factory INSTANCE = new SalesPresenter_Factory();

  @Override
  public SalesPresenter get() {
    return new SalesPresenter();
  }

  public static Factory<SalesPresenter> create() {
    return INSTANCE;
  }
}
