/*
 * Defines what every receipt printer offers: connect to a Bluetooth device, print a transaction as
 * a receipt or as a copy, open a cash drawer, and disconnect. Results are not returned; they
 * arrive through the ConnectionListener and PrintListener callbacks set on the same instance.
 */
package id.jurnal.JurnalTouch.utils.printer;

import android.bluetooth.BluetoothDevice;

import id.jurnal.JurnalTouch.internal.data.local.pojo.Transaction;

public interface Printer {
    /**
     * reconnect asks the implementation to drop and re-open the link instead of reusing an
     * existing one.
     */
    void connect(final BluetoothDevice device, boolean reconnect);

    void print(final Transaction transaction, final boolean isCopy);

    void openCashDrawer();

    void disconnect();

    void setConnectionListener(final ConnectionListener listener);

    void setPrintListener(final PrintListener listener);

    interface PrintListener {
        void onPrintSuccessful();

        void onPrintFailed(String message);
    }

    interface ConnectionListener {
        void onConnected(String printerName);

        void onDisconnect();

        void onFailed(String message);
    }
}
