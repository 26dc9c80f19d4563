/*
 * Dagger module that supplies its fragment's host activity as the @ActivityContext Context.
 * getActivity is read on each call and is null while the fragment is detached.
 */
package id.jurnal.JurnalTouch.internal.injector.module;

import android.content.Context;

import androidx.fragment.app.Fragment;

import dagger.Module;
import dagger.Provides;

import id.jurnal.JurnalTouch.internal.injector.scope.ActivityContext;

@Module
public class FragmentModule {
    private final Fragment mFragment;

    public FragmentModule(Fragment fragment) {
        this.mFragment = fragment;
    }

    @Provides
    @ActivityContext
    public Context provideFragmentContext() {
        return mFragment.getActivity();
    }
}
