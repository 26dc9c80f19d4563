/*
 * Wraps a SharedPreferences instance with typed get, put and remove calls on single keys. Every
 * write opens its own editor and applies it, and reads fall back to fixed defaults.
 */
package id.jurnal.JurnalTouch.utils;

import android.content.SharedPreferences;

public class SharedPreferencesHelper {
    private SharedPreferences mPref;

    public SharedPreferencesHelper(SharedPreferences pref) {
        mPref = pref;
    }

    public void putString(String key, String val){
        SharedPreferences.Editor editor = mPref.edit();
        editor.putString(key, val);
        // apply() stores the change in memory at once and writes it to disk asynchronously, so a
        // read right after this sees the new value.
        editor.apply();
    }

    public String getString(String key) {
        // A missing key and a stored empty string both return "", so callers cannot tell them
        // apart.
        return mPref.getString(key, "");
    }

    public void putBoolean(String key, boolean val) {
        SharedPreferences.Editor editor = mPref.edit();
        editor.putBoolean(key, val);
        editor.apply();
    }

    public boolean getBoolean(String key){
        // Missing keys read as false.
        boolean boolVal  = mPref.getBoolean(key, false);
        return boolVal;
    }

    public void deletePrefs(String key) {
        SharedPreferences.Editor editor = mPref.edit();
        editor.remove(key);
        editor.apply();
    }
}
