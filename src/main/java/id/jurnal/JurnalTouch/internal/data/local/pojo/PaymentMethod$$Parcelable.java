/*
 * Lets a PaymentMethod travel through an Android Parcel. write emits an identity int, then the
 * name, then the id, and read rebuilds the object from the same sequence. CREATOR is the entry
 * point Android uses to unparcel. Both directions start a fresh IdentityCollection per top-level
 * call, so repeated references inside one parcel map to one instance.
 */
package id.jurnal.JurnalTouch.internal.data.local.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PaymentMethod$$Parcelable
    implements Parcelable, ParcelWrapper<id.jurnal.JurnalTouch.internal.data.local.pojo.PaymentMethod>
{

  /**
   * Android needs this field to be static and named CREATOR; newArray only allocates, leaving
   * every slot null.
   */
  public static final Parcelable.Creator<PaymentMethod$$Parcelable> CREATOR
      = new Creator<PaymentMethod$$Parcelable>() {


    public PaymentMethod$$Parcelable createFromParcel(Parcel parcel$$3) {
      return new PaymentMethod$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    public PaymentMethod$$Parcelable[] newArray(int size) {
      return new PaymentMethod$$Parcelable[size];
    }

  };
  private id.jurnal.JurnalTouch.internal.data.local.pojo.PaymentMethod paymentMethod$$0;

  public PaymentMethod$$Parcelable(id.jurnal.JurnalTouch.internal.data.local.pojo.PaymentMethod paymentMethod$$0) {
    this.paymentMethod$$0 = paymentMethod$$0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(paymentMethod$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * Write order is identity, name string, id int, and read mirrors it exactly; reordering one side
   * alone would misalign every value read after the change.
   */
  public static void write(id.jurnal.JurnalTouch.internal.data.local.pojo.PaymentMethod paymentMethod$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0 .getKey(paymentMethod$$1);
    // An already-written instance costs only its identity int, which is how shared references
    // survive the round trip.
    if (identity$$0 != -1) {
      parcel$$1 .writeInt(identity$$0);
    } else {
      parcel$$1 .writeInt(identityMap$$0 .put(paymentMethod$$1));
      parcel$$1 .writeString(paymentMethod$$1 .name);
      // The id goes out as a primitive int, so it is never null, unlike the name.
      parcel$$1 .writeInt(paymentMethod$$1 .id);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public id.jurnal.JurnalTouch.internal.data.local.pojo.PaymentMethod getParcel() {
    return paymentMethod$$0;
  }

  /**
   * A known identity returns the instance built earlier in this parcel. A reserved but unfinished
   * slot means an instance loop, which throws instead of returning a half-built object.
   */
  public static id.jurnal.JurnalTouch.internal.data.local.pojo.PaymentMethod read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$2 .readInt();
    if (identityMap$$1 .containsKey(identity$$1)) {
      if (identityMap$$1 .isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((id.jurnal.JurnalTouch.internal.data.local.pojo.PaymentMethod) identityMap$$1 .get(identity$$1));
    } else {
      // A slot is reserved and holds the empty instance before any field is read.
      int key$$0 = identityMap$$1 .reserve();
      id.jurnal.JurnalTouch.internal.data.local.pojo.PaymentMethod paymentMethod$$3;
      paymentMethod$$3 = new id.jurnal.JurnalTouch.internal.data.local.pojo.PaymentMethod();
      identityMap$$1 .put(key$$0, paymentMethod$$3);
      paymentMethod$$3 .setName(parcel$$2 .readString());
      paymentMethod$$3 .setId(parcel$$2 .readInt());
      // Registering under the parcel's identity lets later references to this identity resolve to
      // this same object.
      identityMap$$1 .put(identity$$1, paymentMethod$$3);
      return paymentMethod$$3;
    }
  }

}
