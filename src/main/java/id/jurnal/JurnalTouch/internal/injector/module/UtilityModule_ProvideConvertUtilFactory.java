/*
 * Dagger Factory that produces a ConvertUtil by delegating to provideConvertUtil on the held
 * module.
 */
package id.jurnal.JurnalTouch.internal.injector.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import id.jurnal.JurnalTouch.utils.ConvertUtil;

public final class UtilityModule_ProvideConvertUtilFactory implements Factory<ConvertUtil> {
  private final UtilityModule module;

  public UtilityModule_ProvideConvertUtilFactory(UtilityModule module) {
    this.module = module;
  }

  @Override
  public ConvertUtil get() {
    return Preconditions.checkNotNull(
        module.provideConvertUtil(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConvertUtil> create(UtilityModule module) {
    return new UtilityModule_ProvideConvertUtilFactory(module);
  }
}
