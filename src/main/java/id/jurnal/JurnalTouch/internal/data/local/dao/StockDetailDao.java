/*
 * Stores and reads StockDetailData records in the default Realm, with each call opening and
 * closing its own instance. saveOrUpdate upserts a whole record by its id primary key. Reads
 * return detached copies, and single lookups give null when the id is absent. getStockByProductId
 * compares the record's id with a product id, so each stock record is keyed by the product it
 * describes.
 */
package id.jurnal.JurnalTouch.internal.data.local.dao;

import id.jurnal.JurnalTouch.internal.data.local.models.StockDetailData;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

public class StockDetailDao implements IDao<StockDetailData> {
    @Override
    public void saveOrUpdate(final StockDetailData dataModel) {
        Realm mRealm = Realm.getDefaultInstance();

        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Replaces a record with the same id or adds it, all within one committed
                // transaction.
                realm.insertOrUpdate(dataModel);
            }
        });

        mRealm.close();
    }

    @Override
    public List<StockDetailData> findAll() {
        Realm mRealm = Realm.getDefaultInstance();
        // Sorted by id in ascending order.
        RealmResults<StockDetailData> warehouseDataRealmResults = mRealm.where(StockDetailData.class).findAll().sort("id");
        List<StockDetailData> warehouseDataCopy = mRealm.copyFromRealm(warehouseDataRealmResults);
        mRealm.close();
        return warehouseDataCopy;
    }

    @Override
    public StockDetailData findOne() {
        Realm mRealm = Realm.getDefaultInstance();
        // Takes the first row in Realm's unsorted order, so this code doesn't fix which record
        // comes back.
        StockDetailData stockDetailData = mRealm.where(StockDetailData.class).findFirst();
        StockDetailData detailDataCopy = null;
        if (stockDetailData != null) {
            detailDataCopy = mRealm.copyFromRealm(stockDetailData);
        }
        mRealm.close();
        return detailDataCopy;
    }

    @Override
    public void delete() {
        final Realm mRealm = Realm.getDefaultInstance();
        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Clears every stock detail row in one transaction.
                realm.delete(StockDetailData.class);
            }
        });
        mRealm.close();
    }

    public StockDetailData getStockByProductId(int productId){
        Realm mRealm = Realm.getDefaultInstance();
        StockDetailData stockDetailData = mRealm.where(StockDetailData.class).equalTo("id", productId).findFirst();
        StockDetailData dataCopy = null;
        if (stockDetailData != null) {
            dataCopy = mRealm.copyFromRealm(stockDetailData);
        }
        mRealm.close();
        return dataCopy;
    }

    public void deleteStockById(int stockId){
        Realm mRealm = Realm.getDefaultInstance();
        // The matching managed object is deleted directly, so a transaction begins only after a
        // match is found; with no match, nothing is written.
        StockDetailData stockDetailData = mRealm.where(StockDetailData.class).equalTo("id", stockId).findFirst();
        if (stockDetailData != null) {
            mRealm.beginTransaction();
            // Realm allows deletes only inside a write transaction, so this must stay between
            // beginTransaction and commitTransaction.
            stockDetailData.deleteFromRealm();
            mRealm.commitTransaction();
        }
        mRealm.close();
    }

}
