/*
 * Declares the Dagger component for dialog injection, scoped by DialogFragmentScope. It draws on
 * DialogFragmentModule and the ApplicationComponent, exposes an ActivityContext-qualified Context
 * and fills a BillingRemainingDialog.
 */
package id.jurnal.JurnalTouch.internal.injector.component;

import android.content.Context;

import dagger.Component;

import id.jurnal.JurnalTouch.internal.injector.module.DialogFragmentModule;
import id.jurnal.JurnalTouch.internal.injector.scope.ActivityContext;
import id.jurnal.JurnalTouch.internal.injector.scope.DialogFragmentScope;
import id.jurnal.JurnalTouch.views.splash.billingremaining.BillingRemainingDialog;

@DialogFragmentScope
@Component(
        modules = DialogFragmentModule.class,
        dependencies = ApplicationComponent.class
)
public interface DialogFragmentComponent {
    @ActivityContext Context getContext();

    void inject(BillingRemainingDialog dialog);
}
