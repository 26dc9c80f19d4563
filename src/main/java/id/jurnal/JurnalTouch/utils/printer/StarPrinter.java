/*
 * Drives a Star Micronics receipt printer over Bluetooth through StarIO. connect opens a single
 * shared port, starPort, and reports the outcome to an optional ConnectionListener. print turns a
 * Transaction into one StarPRNT command buffer and writes it to that port in a single call, so
 * connect must succeed first. openCashDrawer sends only a peripheral pulse, and disconnect
 * releases the port and sets it back to null. The receipt is laid out in fixed monospace columns,
 * with the column count taken from the paper size of the configured printer name, and spaces pad
 * each line so that amounts end at the right edge.
 */
package id.jurnal.JurnalTouch.utils.printer;

import android.Manifest;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.starmicronics.stario.StarIOPort;
import com.starmicronics.stario.StarIOPortException;
import com.starmicronics.starioextension.ICommandBuilder;
import com.starmicronics.starioextension.StarIoExt;

import id.jurnal.JurnalTouch.R;
import id.jurnal.JurnalTouch.internal.data.local.RealmManagers;
import id.jurnal.JurnalTouch.internal.data.local.pojo.Product;
import id.jurnal.JurnalTouch.internal.data.local.pojo.Tax;
import id.jurnal.JurnalTouch.internal.data.local.pojo.Transaction;
import id.jurnal.JurnalTouch.internal.data.local.pojo.User;
import id.jurnal.JurnalTouch.utils.Commons;
import id.jurnal.JurnalTouch.utils.ConvertUtil;
import id.jurnal.JurnalTouch.utils.Currency;
import id.jurnal.JurnalTouch.utils.PrinterUtil;
import id.jurnal.JurnalTouch.utils.SharedPreferencesUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class StarPrinter implements Printer {
  private final String TAG = StarPrinter.class.getSimpleName();

  private Context mContext;
  private SharedPreferencesUtil mPrefsUtil;
  private RealmManagers mRealmManagers;
  private PrinterUtil mPrinterUtil;
  private Currency mCurrency;
  private Commons mCommons;
  private ConvertUtil mConvertUtil;

  /**
   * The one open port, shared by print, openCashDrawer and disconnect; it is null before a
   * successful connect and after disconnect.
   */
  private StarIOPort starPort;

  /**
   * Both listeners are optional; every callback is null-checked before use.
   */
  private ConnectionListener mConnectionListener;
  private PrintListener mPrintListener;

  public StarPrinter(Context mContext, Currency mCurrency, RealmManagers mRealmManagers, ConvertUtil mConvertUtil, SharedPreferencesUtil mPrefsUtil, PrinterUtil mPrinterUtil, Commons mCommons) {
    this.mContext = mContext;
    this.mCurrency = mCurrency;
    this.mRealmManagers = mRealmManagers;
    this.mConvertUtil = mConvertUtil;
    this.mPrefsUtil = mPrefsUtil;
    this.mPrinterUtil = mPrinterUtil;
    this.mCommons = mCommons;
  }

  /**
   * Reports failure and returns when the BLUETOOTH permission is missing. A new port is opened
   * only when none exists or reconnect is true. Otherwise the existing port is reported as
   * connected, passing its port name rather than the device name.
   */
  @Override
  public void connect(BluetoothDevice device, boolean reconnect) {
    if (!checkBluetoothPermission()) {
      if (mConnectionListener != null) {
        mConnectionListener.onFailed(mContext.getString(R.string.no_bluetooth_adapter_detected));
      }
      return;
    }

    if (starPort == null || reconnect) {
      // Releases any previous port first, which also fires onDisconnect before the new connection
      // is reported.
      disconnect();
      try {
        // The port name is "BT:" plus the device's Bluetooth address, with "Portable" settings and
        // a 5000 ms timeout.
        starPort = StarIOPort.getPort("BT:" + device.getAddress(), "Portable", 5000);
        // onConnected fires only if the opened port reports a name.
        if (mConnectionListener != null && starPort.getPortName() != null) {
          mConnectionListener.onConnected(device.getName());
        }
      } catch (StarIOPortException e) {
        // starPort stays null here because the disconnect call above already cleared it.
        Log.e(TAG, "Failed to connect to printer");
        if (mConnectionListener != null) {
          mConnectionListener.onFailed(mContext.getString(R.string.cannot_connected_to, device.getName()));
        }
      }
    } else {
      if (mConnectionListener != null) {
        mConnectionListener.onConnected(starPort.getPortName());
      }
    }
  }

  /**
   * Checks the BLUETOOTH permission; false makes connect fail before any port work.
   */
  private boolean checkBluetoothPermission() {
    return ActivityCompat.checkSelfPermission(mContext, Manifest.permission.BLUETOOTH) == PackageManager.PERMISSION_GRANTED;
  }

  @Override
  public void print(Transaction newTrx, boolean isReprint) {
    // The current user is loaded from Realm and converted to a pojo for the header, logo and
    // footer. This runs outside the try, so an exception while building the receipt reaches the
    // caller rather than onPrintFailed.
    byte[] commands = createTextReceiptData(mConvertUtil.convertUserDataToUserPojo(mRealmManagers.getCurrentUser()), mCurrency, newTrx, isReprint);
    try {
      // Any write exception, including the one thrown when no port is open, is logged and passed
      // to onPrintFailed.
      starPort.writePort(commands, 0, commands.length);
      if (mPrintListener != null) {
        mPrintListener.onPrintSuccessful();
      }
    } catch (Exception e) {
      Log.e(TAG, String.valueOf(e.getLocalizedMessage()), e);
      if (mPrintListener != null) {
        mPrintListener.onPrintFailed(e.getLocalizedMessage());
      }
    }
  }

  /**
   * Does nothing without a port; write errors are only logged and no listener is told.
   */
  @Override
  public void openCashDrawer() {
    if (starPort == null) {
      return;
    }
    byte[] commands = createOpenDrawerCommand();
    try {
      starPort.writePort(commands, 0, commands.length);
    } catch (StarIOPortException e) {
      Log.e(TAG, e.getLocalizedMessage());
    }
  }

  /**
   * starPort is set to null and onDisconnect fires even when the release throws.
   */
  @Override
  public void disconnect() {
    try {
      StarIOPort.releasePort(starPort);
    } catch (StarIOPortException e) {
      Log.e(TAG, e.getLocalizedMessage());
    }
    starPort = null;
    if (mConnectionListener != null) {
      mConnectionListener.onDisconnect();
    }
  }

  @Override
  public void setConnectionListener(ConnectionListener listener) {
    this.mConnectionListener = listener;
  }

  @Override
  public void setPrintListener(PrintListener listener) {
    this.mPrintListener = listener;
  }

  /**
   * Builds the receipt in this order: drawer pulse, logo, header, transaction info, item lines,
   * totals, tax, payment, footer and cut. w is the paper width in characters, and every padding
   * calculation below aims for lines of exactly w characters.
   */
  private byte[] createTextReceiptData(User currentUser, Currency currency, Transaction mTrx, boolean isReprint) {
    final ICommandBuilder builder = StarIoExt.createCommandBuilder(StarIoExt.Emulation.StarPRNT);
    final int w = mPrinterUtil.getPrinterPaperSize(mPrefsUtil.getPrinterName());
    builder.beginDocument();

    // On a first print the drawer pulse goes at the start of the receipt, so the drawer opens with
    // it; reprints leave it out.
    if (!isReprint) {
      builder.appendPeripheral(ICommandBuilder.PeripheralChannel.No1);
    }

    // Any failure loading or converting the logo is swallowed, and the receipt prints without it.
    if (currentUser.isUseLogoOnReceipt()) {
      try {
        builder.appendLogo(ICommandBuilder.LogoSize.Normal, 1);
        Bitmap bitmap = mCommons.bitmapFromPath(currentUser.getLogoUrl());
        bitmap = mPrinterUtil.toGrayscale(bitmap);
        builder.appendBitmapWithAlignment(bitmap, false, ICommandBuilder.AlignmentPosition.Center);
        builder.appendLineFeed();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    // Start header
    builder.appendAlignment(ICommandBuilder.AlignmentPosition.Center);
    builder.appendFontStyle(ICommandBuilder.FontStyleType.A);
    // getBytes uses the platform default charset for all text sent to the printer.
    builder.append(currentUser.getName().getBytes());
    builder.appendLineFeed();
    builder.append(currentUser.getHeaderReceipt().getBytes());
    builder.appendLineFeed();
    builder.appendLineFeed();

    // Start info transaction
    builder.appendAlignment(ICommandBuilder.AlignmentPosition.Left);
    builder.append(("Transaction: " + mTrx.getTransactionNo()).getBytes());
    builder.appendLineFeed();
    SimpleDateFormat sdf = new SimpleDateFormat("E, dd-MMMM-yyyy HH:mm", Locale.ENGLISH);
    // Prints the current time, so a reprint shows when it was reprinted, not when the sale
    // happened.
    String strDate = sdf.format(new Date());
    builder.append(strDate.getBytes());
    builder.appendLineFeed();
    builder.append(mPrinterUtil.getDivider(w).getBytes());
    builder.appendLineFeed();

    // Start list product
    if (isReprint) {
      // 16 is the length of the copy banner. With w = 32, remainSpace is 16 and each side gets 8
      // spaces, giving 32 characters; an odd remainder leaves the line one character short.
      int remainSpace = w - 16;
      int halfRemainSpace = remainSpace / 2;
      builder.append((mPrinterUtil.getSpaces(halfRemainSpace) + "* * * Copy * * *" + mPrinterUtil.getSpaces(halfRemainSpace)).getBytes());
      builder.appendLineFeed();
      builder.append(mPrinterUtil.getDivider(w).getBytes());
      builder.appendLineFeed();
    }

    // Finds the widest formatted quantity so every name starts in the same column; for quantities
    // "1.00" and "12.50" it is 5.
    int maxNoOfProduct = 0;
    for (Product product : mTrx.getMProductList()) {
      if (maxNoOfProduct < currency.formatTwoDecimalFromDouble(product.getNoOfProducts()).length()) {
        maxNoOfProduct = currency.formatTwoDecimalFromDouble(product.getNoOfProducts()).length();
      }
    }
    for (Product product : mTrx.getMProductList()) {
      String longName;

      // System products that have a non-empty sales description print that description instead of
      // their name.
      if (product.isSystem() && product.getDescriptionSales() != null && !product.getDescriptionSales().isEmpty()) {
        longName = product.getDescriptionSales();
      } else {
        longName = product.getName();
      }

      String lineTotal = currency.formatCurrencyWithoutSymbol(product.getFinalPrice());
      // prefix is the quantity column plus one space, suffix is the line total plus one space, and
      // charlen is the room left for the name. For example, w = 32, a 4-character quantity column
      // and a 6-character total give prefix 5, suffix 7 and charlen 20.
      int prefix = maxNoOfProduct + 1;
      int suffix = String.valueOf(lineTotal).length() + 1;
      int charlen = w - (prefix + suffix);

      int actualName = longName.length();

      if (charlen >= actualName) {
        //nama produk memiliki char yang kurang dari sama dengan sisa char
        int space = maxNoOfProduct - currency.formatTwoDecimalFromDouble(product.getNoOfProducts()).length();
        // The quantity is padded to the column width. The name is padded so the line is w minus
        // the total's length, but no amount is printed here; the total appears on the unit-price
        // line below.
        String productName = currency.formatTwoDecimalFromDouble(product.getNoOfProducts()) +
          mPrinterUtil.repeatString(" ", space + 1) + longName + mPrinterUtil.getSpaces(charlen - actualName + 1);

        builder.append((productName).getBytes());
        builder.appendLineFeed();
      } else {
        // Equals charlen; the wrapped name lines use the same name column.
        int remainingSpace = w - prefix - suffix;

        // Wrap the product name word by word; the quantity goes on the first line only
        String[] words = longName.split(" ");
        // Holds the words of the line being built, each followed by one space.
        String sisaLonggggg = "";

        int lineNumber = 1;
        for (int i = 0; i < words.length; i++) {
          // Flushes the buffer when the next word and its space would pass the column. With a
          // 20-column space, "Iced Caramel Macchiato" flushes "Iced Caramel " (13 + 9 + 1 > 20)
          // and carries "Macchiato " forward. A single word wider than the column flushes an empty
          // buffer first.
          if (sisaLonggggg.length() + words[i].length() + 1 > remainingSpace) {
            int sisa = remainingSpace - sisaLonggggg.length() + 1;
            String space = currency.formatTwoDecimalFromDouble(product.getNoOfProducts()) + mPrinterUtil.repeatString(" ", maxNoOfProduct - currency.formatTwoDecimalFromDouble(product.getNoOfProducts()).length() + 1);
            // Only the first flushed line carries the quantity; later lines are indented by prefix
            // spaces.
            String productName = lineNumber == 1 ? space + sisaLonggggg + mPrinterUtil.getSpaces(sisa) : mPrinterUtil.getSpaces(prefix) + sisaLonggggg;

            lineNumber += 1;
            sisaLonggggg = words[i] + " ";
            builder.append((productName).getBytes());
            builder.appendLineFeed();
          } else {
            sisaLonggggg += words[i] + " ";
          }

          // After the last word, whatever is left in the buffer prints as an indented line.
          if (i == (words.length - 1)) {
            String productName = mPrinterUtil.getSpaces(prefix) + sisaLonggggg;
            builder.append((productName).getBytes());
            builder.appendLineFeed();
          }
        }
      }

      //Discount per produk
      int line = (mPrinterUtil.getSpaces(maxNoOfProduct + 1) + "@" + currency.formatCurrencyWithoutSymbol(product.getSellPricePerUnit())).length();
      int spasi = w - line - lineTotal.length();
      String line1 = mPrinterUtil.getSpaces(maxNoOfProduct + 1) + "@" + currency.formatCurrencyWithoutSymbol(product.getSellPricePerUnit())
        + mPrinterUtil.getSpaces(spasi) + lineTotal;

      builder.append(line1.getBytes());
      builder.appendLineFeed();

      // A discount line is added only when the percentage is positive; its amount is printed
      // negated and right-aligned.
      if (product.getDiscountPercentage() > 0) {
        line = (mPrinterUtil.getSpaces(maxNoOfProduct + 1) + "- Disc " + product.getDiscountPercentage() + "%").length();
        String discountLineTotal = "-" + currency.formatCurrencyWithoutSymbol(product.getDiscountAmount());
        spasi = w - line - discountLineTotal.length();
        String line2 = mPrinterUtil.getSpaces(maxNoOfProduct + 1) + "- Disc " + product.getDiscountPercentage() + "%"
          + mPrinterUtil.getSpaces(spasi) + discountLineTotal;

        builder.append(line2.getBytes());
        builder.appendLineFeed();
      }

    }
    builder.append(mPrinterUtil.getDivider(w).getBytes());
    builder.appendLineFeed();

    // Count Subtotal
    String subtotal = String.valueOf(currency.formatCurrencyWithoutSymbol(mTrx.getSubtotal()));
    // The number subtracted is the label's length ("Subtotal" and "Discount" are 8), so each
    // amount ends at column w.
    int spasi = w - 8 - subtotal.length();
    builder.append(("Subtotal" + mPrinterUtil.getSpaces(spasi) + subtotal).getBytes());
    builder.appendLineFeed();

    // Count discount
    if (mTrx.getDiscountPerLineAmount() > 0) {
      String discount = "-" + currency.formatCurrencyWithoutSymbol(mTrx.getDiscountPerLineAmount());
      spasi = w - 8 - discount.length();
      builder.append(("Discount" + mPrinterUtil.getSpaces(spasi) + discount).getBytes());
      builder.appendLineFeed();
    }
    // End Count discount

    // Count Discount Total
    if (mTrx.getDiscountAmount() > 0) {
      String discountTotal = "-" + currency.formatCurrencyWithoutSymbol(mTrx.getDiscountAmount());
      // 14 is the length of "Discount Total".
      spasi = w - 14 - discountTotal.length();
      builder.append(("Discount Total" + mPrinterUtil.getSpaces(spasi) + discountTotal).getBytes());
      builder.appendLineFeed();
    }
    // End Count Discount Total

    // Count Tax
    if (mTrx.getMTaxList().size() > 0) {
      for (Tax tax : mTrx.getMTaxList()) {
        String taxAmount = currency.formatCurrencyWithoutSymbol(tax.getAmount());
        // The columns left for the tax label once the amount sits at the right edge.
        int remainingSpace = w - taxAmount.length();

        // The single-line form is used when the tax name, with the rate appended, fits beside the
        // amount.
        String taxName = tax.getName() + " " + tax.getRate() + "%";
        if (taxName.length() <= remainingSpace) {
          // nama tax length cukup menampung total harga di line pertama
          spasi = remainingSpace - taxName.length();
          builder.append((taxName + mPrinterUtil.getSpaces(spasi) + taxAmount).getBytes());
          builder.appendLineFeed();
        } else {
          // nama tax length tidak cukup menampung total harga di line pertama
          String[] words = taxName.split(" ");
          String line = "";
          int lineNumber = 1;

          for (int i = 0; i < words.length; i++) {
            if (line.length() + words[i].length() + 1 > remainingSpace) {
              // The first flushed line carries the amount after padding; continuation lines and
              // the final remainder are indented 5 spaces.
              String productName = lineNumber == 1 ? line + mPrinterUtil.getSpaces(remainingSpace - line.length()) + taxAmount : mPrinterUtil.getSpaces(5) + line;

              lineNumber += 1;
              line = words[i] + " ";
              builder.append((productName).getBytes());
              builder.appendLineFeed();
            } else {
              line += words[i] + " ";
            }

            if (i == (words.length - 1)) {
              String productName = mPrinterUtil.getSpaces(5) + line;
              builder.append((productName).getBytes());
              builder.appendLineFeed();

            }
          }

        }
      }
    }
    // End Count Tax

    builder.append(mPrinterUtil.getDivider(w).getBytes());
    builder.appendLineFeed();

    // Count total
    String total = String.valueOf(currency.formatCurrencyWithoutSymbol(mTrx.getFinalPrice()));
    // 5 is the length of "Total".
    spasi = w - 5 - total.length();
    builder.append(("Total" + mPrinterUtil.getSpaces(spasi) + total).getBytes());
    builder.appendLineFeed();
    builder.append(mPrinterUtil.getDivider(w).getBytes());
    builder.appendLineFeed();

    // Count Paid
    String paid = String.valueOf(currency.formatCurrencyWithoutSymbol(mTrx.getCashPaid()));
    // The payment method's name is the label for the cash paid amount, so its padding depends on
    // that name's length.
    String method = mTrx.getMPaymentMethod().getName();
    spasi = w - method.length() - paid.length();
    builder.append((method + mPrinterUtil.getSpaces(spasi) + paid).getBytes());
    builder.appendLineFeed();

    // Count Change
    String change = String.valueOf(currency.formatCurrencyWithoutSymbol(mTrx.getChange()));
    // 6 is the length of "Change".
    spasi = w - 6 - change.length();
    builder.append(("Change" + mPrinterUtil.getSpaces(spasi) + change).getBytes());
    builder.appendLineFeed();
    builder.appendLineFeed();

    // Start footer
    if (currentUser.getFooterMessage() != null && !currentUser.getFooterMessage().isEmpty()) {
      builder.append(currentUser.getFooterMessage().getBytes());
    } else {
      builder.append(mContext.getString(R.string.default_footer).getBytes());
    }
    builder.appendLineFeed();
    builder.appendLineFeed();

    // A partial cut with feed ends the receipt after the footer.
    builder.appendCutPaper(ICommandBuilder.CutPaperAction.PartialCutWithFeed);
    builder.endDocument();
    return builder.getCommands();
  }

  /**
   * Builds a command that holds only the channel-1 peripheral pulse, the same pulse that a first
   * print adds at the start of the receipt.
   */
  private byte[] createOpenDrawerCommand() {
    final ICommandBuilder builder = StarIoExt.createCommandBuilder(StarIoExt.Emulation.StarPRNT);
    builder.beginDocument();
    builder.appendPeripheral(ICommandBuilder.PeripheralChannel.No1);
    builder.endDocument();
    return builder.getCommands();
  }
}
