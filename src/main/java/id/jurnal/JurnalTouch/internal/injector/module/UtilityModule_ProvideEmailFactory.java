/*
 * Dagger Factory that produces an Email by delegating to provideEmail on the held module.
 */
package id.jurnal.JurnalTouch.internal.injector.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import id.jurnal.JurnalTouch.utils.Email;

public final class UtilityModule_ProvideEmailFactory implements Factory<Email> {
  private final UtilityModule module;

  public UtilityModule_ProvideEmailFactory(UtilityModule module) {
    this.module = module;
  }

  @Override
  public Email get() {
    return Preconditions.checkNotNull(
        module.provideEmail(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Email> create(UtilityModule module) {
    return new UtilityModule_ProvideEmailFactory(module);
  }
}
