/*
 * Runs printer connect and disconnect calls on one background looper thread, so they execute in
 * the order they were posted and off the caller's thread. Callers must call start() first, because
 * mHandler is set only once onLooperPrepared runs, and connect and disconnect loop until it exists
 * before posting.
 */
package id.jurnal.JurnalTouch.thread;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import id.jurnal.JurnalTouch.utils.printer.Printer;

import javax.inject.Singleton;

@Singleton
public class PrinterConnectingThread extends HandlerThread {

    private final String TAG = PrinterConnectingThread.class.getSimpleName();

    /**
     * Volatile so that callers looping in connect or disconnect see the handler once the looper
     * thread writes it.
     */
    private volatile Handler mHandler;

    public PrinterConnectingThread() {
        super("PrinterConnectingThread");
    }

    @Override
    protected void onLooperPrepared() {
        super.onLooperPrepared();

        mHandler = new Handler(getLooper());
    }

    public void connect(final Printer mPrinter, final BluetoothDevice mDevice) {
        while (mHandler == null) Log.i(TAG, "Looper is not prepared");

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mPrinter.connect(mDevice, true);
            }
        });
    }

    public void disconnect(final Printer mPrinter) {
        while (mHandler == null) Log.i(TAG, "Looper is not prepared");

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mPrinter.disconnect();
            }
        });
    }
}
