/*
 * A Realm-stored tax row with id, name, rate and amount, used by the transaction's tax lists. It
 * has no primary key, and amount is stored as given rather than computed from rate.
 */
package id.jurnal.JurnalTouch.internal.data.local.models;

import io.realm.RealmObject;

public class TransactionProductTaxData extends RealmObject {
    private int id;
    private String name;
    private double rate;
    private double amount;

    public TransactionProductTaxData() {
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

    public double getAmount() {
        return amount;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }
}
