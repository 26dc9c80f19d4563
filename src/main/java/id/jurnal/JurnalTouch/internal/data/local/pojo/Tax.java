/*
 * Tax record that Parceler handles in bean mode; Lombok supplies the accessors and setters that
 * Tax$$Parcelable.read uses to fill a new instance.
 */
package id.jurnal.JurnalTouch.internal.data.local.pojo;

import lombok.Data;
import lombok.Getter;
import lombok.Setter;

import org.parceler.Parcel;
import org.parceler.ParcelProperty;

@Parcel(Parcel.Serialization.BEAN)
@Data
@Setter
@Getter
public class Tax {

    @ParcelProperty("id")
    public int id;

    @ParcelProperty("name")
    public String name;

    @ParcelProperty("amount")
    public double amount;

    @ParcelProperty("rate")
    public double rate;

    /**
     * Lombok names this getter isCompound(), and that is the method the parcel writer calls.
     */
    @ParcelProperty("is_compound")
    public boolean compound;

}
