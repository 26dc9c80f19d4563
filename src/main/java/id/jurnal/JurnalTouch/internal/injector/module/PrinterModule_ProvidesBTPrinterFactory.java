/*
 * Exposes PrinterModule.providesBTPrinter as a Dagger Factory for the BTPrinter that the general
 * printer uses.
 */
package id.jurnal.JurnalTouch.internal.injector.module;

import com.imagpay.BTPrinter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrinterModule_ProvidesBTPrinterFactory implements Factory<BTPrinter> {
  private final PrinterModule module;

  public PrinterModule_ProvidesBTPrinterFactory(PrinterModule module) {
    this.module = module;
  }

  @Override
  public BTPrinter get() {
    // Every call creates a new BTPrinter through the module. This class keeps no instance of its
    // own.
    return Preconditions.checkNotNull(module.providesBTPrinter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BTPrinter> create(PrinterModule module) {
    return new PrinterModule_ProvidesBTPrinterFactory(module);
  }
}
