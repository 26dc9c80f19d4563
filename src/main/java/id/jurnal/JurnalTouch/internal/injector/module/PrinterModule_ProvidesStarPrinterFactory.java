/*
 * Builds the @Star Printer on request. Seven injected Providers are held until get(), which
 * resolves each, passes them in order to PrinterModule.providesStarPrinter and rejects a null
 * result. Unlike the general printer factory, it takes no BTPrinter and adds a Commons provider
 * last. Dependencies are resolved at call time, not at construction.
 */
package id.jurnal.JurnalTouch.internal.injector.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import id.jurnal.JurnalTouch.internal.data.local.RealmManagers;
import id.jurnal.JurnalTouch.utils.Commons;
import id.jurnal.JurnalTouch.utils.ConvertUtil;
import id.jurnal.JurnalTouch.utils.Currency;
import id.jurnal.JurnalTouch.utils.PrinterUtil;
import id.jurnal.JurnalTouch.utils.SharedPreferencesUtil;
import id.jurnal.JurnalTouch.utils.printer.Printer;

import javax.inject.Provider;

public final class PrinterModule_ProvidesStarPrinterFactory implements Factory<Printer> {
  private final PrinterModule module;
  private final Provider<Context> contextProvider;
  private final Provider<Currency> currencyProvider;
  private final Provider<RealmManagers> realmManagersProvider;
  private final Provider<ConvertUtil> convertUtilProvider;
  private final Provider<SharedPreferencesUtil> prefsUtilProvider;
  private final Provider<PrinterUtil> printerUtilProvider;
  /**
   * Only the Star printer needs Commons. It is the last argument to providesStarPrinter.
   */
  private final Provider<Commons> commonsProvider;

  /**
   * Parameter order mirrors providesStarPrinter. Every Provider has a distinct type, so a
   * misordered argument is a compile error instead of a silent swap.
   */
  public PrinterModule_ProvidesStarPrinterFactory(PrinterModule module,
      Provider<Context> contextProvider, Provider<Currency> currencyProvider,
      Provider<RealmManagers> realmManagersProvider, Provider<ConvertUtil> convertUtilProvider,
      Provider<SharedPreferencesUtil> prefsUtilProvider,
      Provider<PrinterUtil> printerUtilProvider, Provider<Commons> commonsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.currencyProvider = currencyProvider;
    this.realmManagersProvider = realmManagersProvider;
    this.convertUtilProvider = convertUtilProvider;
    this.prefsUtilProvider = prefsUtilProvider;
    this.printerUtilProvider = printerUtilProvider;
    this.commonsProvider = commonsProvider;
  }

  @Override
  public Printer get() {
    // Arguments are evaluated left to right, so context is resolved first and commons last. An
    // exception from one provider skips every provider after it.
    return Preconditions.checkNotNull(
        module.providesStarPrinter(
            contextProvider.get(),
            currencyProvider.get(),
            realmManagersProvider.get(),
            convertUtilProvider.get(),
            prefsUtilProvider.get(),
            printerUtilProvider.get(),
            commonsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point for a component. It only forwards all eight arguments to the constructor.
   */
  public static Factory<Printer> create(PrinterModule module, Provider<Context> contextProvider,
      Provider<Currency> currencyProvider, Provider<RealmManagers> realmManagersProvider,
      Provider<ConvertUtil> convertUtilProvider, Provider<SharedPreferencesUtil> prefsUtilProvider,
      Provider<PrinterUtil> printerUtilProvider, Provider<Commons> commonsProvider) {
    return new PrinterModule_ProvidesStarPrinterFactory(module, contextProvider, currencyProvider, realmManagersProvider, convertUtilProvider, prefsUtilProvider, printerUtilProvider, commonsProvider);
  }
}
