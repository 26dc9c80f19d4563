/*
 * Picks one of two Printer implementations by the Bluetooth device's name and relays that
 * printer's connection events to its own listener. connect stores the device, and
 * setConnectionListener reads it to choose which printer to subscribe to, so connect must run
 * first.
 */
package id.jurnal.JurnalTouch.utils.printer;

import android.bluetooth.BluetoothDevice;

public class PrinterHelper implements Printer.ConnectionListener {
    Printer generalPrinter;
    Printer starPrinter;
    /**
     * Set by connect; later listener registration routes by this device's name.
     */
    BluetoothDevice mDevice;

    private ConnectionListener mConnectionListener;
    private PrintListener mPrintListener;

    public PrinterHelper(Printer generalPrinter, Printer starPrinter) {
        this.generalPrinter = generalPrinter;
        this.starPrinter = starPrinter;
    }

    public void connect(final BluetoothDevice device, boolean reconnect) {
        mDevice = device;

        // Names containing "star" in any letter case go to starPrinter; every other device uses
        // generalPrinter.
        if (device.getName().toLowerCase().contains("star")) {
            this.starPrinter.connect(device, reconnect);
        } else {
            this.generalPrinter.connect(device, reconnect);
        }
    }

    public void setPrintListener(final PrintListener listener) {
        mPrintListener = listener;
    }

    /**
     * Registers this helper, not the caller's listener, on the chosen printer, so its events pass
     * through onConnected, onDisconnect and onFailed below. Throws if connect hasn't stored a
     * device yet.
     */
    public void setConnectionListener(final ConnectionListener listener) {
        if (mDevice.getName().toLowerCase().contains("star")) {
            this.starPrinter.setConnectionListener(this);
        } else {
            this.generalPrinter.setConnectionListener(this);
        }

        mConnectionListener = listener;
    }

    @Override
    public void onConnected(String printerName) {
        // Events arriving before a listener is set are dropped.
        if (mConnectionListener != null) {
            mConnectionListener.onConnected(printerName);
        }
    }

    @Override
    public void onDisconnect() {
        if (mConnectionListener != null) {
            mConnectionListener.onDisconnect();
        }
    }

    @Override
    public void onFailed(String message) {
        if (mConnectionListener != null) {
            mConnectionListener.onFailed(message);
        }
    }

    /**
     * Mirrors Printer.ConnectionListener so callers depend only on this helper's types.
     */
    public interface ConnectionListener {
        void onConnected(String printerName);

        void onDisconnect();

        void onFailed(String message);
    }

    public interface PrintListener {
        void onPrintSuccessful();

        void onPrintFailed(String message);
    }
}
