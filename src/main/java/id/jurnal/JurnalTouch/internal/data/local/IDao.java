/*
 * Generic Realm contract: upsert one model, or read every stored one.
 */
package id.jurnal.JurnalTouch.internal.data.local;

import io.realm.RealmObject;

import java.util.List;

public interface IDao<T extends RealmObject> {
    void saveOrUpdate(T dataModel);
    List<T> findAll();
}
