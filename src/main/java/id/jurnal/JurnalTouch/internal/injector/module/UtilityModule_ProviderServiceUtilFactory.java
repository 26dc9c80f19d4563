/*
 * Dagger Factory that builds a ServiceUtil by pulling a Context from its provider and passing it
 * to the module's providerServiceUtil. The Context is resolved at get time, not at construction.
 */
package id.jurnal.JurnalTouch.internal.injector.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import id.jurnal.JurnalTouch.utils.ServiceUtil;

import javax.inject.Provider;

public final class UtilityModule_ProviderServiceUtilFactory implements Factory<ServiceUtil> {
  private final UtilityModule module;

  /**
   * Yields the Context bound under the ApplicationContext qualifier; it is called once for each
   * get.
   */
  private final Provider<Context> contextProvider;

  public UtilityModule_ProviderServiceUtilFactory(
      UtilityModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ServiceUtil get() {
    return Preconditions.checkNotNull(
        module.providerServiceUtil(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ServiceUtil> create(
      UtilityModule module, Provider<Context> contextProvider) {
    return new UtilityModule_ProviderServiceUtilFactory(module, contextProvider);
  }
}
