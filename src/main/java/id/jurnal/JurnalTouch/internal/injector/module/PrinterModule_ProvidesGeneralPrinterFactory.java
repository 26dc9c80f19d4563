/*
 * Builds the @Common Printer on request. It takes its seven dependencies from injected Providers
 * and passes them to PrinterModule.providesGeneralPrinter. The component supplies one Provider per
 * parameter, and get() pulls a value from each only when called, so dependencies are resolved at
 * call time, not when the factory is built. A null result from the module is rejected with
 * NullPointerException.
 */
package id.jurnal.JurnalTouch.internal.injector.module;

import android.content.Context;

import com.imagpay.BTPrinter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import id.jurnal.JurnalTouch.internal.data.local.RealmManagers;
import id.jurnal.JurnalTouch.utils.ConvertUtil;
import id.jurnal.JurnalTouch.utils.Currency;
import id.jurnal.JurnalTouch.utils.PrinterUtil;
import id.jurnal.JurnalTouch.utils.SharedPreferencesUtil;
import id.jurnal.JurnalTouch.utils.printer.Printer;

import javax.inject.Provider;

public final class PrinterModule_ProvidesGeneralPrinterFactory implements Factory<Printer> {
  private final PrinterModule module;
  /**
   * These fields hold Providers, not instances: nothing is resolved until get() runs.
   */
  private final Provider<BTPrinter> btPrinterProvider;
  private final Provider<Context> contextProvider;
  private final Provider<Currency> currencyProvider;
  private final Provider<RealmManagers> realmManagersProvider;
  private final Provider<ConvertUtil> convertUtilProvider;
  private final Provider<SharedPreferencesUtil> prefsUtilProvider;
  private final Provider<PrinterUtil> printerUtilProvider;

  /**
   * Parameter order mirrors providesGeneralPrinter. Each Provider has a distinct type, so a
   * misordered argument fails to compile instead of being silently swapped.
   */
  public PrinterModule_ProvidesGeneralPrinterFactory(PrinterModule module,
      Provider<BTPrinter> btPrinterProvider, Provider<Context> contextProvider,
      Provider<Currency> currencyProvider, Provider<RealmManagers> realmManagersProvider,
      Provider<ConvertUtil> convertUtilProvider, Provider<SharedPreferencesUtil> prefsUtilProvider,
      Provider<PrinterUtil> printerUtilProvider) {
    this.module = module;
    this.btPrinterProvider = btPrinterProvider;
    this.contextProvider = contextProvider;
    this.currencyProvider = currencyProvider;
    this.realmManagersProvider = realmManagersProvider;
    this.convertUtilProvider = convertUtilProvider;
    this.prefsUtilProvider = prefsUtilProvider;
    this.printerUtilProvider = printerUtilProvider;
  }

  @Override
  public Printer get() {
    // Java evaluates arguments left to right, so BTPrinter is resolved first and PrinterUtil last.
    // An exception from an earlier provider stops the later ones from being called.
    return Preconditions.checkNotNull(
        module.providesGeneralPrinter(
            btPrinterProvider.get(),
            contextProvider.get(),
            currencyProvider.get(),
            realmManagersProvider.get(),
            convertUtilProvider.get(),
            prefsUtilProvider.get(),
            printerUtilProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point for a component. It only forwards all eight arguments to the constructor.
   */
  public static Factory<Printer> create(PrinterModule module,
      Provider<BTPrinter> btPrinterProvider, Provider<Context> contextProvider,
      Provider<Currency> currencyProvider, Provider<RealmManagers> realmManagersProvider,
      Provider<ConvertUtil> convertUtilProvider, Provider<SharedPreferencesUtil> prefsUtilProvider,
      Provider<PrinterUtil> printerUtilProvider) {
    return new PrinterModule_ProvidesGeneralPrinterFactory(module, btPrinterProvider, contextProvider, currencyProvider, realmManagersProvider, convertUtilProvider, prefsUtilProvider, printerUtilProvider);
  }
}
