/*
 * Shows a dialog for adding, editing or removing a sale memo, and reports the result to a
 * SalesSummaryFragment through saveMemo or removeMemo. The starting memo comes from newInstance.
 * When that memo is non-empty, the title switches to the edit wording and the remove button stays
 * visible; otherwise the remove button is hidden.
 */
package id.jurnal.JurnalTouch.views.sales.summary;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import id.jurnal.JurnalTouch.R;

public class MemoDialog extends DialogFragment {
    private Fragment mFragment;
    private String memo;
    private boolean isRemove = false;

    public static MemoDialog newInstance(Fragment fragment, String memo) {
        MemoDialog frag = new MemoDialog();
        frag.mFragment = fragment;
        frag.memo = memo;

        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.item_memo_dialog, container, false);

        Button cancelButton = (Button) rootView.findViewById(R.id.btn_cancel_memo);
        Button btnSave = (Button) rootView.findViewById(R.id.btn_save_memo);
        Button btnRemove = (Button) rootView.findViewById(R.id.btn_remove_memo);
        final EditText etMemo = (EditText) rootView.findViewById(R.id.et_memo);
        TextView tvProductDialogName = (TextView) rootView.findViewById(R.id.tv_product_dialog_name);

        // A null memo leaves the field empty, which takes the else branch below and hides the
        // remove button.
        etMemo.setText(memo);
        if (etMemo.getText() != null && !etMemo.getText().toString().isEmpty()) {
            tvProductDialogName.setText(getString(R.string.edit_memo));
        } else {
            btnRemove.setVisibility(View.GONE);
        }

        etMemo.setSelection(etMemo.getText().length());

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MemoDialog.this.dismiss();
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Save and remove both do nothing, leaving the dialog open, unless the host is a
                // SalesSummaryFragment.
                if (mFragment instanceof SalesSummaryFragment) {
                    SalesSummaryFragment frag = (SalesSummaryFragment) mFragment;

                    // Only zero-length text removes the memo, so text made only of spaces is saved
                    // as it is.
                    if (etMemo.getText().toString().isEmpty()) {
                        frag.removeMemo();
                    } else {
                        frag.saveMemo(etMemo.getText().toString());
                    }

                    // The dialog closes after the host has been updated, in either branch.
                    MemoDialog.this.dismiss();
                }
            }
        });

        btnRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFragment instanceof SalesSummaryFragment) {
                    SalesSummaryFragment frag = (SalesSummaryFragment) mFragment;
                    frag.removeMemo();
                    MemoDialog.this.dismiss();
                }
            }
        });

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // This must run before the dialog takes this view as its content, after which window
        // features can no longer be requested.
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        super.onViewCreated(view, savedInstanceState);
    }
}
