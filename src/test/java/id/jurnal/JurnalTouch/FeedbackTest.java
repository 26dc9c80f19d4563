/*
 * Robolectric tests of the feedback and enquiries screens, run against AppRun's stub server. The
 * first test logs in and opens feedback from the drawer. It checks that an empty submission is
 * refused with a toast, then submits text and reads the mail that a local GreenMail SMTP server
 * receives. The second test starts the enquiries screen directly and checks the web page it opens
 * and the mail intent it passes to a chooser.
 */
package id.jurnal.JurnalTouch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.google.android.material.navigation.NavigationView;
import com.icegreen.greenmail.configuration.GreenMailConfiguration;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;

import id.jurnal.JurnalTouch.views.enquiries.EnquiriesActivity;
import id.jurnal.JurnalTouch.views.feedback.FeedbackActivity;
import id.jurnal.JurnalTouch.views.home.HomeActivity;
import id.jurnal.JurnalTouch.views.webview.WebViewActivity;

import jakarta.mail.internet.MimeMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest extends AppRun {

    @Test
    public void feedbackIsRefusedWhenEmptyAndMailedOverSmtp() throws Exception {
        // Port 0 lets the server take any free port, which is read back after start().
        // Authentication is off so the app can send without credentials.
        GreenMail smtp = new GreenMail(new ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_SMTP))
                .withConfiguration(GreenMailConfiguration.aConfig().withDisabledAuthentication());
        smtp.start();
        try {
            // These system properties point the app at the local SMTP server. They are set before
            // login so they are in place when the feedback is sent.
            System.setProperty("jurnal.smtp.host", "127.0.0.1");
            System.setProperty("jurnal.smtp.port", String.valueOf(smtp.getSmtp().getPort()));
            HomeActivity home = login("WARUNG-KASIR-01");
            ((NavigationView) home.findViewById(R.id.nav_home)).getMenu().performIdentifierAction(R.id.nav_feedback, 0);
            FeedbackActivity feedback = follow(home, FeedbackActivity.class);
            // The body is still empty here, so submitting must only show the toast.
            click(feedback, R.id.btn_submit);
            assertEquals("Please write your feedback first", ShadowToast.getTextOfLatestToast());

            ((EditText) feedback.findViewById(R.id.et_feedback_body)).setText("Please add a split bill button.");
            click(feedback, R.id.btn_submit);
            // waitFor keeps running the main looper and any started services until GreenMail holds
            // a message, because the send does not finish within the click.
            waitFor("the mail", () -> smtp.getReceivedMessages().length > 0);
            MimeMessage mail = smtp.getReceivedMessages()[0];
            // Only the start of the subject is fixed: the sender, app version and company id.
            // Anything after the company id may vary.
            assertTrue(mail.getSubject().startsWith("owner@warung.example - Tillpoint Android Version: 1.15.16.72 - from CompanyID: 501"));
            assertEquals("Please add a split bill button.", GreenMailUtil.getBody(mail).trim());
            // After a successful send, the feedback screen finishes itself.
            waitFor("the screen to close", feedback::isFinishing);
        } finally {
            // Stopping in finally releases the SMTP port even when an assertion above fails.
            smtp.stop();
        }
    }

    @Test
    public void enquiriesOpenTheSiteAndAMailToSupport() {
        // The enquiries screen is started directly, with no login first.
        EnquiriesActivity enquiries = (EnquiriesActivity) start(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), EnquiriesActivity.class));
        click(enquiries, R.id.btn_visit_jurnal_touch);
        WebViewActivity site = follow(enquiries, WebViewActivity.class);
        assertEquals("https://www.example-app.example/app",
                shadowOf((android.webkit.WebView) site.findViewById(R.id.wv_browser)).getLastLoadedUrl());
        click(enquiries, R.id.tv_mail_to_support);
        // The support link starts a chooser, not the mail app. The real SENDTO intent travels
        // inside the chooser's EXTRA_INTENT.
        Intent chooser = shadowOf(enquiries).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("Enquiry", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
