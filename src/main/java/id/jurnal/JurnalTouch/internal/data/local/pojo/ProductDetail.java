/*
 * Plain product record that Parceler handles in bean mode, so its values go back in through
 * setters when it is rebuilt; Lombok supplies the accessors and the no-argument constructor that
 * ProductDetail$$Parcelable.read calls.
 */
package id.jurnal.JurnalTouch.internal.data.local.pojo;

import java.util.List;

import lombok.Data;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import org.parceler.Parcel;
import org.parceler.ParcelProperty;

@Parcel(Parcel.Serialization.BEAN)
@Data
@Setter
@Getter
@NoArgsConstructor
public class ProductDetail {

    @ParcelProperty("id")
    public int id;

    @ParcelProperty("name")
    public String name;

    @ParcelProperty("code")
    public String code;

    @ParcelProperty("unit")
    public String unit;

    @ParcelProperty("quantity")
    public String quantity;

    @ParcelProperty("warehouse_inventory")
    public List<Warehouse> warehouseInventory;

}
