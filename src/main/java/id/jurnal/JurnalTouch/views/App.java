/*
 * Builds the application component in onCreate and keeps it in a static field. getComponent
 * returns null until the Application has been created, and every lookup through it, such as
 * Network.checkConnection, depends on that order. The App itself is injected last.
 */
package id.jurnal.JurnalTouch.views;

import android.app.Application;

import id.jurnal.JurnalTouch.internal.injector.component.ApplicationComponent;
import id.jurnal.JurnalTouch.internal.injector.component.DaggerApplicationComponent;
import id.jurnal.JurnalTouch.internal.injector.module.ApplicationModule;
import id.jurnal.JurnalTouch.internal.injector.module.RealmModule;

/**
 * The application: builds the app-wide Dagger graph that every screen, service and receiver joins.
 */
public class App extends Application {
    private static ApplicationComponent sComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        sComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .realmModule(new RealmModule(this))
                .build();
        sComponent.inject(this);
    }

    public static ApplicationComponent getComponent() {
        return sComponent;
    }
}
