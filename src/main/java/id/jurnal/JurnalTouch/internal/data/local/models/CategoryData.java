/*
 * A Realm model for a category keyed by id, with single links to a ProductData and to a
 * TransactionProductData. It has only plain accessors and a no-argument constructor, which Realm
 * needs to create instances.
 */
package id.jurnal.JurnalTouch.internal.data.local.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class CategoryData extends RealmObject {
    @PrimaryKey
    private int id;

    private String name;

    /**
     * A single link, not a list; ProductData holds its categories in a RealmList.
     */
    private ProductData mProductData;

    private TransactionProductData mTransactionProductData;

    public void setId(int id) {
        this.id = id;
    }

    public void setMProductData(ProductData mProductData) {
        this.mProductData = mProductData;
    }

    public void setMTransactionProductData(TransactionProductData mTransactionProductData) {
        this.mTransactionProductData = mTransactionProductData;
    }

    public void setName(String name) {
        this.name = name;
    }

    public CategoryData() {
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ProductData getMProductData() {
        return mProductData;
    }

    public TransactionProductData getMTransactionProductData() {
        return mTransactionProductData;
    }
}
