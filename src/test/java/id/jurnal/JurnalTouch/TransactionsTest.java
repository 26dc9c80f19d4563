/*
 * Drives sales through the UI and checks how refused transactions are retried. The company starts
 * out unpaid, so each sale's sync is expected to be refused and the transaction stored with status
 * "error". Each test then calls paid() and retries from one place: the details screen, the list's
 * retry-all, or the sync settings. It expects status "created" and invoices on the server. Every
 * test assigns home before calling the helpers, since all of them read that field. Two tests use a
 * large landscape screen, where the details sit beside the list.
 */
package id.jurnal.JurnalTouch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.android.material.navigation.NavigationView;
import com.imagpay.BTPrinter;

import id.jurnal.JurnalTouch.internal.data.local.RealmManagers;
import id.jurnal.JurnalTouch.internal.data.local.models.TransactionData;
import id.jurnal.JurnalTouch.views.home.HomeActivity;
import id.jurnal.JurnalTouch.views.sales.payment.others.SalesPaymentOthersActivity;
import id.jurnal.JurnalTouch.views.sales.payment.select.SalesPaymentSelectActivity;
import id.jurnal.JurnalTouch.views.settings.sync.mobileview.SettingsSyncActivity;
import id.jurnal.JurnalTouch.views.transaction.details.mobileview.TransactionDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class TransactionsTest extends AppRun {

    /**
     * Set by each test from login; sell, openTransactions and the settings navigation all act on
     * it.
     */
    private HomeActivity home;

    /** Sells the products by debit card from the sales screen and returns to it. */
    private void sell(String... products) {
        // Each named product row is tapped once, adding that product to the sale.
        for (String product : products) row(home.findViewById(R.id.rv_products), product).performClick();
        // On a phone the sales details open below the products; a large screen shows them beside.
        if (home.findViewById(R.id.ll_sales_details) != null) click(home, R.id.ll_sales_details);
        click(home, R.id.tv_make_payment);
        // Each started intent is peeked before follow so that returnResult can later hand the
        // result back to the screen that made the request.
        Intent selectIntent = shadowOf(home).peekNextStartedActivity();
        SalesPaymentSelectActivity select = follow(home, SalesPaymentSelectActivity.class);
        row(select.findViewById(R.id.rv_payment_methods), "Debit Card").performClick();
        Intent othersIntent = shadowOf(select).peekNextStartedActivity();
        SalesPaymentOthersActivity others = follow(select, SalesPaymentOthersActivity.class);
        click(others, R.id.btn_confirm_payment);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Results unwind from the deepest screen first: the other-payment screen returns to the
        // select screen, and the select screen then returns to home.
        returnResult(select, others, othersIntent);
        returnResult(home, select, selectIntent);
    }

    private View openTransactions() {
        ((NavigationView) home.findViewById(R.id.nav_home)).getMenu().performIdentifierAction(R.id.nav_transactions, 0);
        // Idling the main looper runs the fragment change started by the menu action, so the
        // fragment can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        return home.getSupportFragmentManager().findFragmentByTag("TransactionFragment").getView();
    }

    private static String status(int index) {
        // A new RealmManagers is made on each call, so a polled condition reads the current
        // status.
        return new RealmManagers().getAllTransactions().get(index).getStatus();
    }

    private void waitUntilRefused(int count) {
        // The size check matters because allMatch is true on an empty list, so without it the wait
        // could pass before any sale was stored.
        waitFor("the syncs refused as unpaid", () -> new RealmManagers().getAllTransactions().size() == count
                && new RealmManagers().getAllTransactions().stream().allMatch(t -> "error".equals(t.getStatus())));
    }

    private void paid() {
        // An end date far ahead and 365 days left make the server accept syncs from here on.
        server.state().with("company").put("billing_end_period", "2099-12-31").put("expired_day", 365);
    }

    @Test
    public void detailsReprintRetrySyncAndVoidOnAPhone() {
        home = login("WARUNG-KASIR-01");
        String printer = usePrinter("BT-58 Printer");
        sell("Kopi Susu", "Teh Manis");
        waitUntilRefused(1);
        View transactions = openTransactions();
        View row = row(transactions.findViewById(R.id.rv_transaction_list), "27,800.00");
        assertTrue(texts(row).contains("Debit Card"));
        row.performClick();
        Intent detailsIntent = shadowOf(home).peekNextStartedActivity();
        TransactionDetailsActivity details = follow(home, TransactionDetailsActivity.class);
        assertEquals("27,800.00", text(details, R.id.tv_transaction_total));
        assertTrue(texts(details.findViewById(R.id.rv_transaction_products)).contains("Kopi Susu"));

        click(details, R.id.rl_print);
        // The printer stub keeps every byte sent to this address, so the reprint is detected by
        // the copy marker in the accumulated receipt.
        waitFor("the reprint", () -> new String(BTPrinter.received(printer), StandardCharsets.UTF_8).contains("Copy"));

        paid();
        click(details, R.id.tv_retry_sync);
        waitFor("the invoice created", () -> "created".equals(status(0)));

        details.finish();
        // The details screen is reopened from its first intent, so it shows the transaction after
        // its status changed to created, before the void is tried.
        details = (TransactionDetailsActivity) start(detailsIntent);
        click(details, R.id.rl_void_button_container);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor("the void", () -> "void".equals(status(0)));
        // Voiding is expected to mark the server's invoice as deleted instead of removing it.
        assertTrue(server.state().get("invoices").elements().next().has("deleted_at"));
    }

    @Test
    public void pendingTransactionsAreSyncedAllAtOnce() {
        home = login("WARUNG-KASIR-01");
        sell("Kopi Susu");
        sell("Nasi Goreng");
        waitUntilRefused(2);
        View transactions = openTransactions();
        View reminder = transactions.findViewById(R.id.cl_auto_delete);
        // The reminder shows because refused transactions are waiting in the list.
        assertEquals(View.VISIBLE, reminder.getVisibility());
        transactions.findViewById(R.id.rl_close_auto_delete).performClick();
        waitFor("the reminder to close", () -> reminder.getVisibility() == View.GONE);
        paid();
        View retryAll = transactions.findViewById(R.id.tv_retry_now);
        // The retry-all link is checked through its parent, whose visibility controls whether the
        // link shows.
        assertEquals(View.VISIBLE, ((View) retryAll.getParent()).getVisibility());
        retryAll.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor("both invoices created", () -> "created".equals(status(0)) && "created".equals(status(1)));
        // Two sales give exactly two invoices, so the retry-all is expected to create each invoice
        // once.
        assertEquals(2, server.state().get("invoices").size());
    }

    @Test
    public void failedTransactionsAreRetriedFromTheSyncSettings() {
        home = login("WARUNG-KASIR-01");
        sell("Pisang Goreng");
        waitUntilRefused(1);
        ((NavigationView) home.findViewById(R.id.nav_home)).getMenu().performIdentifierAction(R.id.nav_settings, 0);
        shadowOf(Looper.getMainLooper()).idle();
        View menu = home.getSupportFragmentManager().findFragmentByTag("SettingsFragment").getView();
        // The settings list is searched by its row label, and tapping that row opens the sync
        // settings screen.
        row(menu.findViewById(R.id.rv_settings), "Sync Settings").performClick();
        SettingsSyncActivity sync = follow(home, SettingsSyncActivity.class);
        paid();
        click(sync, R.id.tv_retry_sync);
        waitFor("the invoice created", () -> "created".equals(status(0)));
    }

    @Test
    @Config(qualifiers = "sw600dp-w1024dp-h768dp-land")
    public void detailsShowBesideTheListOnALargeScreen() {
        home = login("WARUNG-KASIR-01");
        sell("Mie Ayam");
        waitUntilRefused(1);
        View transactions = openTransactions();
        // The one sale's total is expected in the side panel without tapping its row, so the panel
        // shows a transaction on its own.
        assertTrue(texts(transactions.findViewById(R.id.fl_transaction_details)).contains("22,000.00"));
        TransactionData stored = new RealmManagers().getAllTransactions().get(0);
        assertEquals("error", stored.getStatus());
    }

    @Test
    @Config(qualifiers = "sw600dp-w1024dp-h768dp-land")
    public void noDetailsBesideAnEmptyListOnALargeScreen() {
        home = login("WARUNG-KASIR-01");
        View details = openTransactions().findViewById(R.id.fl_transaction_details);
        // With no sales, the panel shows the empty message and hides the detail container.
        assertTrue(details.findViewById(R.id.tv_no_trans).isShown());
        assertEquals(View.GONE, details.findViewById(R.id.rl_transaction_detail_container).getVisibility());
    }
}
