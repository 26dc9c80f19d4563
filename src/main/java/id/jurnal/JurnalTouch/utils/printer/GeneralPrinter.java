/*
 * Prints a sales receipt for a Transaction on a Bluetooth printer as fixed-width text lines, and
 * manages that printer's connection. The line width comes from PrinterUtil based on the saved
 * printer name. Every column is lined up by padding with spaces to that width. btPrinter is shared
 * by connect, print and disconnect; disconnect replaces it with a fresh BTPrinter, and connect
 * relies on that before connecting. Results go to the connection and print listeners only if they
 * have been set.
 */
package id.jurnal.JurnalTouch.utils.printer;

import android.Manifest;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.imagpay.BTCommands;
import com.imagpay.BTPrinter;

import id.jurnal.JurnalTouch.R;
import id.jurnal.JurnalTouch.internal.data.local.RealmManagers;
import id.jurnal.JurnalTouch.internal.data.local.pojo.Product;
import id.jurnal.JurnalTouch.internal.data.local.pojo.Tax;
import id.jurnal.JurnalTouch.internal.data.local.pojo.Transaction;
import id.jurnal.JurnalTouch.internal.data.local.pojo.User;
import id.jurnal.JurnalTouch.utils.ConvertUtil;
import id.jurnal.JurnalTouch.utils.Currency;
import id.jurnal.JurnalTouch.utils.PrinterUtil;
import id.jurnal.JurnalTouch.utils.SharedPreferencesUtil;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class GeneralPrinter implements Printer {
    private final String TAG = StarPrinter.class.getSimpleName();
    private BTPrinter btPrinter;
    private PrintListener mPrintListener;
    private ConnectionListener mConnectionListener;
    private Context mContext;
    private RealmManagers mRealmManagers;
    private ConvertUtil mConvertUtil;
    private Currency mCurrency;
    private SharedPreferencesUtil mPrefsUtil;
    private PrinterUtil mPrinterUtil;

    public GeneralPrinter(BTPrinter btPrinter, Context mContext,
                          Currency mCurrency, RealmManagers mRealmManagers,
                          ConvertUtil mConvertUtil, SharedPreferencesUtil mPrefsUtil, PrinterUtil printerUtil) {
        this.btPrinter = btPrinter;
        this.mContext = mContext;
        this.mCurrency = mCurrency;
        this.mRealmManagers = mRealmManagers;
        this.mConvertUtil = mConvertUtil;
        this.mPrefsUtil = mPrefsUtil;
        this.mPrinterUtil = printerUtil;
    }

    @Override
    synchronized public void connect(BluetoothDevice device, boolean reconnect) {
        // Without the BLUETOOTH permission the attempt stops here and the failure goes to the
        // connection listener.
        if(!checkBluetoothPermission()) {
            if (mConnectionListener != null) {
                mConnectionListener.onFailed(mContext.getString(R.string.no_bluetooth_adapter_detected));
            }
            return;
        }

        if ((btPrinter != null) && (!reconnect)) {
            if (mConnectionListener != null) {
                mConnectionListener.onConnected(device.getName());
            }
        } else {
            // Closes any current link and puts a new BTPrinter in place, so btPrinter is non-null
            // on the next line even if it was null before.
            disconnect();

            if (btPrinter.connect(device)) {
                if (mConnectionListener != null) {
                    mConnectionListener.onConnected(device.getName());
                }
            } else {
                if (mConnectionListener != null) {
                    mConnectionListener.onFailed(mContext.getString(R.string.cannot_connected_to, device.getName()));
                }
            }
        }
    }

    private boolean checkBluetoothPermission() {
        int permissionCheck = ActivityCompat.checkSelfPermission(mContext, Manifest.permission.BLUETOOTH);
        return permissionCheck == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void print(Transaction transaction, final boolean isCopy) {
        User mUser = mConvertUtil.convertUserDataToUserPojo(mRealmManagers.getCurrentUser());

        try {
            // Character width of one receipt line; every padding calculation below is measured
            // against it.
            int maxCharacter = mPrinterUtil.getPrinterPaperSize(mPrefsUtil.getPrinterName());
            btPrinter.write(BTCommands.ALIGN_CENTER);

            if (mUser.isUseLogoOnReceipt()) {
                // Logo failures are caught here so a missing or unreadable logo file doesn't stop
                // the rest of the receipt.
                try {
                    File iFile = new File(mUser.getLogoUrl());
                    Bitmap photo = BitmapFactory.decodeFile(iFile.getAbsolutePath());
                    Bitmap grayPhoto = mPrinterUtil.toGrayscale(photo);
                    btPrinter.printBitmap(grayPhoto);
                    btPrinter.write(BTCommands.LF);

                    if (photo.isRecycled() == false) {
                        photo.recycle();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            printString(mUser.getName());

            if (!mUser.getHeaderReceipt().isEmpty()) {
                printString(mUser.getHeaderReceipt());
                btPrinter.write(BTCommands.LF);
            }

            btPrinter.write(BTCommands.ALIGN_LEFT);

            printString("Transaction: " + transaction.getTransactionNo());

            DateFormat dateFormat = new SimpleDateFormat("E, dd-MMMM-yyyy HH:mm", Locale.ENGLISH);
            String date = dateFormat.format(transaction.getTransactionDate());

            printString(date);

            printString(mPrinterUtil.getDivider(maxCharacter));

            if (isCopy) {
                // Centers the 16-character banner; for a 32-character line, (32 - 16) / 2 = 8
                // spaces go on each side.
                int calc = (maxCharacter - 16) / 2;
                printString(mPrinterUtil.getSpaces(calc) + "* * * Copy * * *" + mPrinterUtil.getSpaces(calc));
                printString(mPrinterUtil.getDivider(maxCharacter));
            }

            //GET MAX QUANTITY WIDTH
            int maxLengthQuantityWidth = 0;
            // First pass finds the widest formatted quantity so every item's text starts in the
            // same column.
            for (Product product : transaction.getMProductList()) {
                if (maxLengthQuantityWidth < mCurrency.formatTwoDecimalFromDouble(product.getNoOfProducts()).length()) {
                    maxLengthQuantityWidth = mCurrency.formatTwoDecimalFromDouble(product.getNoOfProducts()).length();
                }
            }

            for (Product product : transaction.getMProductList()) {
                String content = "";
                String adjustedTotal = "";
                String lastItemPerLine = "";

                //SYSTEM PRODUCTS PRINT THEIR SALES DESCRIPTION WHEN AVAILABLE, OTHERWISE THE NAME
                if (product.isSystem() && product.getDescriptionSales() != null
                        && !product.getDescriptionSales().isEmpty()) {
                    content = product.getDescriptionSales();
                } else {
                    content = product.getName();
                }

                adjustedTotal = mCurrency.formatCurrencyWithoutSymbol(product.getFinalPrice());

                // The quantity column is one wider than the widest quantity, and the amount column
                // is one wider than this item's total. With a 32-character line, a widest quantity
                // of "10.00" (5 characters) and a total of "25,000" (6), the name gets 32 - (7 +
                // 6) = 19 characters.
                int fixedLengthQuantityWidth = maxLengthQuantityWidth + 1;
                int fixedAmountWidth = String.valueOf(adjustedTotal).length() + 1;
                int exactAvailable = (maxCharacter - (fixedAmountWidth + fixedLengthQuantityWidth));
                int exactRequired = content.length();

                //IF REQUIRED FITS IN AVAILABLE PRINT IN 1 LINE
                if (exactAvailable >= exactRequired) {
                    //GET PRODUCT QUANTITY LENGTH
                    int spaceLength = mCurrency.formatTwoDecimalFromDouble(product.getNoOfProducts()).length();
                    // The quantity is padded to the column width, then the name is padded so the
                    // amount column stays free; the amount itself goes on the unit-price line
                    // below.
                    content = mCurrency.formatTwoDecimalFromDouble(product.getNoOfProducts())
                            + mPrinterUtil.repeatString(" ", (maxLengthQuantityWidth - spaceLength) + 1)
                            + content + mPrinterUtil.getSpaces((exactAvailable - exactRequired) + 1);
                    printString(content);
                } else {
                    //WRAP THE DESCRIPTION WORD BY WORD OVER SEVERAL LINES
                    String[] mChar = content.split(" ");

                    int lineNumber = 1;
                    for (int i = 0; i < mChar.length; i++) {
                        if (lastItemPerLine.length() + mChar[i].length() + 1 <= exactAvailable) {
                            lastItemPerLine += mChar[i] + " ";
                        } else {
                            if (lineNumber == 1) {

                                int extraSpaceNeeded = exactAvailable - lastItemPerLine.length();

                                //GET PRODUCT QUANTITY LENGTH
                                int spaceLength = mCurrency.formatTwoDecimalFromDouble(product.getNoOfProducts()).length();
                                content = mCurrency.formatTwoDecimalFromDouble(product.getNoOfProducts())
                                        + mPrinterUtil.repeatString(" ", (maxLengthQuantityWidth - spaceLength) + 1)
                                        + lastItemPerLine + mPrinterUtil.getSpaces(extraSpaceNeeded + 1);
                            } else {
                                // GENERATE SPACE FOR QUANTITY NAME AND AMOUNT
                                String spaces = mPrinterUtil.getSpaces(fixedLengthQuantityWidth);

                                String fixedSpaceForLine = spaces;
                                content = fixedSpaceForLine + lastItemPerLine;
                            }

                            lineNumber++;
                            lastItemPerLine = mChar[i] + " ";

                            printString(content);
                        }

                        // After the last word the remaining buffer is printed indented, whether or
                        // not the word just started a new line.
                        if (i == mChar.length - 1) {
                            String spaces = mPrinterUtil.getSpaces(fixedLengthQuantityWidth);

                            String fixedSpaceForLine = spaces;
                            String finalContent = fixedSpaceForLine + lastItemPerLine;
                            printString(finalContent);
                        }
                    }
                }

                // The unit price sits under the item name, and the line total is padded right to
                // the edge. With indent 6, "@25,000" (7) and total "25,000" (6) on 32 characters,
                // 13 spaces go between them.
                String pricePerUnit = mPrinterUtil.getSpaces(fixedLengthQuantityWidth)
                        + ("@" + mCurrency.formatCurrencyWithoutSymbol(product.getSellPricePerUnit()));

                int fixedSpace = maxCharacter - pricePerUnit.length() - adjustedTotal.length();
                pricePerUnit += mPrinterUtil.getSpaces(fixedSpace) + adjustedTotal;

                printString(pricePerUnit);

                // A discount line is added only for a positive percentage, with the amount negated
                // and right-aligned in the same way.
                if (product.getDiscountPercentage() > 0) {
                    String discountPercentage = mPrinterUtil.getSpaces(fixedLengthQuantityWidth)
                            + ("- Disc " + mCurrency.formatCurrencyWithoutSymbol(product.getDiscountPercentage()) + "%");
                    String discountAmount = "-" + mCurrency.formatCurrencyWithoutSymbol(product.getDiscountAmount());

                    int fixedSpaceDiscount = maxCharacter - discountPercentage.length() - discountAmount.length();
                    discountPercentage += mPrinterUtil.getSpaces(fixedSpaceDiscount) + discountAmount;
                    printString(discountPercentage);
                }
            }

            btPrinter.write(BTCommands.LF);

            String subTotal = String.valueOf(mCurrency.formatCurrencyWithoutSymbol(transaction.getSubtotal()));
            // 8 is the length of "Subtotal"; the gap pushes the amount to the right edge. The same
            // layout follows for the other labels, subtracting 8 for "Discount", 14 for "Discount
            // Total", 5 for "Total" and 6 for "Change".
            int space = ((maxCharacter - 8) - subTotal.length());
            subTotal = "Subtotal" + mPrinterUtil.getSpaces(space) + subTotal;
            printString(subTotal);


            if (transaction.getDiscountPerLineAmount() > 0) {
                String discountField = "-" + mCurrency.formatCurrencyWithoutSymbol(transaction.getDiscountPerLineAmount());
                int spaceDiscount = ((maxCharacter - 8) - discountField.length());
                discountField = "Discount" + mPrinterUtil.getSpaces(spaceDiscount) + discountField;

                printString(discountField);
            }

            if (transaction.getDiscountAmount() > 0) {
                String field = "-" + mCurrency.formatCurrencyWithoutSymbol(transaction.getDiscountAmount());
                int spaceDiscount = ((maxCharacter - 14) - field.length());
                field = "Discount Total" + mPrinterUtil.getSpaces(spaceDiscount) + field;
                printString(field);
            }

            if (transaction.getMTaxList().size() > 0) {
                for (final Tax tax : transaction.getMTaxList()) {
                    final String adjusted = mCurrency.formatCurrencyWithoutSymbol(tax.getAmount());
                    // Width left for the tax label once the right-aligned amount is placed.
                    int quantityWidth = (maxCharacter - adjusted.length());

                    if (tax.getName().length() <= quantityWidth) {
                        // The label adds the rate, e.g. "VAT 10.0%", and padding puts the amount
                        // flush right.
                        String constructedTaxName = tax.getName() + " " + tax.getRate() + "%";
                        int finalSpaceFixedTax = (quantityWidth - constructedTaxName.length());
                        constructedTaxName += (mPrinterUtil.getSpaces(finalSpaceFixedTax)) + adjusted;
                        final String finalConstructedTaxName = constructedTaxName;

                        printString(finalConstructedTaxName);
                    } else {
                        // Long tax names wrap word by word; only the first printed line carries
                        // the amount, and continuation lines and the final remainder get a fixed
                        // 5-space indent.
                        String[] mChar = tax.getName().split(" ");
                        int lineNumber = 1;
                        String content = "";
                        int spaceLength = 5;

                        for (int i = 0; i < mChar.length; i++) {
                            if (content.length() + mChar[i].length() + 1 <= quantityWidth) {
                                content += mChar[i] + " ";
                            } else {
                                String line;
                                if (lineNumber == 1) {

                                    int extraSpaceNeeded = quantityWidth - content.length();

                                    line = content + mPrinterUtil.getSpaces(extraSpaceNeeded) + adjusted;
                                } else {
                                    String spaces = mPrinterUtil.getSpaces(spaceLength);
                                    String fixedSpaceForLine = spaces;
                                    line = fixedSpaceForLine + content;
                                }

                                lineNumber++;
                                content = mChar[i] + " ";

                                printString(line);
                            }

                            if (i == mChar.length - 1) {
                                String spaces = mPrinterUtil.getSpaces(spaceLength);

                                String fixedSpaceForLine = spaces;
                                content = fixedSpaceForLine + content;

                                final String finalContent2 = content;
                                printString(finalContent2);
                            }
                        }
                    }
                }
            }

            printString(mPrinterUtil.getDivider(maxCharacter));

            String total = String.valueOf(mCurrency.formatCurrencyWithoutSymbol(transaction.getFinalPrice()));
            space = ((maxCharacter - 5) - total.length());
            total = "Total" + mPrinterUtil.getSpaces(space) + total;

            printString(total);

            printString(mPrinterUtil.getDivider(maxCharacter));

            String cashPaid = String.valueOf(mCurrency.formatCurrencyWithoutSymbol(transaction.getCashPaid()));
            String paymentMethod = transaction.getMPaymentMethod().getName();
            // The payment method name is the label, so the gap is computed from its own length
            // instead of a fixed one.
            space = ((maxCharacter - paymentMethod.length()) - cashPaid.length());
            cashPaid = paymentMethod + mPrinterUtil.getSpaces(space) + cashPaid;

            printString(cashPaid);

            String change = String.valueOf(mCurrency.formatCurrencyWithoutSymbol(transaction.getChange()));
            space = ((maxCharacter - 6) - change.length());
            change = "Change" + mPrinterUtil.getSpaces(space) + change;

            printString(change);

            btPrinter.write(BTCommands.LF);

            // An empty or null footer falls back to the default_footer string resource.
            if (mUser.getFooterMessage() != null && !mUser.getFooterMessage().isEmpty()) {
                printString(mUser.getFooterMessage());
            } else {
                printString(mContext.getString(R.string.default_footer));
            }

            btPrinter.write(BTCommands.LF);
            btPrinter.write(BTCommands.LF);
            // finish() comes after the trailing line feeds; the print listener is told of success
            // only after it returns.
            btPrinter.finish();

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

    @Override
    public void openCashDrawer() {
        Log.i(TAG, "Printer does not support cash drawer");
    }

    @Override
    public void disconnect() {
        if (btPrinter != null) {
            btPrinter.close();
        }

        btPrinter = new BTPrinter();
    }

    @Override
    public void setConnectionListener(ConnectionListener listener) {
        mConnectionListener = listener;
    }

    @Override
    public void setPrintListener(PrintListener listener) {
        mPrintListener = listener;
    }

    /**
     * Each call sends one receipt line.
     */
    private void printString(String mString) {
        this.btPrinter.println(mString);
    }

}
