/*
 * Flattens a Warehouse into an Android Parcel and rebuilds it from one, using an
 * IdentityCollection so that an instance seen twice in one pass is written once and afterwards
 * referenced by an int key. write and read must handle the four strings in the same order: code,
 * address, quantity, name. Swapping any pair would put values into the wrong fields when the
 * Warehouse is rebuilt.
 */
package id.jurnal.JurnalTouch.internal.data.local.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Warehouse$$Parcelable
    implements Parcelable, ParcelWrapper<Warehouse>
{

    private Warehouse warehouse$$0;

    public Warehouse$$Parcelable(Warehouse warehouse)
    {
        warehouse$$0 = warehouse;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        write(warehouse$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(Warehouse warehouse, Parcel parcel, int flags, IdentityCollection identitycollection)
    {
        // getKey yields -1 for an instance not yet written in this pass; any other value means
        // only the key is emitted, so the second write of the same object produces a single int.
        int key = identitycollection.getKey(warehouse);
        if(key != -1)
        {
            parcel.writeInt(key);
        } else
        {
            parcel.writeInt(identitycollection.put(warehouse));
            parcel.writeString(warehouse.code);
            parcel.writeString(warehouse.address);
            parcel.writeString(warehouse.quantity);
            parcel.writeString(warehouse.name);
        }
    }

    public Warehouse getParcel()
    {
        return warehouse$$0;
    }

    public static Warehouse read(Parcel parcel, IdentityCollection identitycollection)
    {
        int identity = parcel.readInt();
        if(identitycollection.containsKey(identity))
        {
            // A reserved identity means the object is still being built further up the stack, so
            // returning it would hand back an incomplete instance.
            if(identitycollection.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (Warehouse)identitycollection.get(identity);
        } else
        {
            int reservation = identitycollection.reserve();
            Warehouse warehouse = new Warehouse();
            identitycollection.put(reservation, warehouse);
            warehouse.setCode(parcel.readString());
            warehouse.setAddress(parcel.readString());
            warehouse.setQuantity(parcel.readString());
            warehouse.setName(parcel.readString());
            identitycollection.put(identity, warehouse);
            return warehouse;
        }
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * Each createFromParcel call starts with a fresh IdentityCollection, so keys never carry over
     * between separate parcels.
     */
    public static final android.os.Parcelable.Creator<Warehouse$$Parcelable> CREATOR = new android.os.Parcelable.Creator<Warehouse$$Parcelable>() {

        public Warehouse$$Parcelable createFromParcel(Parcel parcel)
        {
            return new Warehouse$$Parcelable(Warehouse$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public Warehouse$$Parcelable[] newArray(int size)
        {
            return new Warehouse$$Parcelable[size];
        }

    };


}
