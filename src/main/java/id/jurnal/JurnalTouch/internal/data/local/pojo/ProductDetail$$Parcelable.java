/*
 * Wraps a ProductDetail so it can travel through an Android Parcel, and turns it into a flat
 * stream of ints and strings and back. write and read walk the fields in one fixed order. The
 * Warehouse list goes through Warehouse$$Parcelable with the same IdentityCollection, so an object
 * met twice in one parcel is written once and is referenced by its id after that. CREATOR and
 * writeToParcel each start a fresh IdentityCollection, so ids only mean something within a single
 * parcel.
 */
package id.jurnal.JurnalTouch.internal.data.local.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ProductDetail$$Parcelable implements Parcelable, ParcelWrapper<id.jurnal.JurnalTouch.internal.data.local.pojo.ProductDetail> {

public static final id.jurnal.JurnalTouch.internal.data.local.pojo.ProductDetail$$Parcelable.Creator<ProductDetail$$Parcelable> CREATOR = new Creator<ProductDetail$$Parcelable>() {


        @Override
        public id.jurnal.JurnalTouch.internal.data.local.pojo.ProductDetail$$Parcelable createFromParcel(Parcel parcel) {
            // A new identity map per call matches the new map that writeToParcel uses, so ids
            // start over for each parcel.
            return new id.jurnal.JurnalTouch.internal.data.local.pojo.ProductDetail$$Parcelable(read(parcel, new IdentityCollection())); }

        @Override
        public id.jurnal.JurnalTouch.internal.data.local.pojo.ProductDetail$$Parcelable[] newArray(int size) {
            return new id.jurnal.JurnalTouch.internal.data.local.pojo.ProductDetail$$Parcelable[size];
        }
    };
    private id.jurnal.JurnalTouch.internal.data.local.pojo.ProductDetail productDetail;

    public ProductDetail$$Parcelable(id.jurnal.JurnalTouch.internal.data.local.pojo.ProductDetail productDetail$$2) {
        this.productDetail = productDetail$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$2, int flags) {
        id.jurnal.JurnalTouch.internal.data.local.pojo.ProductDetail$$Parcelable.write(productDetail, parcel$$2, flags, new IdentityCollection());
    }

    /**
     * The caller owns identityMap and must pass the same one to every nested write in a parcel. An
     * instance that is already known costs one int, its id from getKey. Otherwise the record is
     * the new id, the list, four strings, the int id, then the list again. For example, a product
     * with two warehouses writes its id, 2, two warehouse records, four strings, the id, 2, and
     * then the two warehouses once more through the shared map.
     */
    public static void write(id.jurnal.JurnalTouch.internal.data.local.pojo.ProductDetail productDetail$$2, android.os.Parcel parcel$$2, int flags, org.parceler.IdentityCollection identityMap$$2) {
        int identity = identityMap$$2.getKey(productDetail$$2);
        if (identity != -1) {
            parcel$$2.writeInt(identity);
        }
        else {
            int nextId = identityMap$$2.put(productDetail$$2);
            parcel$$2.writeInt(nextId);
            // A null list is written as size -1, which read$1 turns back into null; an empty list
            // writes 0.
            if (productDetail$$2.warehouseInventory == null) {
                parcel$$2.writeInt(-1);
            }
            else {
                parcel$$2.writeInt(productDetail$$2.warehouseInventory.size());
                for (int index$$2 = 0; index$$2 < productDetail$$2.warehouseInventory.size(); index$$2++
                ) {
                    id.jurnal.JurnalTouch.internal.data.local.pojo.Warehouse$$Parcelable.write(productDetail$$2.warehouseInventory.get(index$$2), parcel$$2, flags, identityMap$$2);
                }
            }
            parcel$$2.writeString(productDetail$$2.unit);
            parcel$$2.writeString(productDetail$$2.code);
            parcel$$2.writeString(productDetail$$2.quantity);
            parcel$$2.writeString(productDetail$$2.name);
            parcel$$2.writeInt(productDetail$$2.id);
            // The list is written a second time through its getter, and read consumes both copies
            // in this same place, so changing only one side would shift every later field.
            if (productDetail$$2.getWarehouseInventory() == null) {
                parcel$$2.writeInt(-1);
            }
            else {
                parcel$$2.writeInt(productDetail$$2.getWarehouseInventory().size());
                for (int index$$25 = 0; index$$25 < productDetail$$2.getWarehouseInventory().size(); index$$25++
                ) {
                    id.jurnal.JurnalTouch.internal.data.local.pojo.Warehouse$$Parcelable.write(productDetail$$2.getWarehouseInventory().get(index$$25), parcel$$2, flags, identityMap$$2);
                }
            }
        }
    }

    @Override
    public id.jurnal.JurnalTouch.internal.data.local.pojo.ProductDetail getParcel() {
        return productDetail;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Values must be read in exactly the order write emits them. A known id returns the existing
     * instance, so shared references come back as one object. An id that is only reserved means
     * the object is still being built, and reading stops with ParcelerRuntimeException.
     */
    public static id.jurnal.JurnalTouch.internal.data.local.pojo.ProductDetail read(android.os.Parcel parcel$$2, org.parceler.IdentityCollection identityMap$$2) {
        int identity = parcel$$2.readInt();
        if (identityMap$$2.containsKey(identity)) {
            if (identityMap$$2.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (id.jurnal.JurnalTouch.internal.data.local.pojo.ProductDetail) identityMap$$2.get(identity);
        }
        int reservedId = identityMap$$2.reserve();
        id.jurnal.JurnalTouch.internal.data.local.pojo.ProductDetail productDetail$$11 = new id.jurnal.JurnalTouch.internal.data.local.pojo.ProductDetail();
        // The empty instance goes into the map before the nested warehouse reads, which share this
        // map.
        identityMap$$2.put(reservedId, productDetail$$11);
        productDetail$$11.warehouseInventory = read$1(parcel$$2, identityMap$$2);
        productDetail$$11.setUnit(parcel$$2.readString());
        productDetail$$11.setCode(parcel$$2.readString());
        productDetail$$11.setQuantity(parcel$$2.readString());
        productDetail$$11.setName(parcel$$2.readString());
        productDetail$$11.setId(parcel$$2.readInt());
        // The second list replaces the first through the setter, so the object keeps the list that
        // was read last.
        productDetail$$11.setWarehouseInventory(read$1(parcel$$2, identityMap$$2));
        // The instance is also stored under the id taken from the stream, so later references to
        // that id return it.
        identityMap$$2.put(identity, productDetail$$11);
        return productDetail$$11;
    }

    // Reads a size-prefixed list of warehouses; a negative size stands for null.
    private static java.util.ArrayList<id.jurnal.JurnalTouch.internal.data.local.pojo.Warehouse> read$1(android.os.Parcel parcel$$2, org.parceler.IdentityCollection identityMap$$2) {
        int subtreeSize$$1 = parcel$$2.readInt();
        if (subtreeSize$$1 < 0) {
            return null;
        }
        // The size from the stream sets the initial capacity; a size of zero gives an empty list,
        // not null.
        java.util.ArrayList<id.jurnal.JurnalTouch.internal.data.local.pojo.Warehouse> list$$1 = new java.util.ArrayList<id.jurnal.JurnalTouch.internal.data.local.pojo.Warehouse>(subtreeSize$$1);
        for (int i$$1 = 0; i$$1 < subtreeSize$$1; i$$1++
        ) {
            list$$1.add(id.jurnal.JurnalTouch.internal.data.local.pojo.Warehouse$$Parcelable.read(parcel$$2, identityMap$$2));
        }
        return list$$1;
    }

}
