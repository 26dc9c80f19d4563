/*
 * Drives a cash sale from the intro screen to the payment confirmation with real touch events,
 * under native graphics and a 360 by 740 dp phone configuration so text is measured and laid out
 * as on a device. Each screen it reaches is first checked by onScreen, which walks the view tree
 * and fails on any shown text or clickable view that has no size or runs past the window. Taps go
 * through the activity's dispatchTouchEvent, so a control works only if it is really hit; dialogs
 * have their own windows and are clicked directly.
 */
package id.jurnal.JurnalTouch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import id.jurnal.JurnalTouch.views.home.HomeActivity;
import id.jurnal.JurnalTouch.views.intro.IntroActivity;
import id.jurnal.JurnalTouch.views.login.LoginActivity;
import id.jurnal.JurnalTouch.views.sales.payment.cash.SalesPaymentCashActivity;
import id.jurnal.JurnalTouch.views.sales.payment.select.SalesPaymentSelectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/** A cash sale walked by touch from the app's start on a phone of 360 by 740 dp, with real text metrics. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class PhoneScreenTest extends AppRun {

    /** Every shown text and control outside a scrolling list has a size and lies on the screen. */
    private static void onScreen(Activity activity) {
        // Pending main-thread work runs first, so layout is done before positions are read; the
        // decor view's own size is then the bound every other view must fit in.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        check(root, root.getWidth(), root.getHeight());
    }

    private static void check(View view, int width, int height) {
        // Hidden views are skipped with all their children, and so are scrolling containers, whose
        // rows may rightly run past the screen edge.
        if (!view.isShown() || view instanceof RecyclerView || view instanceof ScrollView
                || view instanceof AbsListView || view instanceof ViewPager) return;
        // Only views a user can press or read are measured; empty text views and plain layouts are
        // passed over but still walked into below.
        if (view.isClickable() || view instanceof TextView && ((TextView) view).length() > 0) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            String name = view.getClass().getSimpleName() + " " + (view instanceof TextView ? ((TextView) view).getText() : "")
                    + " at " + at[0] + "," + at[1] + " " + view.getWidth() + "x" + view.getHeight();
            assertTrue(name + " has no size", view.getWidth() > 0 && view.getHeight() > 0);
            // Window coordinates are compared with the root's size, so a view at x 300 with width
            // 80 in a root 360 wide fails, since 380 exceeds 360.
            assertTrue(name + " is off the screen", at[0] >= 0 && at[1] >= 0
                    && at[0] + view.getWidth() <= width && at[1] + view.getHeight() <= height);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) check(((ViewGroup) view).getChildAt(i), width, height);
        }
    }

    /** A finger's tap at the middle of the view's shown part, through the activity as Android delivers it. */
    private static void tap(Activity activity, View view) {
        Rect shown = new Rect();
        // getGlobalVisibleRect returns false when no part of the view shows and otherwise gives
        // the clipped rectangle, so a partly covered view is tapped inside its visible part.
        assertTrue("tapped view is not on the screen", view.isShown() && view.getGlobalVisibleRect(shown));
        long now = SystemClock.uptimeMillis();
        // Down and up at one point, 50 ms apart, are hit-tested by the window like a real finger,
        // unlike performClick, which reaches a view even when it is covered.
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, shown.exactCenterX(), shown.exactCenterY(), 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, shown.exactCenterX(), shown.exactCenterY(), 0));
        // A view posts its click on the up event, so the looper must idle before the click's
        // effects can be checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(Activity activity, int id) {
        tap(activity, activity.findViewById(id));
    }

    /** The row of a list, as the screen lays it out, that shows the text. */
    private static View shownRow(View list, String text) {
        // Only the children currently laid out are searched, so a row scrolled out of view is not
        // found and the test fails with an AssertionError naming the text.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++) {
            if (texts(((ViewGroup) list).getChildAt(i)).contains(text)) return ((ViewGroup) list).getChildAt(i);
        }
        throw new AssertionError("No row with " + text + " on the screen");
    }

    @Test
    public void cashSaleByTouchFromTheStart() {
        IntroActivity intro = toIntro();
        onScreen(intro);
        tap(intro, R.id.btn_setup_now);
        LoginActivity login = follow(intro, LoginActivity.class);
        onScreen(login);
        EditText code = login.findViewById(R.id.et_login_code);
        tap(login, code);
        assertTrue("the code field takes the touch", code.hasFocus());
        code.setText("WARUNG-KASIR-01");
        tap(login, R.id.tv_login_submit);
        waitFor("sync status dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        HomeActivity home = follow(login, HomeActivity.class);
        onScreen(home);

        tap(home, shownRow(home.findViewById(R.id.rv_products), "Kopi Susu"));
        onScreen(home);
        tap(home, R.id.ll_sales_details);
        onScreen(home);
        assertEquals("19,800.00", text(home, R.id.tv_sales_total));
        tap(home, R.id.tv_add_discount);
        assertTrue("the discount dialog opens", dialog(home, "simple dialog").isShown());
        // The dialog lives in its own window, which tap cannot reach through the activity, so its
        // cancel button is clicked directly.
        dialog(home, "simple dialog").findViewById(R.id.btn_cancel).performClick();
        tap(home, R.id.tv_make_payment);
        SalesPaymentSelectActivity select = follow(home, SalesPaymentSelectActivity.class);
        onScreen(select);
        tap(select, shownRow(select.findViewById(R.id.rv_payment_methods), "Cash"));
        SalesPaymentCashActivity cash = follow(select, SalesPaymentCashActivity.class);
        onScreen(cash);
        // Keys 2, 0 and 000 enter 20000, and 20,000 against the 19,800 total leaves the 200.00
        // change asserted next.
        for (int key : new int[]{R.id.keyboard_2, R.id.keyboard_0, R.id.keyboard_000}) tap(cash, key);
        assertEquals("200.00", text(cash, R.id.tv_change));
        tap(cash, R.id.keyboard_next);
        AlertDialog created = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(created).getMessage().toString().contains("200.00"));
    }
}
