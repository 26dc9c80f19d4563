/*
 * Robolectric tests of the Home screen after logging in against the stub server. One test selects
 * each drawer entry in turn, checking which tagged fragment is visible and which toolbar title
 * shows, then checks that back asks before exiting. The other checks the warning Home shows when
 * the product sync was left incomplete.
 */
package id.jurnal.JurnalTouch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;

import id.jurnal.JurnalTouch.utils.PreferencesUtil;
import id.jurnal.JurnalTouch.views.feedback.FeedbackActivity;
import id.jurnal.JurnalTouch.views.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppRun {

    /**
     * A fragment counts as shown only if it is found by its tag and is visible. One that is added
     * but hidden or detached gives false.
     */
    private static boolean shows(HomeActivity home, String tag) {
        Fragment fragment = home.getSupportFragmentManager().findFragmentByTag(tag);
        return fragment != null && fragment.isVisible();
    }

    /**
     * Selects a drawer entry through the menu, as a tap would. It then idles the main looper so
     * the fragment transaction and title change are applied before any check.
     */
    private static void navigate(HomeActivity home, int item) {
        ((NavigationView) home.findViewById(R.id.nav_home)).getMenu().performIdentifierAction(item, 0);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void drawerOpensEachScreenAndBackAsksBeforeExit() {
        HomeActivity home = login("WARUNG-KASIR-01");
        assertTrue(shows(home, "SalesFragment"));
        navigate(home, R.id.nav_products);
        assertTrue(shows(home, "ProductsFragment"));
        assertEquals("Products", text(home, R.id.tv_toolbar_title));
        navigate(home, R.id.nav_transactions);
        assertTrue(shows(home, "TransactionFragment"));
        assertEquals("Transactions", text(home, R.id.tv_toolbar_title));
        navigate(home, R.id.nav_settings);
        assertTrue(shows(home, "SettingsFragment"));
        // The settings entry must also end up checked in the drawer, not only show its fragment.
        assertTrue(((NavigationView) home.findViewById(R.id.nav_home)).getMenu().findItem(R.id.nav_settings).isChecked());
        navigate(home, R.id.nav_sales);
        assertTrue(shows(home, "SalesFragment"));
        // Feedback opens as a separate activity, not a fragment, so the check is that Home starts
        // it.
        navigate(home, R.id.nav_feedback);
        follow(home, FeedbackActivity.class);

        // Back on Home does not finish the activity at once. It opens a confirmation dialog, and
        // only the positive button finishes Home.
        home.onBackPressed();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to exit the app?", org.robolectric.Shadows.shadowOf(exit).getMessage().toString());
        exit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void incompleteProductSyncIsReportedAtStart() {
        HomeActivity home = login("WARUNG-KASIR-01");
        // Marks the product sync as unfinished, then starts a second Home so that its start-up
        // reads the flag and shows the warning.
        PreferencesUtil.setSyncProductsStatus(home, false);
        start(new Intent(home, HomeActivity.class));
        AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("The product sync is incomplete", org.robolectric.Shadows.shadowOf(warning).getMessage().toString());
    }
}
