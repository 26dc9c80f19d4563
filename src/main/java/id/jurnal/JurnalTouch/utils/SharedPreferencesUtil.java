/*
 * Gives names to the few preference keys the app uses: the saved printer's name and address, and a
 * flag for hiding the auto-delete reminder instruction. Every call passes a fixed key string
 * through SharedPreferencesHelper, so getters and setters for the same setting must keep using the
 * same key.
 */
package id.jurnal.JurnalTouch.utils;

public class SharedPreferencesUtil {
    private SharedPreferencesHelper mPrefsHelper;

    public SharedPreferencesUtil(SharedPreferencesHelper mPrefsHelper) {
        this.mPrefsHelper = mPrefsHelper;
    }

    /**
     * Returns "" once deletePrinterName has run or before any name is saved.
     */
    public String getPrinterName() {
        return mPrefsHelper.getString("printer_name");
    }

    /**
     * Stored under "mac_address"; "" when absent.
     */
    public String getPrinterAddress() {
        return mPrefsHelper.getString("mac_address");
    }

    public void setPrinterName(String name) {
        mPrefsHelper.putString("printer_name", name);
    }

    public void setPrinterAddress(String address) {
        mPrefsHelper.putString("mac_address", address);
    }

    public void deletePrinterName() {
        mPrefsHelper.deletePrefs("printer_name");
    }

    public void deletePrinterAddress() {
        mPrefsHelper.deletePrefs("mac_address");
    }

    public void setHideAutoDeleteReminderInstruction(boolean value) {
        mPrefsHelper.putBoolean("auto_delete_reminder_instruction", value);
    }

    /**
     * False until set, and false again after deleteHideAutoDeleteReminderInstruction.
     */
    public boolean getHideAutoDeleteReminderInstruction() {
        return mPrefsHelper.getBoolean("auto_delete_reminder_instruction");
    }

    public void deleteHideAutoDeleteReminderInstruction() {
        mPrefsHelper.deletePrefs("auto_delete_reminder_instruction");
    }
}
