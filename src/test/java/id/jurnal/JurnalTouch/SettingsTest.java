/*
 * Opens the settings menu through the home navigation and checks the language switch, printer
 * setup over Bluetooth, the receipt footer and header, the two-pane layout on a large screen, and
 * the sync screen with sign-out. openSettings must run first, as it logs in and sets the home and
 * menu fields. chooseLanguage taps the language row, picks an entry from the popup and returns the
 * HomeActivity the change starts, which later steps must use in place of the old one.
 */
package id.jurnal.JurnalTouch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.android.material.navigation.NavigationView;
import com.starmicronics.stario.StarIOPort;

import id.jurnal.JurnalTouch.internal.data.local.RealmManagers;
import id.jurnal.JurnalTouch.utils.PreferencesUtil;
import id.jurnal.JurnalTouch.views.home.HomeActivity;
import id.jurnal.JurnalTouch.views.login.LoginActivity;
import id.jurnal.JurnalTouch.views.settings.printer.mobileview.SettingsPrinterActivity;
import id.jurnal.JurnalTouch.views.settings.sync.mobileview.SettingsSyncActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AppRun {

    private HomeActivity home;
    private View menu;

    private void openSettings() {
        home = login("WARUNG-KASIR-01");
        ((NavigationView) home.findViewById(R.id.nav_home)).getMenu().performIdentifierAction(R.id.nav_settings, 0);
        // The menu action only queues the fragment change; idling commits it so the fragment can
        // be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        menu = home.getSupportFragmentManager().findFragmentByTag("SettingsFragment").getView();
    }

    @Test
    public void menuShowsTheCompanyAndChangesTheLanguage() {
        openSettings();
        assertEquals("Warung Sejahtera", text(home, R.id.tv_company_name));
        HomeActivity again = chooseLanguage(home, "Language", "Bahasa Indonesia");
        assertEquals("in", PreferencesUtil.getLocaleLanguage(again));
        assertTrue(again.getSupportFragmentManager().findFragmentByTag("SettingsFragment").isVisible());
        assertEquals("Penjualan", ((NavigationView) again.findViewById(R.id.nav_home)).getMenu().findItem(R.id.nav_sales).getTitle());
        assertTrue(texts(again.findViewById(R.id.rv_settings)).contains("Pengaturan Sinkronisasi"));

        // The language row's label follows the current language, so the way back looks up Bahasa
        // rather than Language.
        HomeActivity english = chooseLanguage(again, "Bahasa", "English");
        assertEquals("en", PreferencesUtil.getLocaleLanguage(english));
        assertTrue(texts(english.findViewById(R.id.rv_settings)).contains("Sync Settings"));
    }

    private HomeActivity chooseLanguage(HomeActivity from, String row, String language) {
        View settings = from.getSupportFragmentManager().findFragmentByTag("SettingsFragment").getView();
        row(settings.findViewById(R.id.rv_settings), row).performClick();
        // The options open in a popup window, not a dialog, so its content is taken from the
        // application's latest popup, and each child whose text contains the language is clicked.
        ViewGroup popup = (ViewGroup) shadowOf(from.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < popup.getChildCount(); i++) {
            if (texts(popup.getChildAt(i)).contains(language)) popup.getChildAt(i).performClick();
        }
        return follow(from, HomeActivity.class);
    }

    @Test
    public void printerIsChosenFromBondedDevicesOpensTheDrawerAndReceiptResets() {
        openSettings();
        row(menu.findViewById(R.id.rv_settings), "Receipt Settings").performClick();
        SettingsPrinterActivity printer = follow(home, SettingsPrinterActivity.class);

        click(printer, R.id.cv_printer_select);
        // With Bluetooth off, the select card only shows a toast.
        assertEquals("Please turn on your Bluetooth", ShadowToast.getTextOfLatestToast());

        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // The default adapter is switched on and given one named, bonded device for the printer
        // chooser to list.
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice star = adapter.getRemoteDevice("00:11:22:33:44:66");
        shadowOf(star).setName("Star mPOP");
        shadowOf(adapter).setBondedDevices(new HashSet<>(Collections.singletonList(star)));
        click(printer, R.id.cv_printer_select);
        Dialog choose = ShadowDialog.getLatestDialog();
        row(choose.findViewById(R.id.rv_printer_list), "Star mPOP").performClick();
        // Choosing the printer does not finish at once, so the wait polls for both its name and
        // the visible cash drawer card.
        waitFor("the printer connected", () -> text(printer, R.id.tv_printer_name).contains("Star mPOP")
                && printer.findViewById(R.id.cv_open_cash_drawer).getVisibility() == View.VISIBLE);
        click(printer, R.id.cv_open_cash_drawer);
        // The drawer command is checked only by some bytes reaching the port keyed by BT: and the
        // device's address.
        waitFor("the drawer command", () -> StarIOPort.received("BT:00:11:22:33:44:66").length > 0);

        ((EditText) printer.findViewById(R.id.et_footer_message)).setText("See you again");
        // The footer reaches the store when the screen pauses, so pause must come before the user
        // is read.
        pause(printer);
        assertEquals("See you again", new RealmManagers().getCurrentUser().getFooterMessage());
        click(printer, R.id.cv_reset_to_default);
        // Confirming the reset dialog puts back the default footer and header; the header holds
        // two lines joined by a newline.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Thank you for your purchase", new RealmManagers().getCurrentUser().getFooterMessage());
        assertEquals("Jl. Merdeka 10, Bandung\n022-555-0101", new RealmManagers().getCurrentUser().getHeaderReceipt());
    }

    @Test
    @Config(qualifiers = "sw600dp-w1024dp-h768dp-land")
    public void largeScreenShowsSyncAndPrinterSettingsBesideTheMenu() {
        openSettings();
        View details = menu.findViewById(R.id.fl_settings_fragment_details);
        assertTrue(texts(details).contains("Sync products"));
        // Tapping Receipt Settings swaps the printer settings into the same details pane that
        // first held the sync settings.
        row(menu.findViewById(R.id.rv_settings), "Receipt Settings").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(details).contains("Select Printer"));
    }

    @Test
    public void syncSettingsFetchProductsAndAddOnsAndSignOut() {
        openSettings();
        row(menu.findViewById(R.id.rv_settings), "Sync Settings").performClick();
        SettingsSyncActivity sync = follow(home, SettingsSyncActivity.class);

        // Product 108 is added only on the server, so it can reach the store only through the
        // products sync.
        server.state().withArray("products").addObject().put("id", 108).put("name", "Roti Bakar").put("product_code", "RB-01")
                .put("sell_price_per_unit", 15000).put("is_system", false).putArray("category");
        click(sync, R.id.tv_settings_sync_products);
        waitFor("the new product", () -> new RealmManagers().getProductById(108) != null);

        server.state().withArray("payment_methods").addObject().put("id", 4).put("name", "QRIS");
        server.state().with("company").put("name", "Warung Baru");
        // The add-ons tap waits until spv_sync is gone, so it comes after the products sync has
        // ended.
        waitFor("the products sync to finish", () -> sync.findViewById(R.id.spv_sync).getVisibility() == View.GONE);
        click(sync, R.id.tv_settings_sync_add_ons);
        // The store holds 4 payment methods only once the QRIS entry added on the server has
        // arrived, together with the new company name.
        waitFor("the add-ons", () -> new RealmManagers().getAllPaymentMethods().size() == 4
                && "Warung Baru".equals(new RealmManagers().getCurrentUser().getName()));

        waitFor("the add-ons sync to finish", () -> sync.findViewById(R.id.spv_sync).getVisibility() == View.GONE);
        // The token is read before signing out, since the current user is gone afterwards.
        String token = new RealmManagers().getCurrentUser().getAccessToken();
        click(sync, R.id.tv_sign_out);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        follow(sync, LoginActivity.class);
        assertNull(new RealmManagers().getCurrentUser());
        // The old token's refresh call now gets 401, so sign-out also ended the session on the
        // server.
        assertEquals(401, status("api/v1/login/refresh", token));
    }
}
