/*
 * Dagger module that exposes the Application it was built with in two ways: as Application and as
 * a Context qualified with @ApplicationContext. Both bindings resolve to the same object.
 */
package id.jurnal.JurnalTouch.internal.injector.module;

import android.app.Application;
import android.content.Context;

import dagger.Module;
import dagger.Provides;

import id.jurnal.JurnalTouch.internal.injector.scope.ApplicationContext;

@Module
public class ApplicationModule {
    private final Application mApplication;

    public ApplicationModule(Application application) {
        this.mApplication = application;
    }

    @Provides
    public Application provideApplication() {
        return mApplication;
    }

    @Provides
    @ApplicationContext
    public Context provideApplicationContext() {
        return mApplication;
    }
}
