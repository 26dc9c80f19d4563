/*
 * Dagger factory for the fragment's @ActivityContext Context. Each get calls
 * FragmentModule.provideFragmentContext, so if the fragment is detached the null activity makes it
 * throw instead of injecting null.
 */
package id.jurnal.JurnalTouch.internal.injector.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_ProvideFragmentContextFactory implements Factory<Context> {
  private final FragmentModule module;

  public FragmentModule_ProvideFragmentContextFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        module.provideFragmentContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(FragmentModule module) {
    return new FragmentModule_ProvideFragmentContextFactory(module);
  }
}
