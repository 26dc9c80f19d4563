/*
 * Reads and writes app settings in the default SharedPreferences: the printer's MAC address, name
 * and paper size, the last latitude and longitude as strings, the last sync time in milliseconds,
 * a product-sync flag and a locale language. Each setter opens an editor, puts one value and calls
 * apply, so the in-memory value changes at once while the disk write runs in the background. Each
 * getter reads the same store with a fallback default. All methods are static and share only the
 * preference keys declared below.
 */
package id.jurnal.JurnalTouch.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.joda.time.DateTime;

public class PreferencesUtil {

    /**
     * The paper size is stored under the preference key "32"; unlike the other keys it is public.
     */
    public static final  String PRINTER_PAPER_SIZE_KEY = "32";
    private static final String LAST_LATITUDE_KEY = "last_latitude";
    private static final String LAST_LONGITUDE_KEY = "last_longitude";
    private static final String LAST_SYNC_DATE_KEY = "last_sync_date";
    private static final String LOCALE_LANGUAGE_KEY = "locale_language";
    private static final String MAC_ADDRESS_KEY = "mac_address";
    private static final String PRINTER_NAME_KEY = "printer_name";
    private static final String SYNC_PRODUCTS_KEY = "sync_products";

    /**
     * Every accessor goes through this, so all values live in the app's single default preferences
     * file.
     */
    public static SharedPreferences getPrefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static void setPrinterMac(Context context, String macAddress) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putString(MAC_ADDRESS_KEY, macAddress);
        editor.apply();
    }

    public static void setPrinterName(Context context, String printerName) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putString(PRINTER_NAME_KEY, printerName);
        editor.apply();
    }

    public static String getPrinterMacAddress(Context context) {
        String value = "";
        // A NullPointerException thrown while reading is swallowed and the empty-string default is
        // returned; the other string getters except getPaperSize do the same.
        try {
            value = getPrefs(context).getString(MAC_ADDRESS_KEY, "");

        } catch (NullPointerException e) {
        }
        return value;
    }

    public static String getPrinterName(Context context) {
        String value = "";
        try {
            value = getPrefs(context).getString(PRINTER_NAME_KEY, "");

        } catch (NullPointerException e) {
        }
        return value;
    }

    public static void setLastSync (Context context){
        SharedPreferences.Editor editor = getPrefs(context).edit();
        // Stores the current time as epoch milliseconds rather than a passed-in value, so call it
        // right after a sync finishes.
        editor.putLong(LAST_SYNC_DATE_KEY, DateTime.now().getMillis());
        editor.apply();
    }

    public static long getLastSync (Context context){
        // With no sync recorded, the default is the current time, so now minus this gives about 0
        // ms instead of a large gap and a first launch looks freshly synced.
        return getPrefs(context).getLong(LAST_SYNC_DATE_KEY, DateTime.now().getMillis());
    }

    public static void setPaperSize (Context context, String value){
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putString(PRINTER_PAPER_SIZE_KEY, value);
        editor.apply();
    }

    public static String getPaperSize(Context context) {
        // Has no NullPointerException guard, unlike the other string getters; an unset size yields
        // "".
        return getPrefs(context).getString(PRINTER_PAPER_SIZE_KEY, "");
    }

    public static void setLastLatitude(Context context, String latitude) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        // Latitude and longitude are saved by separate calls with separate applies, so a read
        // between the two calls can pair a new latitude with an old longitude.
        editor.putString(LAST_LATITUDE_KEY, latitude);
        editor.apply();

    }

    public static void setLastLongitude(Context context, String longitude) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putString(LAST_LONGITUDE_KEY, longitude);
        editor.apply();
    }

    public static String getLastLatitude(Context context) {
        String value = "";
        try {
            value = getPrefs(context).getString(LAST_LATITUDE_KEY, "");

        } catch (NullPointerException e) {
        }
        return value;
    }

    public static String getLastLongitude(Context context) {
        String value = "";
        try {
            value = getPrefs(context).getString(LAST_LONGITUDE_KEY, "");

        } catch (NullPointerException e) {
        }
        return value;
    }

    public static boolean getSyncProductsStatus(Context context) {
        // Defaults to true, so product sync stays on until false is stored.
        return getPrefs(context).getBoolean(SYNC_PRODUCTS_KEY, true);
    }

    public static void setSyncProductsStatus(Context context, boolean status) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean(SYNC_PRODUCTS_KEY, status);
        editor.apply();
    }

    public static String getLocaleLanguage(Context context) {
        String value = "";
        try {
            // An empty string means no language has been saved.
            value = getPrefs(context).getString(LOCALE_LANGUAGE_KEY, "");

        } catch (NullPointerException e) {
        }
        return value;
    }

    public static void setLocaleLanguage(Context context, String localeLanguage) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putString(LOCALE_LANGUAGE_KEY, localeLanguage);
        editor.apply();
    }
}
