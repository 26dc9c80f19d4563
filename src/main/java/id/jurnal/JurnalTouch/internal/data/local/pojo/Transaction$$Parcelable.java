/*
 * Converts a Transaction to and from an Android Parcel. The wrapper holds one Transaction.
 * writeToParcel and CREATOR.createFromParcel each start a fresh IdentityCollection and hand off to
 * the static write and read, and the nested Tax, Product and PaymentMethod wrappers get that same
 * collection. An object met twice in one pass is therefore sent once and rebuilt as one instance.
 * A Parcel carries no field names, so write and read must visit values in exactly the same order
 * and with the same types; any mismatch shifts every later read.
 */
package id.jurnal.JurnalTouch.internal.data.local.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps one Transaction so it serves both as an Android Parcelable and as a ParcelWrapper, whose
 * getParcel hands back the rebuilt object after unparceling.
 */
public class Transaction$$Parcelable
    implements Parcelable, ParcelWrapper<id.jurnal.JurnalTouch.internal.data.local.pojo.Transaction>
{

    /**
     * The wrapped instance, set by the constructor and returned unchanged by getParcel.
     */
    private id.jurnal.JurnalTouch.internal.data.local.pojo.Transaction transaction$$0;

    public Transaction$$Parcelable(id.jurnal.JurnalTouch.internal.data.local.pojo.Transaction transaction$$2) {
        transaction$$0 = transaction$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A new IdentityCollection per top-level write means shared-instance tracking spans only
        // this one call, not separate parcels.
        write(transaction$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Always writes an int identity key first. If identityMap already knows this transaction, that
     * key alone is written and the method stops. Otherwise put assigns a new key, and that key is
     * followed by every value in the fixed order read expects.
     */
    public static void write(id.jurnal.JurnalTouch.internal.data.local.pojo.Transaction transaction$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$1) {
        int identity$$1 = identityMap$$1 .getKey(transaction$$1);
        if (identity$$1 != -1) {
            parcel$$1 .writeInt(identity$$1);
        } else {
            // Registering before the body is written lets any nested object that points back at
            // this transaction find it and write just the key, which stops a cycle.
            parcel$$1 .writeInt(identityMap$$1 .put(transaction$$1));
            parcel$$1 .writeDouble(transaction$$1 .taxAmount);
            parcel$$1 .writeSerializable(transaction$$1 .transactionDate);
            parcel$$1 .writeDouble(transaction$$1 .cashPaid);
            parcel$$1 .writeDouble(transaction$$1 .discountAmount);
            parcel$$1 .writeString(transaction$$1 .customID);
            parcel$$1 .writeString(transaction$$1 .invoiceNo);
            // Lists use a length prefix: -1 for a null list, otherwise the size and then each
            // element. An empty list writes 0, and a list of two taxes writes 2 followed by two
            // Tax records.
            if (transaction$$1 .mTaxList == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(transaction$$1 .mTaxList.size());
                for (id.jurnal.JurnalTouch.internal.data.local.pojo.Tax tax$$0 : transaction$$1 .mTaxList) {
                    id.jurnal.JurnalTouch.internal.data.local.pojo.Tax$$Parcelable.write(tax$$0, parcel$$1, flags$$0, identityMap$$1);
                }
            }
            parcel$$1 .writeDouble(transaction$$1 .discountPerLineAmount);
            parcel$$1 .writeString(transaction$$1 .discountType);
            parcel$$1 .writeDouble(transaction$$1 .discountRate);
            parcel$$1 .writeSerializable(transaction$$1 .deletedAt);
            parcel$$1 .writeString(transaction$$1 .paymentMemo);
            if (transaction$$1 .mProductList == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(transaction$$1 .mProductList.size());
                for (id.jurnal.JurnalTouch.internal.data.local.pojo.Product product$$0 : transaction$$1 .mProductList) {
                    id.jurnal.JurnalTouch.internal.data.local.pojo.Product$$Parcelable.write(product$$0, parcel$$1, flags$$0, identityMap$$1);
                }
            }
            parcel$$1 .writeDouble(transaction$$1 .finalPrice);
            // The same identityMap is passed down so that objects repeated across nested wrappers
            // keep one key.
            id.jurnal.JurnalTouch.internal.data.local.pojo.PaymentMethod$$Parcelable.write(transaction$$1 .mPaymentMethod, parcel$$1, flags$$0, identityMap$$1);
            parcel$$1 .writeString(transaction$$1 .transactionNo);
            // From here the getters send many values a second time, after the field reads above.
            // read consumes both copies at matching positions, so removing either copy on one side
            // only breaks the stream.
            if (transaction$$1 .getMProductList() == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(transaction$$1 .getMProductList().size());
                for (id.jurnal.JurnalTouch.internal.data.local.pojo.Product product$$1 : transaction$$1 .getMProductList()) {
                    id.jurnal.JurnalTouch.internal.data.local.pojo.Product$$Parcelable.write(product$$1, parcel$$1, flags$$0, identityMap$$1);
                }
            }
            parcel$$1 .writeDouble(transaction$$1 .getDiscountRate());
            parcel$$1 .writeDouble(transaction$$1 .change);
            parcel$$1 .writeString(transaction$$1 .getTransactionNo());
            parcel$$1 .writeString(transaction$$1 .memo);
            parcel$$1 .writeDouble(transaction$$1 .getDiscountAmount());
            parcel$$1 .writeDouble(transaction$$1 .getFinalPrice());
            parcel$$1 .writeDouble(transaction$$1 .getDiscountPerLineAmount());
            parcel$$1 .writeString(transaction$$1 .getPaymentMemo());
            if (transaction$$1 .getMTaxList() == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(transaction$$1 .getMTaxList().size());
                for (id.jurnal.JurnalTouch.internal.data.local.pojo.Tax tax$$1 : transaction$$1 .getMTaxList()) {
                    id.jurnal.JurnalTouch.internal.data.local.pojo.Tax$$Parcelable.write(tax$$1, parcel$$1, flags$$0, identityMap$$1);
                }
            }
            parcel$$1 .writeSerializable(transaction$$1 .getTransactionDate());
            parcel$$1 .writeString(transaction$$1 .getCustomID());
            parcel$$1 .writeDouble(transaction$$1 .getCashPaid());
            parcel$$1 .writeSerializable(transaction$$1 .getDeletedAt());
            // subtotal, change, memo, id, errors and status each appear only once in the stream.
            parcel$$1 .writeDouble(transaction$$1 .subtotal);
            id.jurnal.JurnalTouch.internal.data.local.pojo.PaymentMethod$$Parcelable.write(transaction$$1 .getMPaymentMethod(), parcel$$1, flags$$0, identityMap$$1);
            parcel$$1 .writeString(transaction$$1 .getDiscountType());
            parcel$$1 .writeInt(transaction$$1 .id);
            parcel$$1 .writeDouble(transaction$$1 .getTaxAmount());
            parcel$$1 .writeString(transaction$$1 .getInvoiceNo());
            parcel$$1 .writeString(transaction$$1 .errors);
            parcel$$1 .writeString(transaction$$1 .status);
        }
    }

    /**
     * 0 because nothing in this parcel carries file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public id.jurnal.JurnalTouch.internal.data.local.pojo.Transaction getParcel() {
        return transaction$$0;
    }

    /**
     * Android looks up this public static CREATOR to rebuild the wrapper. Like writeToParcel,
     * createFromParcel starts its own IdentityCollection.
     */
    public static final Parcelable.Creator<Transaction$$Parcelable> CREATOR = new Creator<Transaction$$Parcelable>() {


        @Override
        public id.jurnal.JurnalTouch.internal.data.local.pojo.Transaction$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new id.jurnal.JurnalTouch.internal.data.local.pojo.Transaction$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public id.jurnal.JurnalTouch.internal.data.local.pojo.Transaction$$Parcelable[] newArray(int size) {
            // Array for Parcel's typed-array reading; its slots start null.
            return new id.jurnal.JurnalTouch.internal.data.local.pojo.Transaction$$Parcelable[size];
        }
    }
    ;

    /**
     * Reads the identity key first. If the map already has that key and it is still only reserved,
     * the instance is mid-construction and cannot be returned, so the method throws. If it is
     * filled, the stored transaction is returned and nothing more is read for it.
     */
    public static id.jurnal.JurnalTouch.internal.data.local.pojo.Transaction read(Parcel parcel$$3, IdentityCollection identityMap$$0) {
        int identity$$0 = parcel$$3 .readInt();
        if (identityMap$$0 .containsKey(identity$$0)) {
            if (identityMap$$0 .isReserved(identity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((id.jurnal.JurnalTouch.internal.data.local.pojo.Transaction) identityMap$$0 .get(identity$$0));
        }
        // The no-arg constructor is used, and the object is registered before its fields are read
        // so nested records that refer back to it resolve to this same instance.
        int key$$4 = identityMap$$0 .reserve();
        id.jurnal.JurnalTouch.internal.data.local.pojo.Transaction transaction$$4 = new id.jurnal.JurnalTouch.internal.data.local.pojo.Transaction();
        identityMap$$0 .put(key$$4, transaction$$4);
        transaction$$4 .taxAmount = parcel$$3 .readDouble();
        transaction$$4 .transactionDate = ((Date) parcel$$3 .readSerializable());
        transaction$$4 .cashPaid = parcel$$3 .readDouble();
        transaction$$4 .discountAmount = parcel$$3 .readDouble();
        transaction$$4 .customID = parcel$$3 .readString();
        transaction$$4 .invoiceNo = parcel$$3 .readString();
        int positionAndSize$$0;
        positionAndSize$$0 = parcel$$3 .readInt();
        ArrayList<id.jurnal.JurnalTouch.internal.data.local.pojo.Tax> list$$1;
        // Any negative count, not only -1, yields a null list; 0 yields an empty list.
        if (positionAndSize$$0 < 0) {
            list$$1 = null;
        } else {
            // Sized to the count read, so a list of 3 products allocates 3 slots up front.
            list$$1 = new ArrayList<id.jurnal.JurnalTouch.internal.data.local.pojo.Tax>(positionAndSize$$0);
            for (int i$$1 = 0; (i$$1 <positionAndSize$$0); i$$1 ++) {
                id.jurnal.JurnalTouch.internal.data.local.pojo.Tax tax$$2;
                tax$$2 = id.jurnal.JurnalTouch.internal.data.local.pojo.Tax$$Parcelable.read(parcel$$3, identityMap$$0);
                list$$1 .add(tax$$2);
            }
        }
        transaction$$4 .mTaxList = list$$1;
        transaction$$4 .discountPerLineAmount = parcel$$3 .readDouble();
        transaction$$4 .discountType = parcel$$3 .readString();
        transaction$$4 .discountRate = parcel$$3 .readDouble();
        transaction$$4 .deletedAt = ((Date) parcel$$3 .readSerializable());
        transaction$$4 .paymentMemo = parcel$$3 .readString();
        int positionAndSize$$1;
        positionAndSize$$1 = parcel$$3 .readInt();
        ArrayList<id.jurnal.JurnalTouch.internal.data.local.pojo.Product> list$$3;
        if (positionAndSize$$1 < 0) {
            list$$3 = null;
        } else {
            list$$3 = new ArrayList<id.jurnal.JurnalTouch.internal.data.local.pojo.Product>(positionAndSize$$1);
            for (int i$$2 = 0; (i$$2 <positionAndSize$$1); i$$2 ++) {
                id.jurnal.JurnalTouch.internal.data.local.pojo.Product product$$3;
                product$$3 = id.jurnal.JurnalTouch.internal.data.local.pojo.Product$$Parcelable.read(parcel$$3, identityMap$$0);
                list$$3 .add(product$$3);
            }
        }
        transaction$$4 .mProductList = list$$3;
        transaction$$4 .finalPrice = parcel$$3 .readDouble();
        transaction$$4 .mPaymentMethod = id.jurnal.JurnalTouch.internal.data.local.pojo.PaymentMethod$$Parcelable.read(parcel$$3, identityMap$$0);
        transaction$$4 .transactionNo = parcel$$3 .readString();
        int positionAndSize$$2;
        positionAndSize$$2 = parcel$$3 .readInt();
        ArrayList<id.jurnal.JurnalTouch.internal.data.local.pojo.Product> list$$5;
        if (positionAndSize$$2 < 0) {
            list$$5 = null;
        } else {
            list$$5 = new ArrayList<id.jurnal.JurnalTouch.internal.data.local.pojo.Product>(positionAndSize$$2);
            for (int i$$3 = 0; (i$$3 <positionAndSize$$2); i$$3 ++) {
                id.jurnal.JurnalTouch.internal.data.local.pojo.Product product$$4;
                product$$4 = id.jurnal.JurnalTouch.internal.data.local.pojo.Product$$Parcelable.read(parcel$$3, identityMap$$0);
                list$$5 .add(product$$4);
            }
        }
        // The second copies now arrive through setters and replace the field values set above. For
        // example, a discountRate of 0.1 is stored at the field read and then set again to the 0.1
        // read here, so the later copy decides the final value.
        transaction$$4 .setMProductList(list$$5);
        transaction$$4 .setDiscountRate(parcel$$3 .readDouble());
        // change and memo have no earlier copy, so these setters are their only source.
        transaction$$4 .setChange(parcel$$3 .readDouble());
        transaction$$4 .setTransactionNo(parcel$$3 .readString());
        transaction$$4 .setMemo(parcel$$3 .readString());
        transaction$$4 .setDiscountAmount(parcel$$3 .readDouble());
        transaction$$4 .setFinalPrice(parcel$$3 .readDouble());
        transaction$$4 .setDiscountPerLineAmount(parcel$$3 .readDouble());
        transaction$$4 .setPaymentMemo(parcel$$3 .readString());
        int positionAndSize$$3;
        positionAndSize$$3 = parcel$$3 .readInt();
        ArrayList<id.jurnal.JurnalTouch.internal.data.local.pojo.Tax> list$$7;
        if (positionAndSize$$3 < 0) {
            list$$7 = null;
        } else {
            list$$7 = new ArrayList<id.jurnal.JurnalTouch.internal.data.local.pojo.Tax>(positionAndSize$$3);
            for (int i$$4 = 0; (i$$4 <positionAndSize$$3); i$$4 ++) {
                id.jurnal.JurnalTouch.internal.data.local.pojo.Tax tax$$4;
                tax$$4 = id.jurnal.JurnalTouch.internal.data.local.pojo.Tax$$Parcelable.read(parcel$$3, identityMap$$0);
                list$$7 .add(tax$$4);
            }
        }
        transaction$$4 .setMTaxList(list$$7);
        transaction$$4 .setTransactionDate(((Date) parcel$$3 .readSerializable()));
        transaction$$4 .setCustomID(parcel$$3 .readString());
        transaction$$4 .setCashPaid(parcel$$3 .readDouble());
        transaction$$4 .setDeletedAt(((Date) parcel$$3 .readSerializable()));
        // subtotal, id, errors and status are likewise read only here.
        transaction$$4 .setSubtotal(parcel$$3 .readDouble());
        transaction$$4 .setMPaymentMethod(id.jurnal.JurnalTouch.internal.data.local.pojo.PaymentMethod$$Parcelable.read(parcel$$3, identityMap$$0));
        transaction$$4 .setDiscountType(parcel$$3 .readString());
        transaction$$4 .setId(parcel$$3 .readInt());
        transaction$$4 .setTaxAmount(parcel$$3 .readDouble());
        transaction$$4 .setInvoiceNo(parcel$$3 .readString());
        transaction$$4 .setErrors(parcel$$3 .readString());
        transaction$$4 .setStatus(parcel$$3 .readString());
        // Stores the finished object under the key taken from the parcel, so later records that
        // carry only that key get this instance back.
        identityMap$$0 .put(identity$$0, transaction$$4);
        return transaction$$4;
    }

}
