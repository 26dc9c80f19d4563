/*
 * Shows a modal dialog while a transaction is voided, and action switches it to a success, failure
 * or in-progress state. onCreateView inflates the layout, and onViewCreated removes the title bar
 * and blocks outside-touch dismissal. onActivityCreated then finds the two text views, so action
 * must not run before that point. The Context given to newInstance is kept in a field and supplies
 * every string and colour that action uses.
 */
package id.jurnal.JurnalTouch.views.transaction.details;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import id.jurnal.JurnalTouch.R;

public class VoidProgressDialog extends DialogFragment {
    private TextView tvVoidTransactionMessage;
    private TextView tvVoidTransactionTitle;
    private Context context;

    /**
     * Create instances through this method, because action reads its strings and colours from the
     * stored context.
     */
    public static VoidProgressDialog newInstance(Context context) {
        VoidProgressDialog voidProgressDialog = new VoidProgressDialog();
        voidProgressDialog.context = context;
        return voidProgressDialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);
        tvVoidTransactionMessage = (TextView) getView().findViewById(R.id.tv_void_transaction_message);
        tvVoidTransactionTitle = (TextView) getView().findViewById(R.id.tv_void_transaction_title);
        // The dialog can't be cancelled until action reports a final status.
        setCancelable(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().requestFeature(STYLE_NO_TITLE);
            getDialog().setCanceledOnTouchOutside(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        return inflater.inflate(R.layout.dialog_void_progress, container, false);
    }

    public void action(String status, String message) {
        // Status is matched without regard to case. "succeed" and "error" are final states, and
        // any other value resets the dialog to processing. The message argument is shown only for
        // "error".
        if (status.equalsIgnoreCase("succeed")) {
            tvVoidTransactionTitle.setText(context.getString(R.string.void_succeed));
            tvVoidTransactionMessage.setText(context.getString(R.string.tap_to_continue));
            tvVoidTransactionMessage.setTextColor(ContextCompat.getColor(context, R.color.green));
            // Back-press dismissal is allowed again now that the void has finished, and
            // dismissDialog then adds tap dismissal.
            setCancelable(true);
            dismissDialog();
        } else if (status.equalsIgnoreCase("error")) {
            tvVoidTransactionTitle.setText(context.getString(R.string.void_failed));
            tvVoidTransactionMessage.setText(message);
            tvVoidTransactionMessage.setTextColor(ContextCompat.getColor(context, R.color.void_red));
            setCancelable(true);
            dismissDialog();
        } else {
            tvVoidTransactionTitle.setText(context.getString(R.string.void_transaction));
            tvVoidTransactionMessage.setText(context.getString(R.string.processing));
            tvVoidTransactionMessage.setTextColor(ContextCompat.getColor(context, R.color.black));
            // The processing state locks the dialog again, in case an earlier final state had
            // unlocked it.
            setCancelable(false);
        }
    }

    /**
     * Lets the user close the dialog by touching outside it or by tapping anywhere on its root
     * view.
     */
    private void dismissDialog() {
        getDialog().setCanceledOnTouchOutside(true);
        getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
