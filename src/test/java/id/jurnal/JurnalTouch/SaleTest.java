/*
 * Runs sales on the home screen through payment, storage, sync and printing, and checks how line
 * and transaction discounts and taxes shape the totals. sell logs in, taps a product row once for
 * each name given and opens the sales details; select then opens the payment methods and picks
 * one, keeping the intent that started the select screen. finishPayment expects both payment
 * screens still open: it confirms the dialog, hands each screen's result back to the one that
 * started it, innermost first, and checks the sale is cleared from the summary.
 */
package id.jurnal.JurnalTouch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.starmicronics.stario.StarIOPort;

import id.jurnal.JurnalTouch.internal.data.local.RealmManagers;
import id.jurnal.JurnalTouch.internal.data.local.models.TransactionData;
import id.jurnal.JurnalTouch.views.home.HomeActivity;
import id.jurnal.JurnalTouch.views.sales.payment.cash.SalesPaymentCashActivity;
import id.jurnal.JurnalTouch.views.sales.payment.others.SalesPaymentOthersActivity;
import id.jurnal.JurnalTouch.views.sales.payment.select.SalesPaymentSelectActivity;
import id.jurnal.JurnalTouch.views.sales.summary.SalesSummaryFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class SaleTest extends AppRun {

    private HomeActivity home;
    private Intent selectIntent;

    private void sell(String... products) {
        home = login("WARUNG-KASIR-01");
        // A name given twice is tapped twice, which adds two of that product to the sale.
        for (String product : products) row(home.findViewById(R.id.rv_products), product).performClick();
        click(home, R.id.ll_sales_details);
    }

    /** Opens the payment methods and picks the named one; returns the select screen. */
    private SalesPaymentSelectActivity select(String method) {
        click(home, R.id.tv_make_payment);
        // Peeked before follow so finishPayment can later return the select screen's result to
        // home.
        selectIntent = shadowOf(home).peekNextStartedActivity();
        SalesPaymentSelectActivity select = follow(home, SalesPaymentSelectActivity.class);
        row(select.findViewById(R.id.rv_payment_methods), method).performClick();
        return select;
    }

    private void finishPayment(SalesPaymentSelectActivity select, android.app.Activity payment, Intent paymentIntent, String change) {
        AlertDialog created = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(created).getMessage().toString().contains(change));
        created.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The payment screen's result goes to the select screen before the select screen's result
        // goes to home, the reverse of the order they were opened in.
        returnResult(select, payment, paymentIntent);
        returnResult(home, select, selectIntent);
        assertEquals(View.GONE, home.findViewById(R.id.fl_summary).getVisibility());
        assertFalse(texts(home.findViewById(R.id.fl_summary)).contains("Kopi Susu"));
    }

    @Test
    public void cashSaleGivesChangeStoresSyncsAndPrints() {
        sell("Kopi Susu", "Teh Manis");
        String printer = usePrinter("Star mPOP");
        SalesPaymentSelectActivity select = select("Cash");
        Intent cashIntent = shadowOf(select).peekNextStartedActivity();
        SalesPaymentCashActivity cash = follow(select, SalesPaymentCashActivity.class);
        assertEquals("27,800.00", text(cash, R.id.tv_transaction_total));
        assertFalse(cash.findViewById(R.id.keyboard_next).isEnabled());
        // Keys 5, 0 and 000 enter 50000; 50,000 against the 27,800 total leaves 22,200 change, the
        // same figures later read from the stored transaction.
        for (int key : new int[]{R.id.keyboard_5, R.id.keyboard_0, R.id.keyboard_000}) click(cash, key);
        assertEquals("22,200.00", text(cash, R.id.tv_change));
        click(cash, R.id.keyboard_next);
        finishPayment(select, cash, cashIntent, "22,200.00");

        // Without the billing change the other-method test makes, the sync ends in error with an
        // expired message, while the cash paid and change stay stored.
        waitFor("the sync refused as unpaid", () -> "error".equals(new RealmManagers().getAllTransactions().get(0).getStatus()));
        TransactionData stored = new RealmManagers().getAllTransactions().get(0);
        assertEquals(50000, stored.getCashPaid(), 0.001);
        assertEquals(22200, stored.getChange(), 0.001);
        assertTrue(stored.getErrors().contains("expired"));
        // The receipt bytes sent to the port keyed by BT: and the address usePrinter returned are
        // polled until they include a sold product's name.
        waitFor("the receipt", () -> new String(StarIOPort.received("BT:" + printer), StandardCharsets.UTF_8).contains("Kopi Susu"));
    }

    @Test
    public void otherMethodSaleTakesTheMemoAndSyncsWhenPaid() {
        // Moving the billing end far ahead makes the server accept the invoice, so this sale syncs
        // as created.
        server.state().with("company").put("billing_end_period", "2099-12-31").put("expired_day", 365);
        sell("Nasi Goreng");
        SalesPaymentSelectActivity select = select("Debit Card");
        Intent othersIntent = shadowOf(select).peekNextStartedActivity();
        SalesPaymentOthersActivity others = follow(select, SalesPaymentOthersActivity.class);
        // Nasi Goreng's 25,000 plus 10% tax is 27,500, and the 5% compound tax on that adds 1,375,
        // giving the 28,875 shown as received.
        assertEquals("28,875.00", text(others, R.id.tv_cash_received));
        ((EditText) others.findViewById(R.id.et_payment_memo)).setText("EDC 1234");
        click(others, R.id.btn_confirm_payment);
        // A non-cash payment gives no change, so the dialog's message carries 0.00.
        finishPayment(select, others, othersIntent, "0.00");

        waitFor("the invoice created", () -> "created".equals(new RealmManagers().getAllTransactions().get(0).getStatus()));
        assertEquals("INV/00001", new RealmManagers().getAllTransactions().get(0).getInvoiceNo());
        assertEquals("EDC 1234", server.state().get("invoices").elements().next().get("payment_memo").asText());
    }

    @Test
    public void customAmountNeedsAnAmountAndAddsASalesLine() {
        home = login("WARUNG-KASIR-01");
        click(home, R.id.keyboard_add);
        assertEquals("You need to add amount", ShadowToast.getTextOfLatestToast());
        // Keys 1, 5 and 000 enter 15000, which becomes the 15,000.00 total once the line is added.
        for (int key : new int[]{R.id.keyboard_1, R.id.keyboard_5, R.id.keyboard_000}) click(home, key);
        ((EditText) home.findViewById(R.id.et_description)).setText("Delivery fee");
        click(home, R.id.keyboard_add);
        click(home, R.id.ll_sales_details);
        assertTrue(texts(home.findViewById(R.id.rv_sales_details_products)).contains("Delivery fee"));
        assertEquals("15,000.00", text(home, R.id.tv_sales_total));
    }

    @Test
    public void totalsFollowLineAndTransactionDiscountsAndTaxes() {
        sell("Kopi Susu", "Kopi Susu", "Nasi Goreng");
        // 2 x 18,000 at 10% tax and 25,000 with 10% tax and a 5% compound tax on top.
        assertEquals("61,000.00", text(home, R.id.tv_sales_subtotal));
        // That is 36,000 plus 3,600 tax for the coffee and 27,500 plus 1,375 for Nasi Goreng,
        // 39,600 plus 28,875 making 68,475.
        assertEquals("68,475.00", text(home, R.id.tv_sales_total));

        row(home.findViewById(R.id.rv_sales_details_products), "Kopi Susu").performClick();
        View line = dialog(home, "simple dialog");
        ((EditText) line.findViewById(R.id.et_product_discount)).setText("10");
        line.findViewById(R.id.tv_save).performClick();
        // The line discount of 3,600 lowers the line's tax base too.
        assertEquals("-3,600.00", text(home, R.id.tv_sales_discount_per_line));
        // The coffee line becomes 32,400 plus 3,240 tax, 35,640, and with Nasi Goreng's 28,875 the
        // total is 64,515.
        assertEquals("64,515.00", text(home, R.id.tv_sales_total));

        click(home, R.id.tv_add_discount);
        View discount = dialog(home, "simple dialog");
        ((EditText) discount.findViewById(R.id.et_discount)).setText("5740");
        discount.findViewById(R.id.btn_save).performClick();
        assertEquals("-5,740.00", text(home, R.id.tv_sales_discount));
        // 5,740 is 10% of the 57,400 discounted subtotal, and the whole total, taxes included,
        // drops by the same share, from 64,515 to 58,063.50.
        assertEquals("58,063.50", text(home, R.id.tv_sales_total));

        click(home, R.id.rl_sales_discount);
        discount = dialog(home, "simple dialog");
        ((android.view.ViewGroup) discount.findViewById(R.id.ts_discount)).getChildAt(1).performClick();
        ((EditText) discount.findViewById(R.id.et_discount)).setText("50");
        discount.findViewById(R.id.btn_save).performClick();
        assertEquals("-28,700.00", text(home, R.id.tv_sales_discount));
        assertEquals("32,257.50", text(home, R.id.tv_sales_total));

        SalesSummaryFragment summary = (SalesSummaryFragment) home.getSupportFragmentManager()
                .findFragmentByTag("SalesFragment").getChildFragmentManager().findFragmentByTag("SalesSummaryFragment");
        // saveDiscount is called directly with a value far above the subtotal, and the total stops
        // at 0.00 instead of going below it.
        summary.saveDiscount("1000000", "value");
        assertEquals("0.00", text(home, R.id.tv_sales_total));

        click(home, R.id.tv_add_memo);
        View memo = dialog(home, "simple dialog");
        ((EditText) memo.findViewById(R.id.et_memo)).setText("Table 4");
        memo.findViewById(R.id.btn_save_memo).performClick();
        assertEquals("Table 4", text(home, R.id.tv_sales_memo));

        click(home, R.id.tv_clear_all);
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("0.00", text(home, R.id.tv_sales_total));
    }
}
