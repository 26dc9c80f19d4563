/*
 * Plain holder for a warehouse's name, code, address and quantity that Parceler's bean mode
 * serializes through its getters and setters, which Warehouse$$Parcelable calls when rebuilding an
 * instance.
 */
package id.jurnal.JurnalTouch.internal.data.local.pojo;

import lombok.Data;

import org.parceler.Parcel;
import org.parceler.ParcelProperty;

@Parcel(Parcel.Serialization.BEAN)
@Data
public class Warehouse {
    @ParcelProperty("name")
    public String name;
    @ParcelProperty("code")
    public String code;
    @ParcelProperty("address")
    public String address;
    /**
     * Quantity is kept as text, so no numeric range or parsing applies here.
     */
    @ParcelProperty("quantity")
    public String quantity;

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
