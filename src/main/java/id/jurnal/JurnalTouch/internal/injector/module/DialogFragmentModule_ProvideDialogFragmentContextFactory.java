/*
 * Adapts DialogFragmentModule's Context binding to Dagger's Factory interface, so a component can
 * ask for the dialog fragment's context through get().
 */
package id.jurnal.JurnalTouch.internal.injector.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DialogFragmentModule_ProvideDialogFragmentContextFactory
    implements Factory<Context> {
  private final DialogFragmentModule module;

  public DialogFragmentModule_ProvideDialogFragmentContextFactory(DialogFragmentModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // Nothing is cached: each call asks the module again, and a null result throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(module.provideDialogFragmentContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(DialogFragmentModule module) {
    return new DialogFragmentModule_ProvideDialogFragmentContextFactory(module);
  }
}
