package id.jurnal.JurnalTouch.utils;

import com.imagpay.BTPrinter;
import com.starmicronics.stario.StarIOPort;

/**
 * The one open printer connection of the process: a Star port or a general Bluetooth printer.
 */
public class PrinterUtils {
    public static StarIOPort starPort;
    public static BTPrinter btPrinter;
}
