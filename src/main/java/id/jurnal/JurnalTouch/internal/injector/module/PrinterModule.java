/*
 * Wires up printing. The BTPrinter binding feeds GeneralPrinter, StarPrinter is built without it,
 * and PrinterHelper receives both as the @Common and @Star Printer bindings. Both printers use the
 * same currency, Realm, conversion, preference and printer utilities, and only StarPrinter also
 * needs Commons. All four bindings are @Singleton.
 */
package id.jurnal.JurnalTouch.internal.injector.module;

import android.content.Context;

import com.imagpay.BTPrinter;

import dagger.Provides;

import id.jurnal.JurnalTouch.internal.data.local.RealmManagers;
import id.jurnal.JurnalTouch.internal.injector.scope.ApplicationContext;
import id.jurnal.JurnalTouch.internal.injector.scope.Common;
import id.jurnal.JurnalTouch.internal.injector.scope.Star;
import id.jurnal.JurnalTouch.utils.Commons;
import id.jurnal.JurnalTouch.utils.ConvertUtil;
import id.jurnal.JurnalTouch.utils.Currency;
import id.jurnal.JurnalTouch.utils.PrinterUtil;
import id.jurnal.JurnalTouch.utils.SharedPreferencesUtil;
import id.jurnal.JurnalTouch.utils.printer.GeneralPrinter;
import id.jurnal.JurnalTouch.utils.printer.Printer;
import id.jurnal.JurnalTouch.utils.printer.PrinterHelper;
import id.jurnal.JurnalTouch.utils.printer.StarPrinter;

import javax.inject.Singleton;

@dagger.Module
public class PrinterModule {

    @Provides
    @Singleton
    public BTPrinter providesBTPrinter(){
        return new BTPrinter();
    }

    @Provides
    @Singleton
    @Common
    public Printer providesGeneralPrinter(BTPrinter btPrinter,
                                       @ApplicationContext Context context,
                                       Currency currency, RealmManagers databaseHelper,
                                       ConvertUtil convertUtil, SharedPreferencesUtil sharedPreferencesUtil,
                                       PrinterUtil printerUtil){
        return new GeneralPrinter(btPrinter, context, currency, databaseHelper,
                convertUtil, sharedPreferencesUtil, printerUtil);
    }

    @Provides
    @Singleton
    @Star
    public Printer providesStarPrinter(@ApplicationContext Context context,
                                Currency currency, RealmManagers databaseHelper,
                                ConvertUtil convertUtil, SharedPreferencesUtil sharedPreferencesUtil,
                                PrinterUtil printerUtil, Commons commons){
        return new StarPrinter(context, currency, databaseHelper,
                convertUtil, sharedPreferencesUtil, printerUtil, commons);
    }

    @Provides
    @Singleton
    public PrinterHelper providesPrinterHelper(@Common Printer generalPrinter,
                                        @Star Printer starPrinter){
        return new PrinterHelper(generalPrinter, starPrinter);
    }
}
