/*
 * Exposes NetworkModule.provideApiWithJwtAndRawAdapter, the jwtRaw Api client that has no RxJava
 * call adapter, as a Dagger Factory.
 */
package id.jurnal.JurnalTouch.internal.injector.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import id.jurnal.JurnalTouch.internal.data.remote.Api;

public final class NetworkModule_ProvideApiWithJwtAndRawAdapterFactory
    implements Factory<Api> {
  private final NetworkModule module;

  public NetworkModule_ProvideApiWithJwtAndRawAdapterFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Api get() {
    // There is no caching here: every call builds a new OkHttpClient and Retrofit instance, and a
    // null result throws NullPointerException.
    return Preconditions.checkNotNull(module.provideApiWithJwtAndRawAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Api> create(NetworkModule module) {
    return new NetworkModule_ProvideApiWithJwtAndRawAdapterFactory(module);
  }
}
