/*
 * Flattens a Product into an Android Parcel and rebuilds it from one, wrapping the instance so it
 * can travel as a Parcelable. writeToParcel calls write with a fresh IdentityCollection, and
 * CREATOR calls read the same way. write emits an identity key, then the properties in a fixed
 * sequence, handing nested Category and Tax lists to their own wrappers with the same map. read
 * must consume values in exactly that sequence, since the parcel carries no names; moving or
 * dropping one value on either side shifts every later value. The shared map lets an object
 * already written appear again as its key alone.
 */
package id.jurnal.JurnalTouch.internal.data.local.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Product$$Parcelable implements Parcelable, ParcelWrapper<Product> {

    /**
     * The Android framework looks up this static factory to rebuild instances; each
     * createFromParcel uses its own IdentityCollection, so identities are matched only within one
     * parcel read.
     */
    public static final Parcelable.Creator<Product$$Parcelable> CREATOR = new Parcelable.Creator<Product$$Parcelable>() {
        @Override
        public Product$$Parcelable createFromParcel(Parcel parcel) {
            return new Product$$Parcelable(Product$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Product$$Parcelable[] newArray(int size) {
            return new Product$$Parcelable[size];
        }
    };

    private Product product;

    public Product$$Parcelable(Product product) {
        this.product = product;
    }

    /**
     * Rebuilds a Product from the parcel's current position. The first int is the key written by
     * write: if the map already holds it, the earlier instance is returned and nothing more is
     * read for it; if the key is only reserved, that object is still being built further up the
     * call chain and the read aborts.
     */
    public static Product read(Parcel parcel, IdentityCollection identityMap) {
        int id = parcel.readInt();
        if (identityMap.containsKey(id)) {
            if (identityMap.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Product) identityMap.get(id);
        }
        // Registers the empty Product under a reserved slot before the nested Category and Tax
        // reads, which use the same map.
        int reservation = identityMap.reserve();
        Product product$$0 = new Product();
        identityMap.put(reservation, product$$0);
        // Direct field reads mirror write's first block; the setter calls further down read
        // write's second block, so several properties are read twice.
        product$$0.formattedPrice = parcel.readString();
        product$$0.taxAmount = parcel.readDouble();
        // Booleans travel as ints; only 1 gives true, so any other value reads as false.
        product$$0.isSystem = parcel.readInt() == 1;
        product$$0.descriptionSales = parcel.readString();
        // Any negative size, which write emits as -1, yields a null list, while 0 yields an empty
        // ArrayList; e.g. a null mCategories writes -1 and reads back null.
        int size = parcel.readInt();
        ArrayList<Category> list;
        if (size < 0) {
            list = null;
        } else {
            list = new ArrayList<Category>(size);
            for (int i = 0; i < size; i++) {
                list.add(Category$$Parcelable.read(parcel, identityMap));
            }
        }
        product$$0.mCategories = list;
        product$$0.imageUrl = parcel.readString();
        product$$0.discountAmount = parcel.readDouble();
        product$$0.taxName = parcel.readString();
        product$$0.noOfProducts = parcel.readDouble();
        int size2 = parcel.readInt();
        ArrayList<Tax> list2;
        if (size2 < 0) {
            list2 = null;
        } else {
            list2 = new ArrayList<Tax>(size2);
            for (int i2 = 0; i2 < size2; i2++) {
                list2.add(Tax$$Parcelable.read(parcel, identityMap));
            }
        }
        product$$0.mTaxes = list2;
        product$$0.discountPercentage = parcel.readDouble();
        product$$0.productCode = parcel.readString();
        product$$0.taxID = parcel.readInt();
        product$$0.taxRate = parcel.readDouble();
        product$$0.unitName = parcel.readString();
        product$$0.sellPricePerUnit = parcel.readDouble();
        product$$0.categories = parcel.readString();
        product$$0.finalPrice = parcel.readDouble();
        product$$0.isCompound = parcel.readInt() == 1;
        product$$0.favourite = parcel.readInt() == 1;
        int size3 = parcel.readInt();
        ArrayList<Tax> list3;
        if (size3 < 0) {
            list3 = null;
        } else {
            list3 = new ArrayList<Tax>(size3);
            for (int i3 = 0; i3 < size3; i3++) {
                list3.add(Tax$$Parcelable.read(parcel, identityMap));
            }
        }
        // The second block starts here, matching write's accessor-based block; for a property
        // already assigned above, the setter's value is the one the Product keeps.
        product$$0.setMTaxes(list3);
        product$$0.setUnitName(parcel.readString());
        product$$0.setDescription(parcel.readString());
        product$$0.setDiscountAmount(parcel.readDouble());
        product$$0.setFinalPrice(parcel.readDouble());
        product$$0.setFavourite(parcel.readInt() == 1);
        product$$0.setCompound(parcel.readInt() == 1);
        product$$0.setTaxName(parcel.readString());
        product$$0.setNoOfProducts(parcel.readDouble());
        product$$0.setDiscountPercentage(parcel.readDouble());
        int size4 = parcel.readInt();
        ArrayList<Category> list4;
        if (size4 < 0) {
            list4 = null;
        } else {
            list4 = new ArrayList<Category>(size4);
            for (int i4 = 0; i4 < size4; i4++) {
                list4.add(Category$$Parcelable.read(parcel, identityMap));
            }
        }
        product$$0.setMCategories(list4);
        product$$0.setTaxRate(parcel.readDouble());
        product$$0.setFormattedPrice(parcel.readString());
        product$$0.setProductCode(parcel.readString());
        product$$0.setSystem(parcel.readInt() == 1);
        product$$0.setTaxID(parcel.readInt());
        product$$0.setImageUrl(parcel.readString());
        // name, description and id are filled only in this block, because write's first block does
        // not include them.
        product$$0.setName(parcel.readString());
        product$$0.setSellPricePerUnit(parcel.readDouble());
        product$$0.setDescriptionSales(parcel.readString());
        product$$0.setId(parcel.readInt());
        product$$0.setCategories(parcel.readString());
        product$$0.setTaxAmount(parcel.readDouble());
        // Storing the Product under the parcel key lets later occurrences of that key in the same
        // parcel resolve to this instance instead of a new copy.
        identityMap.put(id, product$$0);
        return product$$0;
    }

    /**
     * Zero means the parcel contents include no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each call starts a fresh identity map, so shared references are kept only within this one
     * write.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(product, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes the identity key first: if the map already knows this Product, only its key is
     * written and read returns the earlier instance; otherwise put assigns a new key, which is
     * written before the properties.
     */
    public static void write(Product product$$0, Parcel parcel, int parcelableFlags, IdentityCollection identityMap) {
        int key$$2 = identityMap.getKey(product$$0);
        if (key$$2 != -1) {
            parcel.writeInt(key$$2);
        } else {
            parcel.writeInt(identityMap.put(product$$0));
            parcel.writeString(product$$0.formattedPrice);
            parcel.writeDouble(product$$0.taxAmount);
            parcel.writeInt(product$$0.isSystem ? 1 : 0);
            parcel.writeString(product$$0.descriptionSales);
            // A null list is written as -1; a non-null one is written as its size followed by each
            // element, and the shared map lets a repeated Category be written as its key.
            if (product$$0.mCategories == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(product$$0.mCategories.size());
                for (Category category$$1 : product$$0.mCategories) {
                    Category$$Parcelable.write(category$$1, parcel, parcelableFlags, identityMap);
                }
            }
            parcel.writeString(product$$0.imageUrl);
            parcel.writeDouble(product$$0.discountAmount);
            parcel.writeString(product$$0.taxName);
            parcel.writeDouble(product$$0.noOfProducts);
            if (product$$0.mTaxes == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(product$$0.mTaxes.size());
                for (Tax tax$$1 : product$$0.mTaxes) {
                    Tax$$Parcelable.write(tax$$1, parcel, parcelableFlags, identityMap);
                }
            }
            parcel.writeDouble(product$$0.discountPercentage);
            parcel.writeString(product$$0.productCode);
            parcel.writeInt(product$$0.taxID);
            parcel.writeDouble(product$$0.taxRate);
            parcel.writeString(product$$0.unitName);
            parcel.writeDouble(product$$0.sellPricePerUnit);
            parcel.writeString(product$$0.categories);
            parcel.writeDouble(product$$0.finalPrice);
            parcel.writeInt(product$$0.isCompound ? 1 : 0);
            parcel.writeInt(product$$0.favourite ? 1 : 0);
            // This block uses Lombok accessors, or fields for description, name and id, giving the
            // exact value order that read's setter block expects.
            if (product$$0.getMTaxes() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(product$$0.getMTaxes().size());
                for (Tax tax$$3 : product$$0.getMTaxes()) {
                    Tax$$Parcelable.write(tax$$3, parcel, parcelableFlags, identityMap);
                }
            }
            parcel.writeString(product$$0.getUnitName());
            parcel.writeString(product$$0.description);
            parcel.writeDouble(product$$0.getDiscountAmount());
            parcel.writeDouble(product$$0.getFinalPrice());
            parcel.writeInt(product$$0.isFavourite() ? 1 : 0);
            parcel.writeInt(product$$0.isCompound() ? 1 : 0);
            parcel.writeString(product$$0.getTaxName());
            parcel.writeDouble(product$$0.getNoOfProducts());
            parcel.writeDouble(product$$0.getDiscountPercentage());
            if (product$$0.getMCategories() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(product$$0.getMCategories().size());
                for (Category category$$3 : product$$0.getMCategories()) {
                    Category$$Parcelable.write(category$$3, parcel, parcelableFlags, identityMap);
                }
            }
            parcel.writeDouble(product$$0.getTaxRate());
            parcel.writeString(product$$0.getFormattedPrice());
            parcel.writeString(product$$0.getProductCode());
            parcel.writeInt(product$$0.isSystem() ? 1 : 0);
            parcel.writeInt(product$$0.getTaxID());
            parcel.writeString(product$$0.getImageUrl());
            parcel.writeString(product$$0.name);
            parcel.writeDouble(product$$0.getSellPricePerUnit());
            parcel.writeString(product$$0.getDescriptionSales());
            parcel.writeInt(product$$0.id);
            parcel.writeString(product$$0.getCategories());
            parcel.writeDouble(product$$0.getTaxAmount());
        }
    }

    /**
     * Returns the wrapped Product; after createFromParcel, this is the rebuilt instance.
     */
    @Override
    public Product getParcel() {
        return product;
    }
}
