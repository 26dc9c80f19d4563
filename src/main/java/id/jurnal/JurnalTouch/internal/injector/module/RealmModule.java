/*
 * Supplies RealmManagers as a singleton binding and runs Realm setup with the stored Context
 * before building it.
 */
package id.jurnal.JurnalTouch.internal.injector.module;

import android.content.Context;

import dagger.Provides;

import id.jurnal.JurnalTouch.internal.data.local.RealmManagers;
import id.jurnal.JurnalTouch.utils.RealmHelpers;

import javax.inject.Singleton;

@dagger.Module
public class RealmModule {
    private final Context mContext;

    public RealmModule(Context mContext){
        this.mContext = mContext;
    }

    @Provides
    @Singleton
    public RealmManagers provideRealmManagers(){
        // initialRealm runs on every call to this method, always before the manager is
        // constructed.
        new RealmHelpers(mContext).initialRealm();
        return new RealmManagers();
    }

}
