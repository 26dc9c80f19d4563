/*
 * Dagger factory for the @ActivityContext Context. Each get calls
 * ActivityModule.provideActivityContext and throws instead of returning null, because that
 * provider method is not marked @Nullable.
 */
package id.jurnal.JurnalTouch.internal.injector.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideActivityContextFactory implements Factory<Context> {
  private final ActivityModule module;

  public ActivityModule_ProvideActivityContextFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        module.provideActivityContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(ActivityModule module) {
    return new ActivityModule_ProvideActivityContextFactory(module);
  }
}
