/*
 * Dagger Factory that produces a Currency by calling provideCurrencyUtils on the held module
 * instance.
 */
package id.jurnal.JurnalTouch.internal.injector.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import id.jurnal.JurnalTouch.utils.Currency;

public final class UtilityModule_ProvideCurrencyUtilsFactory implements Factory<Currency> {
  private final UtilityModule module;

  public UtilityModule_ProvideCurrencyUtilsFactory(UtilityModule module) {
    this.module = module;
  }

  @Override
  public Currency get() {
    return Preconditions.checkNotNull(
        module.provideCurrencyUtils(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Currency> create(UtilityModule module) {
    return new UtilityModule_ProvideCurrencyUtilsFactory(module);
  }
}
