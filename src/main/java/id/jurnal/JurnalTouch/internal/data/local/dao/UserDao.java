/*
 * Persists UserData through the IDao contract. Each call opens the default Realm, writes in a
 * transaction or reads and copies the results out, then closes it. findOne returns null when no
 * user is stored; any stored record comes back as a detached copy.
 */
package id.jurnal.JurnalTouch.internal.data.local.dao;

import id.jurnal.JurnalTouch.internal.data.local.models.UserData;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

public class UserDao implements IDao<UserData> {

    @Override
    public void saveOrUpdate(final UserData data) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.insertOrUpdate(data);
            }
        });
        realm.close();
    }

    @Override
    public List<UserData> findAll() {
        Realm realm = Realm.getDefaultInstance();
        RealmResults<UserData> results =
                realm.where(UserData.class).findAll();
        List<UserData> copies = realm.copyFromRealm(results);
        realm.close();
        return copies;
    }

    @Override
    public UserData findOne() {
        Realm realm = Realm.getDefaultInstance();
        UserData data =
                realm.where(UserData.class).findFirst();
        if (data != null) {
            data = realm.copyFromRealm(data);
        }
        realm.close();
        return data;
    }

    /**
     * Removes all UserData records, whichever one findOne would have returned.
     */
    @Override
    public void delete() {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.delete(UserData.class);
            }
        });
        realm.close();
    }
}
