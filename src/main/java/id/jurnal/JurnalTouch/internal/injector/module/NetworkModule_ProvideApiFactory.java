/*
 * Exposes NetworkModule.provideApi, the core-named Api client, as a Dagger Factory.
 */
package id.jurnal.JurnalTouch.internal.injector.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import id.jurnal.JurnalTouch.internal.data.remote.Api;

public final class NetworkModule_ProvideApiFactory implements Factory<Api> {
  private final NetworkModule module;

  public NetworkModule_ProvideApiFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Api get() {
    // Each get() builds a new Retrofit client through the module. The @Singleton on provideApi is
    // not applied inside this class.
    return Preconditions.checkNotNull(module.provideApi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Api> create(NetworkModule module) {
    return new NetworkModule_ProvideApiFactory(module);
  }
}
