/*
 * Runs the app's startup screen under Robolectric against a fake server whose JSON state each test
 * edits before calling launch(), so server changes must come first. The tests cover four paths. A
 * new install reaches the intro without reporting a device. A stored user in a paid company sees
 * the remaining-days dialog, gets the refreshed company and reaches home with device and user
 * reports sent. An expired company offers retry and sign-out. A version gate asks for an optional
 * or a required update.
 */
package id.jurnal.JurnalTouch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import id.jurnal.JurnalTouch.internal.data.local.RealmManagers;
import id.jurnal.JurnalTouch.utils.Constants;
import id.jurnal.JurnalTouch.views.home.HomeActivity;
import id.jurnal.JurnalTouch.views.intro.IntroActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppRun {

    /**
     * Writes a billing end date and day count into the server's company object. The date is today
     * plus the given days, formatted as yyyy-MM-dd with Locale.ROOT so the digits are ASCII
     * whatever the default locale is. For example, paidUntil(5) stores a date five days ahead and
     * expired_day 5, which the next test expects to read as "ends in 5 days".
     */
    private void paidUntil(int daysFromToday) {
        String end = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(daysFromToday)));
        server.state().with("company").put("billing_end_period", end).put("expired_day", daysFromToday);
    }

    /**
     * The dialog fragment appears after launch and gets its view later than it is added, so both
     * the tag lookup and a non-null view are awaited before the view is returned.
     */
    private View billingDialog(Activity splash) {
        waitFor("the billing dialog", () -> ((FragmentActivity) splash).getSupportFragmentManager().findFragmentByTag("BillingRemainingDialog") != null
                && ((FragmentActivity) splash).getSupportFragmentManager().findFragmentByTag("BillingRemainingDialog").getView() != null);
        return ((FragmentActivity) splash).getSupportFragmentManager().findFragmentByTag("BillingRemainingDialog").getView();
    }

    @Test
    public void newInstallReachesIntroAfterThePermissions() {
        IntroActivity intro = toIntro();
        assertTrue(texts(intro.getWindow().getDecorView()).contains("Set up now"));
        // No user is logged in here, so the device_info list on the server is expected to stay
        // empty.
        assertEquals(0, server.state().get("device_info").size());
    }

    @Test
    public void storedUserRefreshesTheCompanyReportsTheDeviceAndContinuesHome() {
        paidUntil(5);
        login("WARUNG-KASIR-01");
        // The name is changed on the server after login, so finding it in the local store later
        // shows that startup fetched the company again.
        server.state().with("company").put("name", "Warung Baru");
        Activity splash = launch();
        View dialog = billingDialog(splash);
        assertEquals("Your subscription ends in 5 days", ((android.widget.TextView) dialog.findViewById(R.id.tv_expired_title)).getText().toString());
        assertEquals("Warung Baru", new RealmManagers().getCurrentUser().getName());
        dialog.findViewById(R.id.btn_action).performClick();
        follow(splash, HomeActivity.class);
        waitFor("the device info and the user report", () -> server.state().get("device_info").size() == 1
                && server.state().get("user_info").size() == 1);
        assertEquals("MobileTouchAndroid", server.state().get("device_info").get(0).get("device_type").asText());
        assertEquals(501, server.state().get("user_info").get(0).get("company_id").asInt());
    }

    @Test
    public void expiredCompanyOffersRetryAndSignOut() {
        login("WARUNG-KASIR-01");
        // The token is read before launch because signing out clears the stored user.
        String token = new RealmManagers().getCurrentUser().getAccessToken();
        Activity splash = launch();
        View dialog = billingDialog(splash);
        assertEquals("Your subscription has expired", ((android.widget.TextView) dialog.findViewById(R.id.tv_expired_title)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.rl_signout).getVisibility());
        dialog.findViewById(R.id.btn_action).performClick();
        // With the company still unpaid, a retry only hides the progress bar, and the dialog is
        // expected to stay on screen.
        waitFor("the retry", () -> dialog.findViewById(R.id.progressbar).getVisibility() == View.GONE);
        assertTrue(dialog.isShown());

        dialog.findViewById(R.id.btn_signout).performClick();
        follow(splash, IntroActivity.class);
        assertNull(new RealmManagers().getCurrentUser());
        // The old token is refused by the refresh endpoint, so sign-out is expected to end the
        // session on the server as well as locally.
        assertEquals(401, status("api/v1/login/refresh", token));
    }

    @Test
    public void versionGateAsksToUpdateWhenOlderAndOffersIgnoreOnlyWhenOptional() {
        // With current 80 and minimum 60, the test expects the update to be optional: the dialog
        // shows an ignore button, and ignoring it lets startup go on to ask for permissions.
        server.state().with("version").put("current_version", "80").put("min_version", "60");
        Activity splash = launch();
        waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() != null);
        AlertDialog optional = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(optional.getButton(DialogInterface.BUTTON_NEGATIVE).isShown());
        optional.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor("the permission request", () -> shadowOf(splash).getLastRequestedPermission() != null);

        server.state().with("version").put("min_version", "75");
        Activity required = launch();
        // getLatestDialog still returns the first dialog until the new one is shown, so the wait
        // compares against it.
        waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() != optional);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertFalse(dialog.getButton(DialogInterface.BUTTON_NEGATIVE).isShown());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the store page", () -> shadowOf(required).peekNextStartedActivity() != null);
        Intent store = shadowOf(required).getNextStartedActivity();
        assertEquals(Constants.PLAY_STORE, store.getDataString());
    }
}
