package id.jurnal.JurnalTouch.internal.data.local.dao;

import io.realm.RealmObject;

import java.util.List;

/**
 * Contract per model type. findOne returns a single record, and delete clears every record of the
 * type.
 */
public interface IDao<T extends RealmObject> {
    void saveOrUpdate(T dataModel);
    List<T> findAll();
    T findOne();
    void delete();
}
