/*
 * Starts and stops the app's background services through Android intents, so callers don't build
 * intents themselves. Invoice sync requests go to SingleInvoiceService with a fresh random UUID,
 * which is also returned to the caller. Printer requests go to PrinterService, differing only in
 * their ACTION extra and payload. Binding and unbinding share the shouldUnbind flag, so
 * unbindPrinterService only unbinds after bindPrinterService has bound successfully.
 */
package id.jurnal.JurnalTouch.utils;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;

import id.jurnal.JurnalTouch.internal.data.local.pojo.Transaction;
import id.jurnal.JurnalTouch.views.service.PrinterService;
import id.jurnal.JurnalTouch.views.service.SingleInvoiceService;

import java.util.UUID;

import org.parceler.Parcels;

public class ServiceUtil {

    private Context mContext;
    /**
     * Set only when bindService reports success, so unbindService, which throws for a connection
     * that isn't bound, is never called without a live binding.
     */
    private boolean shouldUnbind;

    private interface ServiceBindListener {
        void onServiceBinded(IBinder service);
    }

    public ServiceUtil(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Sends "is_list" true with no transaction, so the service gets only the UUID as payload.
     */
    public String syncAllNotSyncedTransaction() {
        String uuid = UUID.randomUUID().toString();

        Intent serviceIntent = new Intent(mContext, SingleInvoiceService.class);
        serviceIntent.putExtra("is_list", true);
        serviceIntent.putExtra("uuid", uuid);
        mContext.startService(serviceIntent);

        return uuid;
    }

    public String syncTransaction(Transaction transaction) {
        String uuid = UUID.randomUUID().toString();

        Intent serviceIntent = new Intent(mContext, SingleInvoiceService.class);
        serviceIntent.putExtra("is_list", false);
        // The transaction is wrapped with Parceler so it can travel as a Parcelable intent extra.
        serviceIntent.putExtra("transaction", Parcels.wrap(transaction));
        serviceIntent.putExtra("uuid", uuid);

        mContext.startService(serviceIntent);

        return uuid;
    }

    /**
     * Called from a background thread this does nothing and gives no feedback, so callers must be
     * on the main thread.
     */
    public void connectBluetoothPrinter() {
        Intent connectingIntent = new Intent(mContext, PrinterService.class);
        connectingIntent.putExtra("ACTION", 0);

        // Only start the connection from the main thread
        if(Thread.currentThread() == Looper.getMainLooper().getThread())
            this.mContext.startService(connectingIntent);
    }

    public void printTransaction(Transaction transaction, boolean isCopy) {
        Intent service = new Intent(mContext, PrinterService.class);
        service.putExtra("ACTION", 1);
        service.putExtra("transaction", Parcels.wrap(transaction));
        service.putExtra("is_copy", isCopy);
        mContext.startService(service);
    }

    public void openCashDrawer() {
        Intent service = new Intent(mContext, PrinterService.class);
        service.putExtra("ACTION", 2);
        mContext.startService(service);
    }

    public void stopPrinterService() {
        Intent service = new Intent(mContext, PrinterService.class);
        mContext.stopService(service);
    }

    /**
     * BIND_AUTO_CREATE creates PrinterService if it isn't running; a false return leaves
     * shouldUnbind unchanged.
     */
    public void bindPrinterService(ServiceConnection serviceConnection) {
        Intent service = new Intent(mContext, PrinterService.class);

        if(this.mContext.bindService(service, serviceConnection, Context.BIND_AUTO_CREATE))
            shouldUnbind = true;
    }

    /**
     * Clears the flag after unbinding, so a second call without a new bind is a no-op.
     */
    public void unbindPrinterService(ServiceConnection serviceConnection) {
        if(shouldUnbind) {
            this.mContext.unbindService(serviceConnection);
            shouldUnbind = false;
        }
    }
}
