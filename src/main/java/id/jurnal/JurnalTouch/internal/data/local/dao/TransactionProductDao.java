/*
 * Stores TransactionProductData records in the default Realm with the same open, act, close
 * pattern as the other DAOs. Writes go through executeTransaction; reads return copies detached by
 * copyFromRealm, so they can be used after the instance is closed.
 */
package id.jurnal.JurnalTouch.internal.data.local.dao;

import id.jurnal.JurnalTouch.internal.data.local.models.TransactionProductData;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

public class TransactionProductDao implements IDao<TransactionProductData> {
    @Override
    public void saveOrUpdate(final TransactionProductData data) {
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
    public List<TransactionProductData> findAll() {
        Realm realm = Realm.getDefaultInstance();
        RealmResults<TransactionProductData> results =
                realm.where(TransactionProductData.class).findAll();
        List<TransactionProductData> copy = realm.copyFromRealm(results);
        realm.close();
        return copy;
    }

    /**
     * Returns null when nothing is stored; otherwise it returns a detached copy of the first
     * record.
     */
    @Override
    public TransactionProductData findOne() {
        Realm realm = Realm.getDefaultInstance();
        TransactionProductData data =
                realm.where(TransactionProductData.class).findFirst();
        if (data != null) {
            data = realm.copyFromRealm(data);
        }
        realm.close();
        return data;
    }

    /**
     * Clears every TransactionProductData record in one transaction.
     */
    @Override
    public void delete() {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.delete(TransactionProductData.class);
            }
        });
        realm.close();
    }
}
