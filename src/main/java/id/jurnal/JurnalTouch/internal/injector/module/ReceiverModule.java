/*
 * Hands an InternetReceiver supplied by the caller to the dependency graph and returns that same
 * instance on every request.
 */
package id.jurnal.JurnalTouch.internal.injector.module;

import dagger.Provides;

import id.jurnal.JurnalTouch.views.receiver.InternetReceiver;

@dagger.Module
public class ReceiverModule {

    /**
     * Set at construction. provideReceiver is unscoped, yet it always returns this one object.
     */
    private final InternetReceiver mInternetReceiver;

    public ReceiverModule(InternetReceiver internetReceiver){
        mInternetReceiver = internetReceiver;
    }

    @Provides
    public InternetReceiver provideReceiver(){ return mInternetReceiver; }

}
