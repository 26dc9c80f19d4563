/*
 * Binds a BackgroundService and, under the ActivityContext qualifier, the same object as a
 * Context, since a Service is itself a Context.
 */
package id.jurnal.JurnalTouch.internal.injector.module;

import android.content.Context;

import dagger.Provides;

import id.jurnal.JurnalTouch.internal.injector.scope.ActivityContext;
import id.jurnal.JurnalTouch.views.service.BackgroundService;

@dagger.Module
public class ServiceModule {
    private final BackgroundService mService;

    public ServiceModule(BackgroundService mService){
        this.mService = mService;
    }

    @Provides
    public BackgroundService provideService(){ return mService; }

    @Provides
    @ActivityContext
    public Context provideServiceContext(){ return mService; }
}
