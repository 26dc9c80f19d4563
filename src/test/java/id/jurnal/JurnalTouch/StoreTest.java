/*
 * Checks the local store over data seeded by login: a save by key replaces the record, reads
 * return detached copies, and the name, category and system-product queries work. It also checks
 * that a login sync replaces the local products and payment methods with the server's lists and
 * then returns home.
 */
package id.jurnal.JurnalTouch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import id.jurnal.JurnalTouch.internal.data.local.RealmManagers;
import id.jurnal.JurnalTouch.internal.data.local.models.ProductData;
import id.jurnal.JurnalTouch.internal.data.local.models.UserData;
import id.jurnal.JurnalTouch.views.home.HomeActivity;
import id.jurnal.JurnalTouch.views.login.sync.LoginSyncActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;


@RunWith(RobolectricTestRunner.class)
public class StoreTest extends AppRun {

    @Test
    public void storeUpsertsQueriesLinksAndKeepsDetachedEditsApart() {
        login("WARUNG-KASIR-01");
        RealmManagers store = new RealmManagers();
        // Upsert by key: a second save of the user replaces it.
        UserData user = store.getCurrentUser();
        user.setName("Renamed");
        store.saveOrUpdateUser(user);
        assertEquals("Renamed", store.getCurrentUser().getName());
        // A detached copy's edit stays out of the store until it is saved.
        store.getProductById(101).setName("Changed in a copy");
        assertEquals("Kopi Susu", store.getProductById(101).getName());
        // Queries: by name, by linked category, and without the system product.
        assertEquals(2, store.getAllProductsByQuery("GORENG").size());
        assertEquals(2, store.getAllProductsByCategory(2).size());
        assertFalse(store.getAllProductsExceptSales().stream().anyMatch(p -> p.getName().equals("Sales")));
        ProductData system = store.getIsSystemProduct();
        assertTrue(system.isSystem());
        store.deleteProductById(106);
        assertEquals(6, store.getAllProducts().size());
    }

    @Test
    public void loginSyncReplacesProductsAndPaymentMethodsThenGoesHome() {
        HomeActivity home = login("WARUNG-KASIR-01");
        // Removing the third payment method and the seventh product leaves the server with two and
        // six. The expected counts then show that the sync replaced the local lists rather than
        // merging into them.
        server.state().withArray("payment_methods").remove(2);
        server.state().withArray("products").remove(6);
        LoginSyncActivity sync = (LoginSyncActivity) start(new Intent(home, LoginSyncActivity.class));
        // The sync shows a dialog when it finishes, so the wait needs both the new count and that
        // dialog showing.
        waitFor("the sync to finish", () -> new RealmManagers().getAllPaymentMethods().size() == 2
                && ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(6, new RealmManagers().getAllProducts().size());
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        follow(sync, HomeActivity.class);
    }
}
