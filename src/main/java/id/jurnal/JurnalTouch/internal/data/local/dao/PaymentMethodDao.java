/*
 * Stores and reads PaymentMethodData rows in the default Realm, opening and closing an instance on
 * each call. Reads return detached copies made before the close. findAll applies no sort and keeps
 * Realm's own order, and findOne gives null on an empty table.
 */
package id.jurnal.JurnalTouch.internal.data.local.dao;

import id.jurnal.JurnalTouch.internal.data.local.models.PaymentMethodData;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

public class PaymentMethodDao implements IDao<PaymentMethodData>{

    @Override
    public void saveOrUpdate(final PaymentMethodData dataModel) {
        Realm mRealm = Realm.getDefaultInstance();

        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Upsert by primary key, committed in its own transaction.
                realm.insertOrUpdate(dataModel);
            }
        });

        mRealm.close();
    }

    @Override
    public List<PaymentMethodData> findAll() {
        Realm mRealm = Realm.getDefaultInstance();
        RealmResults<PaymentMethodData> listPaymentMethods = mRealm.where(PaymentMethodData.class).findAll();
        List<PaymentMethodData> listCopy = mRealm.copyFromRealm(listPaymentMethods);
        mRealm.close();
        return listCopy;
    }

    @Override
    public PaymentMethodData findOne() {
        Realm mRealm = Realm.getDefaultInstance();
        PaymentMethodData paymentMethodData = mRealm.where(PaymentMethodData.class).findFirst();
        PaymentMethodData dataCopy = null;
        if (paymentMethodData != null) {
            dataCopy = mRealm.copyFromRealm(paymentMethodData);
        }
        mRealm.close();
        return dataCopy;
    }

    @Override
    public void delete() {
        final Realm mRealm = Realm.getDefaultInstance();
        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Clears the whole payment method table in one transaction.
                realm.delete(PaymentMethodData.class);
            }
        });
        mRealm.close();
    }
}
