/*
 * Printer value holding a name and a mac string, both exposed as public fields and as Parceler
 * bean properties. equals, hashCode and toString all compare or show the name first and then the
 * mac.
 */
package id.jurnal.JurnalTouch.internal.data.local.pojo;

import org.parceler.Parcel;
import org.parceler.ParcelProperty;

@Parcel(Parcel.Serialization.BEAN)
public class Printer {

    @ParcelProperty("mac")
    public String mac;
    @ParcelProperty("name")
    public String name;

    /**
     * equals calls canEqual on the other object, so a subclass overriding it can refuse equality
     * with a plain Printer and keep equals symmetric.
     */
    protected boolean canEqual(Object other) {
        return other instanceof Printer;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Printer)) {
            return false;
        }
        Printer other = (Printer) o;
        if (!other.canEqual(this)) {
            return false;
        }
        String thisName = getName();
        String otherName = other.getName();
        // A null name equals only another null name; the mac check below follows the same rule.
        if (thisName == null ? otherName != null : !thisName.equals(otherName)) {
            return false;
        }
        String thisMac = getMac();
        String otherMac = other.getMac();
        if (thisMac == null ? otherMac != null : !thisMac.equals(otherMac)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String thisName = getName();
        int result = (thisName == null ? 43 : thisName.hashCode()) + 59;
        String thisMac = getMac();
        // With both fields null the result is (43 + 59) * 59 + 43 = 6061. The mac term tests for
        // non-null in the opposite order but gives the same values as the name term.
        return result * 59 + (thisMac != null ? thisMac.hashCode() : 43);
    }

    @Override
    public String toString() {
        return "Printer(name=" + getName() + ", mac=" + getMac() + ")";
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getMac() {
        return mac;
    }
}
