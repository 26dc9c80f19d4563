/*
 * Declares the Dagger component used for fragment injection, scoped by FragmentScope. It combines
 * FragmentModule with what ApplicationComponent exposes and offers field injection for twelve
 * fragment types across products, sales, settings and transactions.
 */
package id.jurnal.JurnalTouch.internal.injector.component;

import android.content.Context;

import dagger.Component;

import id.jurnal.JurnalTouch.internal.injector.module.FragmentModule;
import id.jurnal.JurnalTouch.internal.injector.scope.ActivityContext;
import id.jurnal.JurnalTouch.internal.injector.scope.FragmentScope;
import id.jurnal.JurnalTouch.views.products.ProductsFragment;
import id.jurnal.JurnalTouch.views.sales.SalesFragment;
import id.jurnal.JurnalTouch.views.sales.amount.SalesAmountFragment;
import id.jurnal.JurnalTouch.views.sales.product.SalesProductFragment;
import id.jurnal.JurnalTouch.views.sales.summary.SalesSummaryFragment;
import id.jurnal.JurnalTouch.views.settings.SettingsFragment;
import id.jurnal.JurnalTouch.views.settings.menu.SettingsMenuFragment;
import id.jurnal.JurnalTouch.views.settings.printer.SettingsPrinterFragment;
import id.jurnal.JurnalTouch.views.settings.sync.SettingsSyncFragment;
import id.jurnal.JurnalTouch.views.transaction.TransactionFragment;
import id.jurnal.JurnalTouch.views.transaction.details.TransactionDetailsFragment;
import id.jurnal.JurnalTouch.views.transaction.list.TransactionListFragment;

@FragmentScope
@Component(
        modules = FragmentModule.class,
        dependencies = ApplicationComponent.class
)
public interface FragmentComponent {
    /**
     * The Context is qualified with ActivityContext, so the binding has to carry the same
     * qualifier; an unqualified Context is a different key.
     */
    @ActivityContext Context getContext();

    /**
     * Overloads are chosen by the argument's static type, so each new fragment class needs its own
     * inject here. Passing a fragment typed as a common supertype matches none of these signatures
     * and does not compile.
     */
    void inject(ProductsFragment fragment);

    void inject(SalesFragment fragment);

    void inject(SalesAmountFragment fragment);

    void inject(SalesProductFragment fragment);

    void inject(SalesSummaryFragment fragment);

    void inject(SettingsFragment fragment);

    void inject(SettingsMenuFragment fragment);

    void inject(SettingsPrinterFragment fragment);

    void inject(SettingsSyncFragment fragment);

    void inject(TransactionFragment fragment);

    void inject(TransactionDetailsFragment fragment);

    void inject(TransactionListFragment fragment);
}
