/*
 * Turns a Category into an Android Parcel and rebuilds it; Parceler wraps a Category in this
 * class. write puts an identity number before the fields, so an instance met again within the same
 * IdentityCollection is written as that number alone. read does the reverse and returns the
 * instance it already built when it meets a known number. The fields go out as name then id, and
 * read must take them in that same order.
 */
package id.jurnal.JurnalTouch.internal.data.local.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Category$$Parcelable implements Parcelable, ParcelWrapper<id.jurnal.JurnalTouch.internal.data.local.pojo.Category> {

/**
 * Android finds this field by name to rebuild the wrapper. Each rebuild starts a fresh
 * IdentityCollection, so identities are shared only within one parcel.
 */
public static final id.jurnal.JurnalTouch.internal.data.local.pojo.Category$$Parcelable.Creator<Category$$Parcelable> CREATOR = new Creator<Category$$Parcelable>() {


        @Override
        public id.jurnal.JurnalTouch.internal.data.local.pojo.Category$$Parcelable createFromParcel(Parcel parcel) {
            return new id.jurnal.JurnalTouch.internal.data.local.pojo.Category$$Parcelable(read(parcel, new IdentityCollection())); }

        @Override
        public id.jurnal.JurnalTouch.internal.data.local.pojo.Category$$Parcelable[] newArray(int size) {
            return new id.jurnal.JurnalTouch.internal.data.local.pojo.Category$$Parcelable[size];
        }
    };
    private id.jurnal.JurnalTouch.internal.data.local.pojo.Category category;

    public Category$$Parcelable(id.jurnal.JurnalTouch.internal.data.local.pojo.Category category$$2) {
        this.category = category$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$2, int flags) {
        id.jurnal.JurnalTouch.internal.data.local.pojo.Category$$Parcelable.write(category, parcel$$2, flags, new IdentityCollection());
    }

    public static void write(id.jurnal.JurnalTouch.internal.data.local.pojo.Category category$$2, android.os.Parcel parcel$$2, int flags, org.parceler.IdentityCollection identityMap$$2) {
        // getKey gives -1 for an instance not yet written. Any other value means the instance is
        // already in this parcel, so only its number is written.
        int identity = identityMap$$2.getKey(category$$2);
        if (identity != -1) {
            parcel$$2.writeInt(identity);
        }
        else {
            int nextId = identityMap$$2.put(category$$2);
            parcel$$2.writeInt(nextId);
            parcel$$2.writeString(category$$2.name);
            parcel$$2.writeInt(category$$2.id);
        }
    }

    @Override
    public id.jurnal.JurnalTouch.internal.data.local.pojo.Category getParcel() {
        return category;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static id.jurnal.JurnalTouch.internal.data.local.pojo.Category read(android.os.Parcel parcel$$2, org.parceler.IdentityCollection identityMap$$2) {
        int identity = parcel$$2.readInt();
        if (identityMap$$2.containsKey(identity)) {
            // A reserved identity belongs to an object that is still being built further up the
            // call chain. Returning it would hand back a half-filled object, so reading stops with
            // an exception.
            if (identityMap$$2.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (id.jurnal.JurnalTouch.internal.data.local.pojo.Category) identityMap$$2.get(identity);
        }
        int reservedId = identityMap$$2.reserve();
        id.jurnal.JurnalTouch.internal.data.local.pojo.Category category$$11 = new id.jurnal.JurnalTouch.internal.data.local.pojo.Category();
        // The new object is stored under the reserved slot before its fields are read. Once it is
        // filled it is also stored under the parcel's own identity, so later references to that
        // number resolve to this instance.
        identityMap$$2.put(reservedId, category$$11);
        category$$11.setName(parcel$$2.readString());
        category$$11.setId(parcel$$2.readInt());
        identityMap$$2.put(identity, category$$11);
        return category$$11;
    }

}
