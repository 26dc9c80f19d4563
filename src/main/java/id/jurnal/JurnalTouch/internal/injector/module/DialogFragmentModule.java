/*
 * Dagger module built around one DialogFragment. It provides that fragment itself, and under
 * @ActivityContext it provides the activity the fragment is attached to. The activity is read at
 * call time and is null before attach or after detach.
 */
package id.jurnal.JurnalTouch.internal.injector.module;

import android.content.Context;

import androidx.fragment.app.DialogFragment;

import dagger.Module;
import dagger.Provides;

import id.jurnal.JurnalTouch.internal.injector.scope.ActivityContext;

@Module
public class DialogFragmentModule {
    private final DialogFragment mDialogFragment;

    public DialogFragmentModule(DialogFragment dialogFragment) {
        this.mDialogFragment = dialogFragment;
    }

    @Provides
    public DialogFragment provideDialogFragment() {
        return mDialogFragment;
    }

    @Provides
    @ActivityContext
    public Context provideDialogFragmentContext() {
        return mDialogFragment.getActivity();
    }
}
