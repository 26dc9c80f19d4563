package id.jurnal.JurnalTouch.utils;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Keeps local copies of remote images where the screens and the printer look for them: a product
 * image as Pictures/JurnalTouch/<id>.<ext>, the company logo ("profile") as
 * Pictures/Tillpoint/logo.<ext>. The extension is the URL's last three characters.
 */
public class Images {
    private static final String TAG = Images.class.getSimpleName();

    /**
     * Downloads on a background thread; a failed download leaves no file.
     */
    public static void saveImage(final String url, final String name, final String type) {
        final String extension = url.substring(url.length() - 3);
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        final File file = "profile".equals(type)
                ? new File(new File(pictures, "Tillpoint"), "logo." + extension)
                : new File(new File(pictures, "JurnalTouch"), name + "." + extension);
        new Thread(new Runnable() {
            @Override
            public void run() {
                file.getParentFile().mkdirs();
                File part = new File(file.getPath() + ".part");
                try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                } catch (Exception e) {
                    Log.e(TAG, "Image download failed: " + url);
                    part.delete();
                    return;
                }
                part.renameTo(file);
            }
        }).start();
    }
}
