/*
 * Dagger Factory that produces a Network object by delegating to provideNetwork on the held module
 * instance.
 */
package id.jurnal.JurnalTouch.internal.injector.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import id.jurnal.JurnalTouch.utils.Network;

public final class UtilityModule_ProvideNetworkFactory implements Factory<Network> {
  private final UtilityModule module;

  public UtilityModule_ProvideNetworkFactory(UtilityModule module) {
    this.module = module;
  }

  @Override
  public Network get() {
    return Preconditions.checkNotNull(
        module.provideNetwork(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Network> create(UtilityModule module) {
    return new UtilityModule_ProvideNetworkFactory(module);
  }
}
