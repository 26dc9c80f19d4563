/*
 * Dagger module that supplies each app utility object, one per component because every method is
 * @Singleton. Most are built with no-argument constructors. Two methods take the Context bound
 * under the ApplicationContext qualifier. The preferences utility is built on the preferences
 * helper, so both share the same default SharedPreferences.
 */
package id.jurnal.JurnalTouch.internal.injector.module;

import android.content.Context;
import android.preference.PreferenceManager;

import dagger.Module;
import dagger.Provides;

import id.jurnal.JurnalTouch.internal.injector.scope.ApplicationContext;
import id.jurnal.JurnalTouch.utils.Commons;
import id.jurnal.JurnalTouch.utils.ConvertUtil;
import id.jurnal.JurnalTouch.utils.Currency;
import id.jurnal.JurnalTouch.utils.DataManager;
import id.jurnal.JurnalTouch.utils.Email;
import id.jurnal.JurnalTouch.utils.Images;
import id.jurnal.JurnalTouch.utils.Navigators;
import id.jurnal.JurnalTouch.utils.Network;
import id.jurnal.JurnalTouch.utils.PrinterUtil;
import id.jurnal.JurnalTouch.utils.ServiceUtil;
import id.jurnal.JurnalTouch.utils.SharedPreferencesHelper;
import id.jurnal.JurnalTouch.utils.SharedPreferencesUtil;

import javax.inject.Singleton;

/**
 * A component using this module caches one result per method for its lifetime, but each method
 * creates a new object every time it is called directly, so only go through the component when a
 * shared instance matters.
 */
@Module
public class UtilityModule {

    @Provides
    @Singleton
    public Commons provideCommonsUtils() {
        return new Commons();
    }

    @Provides
    @Singleton
    public Currency provideCurrencyUtils() {
        return new Currency();
    }

    @Provides
    @Singleton
    public DataManager provideDataManager() {
        return new DataManager();
    }

    @Provides
    @Singleton
    public Images provideImages() {
        return new Images();
    }

    @Provides
    @Singleton
    public Navigators provideNavigators() {
        return new Navigators();
    }

    @Provides
    @Singleton
    public Network provideNetwork() {
        return new Network();
    }

    @Provides
    @Singleton
    public Email provideEmail() {
        return new Email();
    }

    @Provides
    @Singleton
    public ConvertUtil provideConvertUtil() {
        return new ConvertUtil();
    }

    @Provides
    @Singleton
    public SharedPreferencesHelper providePreferencesHelper(@ApplicationContext Context context) {
        return new SharedPreferencesHelper(PreferenceManager.getDefaultSharedPreferences(context));
    }

    @Provides
    @Singleton
    public SharedPreferencesUtil providePreferencesUtil(SharedPreferencesHelper sharedPreferencesHelper) {
        return new SharedPreferencesUtil(sharedPreferencesHelper);
    }

    @Provides
    @Singleton
    public PrinterUtil providePrinterUtil() {
        return new PrinterUtil();
    }

    @Provides
    @Singleton
    public ServiceUtil providerServiceUtil(@ApplicationContext Context context) {
        return new ServiceUtil(context);
    }

}
