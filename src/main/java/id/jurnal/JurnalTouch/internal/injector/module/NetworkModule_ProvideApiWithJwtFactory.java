/*
 * Exposes NetworkModule.provideApiWithJwt, the jwt-named Api client that adds the user access
 * token, as a Dagger Factory.
 */
package id.jurnal.JurnalTouch.internal.injector.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import id.jurnal.JurnalTouch.internal.data.remote.Api;

public final class NetworkModule_ProvideApiWithJwtFactory implements Factory<Api> {
  private final NetworkModule module;

  public NetworkModule_ProvideApiWithJwtFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Api get() {
    // Each call goes to the module and builds a fresh client every time. A null result is rejected
    // with NullPointerException.
    return Preconditions.checkNotNull(module.provideApiWithJwt(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Api> create(NetworkModule module) {
    return new NetworkModule_ProvideApiWithJwtFactory(module);
  }
}
