/*
 * Dagger Factory that produces a Commons by calling provideCommonsUtils on the module instance it
 * holds.
 */
package id.jurnal.JurnalTouch.internal.injector.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import id.jurnal.JurnalTouch.utils.Commons;

public final class UtilityModule_ProvideCommonsUtilsFactory implements Factory<Commons> {
  private final UtilityModule module;

  public UtilityModule_ProvideCommonsUtilsFactory(UtilityModule module) {
    this.module = module;
  }

  @Override
  public Commons get() {
    return Preconditions.checkNotNull(
        module.provideCommonsUtils(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Commons> create(UtilityModule module) {
    return new UtilityModule_ProvideCommonsUtilsFactory(module);
  }
}
