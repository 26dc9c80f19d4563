/*
 * Shows a success alert that cannot be cancelled and states the change. When its single button is
 * tapped, it calls finishTransaction on the hosting activity if that activity is one of the two
 * payment screens. The change arrives already formatted as a string and is kept in the fragment
 * arguments, and onCreateDialog reads it back from there.
 */
package id.jurnal.JurnalTouch.views.sales.payment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import id.jurnal.JurnalTouch.R;
import id.jurnal.JurnalTouch.views.sales.payment.cash.SalesPaymentCashActivity;
import id.jurnal.JurnalTouch.views.sales.payment.others.SalesPaymentOthersActivity;

/**
 * Tells that the transaction was created and shows the change. Its one button ends the payment
 * screen that showed it.
 */
public class TransactionCreatedDialog extends DialogFragment {
    private static final String CHANGE = "change";

    public static TransactionCreatedDialog newInstance(Activity host, String change) {
        TransactionCreatedDialog dialog = new TransactionCreatedDialog();
        Bundle args = new Bundle();
        args.putString(CHANGE, change);
        dialog.setArguments(args);
        // Back and outside taps cannot close the dialog, so the button is the only way out.
        dialog.setCancelable(false);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.successful_completed)
                .setMessage(getString(R.string.change) + " " + getArguments().getString(CHANGE))
                .setPositiveButton(R.string.tap_to_continue, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Any other host activity gets no call, so the alert closes through its
                        // positive button and the screen behind it stays open.
                        if (getActivity() instanceof SalesPaymentCashActivity) {
                            ((SalesPaymentCashActivity) getActivity()).finishTransaction();
                        } else if (getActivity() instanceof SalesPaymentOthersActivity) {
                            ((SalesPaymentOthersActivity) getActivity()).finishTransaction();
                        }
                    }
                })
                .create();
    }
}
