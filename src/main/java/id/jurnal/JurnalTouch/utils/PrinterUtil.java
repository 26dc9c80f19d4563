/*
 * Printing helpers: picking a paper-size number from a printer's name, turning a bitmap into
 * grayscale on a white background, and building padding, divider and repeated strings. toGrayscale
 * passes its intermediate bitmap to polishGrayscale, which recycles it after drawing it.
 */
package id.jurnal.JurnalTouch.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import java.util.HashMap;
import java.util.Map;

public class PrinterUtil {

    public int getPrinterPaperSize(String deviceName) {
        //defaults to 32
        int result = 32;

        // Matching is a lowercase substring test: "Micronics MP" becomes "micronics mp", contains
        // "micronics" and yields 48. A null name throws here. When a name contains two keys,
        // HashMap iteration order decides which one wins.
        String lowerCaseDname = deviceName.toLowerCase();
        Map<String, Integer> brandMap = new HashMap<String, Integer>(){{
           put("bella", 30);
           put("micronics", 48);
           put("tm-p20", 42);
        }};

        for (String key : brandMap.keySet()) {
            if (lowerCaseDname.contains(key))  {
               result = brandMap.get(key);
               break;
            }
        }

        return result;
    }

    public Bitmap toGrayscale(Bitmap rgb) {
        int height = rgb.getHeight();
        int width = rgb.getWidth();
        Bitmap gray = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(gray);
        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();

        // Saturation 0 turns each pixel into its gray value while keeping alpha, so transparent
        // areas stay transparent until polishGrayscale.
        cm.setSaturation(0);

        ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
        paint.setColorFilter(f);
        c.drawBitmap(rgb, 0, 0, paint);

        return polishGrayscale(gray);
    }

    // this code assumes we have a parameter "gray" whose  pixels have all been set to an integer grey level
    private Bitmap polishGrayscale(Bitmap gray) {
        int height = gray.getHeight();
        int width = gray.getWidth();
        Bitmap newGray;
        newGray = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The white fill comes first so that drawing gray over it turns transparent pixels white.
        newGray.eraseColor(Color.WHITE);

        Canvas my_Canvas = new Canvas(newGray);
        my_Canvas.drawBitmap(gray, 0, 0, null);
        // The intermediate bitmap is freed here; the bitmap passed to toGrayscale is not recycled
        // and stays with the caller.
        gray.recycle();
        return newGray;
    }

    public String getSpaces(int length) {
        // Zero or negative lengths give ""; the check also keeps a negative capacity away from the
        // StringBuilder constructor, which would throw.
        if (length > 0) {
            StringBuilder builder = new StringBuilder(length);
            for (int i = 0; i < length; i++) {
                builder.append(" ");
            }

            return builder.toString();
        }

        return "";
    }

    public String getDivider(int length) {
        StringBuilder dash = new StringBuilder("");
        // A negative length skips the loop and returns "".
        for (int i = 0; i < length; i++) {
            dash.append("-");
        }

        return dash.toString();
    }

    public String repeatString(String stringToRepeat, int times) {
        if (stringToRepeat == null) {
            return "";
        }

        StringBuilder result = new StringBuilder("");
        // A times value of zero or less returns "".
        for (int i = 0; i < times; i++) {
            result.append(stringToRepeat);
        }

        return result.toString();
    }
}
