/*
 * Builds and starts the Intents that move between screens, so callers pass only an Activity or
 * Fragment and the data. Transaction and Product travel as Parceler wrappers under
 * Constants.IBundles keys, so the receiving screen has to unwrap them with Parcels.unwrap. Screens
 * that report back are started for result with a request code from Constants.IRequestCodes or
 * IQRCodes, and the caller's onActivityResult must check that same code. When a Fragment starts
 * the screen, the result goes to that fragment. The class keeps no state.
 */
package id.jurnal.JurnalTouch.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

import org.parceler.Parcels;

import id.jurnal.JurnalTouch.internal.data.local.pojo.Product;
import id.jurnal.JurnalTouch.internal.data.local.pojo.Transaction;
import id.jurnal.JurnalTouch.views.feedback.FeedbackActivity;
import id.jurnal.JurnalTouch.views.home.HomeActivity;
import id.jurnal.JurnalTouch.views.intro.IntroActivity;
import id.jurnal.JurnalTouch.views.login.LoginActivity;
import id.jurnal.JurnalTouch.views.login.LoginScanQR.LoginScanQRActivity;
import id.jurnal.JurnalTouch.views.products.details.ProductDetailsActivity;
import id.jurnal.JurnalTouch.views.sales.payment.cash.SalesPaymentCashActivity;
import id.jurnal.JurnalTouch.views.sales.payment.others.SalesPaymentOthersActivity;
import id.jurnal.JurnalTouch.views.sales.payment.select.SalesPaymentSelectActivity;
import id.jurnal.JurnalTouch.views.settings.printer.mobileview.SettingsPrinterActivity;
import id.jurnal.JurnalTouch.views.settings.sync.mobileview.SettingsSyncActivity;
import id.jurnal.JurnalTouch.views.transaction.details.mobileview.TransactionDetailsActivity;
import id.jurnal.JurnalTouch.views.webview.WebViewActivity;

/**
 * Opens every screen with the extras and request codes that the receiving screen reads.
 */
public class Navigators {

    public void openIntroActivity(Activity activity) {
        activity.startActivity(new Intent(activity, IntroActivity.class));
    }

    public void openLoginActivity(Activity activity) {
        // Plain start that leaves the current back stack in place.
        openLoginActivity(activity, false);
    }

    /**
     * With clearTask the login screen starts a new task, so nothing behind it stays reachable.
     */
    public void openLoginActivity(Activity activity, boolean clearTask) {
        Intent intent = new Intent(activity, LoginActivity.class);
        if (clearTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        activity.startActivity(intent);
    }

    public void openHomeActivity(Activity activity) {
        Intent intent = new Intent(activity, HomeActivity.class);
        // NEW_TASK together with CLEAR_TASK finishes every activity in the task first, so home
        // becomes the only screen and back cannot return to the screen that opened it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    /**
     * The destination ("Transaction" or "Settings") is read by HomeActivity from the "home" extra.
     */
    public void openHomeActivity(Fragment fragment, String destination) {
        // The Intent is built from the fragment's activity, so this must run while the fragment is
        // attached.
        Intent intent = new Intent(fragment.getActivity(), HomeActivity.class);
        intent.putExtra(Constants.IIntent.DESTINATION, destination);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The call goes through the fragment, but the flags clear the whole task, including that
        // fragment's own activity.
        fragment.startActivity(intent);
    }

    public void openFeedbackActivity(Activity activity) {
        activity.startActivity(new Intent(activity, FeedbackActivity.class));
    }

    public void openWebView(Activity activity, String title, String url) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        // Both keys come from Constants.IWebView, so WebViewActivity must read the same two
        // constants.
        intent.putExtra(Constants.IWebView.WEB_VIEW_TITLE, title);
        intent.putExtra(Constants.IWebView.WEB_VIEW_URL, url);
        activity.startActivity(intent);
    }

    public void openQRCodeScanner(Activity activity) {
        // The scanner is started for result from the activity, so the scan arrives in that
        // activity's onActivityResult under QR_REQUEST. The text is in the IQRCodes.QR_RESULT
        // extra that LoginScanQRActivity sets.
        activity.startActivityForResult(new Intent(activity, LoginScanQRActivity.class),
                Constants.IQRCodes.QR_REQUEST);
    }

    public void openSelectPaymentActivity(Fragment fragment, Transaction transaction) {
        Intent intent = new Intent(fragment.getActivity(), SalesPaymentSelectActivity.class);
        // Parcels.wrap looks up the Parceler wrapper for the object's class, as
        // Category$$Parcelable is for Category, so Transaction must be a Parceler type.
        intent.putExtra(Constants.IBundles.TRANSACTION, Parcels.wrap(transaction));
        // The fragment, not its activity, receives the CREATE_SALES result.
        fragment.startActivityForResult(intent, Constants.IRequestCodes.CREATE_SALES);
    }

    public void openSalesPaymentCashActivity(Activity activity, Transaction transaction) {
        Intent intent = new Intent(activity, SalesPaymentCashActivity.class);
        intent.putExtra(Constants.IBundles.TRANSACTION, Parcels.wrap(transaction));
        // All three payment screens use CREATE_SALES, so one onActivityResult branch for that code
        // receives a result from any of them.
        activity.startActivityForResult(intent, Constants.IRequestCodes.CREATE_SALES);
    }

    public void openSalesPaymentOthersActivity(Activity activity, Transaction transaction) {
        Intent intent = new Intent(activity, SalesPaymentOthersActivity.class);
        intent.putExtra(Constants.IBundles.TRANSACTION, Parcels.wrap(transaction));
        activity.startActivityForResult(intent, Constants.IRequestCodes.CREATE_SALES);
    }

    public void openProductDetailsActivity(Fragment fragment, Product product) {
        Intent intent = new Intent(fragment.getActivity(), ProductDetailsActivity.class);
        intent.putExtra(Constants.IBundles.PRODUCT, Parcels.wrap(product));
        // GET_PRODUCT_DETAIL comes back to this fragment's onActivityResult.
        fragment.startActivityForResult(intent, Constants.IRequestCodes.GET_PRODUCT_DETAIL);
    }

    public void openTransactionDetails(Fragment fragment, int transactionId) {
        Intent intent = new Intent(fragment.getActivity(), TransactionDetailsActivity.class);
        // Only the id is sent, so the details screen has to obtain the transaction from it.
        intent.putExtra(Constants.IBundles.TRANSACTION_ID, transactionId);
        fragment.startActivityForResult(intent, Constants.IRequestCodes.TRANSACTION_DETAIL);
    }

    public void openSettingsSync(Fragment fragment) {
        fragment.startActivity(new Intent(fragment.getActivity(), SettingsSyncActivity.class));
    }

    public void openSettingsPrinter(Fragment fragment) {
        fragment.startActivity(new Intent(fragment.getActivity(), SettingsPrinterActivity.class));
    }

    public void openUpdateApplication(Activity activity) {
        // Opens Constants.PLAY_STORE in whatever app handles ACTION_VIEW for it. If no app does,
        // startActivity throws ActivityNotFoundException.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.PLAY_STORE)));
    }

    public void openAppsSetting(Activity activity) {
        // A package URI built from this app's own package name opens the system settings page for
        // this app.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    public void openMailScreen(Activity activity, String subject, String message) {
        // ACTION_SENDTO with a mailto URI limits the handlers to mail apps; the recipient is
        // Constants.IMail.EMAIL_CC_2.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", Constants.IMail.EMAIL_CC_2, null));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, message);
        // createChooser shows an app picker every time, titled with the subject.
        activity.startActivity(Intent.createChooser(intent, subject));
    }
}
