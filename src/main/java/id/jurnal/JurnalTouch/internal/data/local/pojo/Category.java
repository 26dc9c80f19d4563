/*
 * Category record with an integer id and a name, which Parceler copies through its bean getters
 * and setters.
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
public class Category {

    @ParcelProperty("id")
    public int id;

    @ParcelProperty("name")
    public String name;

}
