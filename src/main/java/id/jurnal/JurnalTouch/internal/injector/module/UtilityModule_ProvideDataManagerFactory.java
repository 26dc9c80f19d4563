/*
 * Dagger factory for DataManager. Each get asks UtilityModule.provideDataManager, with no caching
 * in this class, and throws if that method returns null because it is not marked @Nullable.
 */
package id.jurnal.JurnalTouch.internal.injector.module;

import id.jurnal.JurnalTouch.utils.DataManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilityModule_ProvideDataManagerFactory implements Factory<DataManager> {
  private final UtilityModule module;

  public UtilityModule_ProvideDataManagerFactory(UtilityModule module) {
    this.module = module;
  }

  @Override
  public DataManager get() {
    return Preconditions.checkNotNull(
        module.provideDataManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DataManager> create(UtilityModule module) {
    return new UtilityModule_ProvideDataManagerFactory(module);
  }
}
