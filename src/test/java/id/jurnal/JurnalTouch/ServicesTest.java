/*
 * Checks the background services against the fake server: invoice sync outcomes, a revoked
 * session, NetworkView's error reporting and the offline banner. sale builds a one-line cash
 * transaction the way the payment screens hand one on, and sync passes it to the service util and
 * polls the local store until a new transaction has left the pending and syncing states. revoke
 * ends a session on the server directly over HTTP, so the app learns of it only on its next call.
 */
package id.jurnal.JurnalTouch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import id.jurnal.JurnalTouch.internal.data.local.RealmManagers;
import id.jurnal.JurnalTouch.internal.data.local.models.TransactionData;
import id.jurnal.JurnalTouch.internal.data.local.pojo.PaymentMethod;
import id.jurnal.JurnalTouch.internal.data.local.pojo.Product;
import id.jurnal.JurnalTouch.internal.data.local.pojo.Transaction;
import id.jurnal.JurnalTouch.internal.data.remote.Api;
import id.jurnal.JurnalTouch.internal.data.remote.request.LoginRequest;
import id.jurnal.JurnalTouch.utils.NetworkView;
import id.jurnal.JurnalTouch.views.App;
import id.jurnal.JurnalTouch.views.home.HomeActivity;
import id.jurnal.JurnalTouch.views.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest extends AppRun {

    /** A one-line cash sale of the product, as the payment screens hand it on. */
    private static Transaction sale(int productId, double quantity) {
        Product product = new Product();
        product.setId(productId);
        product.setName("Line " + productId);
        product.setNoOfProducts(quantity);
        product.setSellPricePerUnit(10000);
        // Every line is priced at 10,000 a unit, so quantity 2 gives a final price of 20,000 on
        // both the product and the transaction.
        product.setFinalPrice(10000 * quantity);
        PaymentMethod cash = new PaymentMethod();
        cash.setId(1);
        cash.setName("Cash");
        Transaction transaction = new Transaction();
        transaction.setMProductList(new ArrayList<>(Collections.singletonList(product)));
        transaction.setMTaxList(new ArrayList<>());
        transaction.setMPaymentMethod(cash);
        transaction.setFinalPrice(10000 * quantity);
        return transaction;
    }

    /** Sends the sale to SingleInvoiceService as the payment screens do, and waits for its answer. */
    private TransactionData sync(int productId, double quantity) {
        Transaction transaction = sale(productId, quantity);
        // The count is taken before the sync so the wait can tell a new row from those stored
        // earlier.
        int before = new RealmManagers().getAllTransactions().size();
        App.getComponent().getServiceUtil().syncTransaction(transaction);
        // String.matches needs the whole status to match, so only exactly pending or syncing count
        // as still in progress.
        waitFor("the invoice sync", () -> new RealmManagers().getAllTransactions().size() > before
                && !newest().getStatus().matches("pending|syncing"));
        return newest();
    }

    private static TransactionData newest() {
        // The newest row is fetched by an id equal to the row count, which finds it while ids run
        // 1, 2, 3 with no gaps.
        return new RealmManagers().getTransactionDataById(new RealmManagers().getAllTransactions().size());
    }

    @Test
    public void invoiceSyncFollowsTheServersAnswer() {
        login("WARUNG-KASIR-01");
        TransactionData refused = sync(101, 1);
        assertEquals("error", refused.getStatus());
        assertTrue(refused.getErrors().contains("expired"));
        assertEquals(-30, new RealmManagers().getCurrentUser().getExpiredDay());

        server.state().with("company").put("billing_end_period", "2099-12-31").put("expired_day", 365);
        TransactionData created = sync(101, 2);
        assertEquals("created", created.getStatus());
        assertEquals("INV/00001", created.getInvoiceNo());

        // Product 999 and quantity 0 take two further paths of the server: the first sale ends as
        // ignored, the second in error naming quantity 0.
        assertEquals("ignored", sync(999, 1).getStatus());
        TransactionData wrong = sync(102, 0);
        assertEquals("error", wrong.getStatus());
        assertTrue(wrong.getErrors().contains("quantity 0"));
    }

    @Test
    public void revokedSessionWipesTheStoreAndOpensLogin() {
        login("WARUNG-KASIR-01");
        String token = new RealmManagers().getCurrentUser().getAccessToken();
        revoke(token);
        App.getComponent().getServiceUtil().syncTransaction(sale(101, 1));
        waitFor("the login screen", () -> {
            // getNextStartedActivity removes each intent it returns, so the poll works through
            // started activities until one is LoginActivity.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(LoginActivity.class.getName());
        });
        assertNull(new RealmManagers().getCurrentUser());
    }

    private void revoke(String token) {
        try {
            java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(server.url() + "api/v1/login").openConnection();
            connection.setRequestMethod("DELETE");
            connection.setRequestProperty("ACCESS-TOKEN", token);
            // The server must accept the DELETE with 200; an IOException is rethrown as
            // AssertionError so the test fails without a throws clause.
            assertEquals(200, connection.getResponseCode());
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void networkViewReportsTheServersErrors() {
        login("WARUNG-KASIR-01");
        Api api = App.getComponent().getApiWithJwt();
        // One-element arrays hold the callback's results, since a lambda can capture only
        // effectively final locals.
        String[] message = new String[1];
        Boolean[] expired = new Boolean[1];
        NetworkView<Object> view = new NetworkView<>(() -> { }, () -> { }, (m, e) -> { message[0] = m; expired[0] = e; }, r -> { });

        LoginRequest unknown = new LoginRequest();
        unknown.code = "WARUNG-KASIR-77";
        // The double cast through Response<?> turns the call's typed response into
        // Response<Object>, which generics do not allow directly.
        view.callApi(() -> api.login(unknown).map(r -> (retrofit2.Response<Object>) (retrofit2.Response<?>) r));
        waitFor("422", () -> message[0] != null);
        assertEquals("The settings code is not valid", message[0]);
        assertEquals(false, expired[0]);

        // Cleared so each wait sees only the next call's message.
        message[0] = null;
        view.callApi(() -> api.productDetail(999).map(r -> (retrofit2.Response<Object>) (retrofit2.Response<?>) r));
        waitFor("404", () -> message[0] != null);
        assertEquals("Product not found", message[0]);

        revoke(new RealmManagers().getCurrentUser().getAccessToken());
        message[0] = null;
        view.callApi(() -> api.paymentMethods().map(r -> (retrofit2.Response<Object>) (retrofit2.Response<?>) r));
        // expired is checked for null first, since unboxing a null Boolean would throw.
        waitFor("401", () -> expired[0] != null && expired[0]);
    }

    @Test
    public void bannerShowsWhenTheConnectionDrops() {
        HomeActivity home = login("WARUNG-KASIR-01");
        ConnectivityManager connectivity = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is set to disconnected Wi-Fi and the connectivity broadcast is sent,
        // as the system does when a connection drops.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        home.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor("the offline banner", () -> home.findViewById(R.id.tv_internet_status).getVisibility() == View.VISIBLE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        home.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor("the banner to hide", () -> home.findViewById(R.id.tv_internet_status).getVisibility() == View.GONE);
    }
}
