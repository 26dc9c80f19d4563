/*
 * Must run before Realm's default instance is used. It initialises Realm with the stored context
 * and registers a default configuration, and its schema version and RealmMigrations decide how an
 * older database file is upgraded.
 */
package id.jurnal.JurnalTouch.utils;

import android.content.Context;

import id.jurnal.JurnalTouch.internal.data.local.RealmMigrations;

import io.realm.Realm;
import io.realm.RealmConfiguration;

/**
 * Sets Realm's default configuration: the current schema version with the app's migrations.
 */
public class RealmHelpers {
    private final Context mContext;

    public RealmHelpers(Context context) {
        this.mContext = context;
    }

    public void initialRealm() {
        Realm.init(mContext);
        RealmConfiguration config = new RealmConfiguration.Builder()
                .schemaVersion(Constants.IRealm.VERSION)
                .migration(new RealmMigrations())
                .build();
        Realm.setDefaultConfiguration(config);
    }
}
