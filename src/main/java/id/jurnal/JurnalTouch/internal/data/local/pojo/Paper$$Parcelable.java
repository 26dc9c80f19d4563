/*
 * Wraps a Paper so Android can pass it through a Parcel, using Parceler's identity scheme. write
 * emits an int identity followed by the paperSize string, and read turns that stream back into a
 * Paper. Each top-level write or read starts a fresh IdentityCollection, so repeats of the same
 * instance within one parcel come back as one shared object.
 */
package id.jurnal.JurnalTouch.internal.data.local.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Paper$$Parcelable
    implements Parcelable, ParcelWrapper<id.jurnal.JurnalTouch.internal.data.local.pojo.Paper>
{

  private id.jurnal.JurnalTouch.internal.data.local.pojo.Paper paper$$0;

  public Paper$$Parcelable(id.jurnal.JurnalTouch.internal.data.local.pojo.Paper paper$$0) {
    this.paper$$0 = paper$$0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(paper$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * The first time an instance is seen, it gets a new identity and its field follows. A later
   * reference writes only the identity, so read must consume the fields in exactly this order.
   */
  public static void write(id.jurnal.JurnalTouch.internal.data.local.pojo.Paper paper$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0 .getKey(paper$$1);
    if (identity$$0 != -1) {
      parcel$$1 .writeInt(identity$$0);
    } else {
      parcel$$1 .writeInt(identityMap$$0 .put(paper$$1));
      parcel$$1 .writeString(paper$$1 .paperSize);
    }
  }

  @Override
  public int describeContents() {
    // Zero tells Android the parcel carries no file descriptors.
    return 0;
  }

  @Override
  public id.jurnal.JurnalTouch.internal.data.local.pojo.Paper getParcel() {
    return paper$$0;
  }

  /**
   * Reads the identity first; a known identity returns the earlier instance, unless its slot is
   * only reserved, which throws. Otherwise a new Paper is created, registered, filled from the
   * parcel and registered under the identity read.
   */
  public static id.jurnal.JurnalTouch.internal.data.local.pojo.Paper read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$2 .readInt();
    if (identityMap$$1 .containsKey(identity$$1)) {
      if (identityMap$$1 .isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((id.jurnal.JurnalTouch.internal.data.local.pojo.Paper) identityMap$$1 .get(identity$$1));
    } else {
      int key$$0 = identityMap$$1 .reserve();
      id.jurnal.JurnalTouch.internal.data.local.pojo.Paper paper$$2;
      paper$$2 = new id.jurnal.JurnalTouch.internal.data.local.pojo.Paper();
      identityMap$$1 .put(key$$0, paper$$2);
      paper$$2 .setPaperSize(parcel$$2 .readString());
      identityMap$$1 .put(identity$$1, paper$$2);
      return paper$$2;
    }
  }

  /**
   * Android looks up this static field to rebuild the wrapper; each createFromParcel starts with
   * an empty IdentityCollection.
   */
  public final static Parcelable.Creator<Paper$$Parcelable> CREATOR = new Creator<Paper$$Parcelable>() {


    public Paper$$Parcelable createFromParcel(Parcel parcel$$3) {
      return new Paper$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    public Paper$$Parcelable[] newArray(int size) {
      return new Paper$$Parcelable[size];
    }

  }
  ;

}
