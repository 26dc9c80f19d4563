/*
 * Sends a plain-text message over SMTP through JavaMail to a fixed set of recipients. The subject
 * is built from the user's record, the app version and the Android release. The constructor fixes
 * the SMTP host and port once; sendEmail builds a session from them, connects, sends, closes the
 * transport and reports the outcome as a Boolean.
 */
package id.jurnal.JurnalTouch.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import id.jurnal.JurnalTouch.internal.data.local.models.UserData;

import java.util.Properties;

import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

@Deprecated
public class Email {

    private final String username;
    private final String password;
    private final String host;
    private final String port;

    public Email() {
        this.username = "";
        this.password = "";
        // The system properties jurnal.smtp.host and jurnal.smtp.port, when set, point the mail at
        // another SMTP server.
        this.host = System.getProperty("jurnal.smtp.host", "");
        this.port = System.getProperty("jurnal.smtp.port", "");
    }

    /**
     * Returns true only when the message has been sent. Each failure is logged and turned into
     * false, so callers never see an exception.
     */
    public Boolean sendEmail(Context context, String messages, UserData userData) {
        try {
            Properties props = new Properties();
            props.put("mail.smtp.user", "");
            props.put("mail.smtp.password", "");
            props.put("mail.smtp.host", host);
            props.put("mail.smtp.port", port);
            // The session turns on STARTTLS and SMTP authentication.
            props.put("mail.smtp.starttls.enable", "true");
            props.put("mail.smtp.auth", "true");

            Session session = Session.getInstance(props, new Authenticator() {
                @Override
                protected PasswordAuthentication getPasswordAuthentication() {
                    return new PasswordAuthentication("", "");
                }
            });

            Message message = new MimeMessage(session);
            message.setFrom(new InternetAddress("no-reply@mailer.example"));
            message.addRecipients(Message.RecipientType.TO, InternetAddress.parse("feedback@mailer.example"));
            message.addRecipients(Message.RecipientType.CC, InternetAddress.parse("team@mailer.example"));
            message.addRecipients(Message.RecipientType.CC, InternetAddress.parse("support@mailer.example"));

            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // The version text is versionName, a dot, then versionCode; for example, name 2.1 and
            // code 30 give "2.1.30".
            String version = pInfo.versionName + "." + pInfo.versionCode;

            message.setSubject(userData.getEmail() + " - Tillpoint Android Version: " + version + " - from CompanyID: " + userData.getId() + " - " + userData.getName() + " - Device Version : " + Build.VERSION.RELEASE);
            message.setText(messages);

            Transport t = session.getTransport("smtp");
            t.connect(host, "", "");
            // The transport is closed in the finally block whether or not sendMessage throws.
            try {
                t.sendMessage(message, message.getAllRecipients());
            } finally {
                t.close();
            }
        } catch (MessagingException e) {
            Log.e(Email.class.getSimpleName(), "Messaging Exception " + e.getMessage() + " " + e.getCause());
            return false;
        } catch (PackageManager.NameNotFoundException ex) {
            Log.e(Email.class.getSimpleName(), "Name not found Exception " + ex.getMessage());
            return false;
        } catch (Exception ex) {
            Log.e(Email.class.getSimpleName(), "Exception " + ex.getMessage());
            return false;
        }
        return true;
    }


}
