/*
 * Adapts DialogFragmentModule's DialogFragment binding to Dagger's Factory interface, so a
 * component can get the dialog fragment through get().
 */
package id.jurnal.JurnalTouch.internal.injector.module;

import androidx.fragment.app.DialogFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DialogFragmentModule_ProvideDialogFragmentFactory
    implements Factory<DialogFragment> {
  private final DialogFragmentModule module;

  public DialogFragmentModule_ProvideDialogFragmentFactory(DialogFragmentModule module) {
    this.module = module;
  }

  @Override
  public DialogFragment get() {
    // Each call goes back to the module. Preconditions.checkNotNull throws NullPointerException if
    // the module returns null, because the binding is not marked @Nullable.
    return Preconditions.checkNotNull(module.provideDialogFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DialogFragment> create(DialogFragmentModule module) {
    return new DialogFragmentModule_ProvideDialogFragmentFactory(module);
  }
}
