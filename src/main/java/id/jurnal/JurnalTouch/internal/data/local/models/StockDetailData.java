/*
 * A Realm-stored stock record for one item, keyed by an integer id. Name, code, unit, quantity and
 * last-update time are all held as strings, and a list of WarehouseData rows is attached. The
 * class has only plain accessors and does no parsing or checks.
 */
package id.jurnal.JurnalTouch.internal.data.local.models;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class StockDetailData extends RealmObject {
    /**
     * Realm treats this as the primary key, so two stored objects cannot share an id. A plain
     * insert of a duplicate fails, while an insert-or-update replaces the stored row.
     */
    @PrimaryKey
    private int id;
    private String name;
    private String code;
    private String unit;
    private RealmList<WarehouseData> warehouseDataList;
    private String lastUpdated;
    /**
     * Quantity is text, so a caller has to parse it before doing any arithmetic.
     */
    private String quantity;

    //SETTERS
    public void setCode(String code) {
        this.code = code;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLastUpdated(String lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setWarehouseDataList(RealmList<WarehouseData> _warehouseDataList) {
        warehouseDataList = _warehouseDataList;
    }


    //Getters
    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getUnit() {
        return unit;
    }

    public String getQuantity() {
        return quantity;
    }


    public RealmList<WarehouseData> getWarehouseDataList() {
        return warehouseDataList;
    }

    public String getLastUpdated() {
        return lastUpdated;
    }

}
