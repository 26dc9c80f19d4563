/*
 * A Dagger factory kept as one shared instance; each get call builds a new SalesAmountPresenter
 * with no dependencies.
 */
package id.jurnal.JurnalTouch.views.sales.amount;

import dagger.internal.Factory;

public final class SalesAmountPresenter_Factory implements Factory<SalesAmountPresenter> {
  private static final SalesAmountPresenter_Factory INSTANCE = new SalesAmountPresenter_Factory();

  @Override
  public SalesAmountPresenter get() {
    return new SalesAmountPresenter();
  }

  public static Factory<SalesAmountPresenter> create() {
    return INSTANCE;
  }
}
