/*
 * Dagger Factory that produces an Images object by calling provideImages on the held module.
 */
package id.jurnal.JurnalTouch.internal.injector.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import id.jurnal.JurnalTouch.utils.Images;

public final class UtilityModule_ProvideImagesFactory implements Factory<Images> {
  private final UtilityModule module;

  public UtilityModule_ProvideImagesFactory(UtilityModule module) {
    this.module = module;
  }

  @Override
  public Images get() {
    return Preconditions.checkNotNull(
        module.provideImages(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Images> create(UtilityModule module) {
    return new UtilityModule_ProvideImagesFactory(module);
  }
}
