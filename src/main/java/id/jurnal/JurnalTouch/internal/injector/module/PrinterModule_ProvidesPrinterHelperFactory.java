/*
 * Builds PrinterHelper by fetching the general and Star printers from their Providers and passing
 * them to PrinterModule.providesPrinterHelper. A null result is rejected.
 */
package id.jurnal.JurnalTouch.internal.injector.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import id.jurnal.JurnalTouch.utils.printer.Printer;
import id.jurnal.JurnalTouch.utils.printer.PrinterHelper;

import javax.inject.Provider;

public final class PrinterModule_ProvidesPrinterHelperFactory implements Factory<PrinterHelper> {
  private final PrinterModule module;
  private final Provider<Printer> generalPrinterProvider;
  private final Provider<Printer> starPrinterProvider;

  public PrinterModule_ProvidesPrinterHelperFactory(PrinterModule module,
      Provider<Printer> generalPrinterProvider, Provider<Printer> starPrinterProvider) {
    this.module = module;
    this.generalPrinterProvider = generalPrinterProvider;
    this.starPrinterProvider = starPrinterProvider;
  }

  @Override
  public PrinterHelper get() {
    // The general printer is resolved before the Star printer, following argument order.
    return Preconditions.checkNotNull(
        module.providesPrinterHelper(
            generalPrinterProvider.get(),
            starPrinterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PrinterHelper> create(PrinterModule module,
      Provider<Printer> generalPrinterProvider, Provider<Printer> starPrinterProvider) {
    return new PrinterModule_ProvidesPrinterHelperFactory(module, generalPrinterProvider, starPrinterProvider);
  }
}
