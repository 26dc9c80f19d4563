/*
 * Exposes ReceiverModule.provideReceiver as a Dagger Factory for InternetReceiver.
 */
package id.jurnal.JurnalTouch.internal.injector.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import id.jurnal.JurnalTouch.views.receiver.InternetReceiver;

public final class ReceiverModule_ProvideReceiverFactory implements Factory<InternetReceiver> {

    private final ReceiverModule module;

    public ReceiverModule_ProvideReceiverFactory(ReceiverModule module) {
        this.module = module;
    }

    @Override
    public InternetReceiver get() {
        // Returns the instance the module was built with. If that instance was null, this call
        // throws NullPointerException instead of passing null on.
        return Preconditions.checkNotNull(module.provideReceiver(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<InternetReceiver> create(ReceiverModule module) {
        return new ReceiverModule_ProvideReceiverFactory(module);
    }

}
