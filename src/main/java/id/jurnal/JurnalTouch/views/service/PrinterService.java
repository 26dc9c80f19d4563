/*
 * Keeps a Bluetooth receipt printer connected and drives it for bound clients and start commands.
 * An Intent's integer "ACTION" extra selects connecting to the saved address, printing a
 * Parcels-wrapped Transaction, or opening the cash drawer. Each job is handed to a
 * PrinterConnectingThread or PrinterPrintingThread, which runs it on one of two injected Printer
 * objects chosen by whether the device or saved name contains "star". The printers report back
 * through this class's listener methods, which update the saved printer name and address and
 * repost results to the main thread for the single PrinterServiceListener. A receiver also clears
 * the saved printer when Bluetooth turns off.
 */
package id.jurnal.JurnalTouch.views.service;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcelable;
import android.util.Log;

import id.jurnal.JurnalTouch.R;
import id.jurnal.JurnalTouch.internal.data.local.pojo.Transaction;
import id.jurnal.JurnalTouch.internal.injector.component.DaggerServiceComponent;
import id.jurnal.JurnalTouch.internal.injector.scope.Common;
import id.jurnal.JurnalTouch.internal.injector.scope.Star;
import id.jurnal.JurnalTouch.thread.PrinterConnectingThread;
import id.jurnal.JurnalTouch.thread.PrinterPrintingThread;
import id.jurnal.JurnalTouch.utils.SharedPreferencesUtil;
import id.jurnal.JurnalTouch.utils.printer.Printer;
import id.jurnal.JurnalTouch.views.App;

import javax.inject.Inject;

import org.parceler.Parcels;

public class PrinterService extends Service implements Printer.ConnectionListener, Printer.PrintListener {

    /**
     * Callbacks a bound client registers; every call is delivered on the main thread because the
     * service posts it through mHandler.
     */
    public interface PrinterServiceListener {
        void onConnected(String name);

        void onFailed(String message);

        void onDisconnected();

        void onPrintSuccessful();

        void onPrintFailed(String message);
    }

    private final String TAG = PrinterService.class.getSimpleName();

    @Inject
    SharedPreferencesUtil mPrefsUtil;
    @Inject
    @Common
    Printer mGeneralPrinter;
    @Inject
    @Star
    Printer mStarPrinter;

    /**
     * Created once in the constructor, so every onBind returns the same binder.
     */
    private final IBinder mPrinterBinder;
    private PrinterServiceListener mPrinterServiceListener;
    private Handler mHandler;
    private PrinterConnectingThread mConnectingThread;
    private PrinterPrintingThread mPrintingThread;

    /**
     * True from the start of configureConnection until onConnected or onFailed runs; clients read
     * it through isConnecting().
     */
    private boolean isConnecting;

    private BroadcastReceiver mBluetoothStateReceiver;

    public class PrinterBinder extends Binder {

        /**
         * Hands bound clients the service itself so they can set the listener and query
         * isConnecting.
         */
        public PrinterService getServiceInstance() {
            return PrinterService.this;
        }
    }

    public PrinterService() {
        mPrinterBinder = new PrinterBinder();
    }

    // * * * * * * * * * * * * * * * * * * * * * //
    // Lifecycle
    // * * * * * * * * * * * * * * * * * * * * * //

    @Override
    public IBinder onBind(Intent intent) {
        return mPrinterBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Log.i(TAG, "Created");
        // Injection must come first because the receiver and every action below read mPrefsUtil
        // and the two printers.
        DaggerServiceComponent.builder().applicationComponent(App.getComponent()).build().inject(this);

        mHandler = new Handler(Looper.getMainLooper());

        // Constructed but not started here; the configure methods start them on first use.
        mConnectingThread = new PrinterConnectingThread();
        mPrintingThread = new PrinterPrintingThread();

        mBluetoothStateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (action == null) {
                    return;
                }

                if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                    // A missing state extra yields ERROR, which matches no check and is ignored.
                    int mode = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);

                    if (mode == BluetoothAdapter.STATE_OFF) {
                        // Turning Bluetooth off forgets the saved printer name and address, the
                        // same cleanup onFailed performs.
                        mPrefsUtil.deletePrinterName();
                        mPrefsUtil.deletePrinterAddress();

                        if (mPrinterServiceListener != null) {
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    mPrinterServiceListener.onDisconnected();
                                }
                            });
                        }
                    }
                }
            }
        };

        registerReceiver(mBluetoothStateReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            // A missing "ACTION" extra defaults to 0, so a plain start intent reconnects to the
            // saved address; values other than 0, 1 or 2 do nothing, and a null intent skips every
            // action.
            int action = intent.getIntExtra("ACTION", 0);

            switch (action) {
                case 0:
                    configureConnection(mPrefsUtil.getPrinterAddress());
                    break;
                case 1:

                    // The transaction arrives as a Parceler wrapper and is unwrapped to the
                    // Transaction pojo; "is_copy" defaults to false.
                    Parcelable parcelable = intent.getParcelableExtra("transaction");
                    Transaction transaction = (Transaction) Parcels.unwrap(parcelable);
                    boolean isCopy = intent.getBooleanExtra("is_copy", false);

                    configurePrint(transaction, isCopy);
                    break;
                case 2:
                    configureCashDrawerAction();
                    break;
            }
        }

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Detaches this service from both printers, undoing the listener registrations made in
        // configureConnection and configurePrint.
        mGeneralPrinter.setConnectionListener(null);
        mGeneralPrinter.setPrintListener(null);
        mStarPrinter.setConnectionListener(null);
        mStarPrinter.setPrintListener(null);

        // Only a live thread is quit; the field is nulled either way.
        if (mConnectingThread.isAlive())
            mConnectingThread.quitSafely();

        mConnectingThread = null;

        if (mPrintingThread.isAlive())
            mPrintingThread.quitSafely();

        mPrintingThread = null;

        // Matches the registerReceiver call in onCreate.
        unregisterReceiver(mBluetoothStateReceiver);
    }

    // * * * * * * * * * * * * * * * * * * * * * //
    // Threaded actions
    // * * * * * * * * * * * * * * * * * * * * * //

    private void configureConnection(final String address) {
        try {
            // A Java Thread cannot be started twice, so one that has ended is replaced by a new
            // instance; a never-started thread, as after onCreate, is also not alive and is
            // replaced too.
            if (!mConnectingThread.isAlive()) {
                mConnectingThread = new PrinterConnectingThread();
                mConnectingThread.start();
            }
        } catch (Exception e) {
            Log.e(TAG, e.getLocalizedMessage());
        }

        // Set before the device lookup, so a lookup failure still reaches onFailed, which resets
        // it to false.
        isConnecting = true;

        try {
            // An invalid address throws here and is reported through onFailed with the
            // printer_connect_error string.
            BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);

            // Case-insensitive match, e.g. a device named "MyStar" becomes "mystar" and uses the
            // Star printer, while "POS-58" uses the general one; the other printer is disconnected
            // first, and a device with no name throws and ends in onFailed.
            if (device.getName().toLowerCase().contains("star")) {
                mStarPrinter.setConnectionListener(this);
                mConnectingThread.disconnect(mGeneralPrinter);
                mConnectingThread.connect(mStarPrinter, device);
            } else {
                mGeneralPrinter.setConnectionListener(this);
                mConnectingThread.disconnect(mStarPrinter);
                mConnectingThread.connect(mGeneralPrinter, device);
            }
        } catch (Exception e) {
            Log.e(TAG, e.getLocalizedMessage());
            // Called directly on this thread, but onFailed still posts the listener callback to
            // the main thread.
            onFailed(getString(R.string.printer_connect_error));
        }
    }

    private void configurePrint(final Transaction transaction, final boolean isReceiptCopy) {
        try {
            if (!mPrintingThread.isAlive()) {
                mPrintingThread = new PrinterPrintingThread();
                mPrintingThread.start();
            }
        } catch (Exception e) {
            Log.e(TAG, e.getLocalizedMessage());
        }

        try {
            // The printer is chosen from the name saved in onConnected, not from a current device,
            // so it follows the last successful connection.
            if (mPrefsUtil.getPrinterName().toLowerCase().contains("star")) {
                mStarPrinter.setPrintListener(this);
                mPrintingThread.print(mStarPrinter, transaction, isReceiptCopy);
            } else {
                mGeneralPrinter.setPrintListener(this);
                mPrintingThread.print(mGeneralPrinter, transaction, isReceiptCopy);
            }
        } catch (Exception e) {
            // Errors while choosing or queuing are only logged; the listener hears nothing unless
            // the printer itself reports through onPrintFailed.
            Log.e(TAG, e.getLocalizedMessage());
        }
    }

    private void configureCashDrawerAction() {
        try {
            if (!mPrintingThread.isAlive()) {
                mPrintingThread = new PrinterPrintingThread();
                mPrintingThread.start();
            }
        } catch (Exception e) {
            Log.e(TAG, e.getLocalizedMessage());
        }

        try {
            // Same star/general choice as configurePrint, but no print listener is set on the
            // printer here.
            if (mPrefsUtil.getPrinterName().toLowerCase().contains("star")) {
                mPrintingThread.openCashDrawer(mStarPrinter);
            } else {
                mPrintingThread.openCashDrawer(mGeneralPrinter);
            }
        } catch (Exception e) {
            Log.e(TAG, e.getLocalizedMessage());
        }
    }

    // * * * * * * * * * * * * * * * * * * * * * //
    // Getters & setters
    // * * * * * * * * * * * * * * * * * * * * //

    public void setPrinterServiceListener(PrinterServiceListener listener) {
        // Holds a single listener; a new one replaces the old, and null stops delivery.
        mPrinterServiceListener = listener;
    }

    public boolean isConnecting() {
        return isConnecting;
    }

    // * * * * * * * * * * * * * * * * * * * * * //
    // Connection Listener
    // * * * * * * * * * * * * * * * * * * * * * //

    @Override
    public void onConnected(final String printerName) {
        // Saves the name the printer reported, which configurePrint and configureCashDrawerAction
        // later read to pick the printer.
        isConnecting = false;
        mPrefsUtil.setPrinterName(printerName);

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mPrinterServiceListener != null) {
                    mPrinterServiceListener.onConnected(printerName);
                }
            }
        });
    }

    @Override
    public void onFailed(final String message) {
        // A failed connection forgets both the saved name and address.
        isConnecting = false;
        mPrefsUtil.deletePrinterName();
        mPrefsUtil.deletePrinterAddress();

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mPrinterServiceListener != null) {
                    mPrinterServiceListener.onFailed(message);
                }
            }
        });
    }

    @Override
    public void onDisconnect() {
    }

    // * * * * * * * * * * * * * * * * * * * * * //
    // Print Listener
    // * * * * * * * * * * * * * * * * * * * * * //

    @Override
    public void onPrintSuccessful() {
        // Print results are only forwarded; unlike connection events they change no saved state.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mPrinterServiceListener != null) {
                    mPrinterServiceListener.onPrintSuccessful();
                }
            }
        });
    }

    @Override
    public void onPrintFailed(final String message) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mPrinterServiceListener != null) {
                    mPrinterServiceListener.onPrintFailed(message);
                }
            }
        });
    }
}
