/*
 * A Realm model for a payment method keyed by id. It stores a name plus a fee as a percentage and
 * a fixed amount, with plain accessors and a no-argument constructor for Realm.
 */
package id.jurnal.JurnalTouch.internal.data.local.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class PaymentMethodData extends RealmObject {
    @PrimaryKey
    private int id;
    /**
     * Both fee values are stored as given; no rule in this class combines them.
     */
    private double feePercentage;
    private double feeFixed;
    private String name;

    public void setFeeFixed(double feeFixed) {
        this.feeFixed = feeFixed;
    }

    public void setFeePercentage(double feePercentage) {
        this.feePercentage = feePercentage;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public PaymentMethodData() {
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getFeeFixed() {
        return feeFixed;
    }

    public double getFeePercentage() {
        return feePercentage;
    }
}
