/*
 * Fills PrinterService's three injected fields from providers: injectMembers rejects a null
 * service with a NullPointerException, then sets the general printer, the Star printer and the
 * SharedPreferencesUtil from each provider's get(). Both Printer providers share one type, so
 * their order in the constructor and create decides which object lands in mGeneralPrinter and
 * which in mStarPrinter; swapping them would send star-named devices to the general printer. The
 * static inject methods each set one field alone.
 */
package id.jurnal.JurnalTouch.views.service;

import dagger.MembersInjector;

import id.jurnal.JurnalTouch.utils.SharedPreferencesUtil;
import id.jurnal.JurnalTouch.utils.printer.Printer;

import java.util.Objects;

import javax.inject.Provider;

public final class PrinterService_MembersInjector implements MembersInjector<PrinterService> {
  private final Provider<Printer> mGeneralPrinterProvider;

  private final Provider<Printer> mStarPrinterProvider;

  private final Provider<SharedPreferencesUtil> mPrefsUtilProvider;

  public PrinterService_MembersInjector(Provider<Printer> mGeneralPrinterProvider,
      Provider<Printer> mStarPrinterProvider,
      Provider<SharedPreferencesUtil> mPrefsUtilProvider) {
    this.mGeneralPrinterProvider = mGeneralPrinterProvider;
    this.mStarPrinterProvider = mStarPrinterProvider;
    this.mPrefsUtilProvider = mPrefsUtilProvider;
  }

  public static MembersInjector<PrinterService> create(
      Provider<Printer> mGeneralPrinterProvider,
      Provider<Printer> mStarPrinterProvider,
      Provider<SharedPreferencesUtil> mPrefsUtilProvider) {
    return new PrinterService_MembersInjector(
        mGeneralPrinterProvider, mStarPrinterProvider, mPrefsUtilProvider);
  }

  @Override
  public void injectMembers(PrinterService instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.mGeneralPrinter = mGeneralPrinterProvider.get();
    instance.mStarPrinter = mStarPrinterProvider.get();
    instance.mPrefsUtil = mPrefsUtilProvider.get();
  }

  /**
   * Single-field setters skip the null check and call get() once per call, so whether repeated
   * calls yield the same Printer depends on the provider.
   */
  public static void injectMGeneralPrinter(
      PrinterService instance, Provider<Printer> mGeneralPrinterProvider) {
    instance.mGeneralPrinter = mGeneralPrinterProvider.get();
  }

  public static void injectMStarPrinter(
      PrinterService instance, Provider<Printer> mStarPrinterProvider) {
    instance.mStarPrinter = mStarPrinterProvider.get();
  }

  public static void injectMPrefsUtil(
      PrinterService instance, Provider<SharedPreferencesUtil> mPrefsUtilProvider) {
    instance.mPrefsUtil = mPrefsUtilProvider.get();
  }
}
