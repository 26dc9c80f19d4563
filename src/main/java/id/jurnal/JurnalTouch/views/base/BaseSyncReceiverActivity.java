/*
 * Adds two local broadcast receivers for transaction sync to the base activity. Broadcasts on
 * transaction_action go to onSyncStatusUpdated, and broadcasts on transaction_offline go to
 * onSyncFinish. Both receivers are registered after the base onCreate, which means after the
 * subclass's initComponents has run. Both are unregistered in onDestroy, so callbacks can arrive
 * at any point while the activity exists, including while it is paused.
 */
package id.jurnal.JurnalTouch.views.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import id.jurnal.JurnalTouch.internal.data.local.pojo.Transaction;

import org.parceler.Parcels;

public abstract class BaseSyncReceiverActivity extends BaseActivity {
    private BroadcastReceiver syncReceiver;
    private BroadcastReceiver syncOfflineReceiver;

    /**
     * Called for each transaction_action broadcast; missing extras arrive as success false,
     * progress 0.0 and isLastForCurrentUUID true.
     */
    protected abstract void onSyncStatusUpdated(boolean success, Transaction transaction, String uuid, double progress, boolean isLastForCurrentUUID);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerReceiver();
    }

    /**
     * Each call creates new receiver objects and overwrites the two fields that onDestroy
     * unregisters.
     */
    void registerReceiver() {
        registerSyncReceiver();
        registerSyncFinishReceiver();
    }

    void registerSyncReceiver() {
        syncReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent == null) return;

                boolean success = intent.getBooleanExtra("is_sync_success", false);
                String uuid = intent.getStringExtra("uuid");
                boolean isLastForCurrentUUID = intent.getBooleanExtra("is_last_for_current_uuid", true);
                double progress = intent.getDoubleExtra("sync_progress", 0.0);

                // The transaction comes from a parcelable extra wrapped with Parceler and is
                // unwrapped back to a Transaction.
                Transaction transaction = Parcels.unwrap(intent.getParcelableExtra("transaction"));

                onSyncStatusUpdated(success, transaction, uuid, progress, isLastForCurrentUUID);
            }
        };

        // LocalBroadcastManager delivers only broadcasts sent through it inside this process, and
        // it delivers them on the main thread.
        LocalBroadcastManager.getInstance(this).registerReceiver(syncReceiver, new IntentFilter("transaction_action"));
    }

    void registerSyncFinishReceiver() {
        syncOfflineReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent == null) return;

                boolean success = intent.getBooleanExtra("is_sync_success", false);
                String uuid = intent.getStringExtra("uuid");
                double progress = intent.getDoubleExtra("sync_progress", 0.0);

                Transaction transaction = Parcels.unwrap(intent.getParcelableExtra("transaction"));

                // Unlike the status receiver, this one ignores any is_last_for_current_uuid extra.
                onSyncFinish(success, transaction, uuid, progress);
            }
        };

        // Uses a different action from the status receiver, so each broadcast reaches exactly one
        // of the two callbacks.
        LocalBroadcastManager.getInstance(this).registerReceiver(syncOfflineReceiver, new IntentFilter("transaction_offline"));
    }

    protected abstract void onSyncFinish(boolean success, Transaction transaction, String uuid, double progress);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both receivers are removed here, matching their registration in onCreate.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(syncReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(syncOfflineReceiver);
    }
}
