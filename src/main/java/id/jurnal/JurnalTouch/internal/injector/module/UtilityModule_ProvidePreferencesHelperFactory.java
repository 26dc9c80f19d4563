/*
 * Dagger Factory that builds a SharedPreferencesHelper by asking its Context provider for a
 * Context and passing it to providePreferencesHelper on the held module. It stores providers, not
 * values, so the Context is looked up only when get runs.
 */
package id.jurnal.JurnalTouch.internal.injector.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import id.jurnal.JurnalTouch.utils.SharedPreferencesHelper;

import javax.inject.Provider;

public final class UtilityModule_ProvidePreferencesHelperFactory
    implements Factory<SharedPreferencesHelper> {
  private final UtilityModule module;

  /**
   * Supplies the Context bound under the ApplicationContext qualifier; it is queried once for each
   * get call.
   */
  private final Provider<Context> contextProvider;

  public UtilityModule_ProvidePreferencesHelperFactory(
      UtilityModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferencesHelper get() {
    return Preconditions.checkNotNull(
        module.providePreferencesHelper(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferencesHelper> create(
      UtilityModule module, Provider<Context> contextProvider) {
    return new UtilityModule_ProvidePreferencesHelperFactory(module, contextProvider);
  }
}
