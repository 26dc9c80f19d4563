/*
 * Declares the Dagger component, scoped by ServiceScope, that fills the fields of
 * BackgroundService, SingleInvoiceService and PrinterService from ServiceModule and what
 * ApplicationComponent exposes. Each service type has its own inject overload, chosen by static
 * type.
 */
package id.jurnal.JurnalTouch.internal.injector.component;

import dagger.Component;

import id.jurnal.JurnalTouch.internal.injector.module.ServiceModule;
import id.jurnal.JurnalTouch.internal.injector.scope.ServiceScope;
import id.jurnal.JurnalTouch.views.service.BackgroundService;
import id.jurnal.JurnalTouch.views.service.PrinterService;
import id.jurnal.JurnalTouch.views.service.SingleInvoiceService;

@ServiceScope
@Component(
        modules = ServiceModule.class,
        dependencies = ApplicationComponent.class
)
public interface ServiceComponent {
    void inject(BackgroundService service);

    void inject(SingleInvoiceService service);

    void inject(PrinterService service);
}
