/*
 * Payment method value with a public int id and a String name, both exposed to Parceler as bean
 * properties. equals and hashCode compare the id first and then the name.
 */
package id.jurnal.JurnalTouch.internal.data.local.pojo;

import org.parceler.Parcel;
import org.parceler.ParcelProperty;

@Parcel(Parcel.Serialization.BEAN)
public class PaymentMethod {

    @ParcelProperty("id")
    public int id;
    @ParcelProperty("name")
    public String name;

    /**
     * equals calls this on the other object, so a subclass overriding it can decline equality with
     * a plain PaymentMethod and keep the relation symmetric.
     */
    protected boolean canEqual(Object other) {
        return other instanceof PaymentMethod;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PaymentMethod)) {
            return false;
        }
        PaymentMethod other = (PaymentMethod) o;
        if (!other.canEqual(this)) {
            return false;
        }
        if (getId() != other.getId()) {
            return false;
        }
        String thisName = getName();
        String otherName = other.getName();
        // Two null names count as equal, while a null and a non-null name do not.
        if (thisName == null ? otherName != null : !thisName.equals(otherName)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For example, id 1 with a null name gives (1 + 59) * 59 + 43 = 3583; equal objects always
        // produce the same number.
        int result = getId() + 59;
        String thisName = getName();
        return result * 59 + (thisName == null ? 43 : thisName.hashCode());
    }

    @Override
    public String toString() {
        return "PaymentMethod(id=" + getId() + ", name=" + getName() + ")";
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
