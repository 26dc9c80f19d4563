/*
 * Declares the Dagger component, scoped by ReceiverScope, that fills an InternetReceiver's fields
 * from ReceiverModule and what ApplicationComponent exposes. Building it requires an
 * ApplicationComponent.
 */
package id.jurnal.JurnalTouch.internal.injector.component;

import dagger.Component;

import id.jurnal.JurnalTouch.internal.injector.module.ReceiverModule;
import id.jurnal.JurnalTouch.internal.injector.scope.ReceiverScope;
import id.jurnal.JurnalTouch.views.receiver.InternetReceiver;

@ReceiverScope
@Component(
        modules = ReceiverModule.class,
        dependencies = ApplicationComponent.class
)
public interface ReceiverComponent {
    void inject(InternetReceiver receiver);
}
