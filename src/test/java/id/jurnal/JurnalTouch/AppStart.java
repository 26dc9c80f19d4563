package id.jurnal.JurnalTouch;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.icegreen.greenmail.configuration.GreenMailConfiguration;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start (README): the stub server and a local SMTP server on this machine, then the
 * launcher activity of the manifest under Robolectric. A new install reaches the intro once the
 * user grants the permissions; with -Dcode=SETTINGS_CODE it logs in and reaches Home. Prints the
 * activity reached and its texts, and writes a screenshot.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppRun {

    @Test
    public void start() throws Exception {
        GreenMail smtp = new GreenMail(new ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_SMTP))
                .withConfiguration(GreenMailConfiguration.aConfig().withDisabledAuthentication());
        smtp.start();
        System.setProperty("jurnal.smtp.host", "127.0.0.1");
        System.setProperty("jurnal.smtp.port", String.valueOf(smtp.getSmtp().getPort()));
        System.out.println("Stub server: " + server.url() + "  SMTP: 127.0.0.1:" + smtp.getSmtp().getPort());
        try {
            String code = System.getProperty("code", "");
            Activity shown = code.isEmpty() ? toIntro() : login(code);
            waitFor("screen", () -> true);
            View screen = shown.getWindow().getDecorView();
            System.out.println("Activity: " + shown.getClass().getName());
            System.out.println("Texts on screen:\n" + texts(screen));
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            File png = new File("target/screenshot.png").getAbsoluteFile();
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + png);
        } finally {
            smtp.stop();
        }
    }
}
