/*
 * Value holder for a single paper size string that Parceler packs through its bean property.
 * equals, hashCode and toString are all based on that one field.
 */
package id.jurnal.JurnalTouch.internal.data.local.pojo;

import org.parceler.Parcel;
import org.parceler.ParcelProperty;

@Parcel(Parcel.Serialization.BEAN)
public class Paper {

    @ParcelProperty("paperSize")
    String paperSize;

    /**
     * equals asks the other object's canEqual, so a subclass that overrides this can refuse
     * equality with a plain Paper and keep equals symmetric.
     */
    protected boolean canEqual(Object other) {
        return other instanceof Paper;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Paper)) {
            return false;
        }
        Paper other = (Paper) o;
        if (!other.canEqual(this)) {
            return false;
        }
        String thisPaperSize = getPaperSize();
        String otherPaperSize = other.getPaperSize();
        if (thisPaperSize == null ? otherPaperSize != null : !thisPaperSize.equals(otherPaperSize)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String thisPaperSize = getPaperSize();
        // A null size hashes to 59 + 43 = 102, which agrees with equals treating two null sizes as
        // equal.
        return 59 + (thisPaperSize == null ? 43 : thisPaperSize.hashCode());
    }

    @Override
    public String toString() {
        return "Paper(paperSize=" + getPaperSize() + ")";
    }

    public void setPaperSize(String paperSize) {
        this.paperSize = paperSize;
    }

    public String getPaperSize() {
        return paperSize;
    }
}
