/*
 * Dagger Factory that produces a Navigators object by calling provideNavigators on the held module
 * instance.
 */
package id.jurnal.JurnalTouch.internal.injector.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import id.jurnal.JurnalTouch.utils.Navigators;

public final class UtilityModule_ProvideNavigatorsFactory implements Factory<Navigators> {
  private final UtilityModule module;

  public UtilityModule_ProvideNavigatorsFactory(UtilityModule module) {
    this.module = module;
  }

  @Override
  public Navigators get() {
    return Preconditions.checkNotNull(
        module.provideNavigators(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Navigators> create(UtilityModule module) {
    return new UtilityModule_ProvideNavigatorsFactory(module);
  }
}
