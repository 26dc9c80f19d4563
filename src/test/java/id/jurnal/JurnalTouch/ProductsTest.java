/*
 * Opens the products list through the home screen's navigation menu and checks local search,
 * search that reaches the server, category filtering, the list layout toggle and the product
 * details screen. openProducts must run first in each test, since it sets the home and screen
 * fields the other helpers read; shown reads the laid-out rows of rv_products each time it is
 * called, so it reflects the latest search or filter.
 */
package id.jurnal.JurnalTouch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import id.jurnal.JurnalTouch.internal.data.local.RealmManagers;
import id.jurnal.JurnalTouch.views.home.HomeActivity;
import id.jurnal.JurnalTouch.views.products.ProductsListAdapter;
import id.jurnal.JurnalTouch.views.products.details.ProductDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProductsTest extends AppRun {

    private HomeActivity home;
    private View screen;

    private void openProducts() {
        home = login("WARUNG-KASIR-01");
        ((NavigationView) home.findViewById(R.id.nav_home)).getMenu().performIdentifierAction(R.id.nav_products, 0);
        shadowOf(Looper.getMainLooper()).idle();
        screen = home.getSupportFragmentManager().findFragmentByTag("ProductsFragment").getView();
    }

    private String shown() {
        return texts(laidOut(screen.findViewById(R.id.rv_products)));
    }

    private void search(String query) {
        // The magnifier is clicked first to open the search field, then the query is typed and the
        // looper idled so the filtered list is laid out.
        screen.findViewById(R.id.iv_magnifying).performClick();
        ((EditText) screen.findViewById(R.id.et_search_product)).setText(query);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void searchLocallyThenOnTheServerAndFilterByCategory() {
        openProducts();
        assertTrue(shown().contains("Pisang Goreng"));
        assertFalse("the system product is not listed", shown().contains("Sales\n"));
        search("nasi");
        assertTrue(shown().contains("Nasi Goreng"));
        assertFalse(shown().contains("Mie Ayam"));

        // Product 107 exists only on the fake server, so it can appear only through the remote
        // search, which also stores it locally where getProductById then finds it.
        server.state().withArray("products").addObject().put("id", 107).put("name", "Es Jeruk").put("product_code", "EJ-01")
                .put("sell_price_per_unit", 9000).put("is_system", false).putArray("category");
        search("jeruk");
        waitFor("the server's search result", () -> shown().contains("Es Jeruk"));
        assertEquals("Es Jeruk", new RealmManagers().getProductById(107).getName());

        screen.findViewById(R.id.tv_done).performClick();
        Spinner categories = screen.findViewById(R.id.sp_products);
        assertEquals("Drinks", categories.getItemAtPosition(2));
        categories.setSelection(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown().contains("Mie Ayam"));
        assertFalse(shown().contains("Kopi Susu"));

        screen.findViewById(R.id.ll_product_layout).performClick();
        assertTrue(((RecyclerView) screen.findViewById(R.id.rv_products)).getAdapter() instanceof ProductsListAdapter);
    }

    @Test
    public void detailsShowStockPerWarehouseAndToggleTheFavourite() {
        openProducts();
        row(screen.findViewById(R.id.rv_products), "Kopi Susu").performClick();
        // The started intent is peeked before follow, so it is still at hand for returnResult once
        // the details screen closes.
        Intent started = shadowOf(home).peekNextStartedActivity();
        ProductDetailsActivity details = follow(home, ProductDetailsActivity.class);
        waitFor("the stock", () -> texts(details.findViewById(R.id.rv_stock_list)).contains("Gudang"));
        assertTrue(texts(details.findViewById(R.id.rv_stock_list)).contains("120"));
        click(details, R.id.tv_add_to_favourite);
        // The favourite flag is already in the local store right after the click, before the
        // details screen closes.
        assertTrue(new RealmManagers().getProductById(101).isFavourite());
        details.onBackPressed();
        returnResult(home, details, started);

        Spinner categories = screen.findViewById(R.id.sp_products);
        categories.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown().contains("Kopi Susu"));
        assertFalse(shown().contains("Teh Manis"));

        row(screen.findViewById(R.id.rv_products), "Kopi Susu");
    }
}
