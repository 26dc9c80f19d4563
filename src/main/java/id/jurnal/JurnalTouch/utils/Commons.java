/*
 * Groups the app's small helpers: device and app description strings, toasts, dialogs and
 * snackbars, Bluetooth receipt-printer connections, conversion between stored transaction or user
 * records and plain objects, and locale and billing-date arithmetic. The two printer methods share
 * the static handles PrinterUtils.btPrinter and PrinterUtils.starPort, and each one closes or
 * replaces the handle the other path uses before it opens its own. checkPrinterState gates
 * openPosConnection, which connects only when adapter, Bluetooth state and saved printer settings
 * are all in place. convertTransactionToTransactionData and getTransactionPojo map in opposite
 * directions between the plain Transaction and the stored TransactionData. Several methods cast
 * their Context to AppCompatActivity, so they must be given an activity.
 */
package id.jurnal.JurnalTouch.utils;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.LocationManager;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.imagpay.BTPrinter;
import com.starmicronics.stario.StarIOPort;
import com.starmicronics.stario.StarIOPortException;

import id.jurnal.JurnalTouch.R;
import id.jurnal.JurnalTouch.internal.data.local.RealmManagers;
import id.jurnal.JurnalTouch.internal.data.local.models.TransactionData;
import id.jurnal.JurnalTouch.internal.data.local.models.TransactionProductData;
import id.jurnal.JurnalTouch.internal.data.local.models.TransactionProductTaxData;
import id.jurnal.JurnalTouch.internal.data.local.models.UserData;
import id.jurnal.JurnalTouch.internal.data.local.pojo.PaymentMethod;
import id.jurnal.JurnalTouch.internal.data.local.pojo.Product;
import id.jurnal.JurnalTouch.internal.data.local.pojo.Tax;
import id.jurnal.JurnalTouch.internal.data.local.pojo.Transaction;
import id.jurnal.JurnalTouch.internal.data.local.pojo.User;

import io.realm.RealmList;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.functions.Action0;

/**
 * Mixes static helpers with instance methods, so callers of the instance methods need a Commons
 * object even though it holds no fields.
 */
public final class Commons {

    public String getAndroidVersion() {
        // Produces text such as "Android SDK: 30 (11)", the numeric API level followed by the
        // release string.
        return "Android SDK: " + Build.VERSION.SDK_INT + " (" + Build.VERSION.RELEASE + ")";
    }

    /**
     * versionName and versionCode joined by a dot, e.g. "1.2" with code 7 gives "1.2.7". Empty if
     * the package lookup fails.
     */
    public String getAppVersion(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName + "." + packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Builds a long toast without showing it, so the caller must call show() itself, unlike
     * showShortToast below.
     */
    public Toast showGeneralError(Context context, String error) {
        return Toast.makeText(context, error, Toast.LENGTH_LONG);
    }

    public void showShortToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public String toTitleCase(String str) {
        // Upper-cases only the first character and leaves the rest as given, so "jURNAL" becomes
        // "JURNAL"; str must be non-empty, or charAt(0) throws.
        StringBuilder sb = new StringBuilder(str);
        sb.setCharAt(0, Character.toUpperCase(sb.charAt(0)));
        return sb.toString();
    }

    public String getPhoneName() {
        // A null manufacturer or model becomes an empty part, and the separating space is added
        // only together with a model, so the result never has a stray leading space.
        String manufacturer = Build.MANUFACTURER != null ?
                Build.MANUFACTURER :
                "";

        String model = Build.MODEL != null ?
                " " + Build.MODEL :
                "";

        return manufacturer + model;
    }

    public Bitmap bitmapFromPath(String path) {
        // decodeFile yields null when the file cannot be decoded, so the path must point to a
        // readable image before getHeight is called.
        Bitmap bitmap = BitmapFactory.decodeFile(new File(path).getAbsolutePath());
        // Images shorter than 300 px are returned at their own size; anything 300 px or taller is
        // scaled to exactly 300 px high.
        if (bitmap.getHeight() < 300) {
            return bitmap;
        }

        // Width keeps the aspect ratio: a 1200x600 image has ratio 2.0, so it becomes 600x300; the
        // float-to-int cast truncates any fraction.
        return Bitmap.createScaledBitmap(bitmap, (int) (((float) bitmap.getWidth() / (float) bitmap.getHeight()) * 300), 300, true);

    }

    public String getFullDaysBetweenInString(Date firstDate, Date secondDate, Context ctx) {
        // Positive when firstDate is later than secondDate; the order of the arguments decides the
        // sign.
        long diff = firstDate.getTime() - secondDate.getTime();
        // toDays truncates partial days and one is added, so a gap of 36 hours gives 1 + 1 = 2,
        // and equal dates give 1.
        long days = TimeUnit.MILLISECONDS.toDays(diff) + 1;
        // The same count picks the plural form of the daysRemaining resource, giving text like "2
        // " followed by the plural word for 2.
        return String.valueOf(days) + " " + ctx.getResources().getQuantityString(R.plurals.daysRemaining, (int) days);

    }

    /**
     * Connects the BTPrinter to dev and returns true only when isConnected reports success
     * afterwards; showAlert controls whether the result is also toasted.
     */
    public static boolean openPosConnection(final Context ctx, final BluetoothDevice dev, boolean showAlert) {
        // State 2 means no printer is saved in preferences; states 0 and 1 fall through to the
        // final return false, so only state 4 attempts a connection.
        if (checkPrinterState(ctx) == 2) {
            return false;
        }

        if (checkPrinterState(ctx) == 4) {
            // Any open Star port is released and cleared first, so only the BTPrinter handle stays
            // live after this path.
            try {
                StarIOPort.releasePort(PrinterUtils.starPort);
            } catch (StarIOPortException e) {
                e.printStackTrace();
            }
            PrinterUtils.starPort = null;

            // ctx must be an AppCompatActivity, because the toasts are posted through
            // runOnUiThread.
            AppCompatActivity activity = (AppCompatActivity) ctx;

            final boolean finalShowAlert = showAlert;

            // A previous BTPrinter is closed before a new one replaces it, so the static field
            // never leaves an old connection open.
            if (PrinterUtils.btPrinter != null)
                PrinterUtils.btPrinter.close();

            PrinterUtils.btPrinter = new BTPrinter();

            try {
                PrinterUtils.btPrinter.connect(dev);
                if (PrinterUtils.btPrinter.isConnected()) {

                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (finalShowAlert)
                                showToast(ctx,
                                        ctx.getString(R.string.successfully_connected_to) + dev.getName());
                        }
                    });

                    return true;
                } else {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (finalShowAlert)
                                showToast(ctx,
                                        ctx.getString(R.string.cannot_connected_to) + dev.getName());
                        }
                    });

                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (finalShowAlert)
                            showToast(ctx,
                                    ctx.getString(R.string.cannot_connected_to) + dev.getName());

                    }
                });
                return false;
            }
        }
        return false;
    }

    /**
     * Returns 0 with no Bluetooth adapter, 1 when Bluetooth is off, 2 when the saved printer name
     * or MAC address is empty, and 4 when all checks pass; the checks run in that order, so the
     * first failing one decides the code.
     */
    public static int checkPrinterState(Context context) {
        BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();
        if (btAdapter == null) {
            // Device does not support Bluetooth

            return 0;
        }
        if (!btAdapter.isEnabled()) {
            // Bluetooth is Disabled

            return 1;
        }
        if (PreferencesUtil.getPrinterName(context).isEmpty() ||
                PreferencesUtil.getPrinterMacAddress(context).isEmpty()) {
            // Printer Not Selected
            return 2;
        }

        //Printer State is OK
        return 4;
    }


    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * orderId sets the receipt number as 10000 + orderId, so an orderId of 25 yields "10025".
     */
    public static TransactionData convertTransactionToTransactionData(Transaction transaction, int orderId) {
        TransactionData transactionData = new TransactionData();

        transactionData.setTransactionNo(String.valueOf(10000 + orderId));
        transactionData.setCustomID(transaction.getCustomID());
        transactionData.setMemo(transaction.getMemo());
        transactionData.setPaymentMemo(transaction.getPaymentMemo());
        transactionData.setDiscountAmount(transaction.getDiscountAmount());
        transactionData.setDiscountPerLineAmount(transaction.getDiscountPerLineAmount());
        transactionData.setTaxAmount(transaction.getTaxAmount());
        transactionData.setDiscountType(transaction.getDiscountType());
        transactionData.setSubtotal(transaction.getSubtotal());
        transactionData.setFinalPrice(transaction.getFinalPrice());
        // The transaction must have a payment method, since both its id and name are read from it
        // directly.
        transactionData.setPaymentMethodId(transaction.getMPaymentMethod().getId());
        transactionData.setPaymentMethodName(transaction.getMPaymentMethod().getName());
        // The stored date is the moment of conversion, not any date carried by the source
        // transaction.
        transactionData.setTransactionDate(new Date());
        transactionData.setCashPaid(transaction.getCashPaid());
        transactionData.setChange(transaction.getChange());

        //Tax List
        RealmList<TransactionProductTaxData> combinedTaxList = new RealmList<>();

        // Each Tax becomes a new TransactionProductTaxData with id, name, rate and amount; the
        // same tax list feeds a second, separate list further down.
        for (Tax t : transaction.getMTaxList()) {
            TransactionProductTaxData transactionProductTaxData = new TransactionProductTaxData();
            transactionProductTaxData.setId(t.getId());
            transactionProductTaxData.setName(t.getName());
            transactionProductTaxData.setRate(t.getRate());
            transactionProductTaxData.setAmount(t.getAmount());
            combinedTaxList.add(transactionProductTaxData);
        }

        transactionData.setMCombinedTaxList(combinedTaxList);

        //Transaction Product Data List
        RealmList<TransactionProductData> transactionProductDataList = new RealmList<>();

        // Every product line is copied field by field into a new record, keeping quantity, prices,
        // discount, tax fields and the system flag.
        for (Product product : transaction.getMProductList()) {
            TransactionProductData transactionProductData = new TransactionProductData();
            transactionProductData.setId(product.getId());
            transactionProductData.setName(product.getName());
            transactionProductData.setSellPricePerUnit(product.getSellPricePerUnit());
            transactionProductData.setImageUrl(product.getImageUrl());
            transactionProductData.setDescription(product.getDescription());
            transactionProductData.setUnitName(product.getUnitName());
            transactionProductData.setProductCode(product.getProductCode());
            transactionProductData.setNoOfProducts(product.getNoOfProducts());
            transactionProductData.setFinalPrice(product.getFinalPrice());
            transactionProductData.setDiscountAmount(product.getDiscountAmount());
            transactionProductData.setDiscountPercentage(product.getDiscountPercentage());
            transactionProductData.setFormattedPrice(product.getFormattedPrice());
            transactionProductData.setTaxRate(product.getTaxRate());
            transactionProductData.setTaxID(product.getTaxID());
            transactionProductData.setTaxName(product.getTaxName());
            transactionProductData.setTaxAmount(product.getTaxAmount());
            transactionProductData.setSystem(product.isSystem());
            transactionProductDataList.add(transactionProductData);
        }

        transactionData.setMTransactionProductDataList(transactionProductDataList);

        //Transaction Product Tax Data List
        RealmList<TransactionProductTaxData> transactionProductTaxDataList = new RealmList<>();

        // Builds a second list from the same getMTaxList entries, as distinct objects;
        // getTransactionPojo reads its taxes back from this list.
        for (Tax tax : transaction.getMTaxList()) {
            TransactionProductTaxData transactionProductTaxData = new TransactionProductTaxData();
            transactionProductTaxData.setId(tax.getId());
            transactionProductTaxData.setRate(tax.getRate());
            transactionProductTaxData.setName(tax.getName());
            transactionProductTaxData.setAmount(tax.getAmount());
            transactionProductTaxDataList.add(transactionProductTaxData);
        }

        transactionData.setMTransactionProductTaxDatas(transactionProductTaxDataList);

        return transactionData;
    }

    /**
     * Returns null for a null context. Type IStatus.FAILED swaps in the warning icon; any other
     * type keeps the layout's image.
     */
    public static AlertDialog showSyncCompleteDialog(final Context context, int type, String title, String message) {
        if (context == null)
            return null;

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_sync_status, null);

        TextView tvTitle = view.findViewById(R.id.tv_title_text);
        tvTitle.setText(title);


        TextView tvStatus = view.findViewById(R.id.tv_status_text);
        tvStatus.setText(message);


        ImageView iv = view.findViewById(R.id.iv_sync);
        if (type == Constants.IStatus.FAILED) {
            iv.setImageResource(R.mipmap.ic_warning);
        }

        builder.setView(view);
        builder.setCancelable(true);

        final AlertDialog dialog = builder.create();
        // A tap anywhere on the custom view dismisses the dialog, on top of the cancelable
        // back-press.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // The context is cast to AppCompatActivity; the dialog is shown only while that activity
        // is not destroyed, but it is still sized and returned either way.
        if (!(((AppCompatActivity) context).isDestroyed())) {
            dialog.show();
        }

        // The fixed size comes from the dss_width and dss_height dimensions, converted from float
        // to int.
        int width = (int) context.getResources().getDimension(R.dimen.dss_width);
        int height = (int) context.getResources().getDimension(R.dimen.dss_height);

        // A failure to resize is printed and ignored, so the dialog is returned at its default
        // size.
        try {
            dialog.getWindow().setLayout(width, height);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return dialog;
    }

    /**
     * Rebuilds a plain Transaction from its stored record, including status, invoice number,
     * errors and deletion time.
     */
    public static Transaction getTransactionPojo(TransactionData transactionData) {
        Transaction transaction = new Transaction();
        transaction.setId(transactionData.getId());
        transaction.setTransactionNo(transactionData.getTransactionNo());
        transaction.setCustomID(transactionData.getCustomID());
        transaction.setMemo(transactionData.getMemo());
        transaction.setPaymentMemo(transactionData.getPaymentMemo());
        transaction.setDiscountAmount(transactionData.getDiscountAmount());
        transaction.setDiscountPerLineAmount(transactionData.getDiscountPerLineAmount());
        transaction.setTaxAmount(transactionData.getTaxAmount());
        transaction.setDiscountType(transactionData.getDiscountType());
        transaction.setSubtotal(transactionData.getSubtotal());
        transaction.setFinalPrice(transactionData.getFinalPrice());
        // The payment method is recreated with only its id and name, the two fields stored in the
        // record.
        PaymentMethod paymentMethod = new PaymentMethod();
        paymentMethod.setId(transactionData.getPaymentMethodId());
        paymentMethod.setName(transactionData.getPaymentMethodName());
        transaction.setMPaymentMethod(paymentMethod);
        transaction.setTransactionDate(transactionData.getTransactionDate());
        transaction.setCashPaid(transactionData.getCashPaid());
        transaction.setChange(transactionData.getChange());
        transaction.setStatus(transactionData.getStatus());
        transaction.setInvoiceNo(transactionData.getInvoiceNo());
        transaction.setErrors(transactionData.getErrors());
        transaction.setDeletedAt(transactionData.getDeletedAt());

        List<Product> mProductList = new ArrayList<>();

        // Each stored product line becomes a new Product, including the sales description field.
        for (TransactionProductData data : transactionData.getMTransactionProductDataList()) {
            Product product = new Product();
            product.setId(data.getId());
            product.setName(data.getName());
            product.setSellPricePerUnit(data.getSellPricePerUnit());
            product.setImageUrl(data.getImageUrl());
            product.setDescription(data.getDescription());
            product.setDescriptionSales(data.getDescriptionSales());
            product.setUnitName(data.getUnitName());
            product.setProductCode(data.getProductCode());
            product.setNoOfProducts(data.getNoOfProducts());
            product.setFinalPrice(data.getFinalPrice());
            product.setDiscountAmount(data.getDiscountAmount());
            product.setDiscountPercentage(data.getDiscountPercentage());
            product.setFormattedPrice(data.getFormattedPrice());
            product.setTaxRate(data.getTaxRate());
            product.setTaxID(data.getTaxID());
            product.setTaxName(data.getTaxName());
            product.setTaxAmount(data.getTaxAmount());
            product.setSystem(data.isSystem());
            mProductList.add(product);
        }

        transaction.setMProductList(mProductList);

        List<Tax> mTaxList = new ArrayList<>();

        // Taxes are taken from the product-tax list rather than the combined tax list.
        for (TransactionProductTaxData data : transactionData.getMTransactionProductTaxDatas()) {
            Tax tax = new Tax();
            tax.setId(data.getId());
            tax.setRate(data.getRate());
            tax.setName(data.getName());
            tax.setAmount(data.getAmount());
            mTaxList.add(tax);
        }

        transaction.setMTaxList(mTaxList);

        return transaction;
    }

    public static User getUserPojo(RealmManagers managers) {
        // getCurrentUser must return a user, since every field below is read from it without a
        // check.
        UserData realmUser = managers.getCurrentUser();
        User user = new User();
        user.setId(realmUser.getId());
        user.setSettingName(realmUser.getSettingName());
        user.setSettingCode(realmUser.getSettingCode());
        user.setEmail(realmUser.getEmail());
        user.setName(realmUser.getName());
        user.setLogoUrl(realmUser.getLogoUrl());
        user.setAccessToken(realmUser.getAccessToken());
        user.setCreatedAt(realmUser.getCreatedAt());
        user.setUpdatedAt(realmUser.getUpdatedAt());
        user.setPhone(realmUser.getPhone());
        user.setFax(realmUser.getFax());
        user.setAddress(realmUser.getAddress());
        user.setCompanyWebsite(realmUser.getCompanyWebsite());
        user.setDefaultInvoiceMessage(realmUser.getDefaultInvoiceMessage());
        user.setHeaderReceipt(realmUser.getHeaderReceipt());
        user.setFooterMessage(realmUser.getFooterMessage());
        user.setUseLogoOnReceipt(realmUser.isUseLogoOnReceipt());
        user.setEnableChangePrice(realmUser.isEnableChangePrice());
        user.setEnableDiscount(realmUser.isEnableDiscount());
        return user;
    }

    public boolean isSupportCashDrawer(Context context) {
        // The match is a case-insensitive substring test, so any saved printer name containing
        // "mpop" in any case counts as supporting a cash drawer.
        String printerName = PreferencesUtil.getPrinterName(context).toLowerCase();
        List<String> supportedType = new ArrayList<>();
        supportedType.add("mpop");
        for (String type : supportedType) {
            if (printerName.contains(type))
                return true;
        }

        return false;
    }

    /**
     * Looks up the lower-cased saved printer name against each key by substring and returns that
     * key's value, for example 30 for a name containing "bella"; a name matching no key gets 32.
     */
    public static int getPrinterPaperSize(Context context) {
        String printerName = PreferencesUtil.getPrinterName(context).toLowerCase();
        Map<String, Integer> printerPaperSizeMap = new HashMap<>();
        printerPaperSizeMap.put("bella", 30);
        printerPaperSizeMap.put("micronics", 48);
        printerPaperSizeMap.put("tm-p20", 42);
        // HashMap iteration order is unspecified, so if a name contains more than one key, which
        // value wins is not fixed.
        for (String key : printerPaperSizeMap.keySet()) {
            if (printerName.contains(key))
                return printerPaperSizeMap.get(key);
        }

        return 32;
    }

    public static void logKPICustomEvent(String eventMessage, UserData userData) {

    }

    public static void showGeneralAlertDialog(Context context,
                                              String title,
                                              String message) {
        // The dialog is not cancelable, so only the OK button closes it.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);

        AlertDialog alertDialog = builder.create();
        // The button text is a fixed "OK" rather than a string resource.
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (alertDialog != null && alertDialog.isShowing())
                    alertDialog.dismiss();
            }
        });
        alertDialog.setCancelable(false);
        alertDialog.show();

    }

    public static void showGeneralAlertDialogWithAction(Context context,
                                                        String title,
                                                        String message,
                                                        final Action0 onDismissClick) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);

        AlertDialog alertDialog = builder.create();
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // onDismissClick runs only if the dialog is still showing at the moment of the
                // click, right after it is dismissed.
                if (alertDialog != null && alertDialog.isShowing()) {
                    alertDialog.dismiss();
                    onDismissClick.call();
                }
            }
        });
        alertDialog.setCancelable(false);
        alertDialog.show();

    }

    public static void initYesNoDialogWithAction(Context context,
                                                 String title,
                                                 String message,
                                                 String leftButton,
                                                 String rightButton,
                                                 final Action0 onYes) {
        // One listener serves both buttons, but only BUTTON_POSITIVE runs onYes; the negative
        // button just closes the dialog.
        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        onYes.call();
                        break;
                }
            }
        };

        AlertDialog.Builder alert = new AlertDialog.Builder(context);
        alert.setTitle(title);
        // leftButton becomes the positive (confirm) button and rightButton the negative one.
        alert.setMessage(message)
                .setPositiveButton(leftButton, onClickListener)
                .setNegativeButton(rightButton, onClickListener)
                .show();
    }

    public static boolean isScreenlarge(Context context) {
        if (context == null)
            return false;

        // A device counts as large when its smallest width is at least 520 dp, so a 600 dp tablet
        // qualifies and a 411 dp phone does not.
        return (context.getResources().getConfiguration().smallestScreenWidthDp >= 520);
    }

    /**
     * Joins name, id and email with " - "; any exception, such as from a null user, returns an
     * empty string instead.
     */
    private static String getUserInfo(UserData user) {
        try {
            return user.getName() + " - " + user.getId() + " - " + user.getEmail();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

    }

    /**
     * Opens a Star port on the saved MAC address when none is open or when renew is true, and
     * otherwise returns true at once without reconnecting or toasting.
     */
    public static boolean openStarPrinterConnection(final Context ctx, boolean showAlert, boolean renew) {
        try {
            // Closes any BTPrinter connection and leaves a fresh, unconnected BTPrinter in its
            // place; a null handle is left null.
            if (PrinterUtils.btPrinter != null) {
                PrinterUtils.btPrinter.close();
                PrinterUtils.btPrinter = new BTPrinter();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // ctx must be an AppCompatActivity for the toast posts below.
        AppCompatActivity activity = (AppCompatActivity) ctx;
        String portName;
        String portSettings;
        String mac = PreferencesUtil.getPrinterMacAddress(ctx);
        String printerName = PreferencesUtil.getPrinterName(ctx);
        final boolean finalShowAlert = showAlert;
        try {

            if (PrinterUtils.starPort == null || renew) {
                try {
                    // The old port is released before a new one is requested, so a renew never
                    // keeps two ports; release errors, including on a null port, are ignored.
                    StarIOPort.releasePort(PrinterUtils.starPort);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                PrinterUtils.starPort = null;
                portName = "BT:" + mac;
                portSettings = "Portable";
                // The port name is "BT:" plus the saved MAC address with "Portable" settings and a
                // 5000 ms timeout; a failure here skips the success toast and goes to the catch.
                PrinterUtils.starPort = StarIOPort.getPort(portName, portSettings, 5000);

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (finalShowAlert)
                            showToast(ctx,
                                    ctx.getString(R.string.successfully_connected_to) + printerName);
                    }
                });

            }
            return true;
        } catch (Exception e) {
            // Only a StarIOPortException produces the failure toast; any other exception is just
            // logged, and both cases return false.
            if (e instanceof StarIOPortException) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (finalShowAlert)
                            showToast(ctx,
                                    ctx.getString(R.string.cannot_connected_to) + printerName);
                    }
                });

            }
            Log.e("Exception Printer", e.getMessage());
            return false;
        }

    }

    /**
     * Returns the dialog without showing it, so the caller must call show(); it cannot be
     * cancelled by back press or an outside touch.
     */
    public AlertDialog initYesNoDialog(final Context context, String title, String message, final Action0 onYes) {
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.AppTheme_Dialog)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.yes, null)
                .setNegativeButton(R.string.no, null)
                .create();
        // The button listeners are attached in onShow because getButton returns the buttons only
        // once the dialog is shown.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(final DialogInterface dialogInterface) {
                Button yesButton = ((AlertDialog) dialogInterface).getButton(AlertDialog.BUTTON_POSITIVE);
                yesButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // Replacing the button's click listener removes the automatic dismiss, so
                        // each button dismisses explicitly, and Yes does so before calling onYes.
                        dialogInterface.dismiss();
                        onYes.call();
                    }
                });
                Button noButton = ((AlertDialog) dialogInterface).getButton(AlertDialog.BUTTON_NEGATIVE);
                noButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        dialogInterface.dismiss();
                    }
                });
            }
        });

        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;

    }

    /**
     * Returns the snackbar unshown; the caller picks the moment to show it, and the action button
     * runs onClick.
     */
    public static Snackbar failedSyncSnackbar(View view, String message, String btnMessage, int length, Action0 onClick) {
        Snackbar snackbar = Snackbar.make(view, message, length);
        snackbar.setAction(btnMessage, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClick.call();
            }
        });

        return snackbar;
    }

    public Locale getCurrentLocale(Context context) {
        // From API 24 on, the first entry of the locale list is used; older versions read the
        // single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return context.getResources().getConfiguration().getLocales().get(0);
        } else {
            return context.getResources().getConfiguration().locale;
        }
    }

    public boolean isGPSAvailable(LocationManager locationManager) {
        // A device with no location providers at all reports false without asking about GPS.
        if (locationManager.getAllProviders().isEmpty())
            return false;
        try {
            return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception e) {
            // Any exception from the provider query is sent to Crashlytics and treated as GPS not
            // being enabled.
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return false;
    }

    public void updateLocaleConfigurations(Context context, Locale locale) {
        // Changes the configuration of the application context's resources and the JVM default
        // locale, so later resource lookups and default-locale formatting both use the new locale.
        Resources resources = context.getApplicationContext().getResources();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.setLocale(locale);
        } else {
            configuration.locale = locale;
        }

        Locale.setDefault(locale);
        resources.updateConfiguration(configuration, displayMetrics);

    }

    public boolean isSafeFragment(Fragment fragment) {
        // A fragment counts as usable only when it is added, not being removed, not detached, and
        // still has both an activity and a view; any one failing returns false.
        return !fragment.isRemoving() && fragment.getActivity() != null && !fragment.isDetached() && fragment.isAdded() && fragment.getView() != null;
    }

    public long checkRemainingBilling(RealmManagers realmManagers) {
        try {
            // The billing end date is parsed as "yyyy-MM-dd", which gives local midnight of that
            // day, matching the midnight value from getCurrentDate.
            Date billingEndDate = formatStringToDate(realmManagers.getCurrentUser().getBillingEndPeriod(), "yyyy-MM-dd");
            // Convert truncates the millisecond gap to whole days: an end date three days ahead
            // gives 3, today gives 0, and a past date gives a negative count.
            return TimeUnit.DAYS.convert(((billingEndDate.getTime() - getCurrentDate().getTime())), TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            // A missing user, a missing or unparsable end date, or any other exception returns 0,
            // the same value as a period ending today.
            return 0;
        }

    }

    public Date formatStringToDate(String dateString, String format) throws ParseException {
        // Locale.ENGLISH keeps month and day names parsing the same whatever the device language
        // is; a ParseException reaches the caller.
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.ENGLISH);
        return sdf.parse(dateString);
    }

    public Date getCurrentDate() {
        // Gives today's date at local midnight, so date differences against it count whole days.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 0);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    public boolean isBillingAddressSet(RealmManagers realmManagers) {
        // True when the current user's billing end period passes PresentUtil.isPresent, the same
        // field checkRemainingBilling parses.
        return PresentUtil.isPresent(realmManagers.getCurrentUser().getBillingEndPeriod());
    }
}
