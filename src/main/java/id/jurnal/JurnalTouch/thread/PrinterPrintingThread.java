/*
 * Queues print jobs and cash-drawer openings onto its own looper thread, so each runs one after
 * another in posting order without blocking the caller. start() must be called before print or
 * openCashDrawer, because both loop until onLooperPrepared has created the handler bound to this
 * thread's looper.
 */
package id.jurnal.JurnalTouch.thread;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import id.jurnal.JurnalTouch.internal.data.local.pojo.Transaction;
import id.jurnal.JurnalTouch.utils.printer.Printer;

public class PrinterPrintingThread extends HandlerThread
        implements Printer.PrintListener {

    private final String TAG = PrinterPrintingThread.class.getSimpleName();

    private volatile Handler mHandler;

    public PrinterPrintingThread() {
        super("PrinterPrintingThread");
    }

    @Override
    protected void onLooperPrepared() {
        super.onLooperPrepared();

        // The handler is bound to this thread's looper, so posted Runnables run here rather than
        // on the posting thread.
        mHandler = new Handler(getLooper());
    }

    public void print(final Printer mPrinter, final Transaction mTransaction, final boolean isCopy) {
        while (mHandler == null) Log.i(TAG, "Handler still null");

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mPrinter.print(mTransaction, isCopy);
            }
        });
    }

    public void openCashDrawer(final Printer mPrinter) {
        while (mHandler == null) Log.i(TAG, "Handler still null");

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mPrinter.openCashDrawer();
            }
        });
    }

    @Override
    public void onPrintFailed(String message) {

    }

    @Override
    public void onPrintSuccessful() {

    }
}
