/*
 * Shows an editing dialog for one product line of a sale: name, code, unit, description, quantity,
 * unit price and discount percentage are filled from the Product, and three text watchers
 * recompute the line total whenever quantity, price or discount change. Each watcher reformats its
 * own field by setting its text again, which fires the same watcher again, so each one either
 * compares against the last string it wrote or only rewrites while the text still breaks its rule.
 * Save copies the parsed fields back into the Product and hands it to a SalesSummaryFragment, or
 * asks it to remove the product when the quantity is empty or zero. The dialog gets its fragment,
 * product, currency helper and Realm manager only through newInstance, and onResume closes it when
 * the currency helper is missing.
 */
package id.jurnal.JurnalTouch.views.sales.summary;

import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import id.jurnal.JurnalTouch.R;
import id.jurnal.JurnalTouch.internal.data.local.RealmManagers;
import id.jurnal.JurnalTouch.internal.data.local.pojo.Product;
import id.jurnal.JurnalTouch.utils.Currency;

import java.math.BigDecimal;
import java.util.Locale;

public class ProductDialog extends DialogFragment {

    private Fragment mFragment;
    private Product mProduct;
    private Currency mCurrency;
    RealmManagers mRealmManager;
    /**
     * Most characters allowed in the quantity field; the quantity watcher sets it to 12 when the
     * text holds a decimal point and to 9 otherwise.
     */
    private int maxStringLength = 9;
    /**
     * Last text the discount watcher wrote; comparing against it stops the watcher from formatting
     * its own output again when setText fires it a second time.
     */
    private String discountString = "";
    /**
     * Last text the price watcher wrote, used the same way as discountString to end the setText
     * re-entry.
     */
    private String priceString = "";

    /**
     * A fragment recreated through its no-argument constructor has all four of these fields null,
     * which is the case onResume closes the dialog for.
     */
    public static ProductDialog newInstance(Fragment fragment, Product product, Currency currency, RealmManagers realmManager) {
        ProductDialog dialog = new ProductDialog();
        dialog.mFragment = fragment;
        dialog.mProduct = product;
        dialog.mCurrency = currency;
        dialog.mRealmManager = realmManager;
        return dialog;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Both getDialog and its window are checked because either can be null, for example when
        // the fragment is not shown as a dialog.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.item_product_dialog, container, false);

        final TextView tvProductName = view.findViewById(R.id.tv_product_dialog_name);
        final TextView tvCancel = view.findViewById(R.id.tv_cancel);
        final TextView tvSave = view.findViewById(R.id.tv_save);
        final TextView tvTotalPrice = view.findViewById(R.id.tv_product_total_price);
        final EditText etProductprice = view.findViewById(R.id.et_product_price);
        final EditText etProductDiscount = view.findViewById(R.id.et_product_discount);
        final TextView tvProductCode = view.findViewById(R.id.tv_product_code);
        final EditText etNoOfProducts = view.findViewById(R.id.et_no_of_product);
        final TextView tvProductUnit = view.findViewById(R.id.tv_product_unit);
        final TextView tvRemoveItem = view.findViewById(R.id.tv_remove_item);
        final RelativeLayout rlDiscount = view.findViewById(R.id.rl_discount);
        final EditText etProductDescription = view.findViewById(R.id.et_product_description);
        final ImageView ivMinus = view.findViewById(R.id.iv_minus);
        final ImageView ivPlus = view.findViewById(R.id.iv_plus);
        final Product currentProduct = mProduct;

        // With no product the bare layout is returned: no values are filled and no listeners are
        // attached, so none of the buttons react.
        if (currentProduct == null)
            return view;

        // System products show their sales description as the title when it is not empty; every
        // other product shows its name.
        if (currentProduct.isSystem() && !currentProduct.getDescriptionSales().isEmpty())
            tvProductName.setText(currentProduct.getDescriptionSales());
        else
            tvProductName.setText(currentProduct.getName());

        tvProductCode.setText(currentProduct.getProductCode());
        tvProductUnit.setText(currentProduct.getUnitName());
        etProductDescription.setText(currentProduct.getDescriptionSales());

        // A user barred from changing prices gets a disabled price field with a transparent
        // background; a null current user leaves the field editable.
        if (mRealmManager.getCurrentUser() != null && !mRealmManager.getCurrentUser().isEnableChangePrice()) {
            etProductprice.setBackgroundColor(ContextCompat.getColor(mFragment.getContext(), android.R.color.transparent));
            etProductprice.setEnabled(false);
        }

        // Hiding the discount row does not remove its value: the field still feeds the total with
        // the product's stored discount.
        if (mRealmManager.getCurrentUser() != null && !mRealmManager.getCurrentUser().isEnableDiscount()) {
            rlDiscount.setVisibility(View.GONE);
        }

        tvRemoveItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which){
                            case DialogInterface.BUTTON_POSITIVE:

                                // Only a SalesSummaryFragment can remove the product; under any
                                // other host, Yes closes the alert but leaves this dialog open.
                                if (mFragment instanceof SalesSummaryFragment) {
                                    ((SalesSummaryFragment) mFragment).removeProduct(mProduct);
                                    dismissCurrentDialog();
                                }
                                break;

                            case DialogInterface.BUTTON_NEGATIVE:
                                break;
                        }
                    }
                };
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage(getString(R.string.remove_item_confirmation)).setPositiveButton("Yes", dialogClickListener)
                        .setNegativeButton("No", dialogClickListener).show();

            }
        });

        // The quantity is shown with two decimals, so the watcher sees a point and allows up to 12
        // characters.
        etNoOfProducts.setText(mCurrency.formatTwoDecimalFromDouble(mProduct.getNoOfProducts()));

        etNoOfProducts.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {

                // With a point the limit is 12 characters, for example "123456789.99"; without one
                // it is 9 digits.
                if (s.toString().contains(".")) {
                    maxStringLength = 12;
                } else {
                    maxStringLength = 9;
                }

                // Drops digits past the second decimal, so "1.234" becomes "1.23"; the setText
                // call re-enters this watcher with the shorter text.
                if (s.toString().contains(".") && s.length() > s.toString().indexOf(".") + 3) {
                    etNoOfProducts.setText(s.toString().substring(0, s.toString().indexOf(".") + 3));
                }

                // A leading zero is stripped unless a point follows it: "05" is reformatted from
                // 5.0, while "0.5" stays as typed.
                if (s.length() > 1 && s.toString().charAt(0) == '0'){

                    if (s.toString().charAt(1) == '.') {
                        // do nothing
                    } else {
                        etNoOfProducts.setText(mCurrency.formatTwoDecimalFromDouble(Double.valueOf(s.toString().substring(1, s.length()))));
                    }
                }
                if (s.length() > maxStringLength) {
                    etNoOfProducts.setText(s.toString().substring(0, maxStringLength));
                }
                // setText puts the caret at the start, so it is moved back to the end before the
                // total is recomputed with an empty quantity counted as "0".
                etNoOfProducts.setSelection(etNoOfProducts.getText().length());
                tvTotalPrice.setText(calculateFinalPrice(etProductprice.getText().toString(),
                        etNoOfProducts.getText().toString().equals("") ? "0" : etNoOfProducts.getText().toString(),
                        etProductDiscount.getText().toString()));
            }
        });

        // The English locale makes the decimal separator always '.', which getBigDecimal and
        // Double.parseDouble both expect.
        etProductprice.setText(String.format(new Locale("en"), "%.2f", mProduct.getSellPricePerUnit()));

        etProductprice.setSelection(etProductprice.getText().length());
        etProductprice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // After generalDigitFormatter's result is set, the re-fired watcher finds the same
                // string in priceString and stops here.
                if (!priceString.equalsIgnoreCase(s.toString())) {
                    if (s.length() > 0) {
                        priceString = mCurrency.generalDigitFormatter(s.toString(), s.toString());
                        etProductprice.setText(priceString);
                        etProductprice.setSelection(etProductprice.getText().length());
                    } else {
                        // An empty price is first totalled without discount, but the call just
                        // below recomputes with the current discount text, so that second result
                        // is the one shown.
                        tvTotalPrice.setText(calculateFinalPrice(etProductprice.getText().toString(),
                                etNoOfProducts.getText().toString().equals("") ? "0" : etNoOfProducts.getText().toString(),
                                "0"));
                    }

                    tvTotalPrice.setText(calculateFinalPrice(etProductprice.getText().toString(),
                            !etNoOfProducts.getText().toString().equals("") ? etNoOfProducts.getText().toString() : "0",
                            etProductDiscount.getText().toString()));
                }
            }
        });

        // A zero percentage, whose text is "0.0", is shown as an empty field so the user can type
        // a discount without deleting a zero first.
        etProductDiscount.setText(String.valueOf(mProduct.getDiscountPercentage()).equals("0.0") ? "" : String.valueOf(mProduct.getDiscountPercentage()));
        etProductDiscount.setSelection(etProductDiscount.getText().length());

        TextWatcher discountWatcher;
        etProductDiscount.addTextChangedListener(discountWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!discountString.equalsIgnoreCase(s.toString())) {
                    // An emptied discount counts as zero in the total; discountString keeps its
                    // previous value.
                    if (s.toString().equals("")) {
                        etNoOfProducts.setSelection(etNoOfProducts.getText().length());
                        tvTotalPrice.setText(calculateFinalPrice(etProductprice.getText().toString(),
                                etNoOfProducts.getText().toString().equals("") ? "0" : etNoOfProducts.getText().toString(),
                                "0"));
                    } else {
                        try {
                            // If percentFormatter throws NumberFormatException the field is
                            // replaced with "0." and the total uses that text, which getBigDecimal
                            // reads as 0.
                            discountString = mCurrency.percentFormatter(s.toString());
                            etProductDiscount.setText(discountString);
                            etProductDiscount.setSelection(etProductDiscount.getText().length());
                        } catch (NumberFormatException e) {
                            etProductDiscount.setText("0.");
                            etProductDiscount.setSelection(etProductDiscount.getText().length());
                        }

                        tvTotalPrice.setText(calculateFinalPrice(etProductprice.getText().toString(),
                                !etNoOfProducts.getText().toString().equals("") ? etNoOfProducts.getText().toString() : "0",
                                etProductDiscount.getText().toString()));
                    }
                }
            }
        });

        // Computes the first total once all fields are filled and the watchers attached, since
        // setting the initial texts happened before the price and discount watchers existed.
        tvTotalPrice.setText(calculateFinalPrice(etProductprice.getText().toString(),
                etNoOfProducts.getText().toString().equals("") ? "0" : etNoOfProducts.getText().toString(),
                etProductDiscount.getText().toString()));

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SalesSummaryFragment fragment =
                        mFragment instanceof SalesSummaryFragment ? (SalesSummaryFragment) mFragment : null;

                // An empty quantity or one that parses to zero removes the line instead of saving
                // it.
                if (etNoOfProducts.getText().toString().equals("") || parseStringNumberToDouble(etNoOfProducts.getText().toString()) == 0) {
                    fragment.removeProduct(mProduct); // not save data if empty
                } else {
                    mProduct.setDescriptionSales(etProductDescription.getText().toString());
                    mProduct.setNoOfProducts(parseStringNumberToDouble(etNoOfProducts.getText().toString()));
                    mProduct.setSellPricePerUnit(parseStringNumberToDouble(etProductprice.getText().toString()));

                    mProduct.setDiscountPercentage(parseStringNumberToDouble(etProductDiscount.getText().toString()));
                    // The final price is read back from the formatted total; getBigDecimal strips
                    // the currency symbol letters and commas before parsing.
                    mProduct.setFinalPrice(getBigDecimal(tvTotalPrice.getText().toString()).doubleValue());
                    // The discount amount is taken from the undiscounted line total. For example,
                    // 10% of a line total of 100 gives 10.
                    mProduct.setDiscountAmount((mProduct.getDiscountPercentage()/100) * mProduct.getSellPricePerUnit() * mProduct.getNoOfProducts());

                    fragment.saveEditedProduct(mProduct);
                }
                dismiss();
            }
        });

        ivMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                double quantity = parseStringNumberToDouble(etNoOfProducts.getText().toString());

                // The int cast truncates, so any quantity below 1, such as 0.5, is set to zero
                // through zeroDouble instead of going negative; 3.5 becomes 2.50.
                if ((int)quantity <= 0){
                    etNoOfProducts.setText(zeroDouble(quantity, etNoOfProducts.getText().toString()));
                } else {
                    etNoOfProducts.setText(mCurrency.formatTwoDecimalFromDouble(quantity - 1));
                }
                etNoOfProducts.setSelection(etNoOfProducts.getText().length());
            }
        });

        ivPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adds one to the parsed quantity and writes it with two decimals, so "2" becomes
                // the formatted 3.0; empty text counts as 0.
                etNoOfProducts.setText(mCurrency.formatTwoDecimalFromDouble(parseStringNumberToDouble(etNoOfProducts.getText().toString()) + 1));
                etNoOfProducts.setSelection(etNoOfProducts.getText().length());
            }
        });

        return view;
    }

    /**
     * With a discount above zero the total is price × quantity × (100 − discount) / 100, else
     * price × quantity; a negative discount is ignored. For example price 10000, quantity 2,
     * discount 15 gives 10000 × 2 × 85 / 100 = 17000. Dividing by 100 always ends in a finite
     * decimal, so the unrounded divide cannot fail.
     */
    private String calculateFinalPrice(String priceString, String noOfProductsString, String discountPercentageString) {
        BigDecimal priceBigDecimal;
        priceBigDecimal = getBigDecimal(discountPercentageString).compareTo(BigDecimal.valueOf(0)) == 1
                ? getBigDecimal(priceString).multiply(getBigDecimal(noOfProductsString))
                .multiply(BigDecimal.valueOf(100).subtract(getBigDecimal(discountPercentageString))).divide(BigDecimal.valueOf(100))
                : getBigDecimal(priceString).multiply(getBigDecimal(noOfProductsString));
        return mCurrency.parseCurrency(priceBigDecimal);
    }

    /**
     * Lets the removal confirmation's listener close this dialog after the product is removed.
     */
    public void dismissCurrentDialog () {
        dismiss();
    }

    /**
     * The character class removes every 'R', 'p' and ',' one by one, so "Rp1,500.00" becomes
     * "1500.00"; empty or unparseable text such as "." gives 0, so a total can always be computed
     * from partial input.
     */
    private BigDecimal getBigDecimal(String cleanString) {
        cleanString = cleanString.replaceAll("[Rp,]", "");
        if (cleanString.isEmpty()) {
            return BigDecimal.valueOf(0);
        }

        try {
            return new BigDecimal(cleanString);
        } catch (NumberFormatException e) {
            return BigDecimal.valueOf(0);
        }
    }

    /**
     * Picks the zero text for the minus button: a whole-number quantity gives "0" unless the field
     * already reads "0.00", and a fraction such as 0.5 gives "0.00".
     */
    private String zeroDouble (double quantity, String currentText) {
        if ((long) quantity == quantity && !currentText.equals("0.00")) {
            return "0";
        } else {
            return "0.00";
        }
    }

    /**
     * Empty text counts as zero; any other text is parsed as is, so callers pass field text that
     * uses '.' as the decimal point.
     */
    private double parseStringNumberToDouble (String numberString) {
        if (numberString.equals("")) {
            return (double) 0;
        } else {
            return Double.parseDouble(numberString);
        }
    }

    /**
     * mCurrency is set only in newInstance, so null here means the dialog lacks its formatter and
     * is closed.
     */
    private void dismissDialogIfCurrencyNull() {
        if (mCurrency == null)
        {
            this.dismiss();
        }
    }

    @Override
    public void onResume() {
        // The check runs before super.onResume, so a dialog without a currency helper is dismissed
        // as it resumes.
        dismissDialogIfCurrencyNull();
        super.onResume();
    }
}
