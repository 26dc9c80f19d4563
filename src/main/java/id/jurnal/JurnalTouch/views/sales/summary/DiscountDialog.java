/*
 * Shows a dialog for entering or editing a sale discount as an amount or a percentage, and reports
 * the result to a SalesSummaryFragment through saveDiscount or removeDiscount. The host, the
 * current values, a price ceiling and a currency formatter all come from newInstance. While the
 * user types, a text watcher reformats the entry according to the toggle position. On save, the
 * entry is checked against the ceiling for amounts or against 100 for percentages.
 */
package id.jurnal.JurnalTouch.views.sales.summary;

import android.app.DialogFragment;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import belka.us.androidtoggleswitch.widgets.ToggleSwitch;

import id.jurnal.JurnalTouch.R;
import id.jurnal.JurnalTouch.utils.Commons;
import id.jurnal.JurnalTouch.utils.Currency;

public class DiscountDialog extends DialogFragment {
    private Fragment mFragment;
    private double discount;
    private double discountRate;
    private String discountType;
    /**
     * Upper bound for an amount discount, which is also handed to the amount formatter as a
     * string.
     */
    private double maxPrice;
    private Currency mCurrency;

    public static DiscountDialog newInstance(Fragment fragment, double discount, double discountRate, String discountType,
                                             double maxPrice, Currency currency) {
        DiscountDialog frag = new DiscountDialog();
        frag.mFragment = fragment;
        frag.discount = discount;
        frag.discountRate = discountRate;
        frag.discountType = discountType;
        frag.maxPrice = maxPrice;
        frag.mCurrency = currency;

        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.item_discount_dialog, container, false);

        Button cancelButton = (Button) rootView.findViewById(R.id.btn_cancel);
        Button btnSave = (Button) rootView.findViewById(R.id.btn_save);
        final EditText etDiscount = (EditText) rootView.findViewById(R.id.et_discount);
        final ToggleSwitch toggleSwitchButton = (ToggleSwitch) rootView.findViewById(R.id.ts_discount);
        Button btnRemoveDiscount = (Button) rootView.findViewById(R.id.btn_remove_discount);
        TextView tvProductDialogName = (TextView) rootView.findViewById(R.id.tv_product_dialog_name);

        // A non-null type means an existing discount is being edited, so the remove button appears
        // and the stored amount or rate is shown.
        if (discountType != null) {
            btnRemoveDiscount.setVisibility(View.VISIBLE);
            tvProductDialogName.setText(getString(R.string.edit_discount));

            // Only the exact string "value" selects amount position 0; any other type selects
            // percentage position 1 and shows discountRate.
            if (discountType.equals("value")) {
                toggleSwitchButton.setCheckedTogglePosition(0);
                etDiscount.setText(String.valueOf(discount));
            } else {
                toggleSwitchButton.setCheckedTogglePosition(1);
                etDiscount.setText(String.valueOf(discountRate));
            }

            etDiscount.setSelection(etDiscount.getText().length());
        } else {
            btnRemoveDiscount.setVisibility(View.GONE);
        }

        // The watcher is attached after the initial setText, so the prefilled text is not
        // reformatted.
        etDiscount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Formatting needs mCurrency, so without it the first edit closes the dialog.
                if (mCurrency == null) {
                    DiscountDialog.this.dismiss();
                    return;
                }

                // setText below fires this watcher again, and comparing the text with the last
                // formatted string stops that second pass from looping.
                if (discountString.equalsIgnoreCase(s.toString())) {
                    return;
                }
                try {
                    // Clearing the field leaves it empty, with no formatting applied.
                    if (!s.toString().isEmpty()) {
                        // Position 0 formats the entry as an amount bounded by maxPrice, and
                        // position 1 formats it as a percentage.
                        if (toggleSwitchButton.getCheckedTogglePosition() == 0) {
                            discountString = mCurrency.generalDigitFormatter(s.toString(), String.valueOf(maxPrice));
                        } else {
                            discountString = mCurrency.percentFormatter(s.toString());
                        }

                        etDiscount.setText(discountString);
                        etDiscount.setSelection(etDiscount.getText().length());
                    }
                } catch (Exception e) {
                    // Any formatter error resets the entry to this text, and the setText runs the
                    // watcher again on it.
                    etDiscount.setText("0.");
                    etDiscount.setSelection(etDiscount.getText().length());
                }
            }
        });

        btnRemoveDiscount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The discount is removed and the dialog closed only when the host is a
                // SalesSummaryFragment; otherwise the click does nothing.
                if (mFragment instanceof SalesSummaryFragment) {
                    ((SalesSummaryFragment) mFragment).removeDiscount();
                    DiscountDialog.this.dismiss();
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DiscountDialog.this.dismiss();
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFragment instanceof SalesSummaryFragment) {
                    SalesSummaryFragment frag = (SalesSummaryFragment) mFragment;

                    // An empty field or exactly "0" counts as removing the discount, whereas "0.0"
                    // passes validation and is saved.
                    if (etDiscount.getText().toString().equals("") || etDiscount.getText().toString().equals("0")) {
                        frag.removeDiscount();
                    } else {
                        /**
                         * validate discount value shouldn't exceed price.
                         */
                        if (toggleSwitchButton.getCheckedTogglePosition() == 0) {
                            // For example, with maxPrice 50000 an amount of 60000 shows a toast
                            // and returns, leaving the dialog open, while 50000 itself is
                            // accepted.
                            if (Double.parseDouble(etDiscount.getText().toString()) > maxPrice) {
                                Commons.showToast(mFragment.getContext(), getString(R.string.discount_exceeded));
                                return;
                            }
                        } else if (toggleSwitchButton.getCheckedTogglePosition() == 1) {
                            // Percentages above 100, such as 120, are rejected in the same way.
                            if (Double.parseDouble(etDiscount.getText().toString()) > 100) {
                                Commons.showToast(mFragment.getContext(), getString(R.string.discount_exceeded));
                                return;
                            }
                        }

                        if (toggleSwitchButton.getCheckedTogglePosition() == 0) {
                            // The raw field text is passed on unparsed, and the type strings match
                            // the "value" check used when prefilling.
                            frag.saveDiscount(etDiscount.getText().toString(), "value");
                        } else {
                            frag.saveDiscount(etDiscount.getText().toString(), "percent");
                        }
                    }

                    DiscountDialog.this.dismiss();
                }
            }
        });

        return rootView;
    }

    /**
     * Holds the last text the watcher wrote, which is compared with each change to skip the echo
     * of the watcher's own setText.
     */
    private String discountString = "";

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The request is made here, before the dialog takes this view as its content, because
        // window features can no longer be requested after that.
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        super.onViewCreated(view, savedInstanceState);
    }
}
