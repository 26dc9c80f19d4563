/*
 * Queries and writes ProductData rows in the default Realm. Each method opens the default
 * instance, runs one query or write transaction, and closes it. Query results are copied out with
 * copyFromRealm before the close. Single-row lookups return null rather than a copy when nothing
 * matches. Filters cover name text, the linked categories and the isSystem flag.
 */
package id.jurnal.JurnalTouch.internal.data.local.dao;

import id.jurnal.JurnalTouch.internal.data.local.models.ProductData;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

public class ProductDao  implements IDao<ProductData>{
    @Override
    public void saveOrUpdate(final ProductData dataModel) {
        Realm mRealm = Realm.getDefaultInstance();

        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Replaces a product with the same primary key or inserts it, committed on its
                // own.
                realm.insertOrUpdate(dataModel);
            }
        });

        mRealm.close();
    }

    @Override
    public List<ProductData> findAll() {
        Realm mRealm = Realm.getDefaultInstance();
        RealmResults<ProductData> listProducts = mRealm.where(ProductData.class).findAll();
        List<ProductData> listCopy = mRealm.copyFromRealm(listProducts);
        mRealm.close();
        return listCopy;
    }

    public List<ProductData> findAllExceptSales() {
        Realm mRealm = Realm.getDefaultInstance();
        // Exact, case-sensitive match: products named sales or Sales Item are still returned.
        RealmResults<ProductData> listProducts = mRealm.where(ProductData.class).notEqualTo("name", "Sales").findAll();
        List<ProductData> listCopy = mRealm.copyFromRealm(listProducts);
        mRealm.close();
        return listCopy;
    }

    public List<ProductData> findAllByQuery(String query){
        Realm mRealm = Realm.getDefaultInstance();
        // Substring match that ignores case; for example, query tea matches both Green Tea and
        // TEAPOT.
        RealmResults<ProductData> categoryDataRealmResults = mRealm.where(ProductData.class).contains("name", query, Case.INSENSITIVE).findAll();
        List<ProductData> listCopy = mRealm.copyFromRealm(categoryDataRealmResults);
        mRealm.close();
        return listCopy;
    }

    public List<ProductData> findAllByCategory(int category){
        Realm mRealm = Realm.getDefaultInstance();
        // Follows the mCategoryDatas link list; a product is returned if one of its linked
        // categories has this id.
        RealmResults<ProductData> categoryDataRealmResults = mRealm.where(ProductData.class).equalTo("mCategoryDatas.id", category).findAll();
        List<ProductData> listCopy = mRealm.copyFromRealm(categoryDataRealmResults);
        mRealm.close();
        return listCopy;
    }

    public  List<ProductData> findAllNotSystem(){
        Realm mRealm = Realm.getDefaultInstance();
        // Only rows whose isSystem is false, ordered by name.
        RealmResults<ProductData> productData = mRealm.where(ProductData.class).equalTo("isSystem",false).findAll().sort("name");
        List<ProductData> listCopy = mRealm.copyFromRealm(productData);
        mRealm.close();
        return listCopy;
    }

    public ProductData findIsSystem(){
        Realm mRealm = Realm.getDefaultInstance();
        // If several rows have isSystem set, only the first one Realm finds is returned.
        ProductData productData = mRealm.where(ProductData.class).equalTo("isSystem",true).findFirst();
        ProductData dataCopy = null;
        if (productData != null) {
            dataCopy = mRealm.copyFromRealm(productData);
        }
        mRealm.close();
        return dataCopy;
    }

    @Override
    public ProductData findOne(){
        Realm mRealm = Realm.getDefaultInstance();
        // Takes the first row in Realm's unsorted order, so this code doesn't fix which product
        // comes back.
        ProductData productData = mRealm.where(ProductData.class).findFirst();
        ProductData dataCopy = null;
        if (productData != null) {
            dataCopy = mRealm.copyFromRealm(productData);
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
                // Clears every product row in one transaction.
                realm.delete(ProductData.class);
            }
        });
        mRealm.close();
    }

    public ProductData getProductById(int productId){
        Realm mRealm = Realm.getDefaultInstance();
        ProductData productData = mRealm.where(ProductData.class).equalTo("id", productId).findFirst();
        ProductData dataCopy = null;
        if (productData != null) {
            dataCopy = mRealm.copyFromRealm(productData);
        }
        mRealm.close();
        return dataCopy;
    }

    public void deleteById(final int productId){
        final Realm mRealm = Realm.getDefaultInstance();
        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Every row with this id is deleted inside the transaction; an empty result makes
                // deleteAllFromRealm do nothing.
                RealmResults<ProductData> results = realm.where(ProductData.class).equalTo("id", productId).findAll();
                results.deleteAllFromRealm();
            }
        });
        mRealm.close();
    }

}
