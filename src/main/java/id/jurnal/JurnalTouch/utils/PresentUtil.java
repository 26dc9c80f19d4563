/*
 * Null and emptiness checks, overloaded for strings, collections, BigDecimal and plain objects.
 * The overload is chosen by the argument's static type, so a String typed as Object gets only the
 * null check.
 */
package id.jurnal.JurnalTouch.utils;

import java.math.BigDecimal;
import java.util.Collection;

public class PresentUtil {

    public static boolean isPresent(String string) {
        return ((string != null) && (!string.isEmpty()));
    }

    public static boolean isZero(String string) {
        // Exact text match: "0" is zero, but "0.0" or " 0" are not.
        return PresentUtil.isPresent(string) && string.equals("0");
    }

    public static boolean isPresent(BigDecimal value) {
        // Zero counts as absent; compareTo ignores scale, so 0.00 is absent too.
        return (value != null) && (value.compareTo(BigDecimal.ZERO) != 0);
    }

    public static <T> boolean isPresent(Collection<T> collection) {
        return (collection != null) && (!collection.isEmpty());
    }

    public static boolean isPositive(BigDecimal value) {
        // Zero counts as positive here.
        return (value != null) && (value.compareTo(BigDecimal.ZERO) >= 0);
    }

    public static boolean isNegative(BigDecimal value) {
        return (value != null) && (value.compareTo(BigDecimal.ZERO) < 0);
    }

    public static boolean isPresent(Object object) {
        return object != null;
    }

}
