/*
 * Lets a Printer travel through an Android Parcel. write emits an identity int followed by the
 * name and the mac strings, and read rebuilds a Printer from the same sequence. CREATOR is what
 * Android calls to unparcel. Each top-level call uses a fresh IdentityCollection, so one instance
 * referenced twice in a parcel is written once and read back as one object.
 */
package id.jurnal.JurnalTouch.internal.data.local.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Printer$$Parcelable
    implements Parcelable, ParcelWrapper<id.jurnal.JurnalTouch.internal.data.local.pojo.Printer>
{

  private id.jurnal.JurnalTouch.internal.data.local.pojo.Printer printer$$0;

  public Printer$$Parcelable(id.jurnal.JurnalTouch.internal.data.local.pojo.Printer printer$$0) {
    this.printer$$0 = printer$$0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(printer$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * Name is written before mac, and read relies on that order because both are strings; swapping
   * one side alone would silently exchange the two values.
   */
  public static void write(id.jurnal.JurnalTouch.internal.data.local.pojo.Printer printer$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0 .getKey(printer$$1);
    if (identity$$0 != -1) {
      parcel$$1 .writeInt(identity$$0);
    } else {
      parcel$$1 .writeInt(identityMap$$0 .put(printer$$1));
      parcel$$1 .writeString(printer$$1 .name);
      parcel$$1 .writeString(printer$$1 .mac);
    }
  }

  @Override
  public int describeContents() {
    // Zero: the parcel holds no file descriptors.
    return 0;
  }

  @Override
  public id.jurnal.JurnalTouch.internal.data.local.pojo.Printer getParcel() {
    return printer$$0;
  }

  /**
   * A known identity returns the earlier instance, and a reserved but unfinished one throws.
   * Otherwise a fresh Printer is created, registered, and filled name first, then mac.
   */
  public static id.jurnal.JurnalTouch.internal.data.local.pojo.Printer read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$2 .readInt();
    if (identityMap$$1 .containsKey(identity$$1)) {
      if (identityMap$$1 .isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((id.jurnal.JurnalTouch.internal.data.local.pojo.Printer) identityMap$$1 .get(identity$$1));
    } else {
      int key$$0 = identityMap$$1 .reserve();
      id.jurnal.JurnalTouch.internal.data.local.pojo.Printer printer$$2;
      printer$$2 = new id.jurnal.JurnalTouch.internal.data.local.pojo.Printer();
      identityMap$$1 .put(key$$0, printer$$2);
      printer$$2 .setName(parcel$$2 .readString());
      printer$$2 .setMac(parcel$$2 .readString());
      identityMap$$1 .put(identity$$1, printer$$2);
      return printer$$2;
    }
  }

  /**
   * Android requires this static CREATOR; createFromParcel wraps the rebuilt Printer, and newArray
   * returns an array of nulls.
   */
  public final static Parcelable.Creator<Printer$$Parcelable> CREATOR = new Creator<Printer$$Parcelable>() {


    public Printer$$Parcelable createFromParcel(Parcel parcel$$3) {
      return new Printer$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    public Printer$$Parcelable[] newArray(int size) {
      return new Printer$$Parcelable[size];
    }

  }
  ;

}
