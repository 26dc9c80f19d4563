/*
 * A Realm model for a tax line (rate, name, compound flag, id) linked to a ProductData or a
 * TransactionProductData. It has plain accessors and a no-argument constructor for Realm.
 */
package id.jurnal.JurnalTouch.internal.data.local.models;

import io.realm.RealmObject;

public class ProductTaxData extends RealmObject {
    private double rate;
    private String name;
    private boolean isCompound;
    private int id;
    private ProductData mProductData;
    private TransactionProductData mTransactionProductData;

    public void setCompound(boolean compound) {
        this.isCompound = compound;
    }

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

    public void setRate(double rate) {
        this.rate = rate;
    }

    public ProductTaxData() {
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getRate() {
        return rate;
    }

    public boolean isCompound() {
        return isCompound;
    }

    public ProductData getMProductData() {
        return mProductData;
    }

    public TransactionProductData getMTransactionProductData() {
        return mTransactionProductData;
    }
}
