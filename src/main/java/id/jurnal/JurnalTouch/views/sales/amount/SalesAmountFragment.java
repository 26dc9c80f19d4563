/*
 * Lets the user enter a free-form sales amount and description on a keypad and adds them to the
 * parent fragment as one product line. initComponents injects dependencies, attaches the
 * presenter, marks the amount field as active and wires the listeners, including keypad buttons
 * looked up in the host activity. Keypad taps in onClick change the amount text through Currency,
 * while text watchers copy both fields into static strings. Pressing add fills a Product from the
 * stored system product, prices it from the amount and passes it to the parent, which must be a
 * SalesProductFragment.
 */
package id.jurnal.JurnalTouch.views.sales.amount;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.gridlayout.widget.GridLayout;

import butterknife.BindColor;
import butterknife.BindView;

import id.jurnal.JurnalTouch.R;
import id.jurnal.JurnalTouch.internal.data.local.RealmManagers;
import id.jurnal.JurnalTouch.internal.data.local.models.ProductData;
import id.jurnal.JurnalTouch.internal.data.local.pojo.Product;
import id.jurnal.JurnalTouch.internal.injector.component.DaggerFragmentComponent;
import id.jurnal.JurnalTouch.internal.injector.component.FragmentComponent;
import id.jurnal.JurnalTouch.internal.injector.module.FragmentModule;
import id.jurnal.JurnalTouch.utils.Commons;
import id.jurnal.JurnalTouch.utils.Currency;
import id.jurnal.JurnalTouch.views.App;
import id.jurnal.JurnalTouch.views.base.BaseFragment;
import id.jurnal.JurnalTouch.views.sales.product.SalesProductFragment;
import id.jurnal.JurnalTouch.views.sales.product.SalesProductPresenter;
import id.jurnal.JurnalTouch.views.sales.product.SalesProductView;

import java.math.BigDecimal;

import javax.inject.Inject;

public class SalesAmountFragment extends BaseFragment implements SalesProductView, View.OnClickListener {

    @Inject
    RealmManagers mRealmManagers;
    @Inject
    SalesProductPresenter mPresenter;
    @Inject
    Currency mCurrency;

    @BindView(R.id.et_sales_amount)
    EditText etSalesAmount;
    @BindView(R.id.et_description)
    EditText etDescription;
    @BindView(R.id.choice_grid)
    GridLayout glKeyboard;
    @BindColor(R.color.blue)
    int colorBlue;
    @BindColor(R.color.toolbar_grey)
    int colorGrey;

    /**
     * The Product being built. It is replaced after each add, so the object already passed to the
     * parent is not changed by later entries.
     */
    private Product mProduct = new Product();
    /**
     * Static, so one value is shared by every instance of this fragment; the description text
     * watcher keeps it current.
     */
    private static String description = "";
    /**
     * Static and shared across instances. It holds the raw amount text, is written by the keypad
     * handlers and the amount text watcher, and is read by the add handler.
     */
    private static String finalStringAmount = "";
    /**
     * Set only through newInstance; the add handler casts it to SalesProductFragment.
     */
    private Fragment parentFragment;
    private FragmentComponent mComponent;

    /**
     * Callers must create the fragment here, because the add handler needs the parent set on the
     * instance.
     */
    public static SalesAmountFragment newInstance(Fragment parentFragment) {
        SalesAmountFragment salesAmountFragment = new SalesAmountFragment();
        salesAmountFragment.parentFragment = parentFragment;
        return salesAmountFragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_sales_amount;
    }

    @Override
    public void inject() {
        // Builds the component from the app-wide component plus a module bound to this fragment.
        // It must run before onAttach, because the presenter field is only filled by the inject
        // call below.
        mComponent = DaggerFragmentComponent.builder().applicationComponent(App.getComponent()).fragmentModule(
                new FragmentModule(this)).build();

        getComponent().inject(this);
    }

    public FragmentComponent getComponent() {
        return mComponent;
    }

    @Override
    public void onAttach() {
        // Attaches this fragment as the view of the injected SalesProductPresenter; the null check
        // covers the case where injection has not run yet.
        if (mPresenter != null) {
            mPresenter.onAttach(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        if (mPresenter != null) {
            mPresenter.onDetach();
        }
    }

    @Override
    protected void initComponents(Bundle savedInstances) {
        // Order matters here: inject fills mPresenter, mRealmManagers and mCurrency, which
        // onAttach and the listeners use. The amount field then starts highlighted as the active
        // input.
        inject();
        onAttach();
        setDescriptionSelected(false);
        setListener();
        setTextWatcher();

        // The keypad buttons are looked up in the activity's view tree, not in this fragment's
        // layout. If the activity or any button is missing, the NullPointerException is only
        // logged, and the buttons after it stay unwired.
        try {
            getActivity().findViewById(R.id.keyboard_1).setOnClickListener(this);
            getActivity().findViewById(R.id.keyboard_2).setOnClickListener(this);
            getActivity().findViewById(R.id.keyboard_3).setOnClickListener(this);
            getActivity().findViewById(R.id.keyboard_4).setOnClickListener(this);
            getActivity().findViewById(R.id.keyboard_5).setOnClickListener(this);
            getActivity().findViewById(R.id.keyboard_6).setOnClickListener(this);
            getActivity().findViewById(R.id.keyboard_7).setOnClickListener(this);
            getActivity().findViewById(R.id.keyboard_8).setOnClickListener(this);
            getActivity().findViewById(R.id.keyboard_9).setOnClickListener(this);
            getActivity().findViewById(R.id.keyboard_0).setOnClickListener(this);
            getActivity().findViewById(R.id.keyboard_000).setOnClickListener(this);
            getActivity().findViewById(R.id.keyboard_back).setOnClickListener(this);
            getActivity().findViewById(R.id.keyboard_add).setOnClickListener(this);
            getActivity().findViewById(R.id.keyboard_decim).setOnClickListener(this);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    private void setListener() {
        etDescription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs the analytics event with the current user, then makes the description the
                // highlighted field and shows its cursor.
                Commons.logKPICustomEvent("Sales Description", mRealmManagers.getCurrentUser());
                setDescriptionSelected(true);
                etDescription.setCursorVisible(true);

            }
        });

        etSalesAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v != null) {
                    // Hides the soft keyboard, because the amount is entered through the keypad
                    // buttons. Any failure, such as a null activity, is only logged.
                    try {
                        InputMethodManager in = (InputMethodManager) getActivity().getSystemService(
                                Context.INPUT_METHOD_SERVICE);
                        in.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Moves the highlight back to the amount field and hides the description cursor.
                setDescriptionSelected(false);
                etDescription.setCursorVisible(false);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Buttons are told apart by tag first: "number_button" keys add digits, "decimal_button"
        // adds the point, and anything else is handled by view id.
        if (v.getTag() != null && "number_button".equals(v.getTag())) {
            String a = etSalesAmount.getText()
                    .toString();
            String b = ((TextView) v).getText()
                    .toString();
            // mCurrency.addNumber takes the current text and the pressed key's label, and its
            // result becomes both the stored amount and the shown text.
            b = mCurrency.addNumber(a, b);
            finalStringAmount = b;
            etSalesAmount.setText(b);

        } else if (v.getTag() != null && "decimal_button".equals(v.getTag())) {
            String a = etSalesAmount.getText()
                    .toString();
            // Only one decimal point is allowed: "12" becomes "12.", while "12.5" stays unchanged.
            if (a.contains(".")) {
                return;
            }
            a += ".";

            etSalesAmount.setText(a);
        } else {
            switch (v.getId()) {
                case R.id.keyboard_add:
                    // Throws ClassCastException if the parent is not a SalesProductFragment. If
                    // newInstance was not used, the parent is null and the addItemSalesToSales
                    // call fails instead.
                    SalesProductFragment parent = (SalesProductFragment) parentFragment;
                    ProductData productData = mRealmManagers.getIsSystemProduct();
                    // When no system product is stored, id, name, description and the system flag
                    // stay as a new Product has them, and the product is still priced and added.
                    if (productData != null) {
                        mProduct.setId(productData.getId());
                        mProduct.setName(productData.getName());
                        mProduct.setDescriptionSales(etDescription.getText()
                                .toString());
                        mProduct.setSystem(productData.isSystem());
                    }
                    // An empty amount only shows a toast and leaves the fields and mProduct as
                    // they are.
                    if (etSalesAmount.getText().toString().equals("")) {
                        Toast.makeText(getContext(), "You need to add amount", Toast.LENGTH_SHORT).show();
                    } else {
                        Commons.logKPICustomEvent("Add Custom Sales", mRealmManagers.getCurrentUser());
                        // The price comes from finalStringAmount rather than the field text; both
                        // hold the same value because the text watcher copies every change.
                        mProduct.setSellPricePerUnit(getBigDecimal(finalStringAmount).doubleValue());
                        parent.addItemSalesToSales(mProduct);
                        // clearView empties both fields, and the watchers then reset
                        // finalStringAmount and description to "".
                        mProduct = new Product();
                        clearView();
                    }
                    break;
                case R.id.keyboard_back:
                    String aa = etSalesAmount.getText()
                            .toString();
                    // mCurrency.removeNumber receives the current text, and its result becomes the
                    // new amount.
                    aa = mCurrency.removeNumber(aa);
                    finalStringAmount = aa;
                    etSalesAmount.setText(aa);
                    break;
            }
        }
    }

    private void clearView() {
        etDescription.setText("");
        etSalesAmount.setText("");
    }

    /**
     * Tints the active field's background blue with SRC_ATOP and clears the tint on the other
     * field; pass true when the description is the active field.
     */
    private void setDescriptionSelected(boolean descriptionSelected) {

        Drawable drawableEditText, drawableDescription;

        if (descriptionSelected) {
            drawableEditText = etSalesAmount.getBackground();
            drawableEditText.clearColorFilter();

            drawableDescription = etDescription.getBackground();
            drawableDescription.setColorFilter(colorBlue, PorterDuff.Mode.SRC_ATOP);

        } else {
            drawableEditText = etSalesAmount.getBackground();
            drawableEditText.setColorFilter(colorBlue, PorterDuff.Mode.SRC_ATOP);

            drawableDescription = etDescription.getBackground();
            drawableDescription.clearColorFilter();
        }
        // Newer API levels use setBackground, older ones the deprecated setBackgroundDrawable.
        if (Build.VERSION.SDK_INT > 16) {
            etSalesAmount.setBackground(drawableEditText);
            etDescription.setBackground(drawableDescription);
        } else {
            etDescription.setBackgroundDrawable(drawableDescription);
            etSalesAmount.setBackgroundDrawable(drawableEditText);
        }
    }

    /*
     * Return BigDecimal from String with "R", "p" and commas removed
     * If String cannot convert to BigDecimal then return 0
     * */
    private BigDecimal getBigDecimal(String s) {
        BigDecimal result = BigDecimal.valueOf(0);
        // Removes every R, p and comma anywhere in the text, not only a prefix: "Rp1,500.50"
        // becomes "1500.50" and parses to 1500.50.
        String replaced = s.replaceAll("[Rp,]", "");
        // Text that is empty after stripping, such as "" or "Rp", returns 0 without trying to
        // parse.
        if (replaced.isEmpty()) {
            return result;
        }
        try {
            result = new BigDecimal(replaced);
        } catch (Exception e) {
            result = BigDecimal.valueOf(0);
        }
        return result;
    }

    private void setTextWatcher() {
        etDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Copies every description change into the static field.
                description = editable.toString();
            }
        });

        etSalesAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Keeps finalStringAmount equal to the amount text after every change, including
                // setText calls from the keypad handlers and clearView.
                finalStringAmount = editable.toString();
            }
        });

        etDescription.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Hides the soft keyboard when the description field loses focus.
                if (!b) {
                    hideKeyboard(view);
                }
            }
        });
    }

    /**
     * Hides the soft keyboard for the given view's window. A null activity or service only logs
     * the NullPointerException.
     */
    public void hideKeyboard(View view) {
        try {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

}
