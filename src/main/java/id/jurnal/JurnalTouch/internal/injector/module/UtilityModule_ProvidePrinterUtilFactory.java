/*
 * Dagger Factory that produces a PrinterUtil by calling providePrinterUtil on the held module
 * instance.
 */
package id.jurnal.JurnalTouch.internal.injector.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import id.jurnal.JurnalTouch.utils.PrinterUtil;

public final class UtilityModule_ProvidePrinterUtilFactory implements Factory<PrinterUtil> {
  private final UtilityModule module;

  public UtilityModule_ProvidePrinterUtilFactory(UtilityModule module) {
    this.module = module;
  }

  @Override
  public PrinterUtil get() {
    return Preconditions.checkNotNull(
        module.providePrinterUtil(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PrinterUtil> create(UtilityModule module) {
    return new UtilityModule_ProvidePrinterUtilFactory(module);
  }
}
