/*
 * Gives fragments the same pair of local sync receivers as the activity base. transaction_action
 * broadcasts go to onSyncStatusUpdated and transaction_offline broadcasts go to onSyncFinish. The
 * receivers are registered in onActivityCreated and removed in onDestroyView, so they are live
 * only while the fragment has a view, and each new view gets a fresh pair.
 */
package id.jurnal.JurnalTouch.views.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import id.jurnal.JurnalTouch.internal.data.local.pojo.Transaction;

import org.parceler.Parcels;

public abstract class BaseSyncReceiverFragment extends BaseFragment {
    private BroadcastReceiver syncReceiver;
    private BroadcastReceiver syncOfflineReceiver;

    /**
     * Called for each transaction_action broadcast; missing extras default to success false,
     * progress 0.0 and isLastForCurrentUUID true.
     */
    protected abstract void onSyncStatusUpdated(boolean success, Transaction transaction, String uuid, double progress, boolean isLastForCurrentUUID);

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated runs again whenever the view is recreated, and onDestroyView removes
        // the previous pair first, so only one pair is registered at a time.
        registerReceiver();
    }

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

                Transaction transaction = Parcels.unwrap(intent.getParcelableExtra("transaction"));

                onSyncStatusUpdated(success, transaction, uuid, progress, isLastForCurrentUUID);
            }
        };

        // getContext is non-null at this point because the fragment is attached during
        // onActivityCreated.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(syncReceiver, new IntentFilter("transaction_action"));
    }

    void registerSyncFinishReceiver() {
        syncOfflineReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent == null) return;

                boolean success = intent.getBooleanExtra("is_sync_success", false);
                String uuid = intent.getStringExtra("uuid");
                double progress = intent.getDoubleExtra("sync_progress", 0.0);

                // The Parceler-wrapped transaction extra is unwrapped the same way as in the
                // status receiver; uuid and progress use the same keys.
                Transaction transaction = Parcels.unwrap(intent.getParcelableExtra("transaction"));

                onSyncFinish(success, transaction, uuid, progress);
            }
        };

        // A separate action keeps finish broadcasts apart from progress updates.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(syncOfflineReceiver, new IntentFilter("transaction_offline"));
    }

    protected abstract void onSyncFinish(boolean success, Transaction transaction, String uuid, double progress);

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onDestroyView runs before the fragment detaches, so getContext still returns the context
        // used for registration.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(syncReceiver);
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(syncOfflineReceiver);
    }
}
