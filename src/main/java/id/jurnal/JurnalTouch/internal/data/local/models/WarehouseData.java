/*
 * Realm object holding one warehouse's address, code, name and quantity as four Strings, each with
 * a plain setter and getter. It declares no primary key, so Realm does not stop two stored records
 * from having the same code.
 */
package id.jurnal.JurnalTouch.internal.data.local.models;

import io.realm.RealmObject;

public class WarehouseData extends RealmObject {

    private String address;
    private String code;
    private String name;
    private String quantity;

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getName() {
        return name;
    }


    public String getCode() {
        return code;
    }


    public String getAddress() {
        return address;
    }


    public String getQuantity() {
        return quantity;
    }
}
