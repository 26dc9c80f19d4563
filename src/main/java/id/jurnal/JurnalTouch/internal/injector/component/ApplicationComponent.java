/*
 * Defines the app-wide singleton graph built from five modules and lists the objects it hands out.
 * Its getters are also the export list for components that depend on it, such as
 * ActivityComponent. A binding not named here stays invisible to those components.
 */
package id.jurnal.JurnalTouch.internal.injector.component;

import android.app.Application;
import android.content.Context;

import dagger.Component;

import id.jurnal.JurnalTouch.internal.data.local.RealmManagers;
import id.jurnal.JurnalTouch.internal.data.remote.Api;
import id.jurnal.JurnalTouch.internal.injector.module.ApplicationModule;
import id.jurnal.JurnalTouch.internal.injector.module.NetworkModule;
import id.jurnal.JurnalTouch.internal.injector.module.PrinterModule;
import id.jurnal.JurnalTouch.internal.injector.module.RealmModule;
import id.jurnal.JurnalTouch.internal.injector.module.UtilityModule;
import id.jurnal.JurnalTouch.internal.injector.scope.ApplicationContext;
import id.jurnal.JurnalTouch.internal.injector.scope.Common;
import id.jurnal.JurnalTouch.internal.injector.scope.Star;
import id.jurnal.JurnalTouch.utils.Commons;
import id.jurnal.JurnalTouch.utils.Currency;
import id.jurnal.JurnalTouch.utils.DataManager;
import id.jurnal.JurnalTouch.utils.Email;
import id.jurnal.JurnalTouch.utils.Images;
import id.jurnal.JurnalTouch.utils.Navigators;
import id.jurnal.JurnalTouch.utils.Network;
import id.jurnal.JurnalTouch.utils.ServiceUtil;
import id.jurnal.JurnalTouch.utils.SharedPreferencesUtil;
import id.jurnal.JurnalTouch.utils.printer.Printer;
import id.jurnal.JurnalTouch.views.receiver.InternetReceiver;
import id.jurnal.JurnalTouch.views.service.BackgroundService;

import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
@Component(modules = {
        ApplicationModule.class,
        NetworkModule.class,
        RealmModule.class,
        UtilityModule.class,
        PrinterModule.class
})
public interface ApplicationComponent {
    // Only these three types can receive field injection directly from this graph. Activities go
    // through ActivityComponent instead.
    void inject(Application application);
    void inject(BackgroundService backgroundService);
    void inject(InternetReceiver internetReceiver);

    Application getApplication();
    @ApplicationContext
    Context getContext();
    // Three Api bindings share one type. The @Named qualifier on each getter must match the one on
    // its providing method, or Dagger fails the build.
    @Named("core")
    Api getApi();
    @Named("jwt")
    Api getApiWithJwt();
    @Named("jwtRaw")
    Api getApiWithJwtAndRawAdapter();
    Email getEmails();
    Commons getCommonUtils();
    Currency getCurrencyUtils();
    DataManager getDataManager();
    Images getImages();
    RealmManagers getRealmManagers();
    Navigators getNavigators();
    Network getNetwork();
    // The Star and Common qualifiers keep the two Printer bindings apart in the same way.
    @Star Printer getStarPrinter();
    @Common Printer getGeneralPrinter();
    ServiceUtil getServiceUtil();
    SharedPreferencesUtil getSharedPreferencesUtil();
}
