/*
 * Robolectric tests of logging in against the stub server: a typed settings code, refused codes, a
 * code from a QR scan, and the web pages opened from the intro and login screens. Results are
 * checked on screen, in the code field's error, and in what RealmManagers reads back from local
 * storage.
 */
package id.jurnal.JurnalTouch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;

import id.jurnal.JurnalTouch.internal.data.local.RealmManagers;
import id.jurnal.JurnalTouch.views.home.HomeActivity;
import id.jurnal.JurnalTouch.views.intro.IntroActivity;
import id.jurnal.JurnalTouch.views.login.LoginActivity;
import id.jurnal.JurnalTouch.views.login.LoginScanQR.LoginScanQRActivity;
import id.jurnal.JurnalTouch.views.webview.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppRun {

    /**
     * Returns the code field's error as a string, or null when no error is shown, so refusals can
     * be compared as plain text.
     */
    private static String error(LoginActivity login) {
        CharSequence error = ((EditText) login.findViewById(R.id.et_login_code)).getError();
        return error == null ? null : error.toString();
    }

    @Test
    public void loginSavesTheUserPaymentMethodsAndEveryProductPage() {
        HomeActivity home = login("WARUNG-KASIR-01");
        // A new RealmManagers reads back what the login stored: the user, the setting name, the
        // payment methods and the products.
        RealmManagers store = new RealmManagers();
        assertEquals("Warung Sejahtera", store.getCurrentUser().getName());
        assertEquals("Kasir Depan", store.getCurrentUser().getSettingName());
        assertEquals(3, store.getAllPaymentMethods().size());
        // Seven products over two pages of four.
        assertEquals(7, store.getAllProducts().size());
        // row() lays out every row and fails with the list's texts if no row shows this product.
        row(home.findViewById(R.id.rv_products), "Pisang Goreng");
    }

    @Test
    public void emptyShortAndUnknownCodesAreRefused() {
        LoginActivity login = loginScreen();
        // The first two refusals are checked right after the click with no wait. The unknown but
        // well-formed code needs waitFor before the server's reply shows as an error.
        click(login, R.id.tv_login_submit);
        assertEquals("Please enter the settings code", error(login));
        ((EditText) login.findViewById(R.id.et_login_code)).setText("WARUNG");
        click(login, R.id.tv_login_submit);
        assertEquals("The settings code is incorrect", error(login));
        ((EditText) login.findViewById(R.id.et_login_code)).setText("WARUNG-KASIR-99");
        click(login, R.id.tv_login_submit);
        waitFor("the server's answer", () -> error(login) != null && error(login).contains("not valid"));
        // A refused login must leave no user stored.
        assertNull(new RealmManagers().getCurrentUser());
    }

    @Test
    public void scannedQrCodeLogsInAsTypingItDoes() {
        LoginActivity login = loginScreen();
        click(login, R.id.tv_login_qrcode);
        // Scanning first asks for the camera permission. The test grants it and replays the
        // callback as Android would; the zeros in new int[1] mean PERMISSION_GRANTED.
        ShadowActivity.PermissionsRequest camera = shadowOf(login).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, camera.requestedPermissions[0]);
        shadowOf(login.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        login.onRequestPermissionsResult(camera.requestCode, camera.requestedPermissions, new int[1]);
        // The intent is peeked at, not taken, so follow() can still consume it. It is kept to pass
        // the scanner's result back to the request that started the scanner.
        Intent scanIntent = shadowOf(login).peekNextStartedActivity();
        LoginScanQRActivity scanner = follow(login, LoginScanQRActivity.class);
        // The camera is a device: the decoded code is handed to the scanner's callback.
        scanner.barcodeResult(new BarcodeResult(new Result("WARUNG-KASIR-02", null, null, BarcodeFormat.QR_CODE), null));
        // Waits until the scanner finishes, then delivers its result code and intent to login's
        // onActivityResult.
        returnResult(login, scanner, scanIntent);
        waitFor("the sync status dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // The scanned code selects a different setting than the typed code in the first test,
        // which shows the scan drove the login.
        assertEquals("Kasir Belakang", new RealmManagers().getCurrentUser().getSettingName());
    }

    @Test
    public void introOpensEnquiriesAndHelpPagesInTheWebView() {
        IntroActivity intro = toIntro();
        click(intro, R.id.btn_enquiries);
        WebViewActivity page = follow(intro, WebViewActivity.class);
        assertEquals("Enquiries", text(page, R.id.tv_toolbar_title));
        ShadowWebView web = shadowOf((android.webkit.WebView) page.findViewById(R.id.wv_browser));
        assertEquals("https://www.bookkeeping.example/id/enquiries", web.getLastLoadedUrl());

        // The intro is driven again after the web page opened over it, since AppRun keeps every
        // started activity alive until teardown.
        click(intro, R.id.btn_setup_now);
        LoginActivity login = follow(intro, LoginActivity.class);
        click(login, R.id.tv_how_to_settings_code);
        WebViewActivity help = follow(login, WebViewActivity.class);
        assertEquals("How to get the settings code", text(help, R.id.tv_toolbar_title));
        ShadowWebView helpWeb = shadowOf((android.webkit.WebView) help.findViewById(R.id.wv_browser));
        // Two history entries give the web view a page to go back to.
        helpWeb.pushEntryToHistory("https://docs.example/guidebooks/settings-code");
        helpWeb.pushEntryToHistory("https://docs.example/guidebooks/settings-code/step-2");
        // With history present, back goes one page back inside the web view and keeps the screen
        // open instead of finishing it.
        help.onBackPressed();
        assertEquals(1, helpWeb.getGoBackInvocations());
        assertTrue(!help.isFinishing());
    }
}
