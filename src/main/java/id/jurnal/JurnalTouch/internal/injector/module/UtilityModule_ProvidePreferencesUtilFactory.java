/*
 * Dagger Factory that builds a SharedPreferencesUtil from a SharedPreferencesHelper drawn from a
 * provider. It holds the provider rather than a helper, so the helper is resolved only when get
 * runs, under whatever scoping the component gives that provider.
 */
package id.jurnal.JurnalTouch.internal.injector.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import id.jurnal.JurnalTouch.utils.SharedPreferencesHelper;
import id.jurnal.JurnalTouch.utils.SharedPreferencesUtil;

import javax.inject.Provider;

public final class UtilityModule_ProvidePreferencesUtilFactory
    implements Factory<SharedPreferencesUtil> {
  private final UtilityModule module;

  /**
   * Source of the helper; if the component scopes it, each utility built here wraps the same
   * helper and therefore the same preferences store.
   */
  private final Provider<SharedPreferencesHelper> prefsHelperProvider;

  public UtilityModule_ProvidePreferencesUtilFactory(
      UtilityModule module, Provider<SharedPreferencesHelper> prefsHelperProvider) {
    this.module = module;
    this.prefsHelperProvider = prefsHelperProvider;
  }

  @Override
  public SharedPreferencesUtil get() {
    return Preconditions.checkNotNull(
        module.providePreferencesUtil(prefsHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferencesUtil> create(
      UtilityModule module, Provider<SharedPreferencesHelper> prefsHelperProvider) {
    return new UtilityModule_ProvidePreferencesUtilFactory(module, prefsHelperProvider);
  }
}
