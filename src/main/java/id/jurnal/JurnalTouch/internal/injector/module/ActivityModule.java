/*
 * Dagger module that gives the Activity it was built with to anything that asks for a Context
 * qualified with @ActivityContext.
 */
package id.jurnal.JurnalTouch.internal.injector.module;

import android.app.Activity;
import android.content.Context;

import dagger.Module;
import dagger.Provides;

import id.jurnal.JurnalTouch.internal.injector.scope.ActivityContext;

@Module
public class ActivityModule {
    private final Activity mActivity;

    public ActivityModule(Activity activity) {
        this.mActivity = activity;
    }

    @Provides
    @ActivityContext
    public Context provideActivityContext() {
        return mActivity;
    }
}
