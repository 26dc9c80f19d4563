/*
 * Reads and writes CategoryData rows in the default Realm. Every method opens the default
 * instance, runs its query or write transaction, and closes the instance before returning. Because
 * of that, reads copy results out with copyFromRealm first; objects still tied to a closed Realm
 * can't be read. Single-row lookups return null when nothing matches.
 */
package id.jurnal.JurnalTouch.internal.data.local.dao;

import id.jurnal.JurnalTouch.internal.data.local.models.CategoryData;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

public class CategoryDao implements IDao<CategoryData>{
    @Override
    public void saveOrUpdate(final CategoryData dataModel) {
        Realm mRealm = Realm.getDefaultInstance();

        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // insertOrUpdate replaces a row with the same primary key or adds a new one.
                realm.insertOrUpdate(dataModel);
            }
        });

        mRealm.close();
    }

    @Override
    public List<CategoryData> findAll() {
        Realm mRealm = Realm.getDefaultInstance();
        RealmResults<CategoryData> listCategories = mRealm.where(CategoryData.class).findAll().sort("id");
        List<CategoryData> dataCopy = mRealm.copyFromRealm(listCategories);
        mRealm.close();
        return dataCopy;
    }

    public List<CategoryData> findAllExceptFavourite() {
        Realm mRealm = Realm.getDefaultInstance();
        // The category with id 0 is excluded, and the rest are sorted by id in ascending order.
        RealmResults<CategoryData> listCategories = mRealm.where(CategoryData.class).notEqualTo("id", 0).findAll().sort("id");
        List<CategoryData> dataCopy = mRealm.copyFromRealm(listCategories);
        mRealm.close();
        return dataCopy;
    }

    @Override
    public CategoryData findOne(){
        Realm mRealm = Realm.getDefaultInstance();
        // Takes the first row in Realm's unsorted order, so this code doesn't fix which category
        // comes back.
        CategoryData categoryData = mRealm.where(CategoryData.class).findFirst();
        CategoryData dataCopy = null;
        if (categoryData != null) {
            dataCopy = mRealm.copyFromRealm(categoryData);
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
                // Removes every CategoryData row in one transaction.
                realm.delete(CategoryData.class);
            }
        });
        mRealm.close();
    }

    public CategoryData getCategoryById(int categoryId){
        Realm mRealm = Realm.getDefaultInstance();
        CategoryData categoryData = mRealm.where(CategoryData.class).equalTo("id", categoryId).findFirst();
        CategoryData dataCopy = null;
        if (categoryData != null) {
            dataCopy = mRealm.copyFromRealm(categoryData);
        }
        mRealm.close();
        return dataCopy;
    }
}
