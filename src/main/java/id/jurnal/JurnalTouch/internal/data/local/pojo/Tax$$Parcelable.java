/*
 * Turns a Tax into the ints, doubles and strings of an Android Parcel and back, and wraps it so it
 * can be handed over as a Parcelable. write emits only the id of an instance already in the
 * IdentityCollection, or else the full record. read consumes the same sequence and returns the
 * earlier instance for a known id. writeToParcel and CREATOR each use a fresh IdentityCollection
 * per parcel.
 */
package id.jurnal.JurnalTouch.internal.data.local.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Tax$$Parcelable implements Parcelable, ParcelWrapper<id.jurnal.JurnalTouch.internal.data.local.pojo.Tax> {

public static final id.jurnal.JurnalTouch.internal.data.local.pojo.Tax$$Parcelable.Creator<Tax$$Parcelable> CREATOR = new Creator<Tax$$Parcelable>() {


        @Override
        public id.jurnal.JurnalTouch.internal.data.local.pojo.Tax$$Parcelable createFromParcel(Parcel parcel) {
            return new id.jurnal.JurnalTouch.internal.data.local.pojo.Tax$$Parcelable(read(parcel, new IdentityCollection())); }

        @Override
        public id.jurnal.JurnalTouch.internal.data.local.pojo.Tax$$Parcelable[] newArray(int size) {
            return new id.jurnal.JurnalTouch.internal.data.local.pojo.Tax$$Parcelable[size];
        }
    };
    private id.jurnal.JurnalTouch.internal.data.local.pojo.Tax tax;

    public Tax$$Parcelable(id.jurnal.JurnalTouch.internal.data.local.pojo.Tax tax$$2) {
        this.tax = tax$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$2, int flags) {
        id.jurnal.JurnalTouch.internal.data.local.pojo.Tax$$Parcelable.write(tax, parcel$$2, flags, new IdentityCollection());
    }

    /**
     * Record layout after the id: compound flag, amount, rate, name, tax id, then the compound
     * flag again. For a compound tax with rate 10.0 this is the id, 1, the amount, 10.0, the name,
     * the tax id and 1.
     */
    public static void write(id.jurnal.JurnalTouch.internal.data.local.pojo.Tax tax$$2, android.os.Parcel parcel$$2, int flags, org.parceler.IdentityCollection identityMap$$2) {
        int identity = identityMap$$2.getKey(tax$$2);
        if (identity != -1) {
            parcel$$2.writeInt(identity);
        }
        else {
            int nextId = identityMap$$2.put(tax$$2);
            parcel$$2.writeInt(nextId);
            // Booleans are written as ints, 1 for true and 0 for false.
            parcel$$2.writeInt(tax$$2.compound ? 1 : 0);
            parcel$$2.writeDouble(tax$$2.amount);
            parcel$$2.writeDouble(tax$$2.rate);
            parcel$$2.writeString(tax$$2.name);
            parcel$$2.writeInt(tax$$2.id);
            // The flag is written twice, from the field and from isCompound(), and read twice, so
            // both sides must keep the second copy.
            parcel$$2.writeInt(tax$$2.isCompound() ? 1 : 0);
        }
    }

    @Override
    public id.jurnal.JurnalTouch.internal.data.local.pojo.Tax getParcel() {
        return tax;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Values must be read in the order write emits them. An id that is reserved but not yet filled
     * means the instance is still being built, and reading stops with ParcelerRuntimeException.
     */
    public static id.jurnal.JurnalTouch.internal.data.local.pojo.Tax read(android.os.Parcel parcel$$2, org.parceler.IdentityCollection identityMap$$2) {
        int identity = parcel$$2.readInt();
        if (identityMap$$2.containsKey(identity)) {
            if (identityMap$$2.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (id.jurnal.JurnalTouch.internal.data.local.pojo.Tax) identityMap$$2.get(identity);
        }
        int reservedId = identityMap$$2.reserve();
        id.jurnal.JurnalTouch.internal.data.local.pojo.Tax tax$$11 = new id.jurnal.JurnalTouch.internal.data.local.pojo.Tax();
        identityMap$$2.put(reservedId, tax$$11);
        // Only 1 reads as true; any other int reads as false.
        tax$$11.compound = parcel$$2.readInt() == 1;
        tax$$11.setAmount(parcel$$2.readDouble());
        tax$$11.setRate(parcel$$2.readDouble());
        tax$$11.setName(parcel$$2.readString());
        tax$$11.setId(parcel$$2.readInt());
        // The second flag overwrites the first through the setter.
        tax$$11.setCompound(parcel$$2.readInt() == 1);
        identityMap$$2.put(identity, tax$$11);
        return tax$$11;
    }

}
