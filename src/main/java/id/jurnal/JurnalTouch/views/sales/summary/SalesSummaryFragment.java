/*
 * Holds the sale being built on a point-of-sale screen and shows it. It keeps the product lines in
 * mProductList and the totals in a Transaction: subtotal, per-line discount, transaction discount,
 * tax, memo and final price. Public methods such as addProduct, saveEditedProduct, removeProduct,
 * saveDiscount and saveMemo change that state and then call updateView. updateView recomputes the
 * totals in a fixed order, refreshes the list and resets which rows are visible. When the parent
 * is a SalesFragment it receives the item count and the total, and a payment result with request
 * code 302 clears the sale.
 */
package id.jurnal.JurnalTouch.views.sales.summary;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import id.jurnal.JurnalTouch.R;
import id.jurnal.JurnalTouch.internal.data.local.RealmManagers;
import id.jurnal.JurnalTouch.internal.data.local.pojo.Product;
import id.jurnal.JurnalTouch.internal.data.local.pojo.Tax;
import id.jurnal.JurnalTouch.internal.data.local.pojo.Transaction;
import id.jurnal.JurnalTouch.internal.injector.component.DaggerFragmentComponent;
import id.jurnal.JurnalTouch.internal.injector.component.FragmentComponent;
import id.jurnal.JurnalTouch.internal.injector.module.FragmentModule;
import id.jurnal.JurnalTouch.utils.Commons;
import id.jurnal.JurnalTouch.utils.Currency;
import id.jurnal.JurnalTouch.utils.Navigators;
import id.jurnal.JurnalTouch.views.App;
import id.jurnal.JurnalTouch.views.base.BaseFragment;
import id.jurnal.JurnalTouch.views.sales.SalesFragment;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SalesSummaryFragment extends BaseFragment implements SalesSummaryView {

    /**
     * Built over the same mProductList instance, so notifyDataSetChanged in refreshItemList shows
     * changes made to that list in place.
     */
    private SalesSummaryProductAdapter mAdapter;
    private SalesSummaryTaxAdapter mSalesSummaryTaxAdapter;
    private FragmentComponent mComponent;
    @BindView(R.id.tv_sales_subtotal) TextView tvSubtotal;
    @BindView(R.id.tv_total_price) TextView tvTotalPrice;
    @BindView(R.id.tv_sales_discount_per_line) TextView tvDiscountPerLine;
    @BindView(R.id.tv_sales_discount) TextView tvSalesDiscount;
    @BindView(R.id.tv_sales_memo) TextView tvSalesMemo;
    @BindView(R.id.tv_sales_total) TextView tvSalesTotal;
    @BindView(R.id.tv_add_discount) TextView tvAddDiscount;
    @BindView(R.id.tv_add_memo) TextView tvAddMemo;
    @BindView(R.id.tv_make_payment) TextView tvMakePayment;
    @BindView(R.id.tv_clear_all) TextView tvClearAll;
    @BindView(R.id.tv_company_name) TextView tvCompanyName;

    @BindView(R.id.rl_sales_subtotal) RelativeLayout rlSubtotal;
    @BindView(R.id.rl_sales_discount_per_line) RelativeLayout rlDiscountPerLine;
    @BindView(R.id.rl_sales_discount) RelativeLayout rlSalesDiscount;
    @BindView(R.id.rl_sales_total) RelativeLayout rlSalesTotal;
    @BindView(R.id.rl_sales_memo) RelativeLayout rlSalesMemo;

    @BindView(R.id.rv_sales_details_products) RecyclerView rvProducts;
    @BindView(R.id.rv_sales_details_tax) RecyclerView rvTax;

    @Inject Navigators mNavigators;
    @Inject SalesSummaryPresenter mPresenter;
    @Inject Currency mCurrency;
    @Inject RealmManagers mRealmManagers;

    /**
     * The working cart. The same list goes to the product adapter and to mTransaction, and
     * indexOf/remove on it rely on Product.equals.
     */
    private List<Product> mProductList = new ArrayList<>();
    /**
     * Accumulates every total shown on screen; clearAll replaces it with a fresh Transaction,
     * which also drops the discount and the memo.
     */
    private Transaction mTransaction = new Transaction();
    /**
     * Per-tax totals keyed by tax id, so two lines with the same tax add into one entry; updateTax
     * starts a new map on every recalculation.
     */
    private SparseArray<Tax> taxMap = new SparseArray<>();
    /**
     * Sum of all line taxes. It is reset at the start of updateTax and only raised inside
     * deduceTaxAmount.
     */
    private double transactionTaxAmount = 0;
    private List<Tax>taxList;
    /**
     * Set only through newInstance; a fragment created any other way has it null, and the parent
     * callbacks are then skipped.
     */
    private Fragment parentFragment;

    public static SalesSummaryFragment newInstance(Fragment parentFragment) {
        SalesSummaryFragment fragment = new SalesSummaryFragment();
        fragment.parentFragment = parentFragment;
        return fragment;
    }

    @Override
    public void inject() {
        // Must run before anything reads the @Inject fields; initComponents calls it first.
        mComponent = DaggerFragmentComponent.builder()
                .applicationComponent(App.getComponent())
                .fragmentModule(new FragmentModule(this))
                .build();
        getComponent().inject(this);
    }

    public FragmentComponent getComponent(){
        return mComponent;
    }

    @Override
    public void onAttach() {
        // The presenter is null until inject() has run, hence the guard.
        if (mPresenter != null) mPresenter.onAttach(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (mPresenter != null) mPresenter.onDetach();
    }

    @Override
    protected void initComponents(Bundle savedInstanceState) {
        // Order matters: injection gives mRealmManagers and mCurrency, which setupView and
        // setInitialView both use.
        inject();
        onAttach();
        setupView();
        if (tvCompanyName != null) {
            tvCompanyName.setText(mRealmManagers.getCurrentUser().getName());
        }
        setInitialView();
    }

    private void setupView() {
        // An empty cart disables "clear all" and payment and hides every total row; a non-empty
        // cart enables them and shows subtotal, tax and total.
        if (mProductList.size() > 0) {
            // Large screens use a grey button with white text, other screens a white button with
            // red text.
            if (Commons.isScreenlarge(getActivity())) {
                tvClearAll.setBackgroundColor(getResources().getColor(R.color.light_grey));
                tvClearAll.setTextColor(getResources().getColor(R.color.white));
                tvClearAll.setEnabled(true);
            } else {
                tvClearAll.setBackgroundColor(getResources().getColor(R.color.white));
                tvClearAll.setTextColor(getResources().getColor(R.color.red));
                tvClearAll.setEnabled(true);
            }
            if (tvMakePayment != null) {
                tvMakePayment.setBackgroundColor(getResources().getColor(R.color.green));
                tvMakePayment.setTextColor(getResources().getColor(R.color.white));
                tvMakePayment.setEnabled(true);
            }
            rlSubtotal.setVisibility(View.VISIBLE);
            rvTax.setVisibility(View.VISIBLE);
            rlSalesTotal.setVisibility(View.VISIBLE);
        }
        else
        {
            tvClearAll.setBackgroundColor(getResources().getColor(R.color.edittext_grey));
            tvClearAll.setTextColor(getResources().getColor(R.color.light_grey));
            tvClearAll.setEnabled(false);
            if (tvMakePayment != null) {
                tvMakePayment.setBackgroundColor(getResources().getColor(R.color.lighter_grey));
                tvMakePayment.setTextColor(getResources().getColor(R.color.edittext_grey));
                tvMakePayment.setEnabled(false);
            }
            rlSalesDiscount.setVisibility(View.GONE);
            rlSubtotal.setVisibility(View.GONE);
            rlDiscountPerLine.setVisibility(View.GONE);
            rvTax.setVisibility(View.GONE);
            rlSalesMemo.setVisibility(View.GONE);
            rlSalesTotal.setVisibility(View.GONE);
        }

        // These checks run after the cart branch, so they can show the discount or memo rows again
        // even when the cart is empty.
        if(mTransaction.getDiscountPerLineAmount() > 0)
        {
            rlDiscountPerLine.setVisibility(View.VISIBLE);
        }else
        {
            rlDiscountPerLine.setVisibility(View.GONE);
        }

        if(mTransaction.getDiscountAmount() > 0 )
        {
            rlSalesDiscount.setVisibility(View.VISIBLE);
            tvAddDiscount.setVisibility(View.GONE);
        }else
        {
            rlSalesDiscount.setVisibility(View.GONE);
            tvAddDiscount.setVisibility(View.VISIBLE);
        }

        // Only null counts as no memo; an empty string still shows the memo row.
        if(mTransaction.getMemo() == null)
        {
            tvAddMemo.setVisibility(View.VISIBLE);
            rlSalesMemo.setVisibility(View.GONE);
        }else
        {
            tvAddMemo.setVisibility(View.GONE);
            rlSalesMemo.setVisibility(View.VISIBLE);
        }

        // If the user has discounts turned off, the add-discount button stays hidden whatever the
        // discount state.
        if(!mRealmManagers.getCurrentUser().isEnableDiscount())
        {
            tvAddDiscount.setVisibility(View.GONE);
        }
    }

    private void setProducts() {
        mAdapter = new SalesSummaryProductAdapter(this, mProductList, mCurrency);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        rvProducts.setLayoutManager(mLayoutManager);
        rvProducts.setItemAnimator(new DefaultItemAnimator());
        rvProducts.setHasFixedSize(false);
        rvProducts.setAdapter(mAdapter);
    }

    /**
     * Copies the map values in ascending tax-id order, the order in which SparseArray stores its
     * keys.
     */
    private void setTax() {
        taxList = new ArrayList<>();
        for (int i = 0; i < taxMap.size(); i++) {
            int key = taxMap.keyAt(i);
            taxList.add(taxMap.get(key));
        }

        mSalesSummaryTaxAdapter = new SalesSummaryTaxAdapter(this, taxList, mCurrency);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        rvTax.setLayoutManager(mLayoutManager);
        rvTax.setItemAnimator(new DefaultItemAnimator());
        rvTax.setHasFixedSize(false);
        rvTax.setAdapter(mSalesSummaryTaxAdapter);
    }

    public void addProduct(Product product) {
        // A match through Product.equals keeps the quantity already in the cart, not the incoming
        // one. For example, quantity 3 at 10 gives 30; a 10% discount gives 3; a 10% tax gives
        // (30-3)*0.1 = 2.7.
        int index = mProductList.indexOf(product);
        if (index != -1) {
            product.setNoOfProducts(mProductList.get(index).getNoOfProducts());
            product.setFinalPrice(calculateFinalPrice(product));
            product.setDiscountAmount(calculateFinalDiscount(product));
            // A rate of 0 or less leaves any tax amount already on the product unchanged.
            if(product.getTaxRate()>0) {
                product.setTaxAmount((product.getFinalPrice() - product.getDiscountAmount())*product.getTaxRate()/100.0);
            }
            mProductList.set(index, product);
        } else {
            product.setNoOfProducts(1);
            product.setFinalPrice(calculateFinalPrice(product));
            product.setDiscountAmount(calculateFinalDiscount(product));
            if(product.getTaxRate()>0) {
                product.setTaxAmount((product.getFinalPrice() - product.getDiscountAmount())*product.getTaxRate()/100.0);
            }
            mProductList.add(product);
        }
        mTransaction.setMProductList(mProductList);
        updateView();
    }

    /**
     * Always appends with quantity 1 and never looks for an existing equal line, so the same
     * product can appear twice.
     */
    public void addSalesProduct(Product product) {
        product.setNoOfProducts(1);
        product.setFinalPrice(calculateFinalPrice(product));
        product.setDiscountAmount(calculateFinalDiscount(product));
        if(product.getTaxRate()>0) {
            product.setTaxAmount((product.getFinalPrice() - product.getDiscountAmount())*product.getTaxRate()/100.0);
        }
        mProductList.add(product);
        mTransaction.setMProductList(mProductList);

        updateView();
    }

    /**
     * The order is needed: the discount uses the per-line total, tax spreads the discount over
     * lines, and the total uses all three.
     */
    private void updateView() {
        updateSubtotal();
        updateDiscountPerLine();
        updateDiscount();
        updateTax();
        updateTotal();
        refreshItemList();

        setupView();
    }

    private void updateDiscount() {
        // A null type means no transaction discount. For "percent" the amount is recomputed from
        // the current cart; any other type keeps the stored fixed amount.
        if(mTransaction.getDiscountType() != null)
        {
            if(mTransaction.getDiscountType().equals("percent"))
            {
                // With subtotal 100, per-line discount 10 and rate 5, the discount is
                // (100-10)*5/100 = 4.5.
                double discountAmount = (mTransaction.getSubtotal() - mTransaction.getDiscountPerLineAmount()) * mTransaction.getDiscountRate() / 100;
                mTransaction.setDiscountAmount(discountAmount);
            }
            tvSalesDiscount.setText("-" + mCurrency.parseCurrency(BigDecimal.valueOf(mTransaction.getDiscountAmount()).setScale(2, RoundingMode.HALF_UP)));
        }
    }

    private void updateDiscountPerLine() {
        if (mTransaction.getMProductList() != null) {
            double totalDiscount = 0;
            // Sums each line's discount, already set by calculateFinalDiscount when the line was
            // added or edited.
            for (Product product : mTransaction.getMProductList()) {
                totalDiscount += product.getDiscountAmount();
            }
            mTransaction.setDiscountPerLineAmount(totalDiscount);
            if(totalDiscount>0) {
                rlDiscountPerLine.setVisibility(View.VISIBLE);
                tvDiscountPerLine.setText("-" + mCurrency.parseCurrency(BigDecimal.valueOf(totalDiscount).setScale(2, RoundingMode.HALF_UP)));
            }else
            {
                rlDiscountPerLine.setVisibility(View.GONE);
            }
        }else
        {
            rlDiscountPerLine.setVisibility(View.GONE);
        }
    }

    private void updateTotal() {
        // Subtotal plus tax minus both discounts, floored at 0. For example, 100 + 8.1 - 10 - 4.5
        // = 93.6.
        double totalPrice = mTransaction.getSubtotal() + mTransaction.getTaxAmount()- mTransaction.getDiscountPerLineAmount() - mTransaction.getDiscountAmount();
        totalPrice = totalPrice < 0 ? 0 : totalPrice;
        mTransaction.setFinalPrice(totalPrice);
        tvSalesTotal.setText(mCurrency.parseCurrency(BigDecimal.valueOf(totalPrice)));
        if (tvTotalPrice != null) {
            tvTotalPrice.setText(mCurrency.parseCurrency(BigDecimal.valueOf(totalPrice)));
        }
        if(parentFragment!=null) {
            ((SalesFragment)parentFragment).updateTotalPrice(BigDecimal.valueOf(totalPrice));
        }
    }

    /**
     * Rebuilds all tax figures from scratch, so removed lines or changed discounts leave no stale
     * amounts.
     */
    private void updateTax() {

        transactionTaxAmount = 0;
        taxMap = new SparseArray<>();
        for (Product product : mProductList) {
            // Lines with a zero rate add nothing to the map or the total.
            if(product.getTaxRate() != 0) {
                deduceTaxAmount(product);
            }
        }
        taxList = new ArrayList<>();
        for (int i = 0; i < taxMap.size(); i++) {
            int key = taxMap.keyAt(i);
            taxList.add(taxMap.get(key));
        }
        mTransaction.setTaxAmount(transactionTaxAmount);
        mTransaction.setMTaxList(taxList);

        // A new adapter is attached on each recalculation, not the old one notified.
        mSalesSummaryTaxAdapter = new SalesSummaryTaxAdapter(this, taxList, mCurrency);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        rvTax.setLayoutManager(mLayoutManager);
        rvTax.setItemAnimator(new DefaultItemAnimator());
        rvTax.setHasFixedSize(false);
        rvTax.setAdapter(mSalesSummaryTaxAdapter);
    }

    private void refreshItemList() {
        // Posts the list refresh to the UI thread; getActivity() must be non-null here, so this
        // needs the fragment to be attached.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAdapter.notifyDataSetChanged();
            }
        });
        if(parentFragment!=null && parentFragment instanceof SalesFragment) {
            ((SalesFragment) parentFragment).setDetails(mProductList.size());
        }
    }

    /**
     * Quantity times unit price, before any discount.
     */
    public double calculateFinalPrice(Product product) {
        return product.getNoOfProducts() * product.getSellPricePerUnit();
    }

    /**
     * Reads getFinalPrice, so setFinalPrice must come first; a percentage of 0 or below yields 0.
     */
    public double calculateFinalDiscount(Product product) {
        return product.getDiscountPercentage() > 0 ?product.getFinalPrice() * product.getDiscountPercentage() / 100.0:0;
    }

    /**
     * Gross sum of line prices; the discounts are taken off later in updateTotal.
     */
    public void updateSubtotal() {
        double subtotal = 0;
        for (Product product : mProductList) {
            subtotal += product.getFinalPrice();
        }
        mTransaction.setSubtotal(subtotal);
        tvSubtotal.setText(mCurrency.parseCurrency(BigDecimal.valueOf(subtotal)));
    }

    public void showProductPopUp(Product model) {
        if (model != null) {
            ProductDialog detailsDialog = ProductDialog.newInstance(this, model, mCurrency, mRealmManagers);
            // Shown through the activity's framework FragmentManager, not the support one.
            detailsDialog.show(getActivity().getFragmentManager(), "simple dialog");
        }
    }

    @OnClick(R.id.tv_add_discount)
    public void showDiscountDialog() {
        // The product list stays null in a Transaction until some method sets it, so this catches
        // a cart that was never filled or that clearAll replaced.
        if (mTransaction.getMProductList() == null) {
            Toast.makeText(getContext(), getString(R.string.please_add_product), Toast.LENGTH_SHORT).show();
        } else {
            // Passes the subtotal after per-line discounts as the base the discount applies to.
            DiscountDialog discountDialog = DiscountDialog.newInstance(this, mTransaction.getDiscountAmount(), mTransaction.getDiscountRate(), mTransaction.getDiscountType(), mTransaction.getSubtotal() - mTransaction.getDiscountPerLineAmount(), mCurrency);
            discountDialog.setCancelable(false);
            discountDialog.show(getActivity().getFragmentManager(), "simple dialog");
        }
    }

    @OnClick(R.id.tv_sales_discount)
    public void editDiscount() {
        // Unlike showDiscountDialog, it opens without checking whether the cart has products.
        DiscountDialog discountDialog = DiscountDialog.newInstance(this, mTransaction.getDiscountAmount(), mTransaction.getDiscountRate(), mTransaction.getDiscountType(), mTransaction.getSubtotal() - mTransaction.getDiscountPerLineAmount(), mCurrency);
        discountDialog.setCancelable(false);
        discountDialog.show(getActivity().getFragmentManager(), "simple dialog");
    }

    @OnClick(R.id.tv_add_memo)
    public void showMemo() {
        MemoDialog memoDialog = MemoDialog.newInstance(this, mTransaction.getMemo());
        memoDialog.setCancelable(false);
        memoDialog.show(getActivity().getFragmentManager(), "simple dialog");
    }

    @OnClick(R.id.tv_sales_memo)
    public void editMemo() {
        MemoDialog memoDialog = MemoDialog.newInstance(this, mTransaction.getMemo());
        memoDialog.setCancelable(false);
        memoDialog.show(getActivity().getFragmentManager(), "simple dialog");
    }

    @OnClick(R.id.tv_clear_all)
    public void onClickClearAll() {
        // Only the positive button clears; the negative button just closes the dialog.
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        clearAll();
                        break;

                    case DialogInterface.BUTTON_NEGATIVE:
                        //No button clicked
                        break;
                }
            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(getString(R.string.clear_all_confirmation)).setPositiveButton("Yes", dialogClickListener)
                .setNegativeButton("No", dialogClickListener).show();
    }

    /**
     * Does not call updateView; the rows are hidden by setupView because the cart is now empty.
     */
    public void clearAll() {
        mProductList.clear();
        mTransaction = new Transaction();
        if (tvTotalPrice != null) {
            tvTotalPrice.setText("");
        }
        setupView();
        refreshItemList();
        if(parentFragment instanceof SalesFragment)
        {
            SalesFragment parent = (SalesFragment)parentFragment;
            parent.refreshProductView();
            parent.setDetails(0);
            parent.updateTotalPrice(BigDecimal.valueOf(0));
            // When the layout has no total-price view, the parent also runs its onClickMoreProduct
            // handler.
            if(tvTotalPrice==null){
                parent.onClickMoreProduct();
            }
        }
    }

    @OnClick(R.id.tv_make_payment)
    @Optional
    public void makePayment() {
        // Syncs the product list into the transaction before handing it to the payment screen.
        mTransaction.setMProductList(mProductList);
        mNavigators.openSelectPaymentActivity(this, mTransaction);
    }

    /**
     * s must parse as a double, or parseDouble throws NumberFormatException.
     */
    public void saveDiscount(String s, String type) {
        mTransaction.setDiscountType(type);
        double discount = Double.parseDouble(s);
        mTransaction.setDiscountRate(discount);
        if (type.equals("percent")) {
            double discountPercentage = mTransaction.getSubtotal() * Double.parseDouble(s) / 100;
            discount = discountPercentage;
        }else
        {
            // A fixed amount stores its rate as a fraction of the subtotal, e.g. 5/100 = 0.05; a
            // zero subtotal makes this Infinity or NaN.
            mTransaction.setDiscountRate(discount/mTransaction.getSubtotal());
        }
        mTransaction.setDiscountAmount(discount);
        updateView();
        setupView();
    }

    public void saveMemo(String s) {
        mTransaction.setMemo(s);
        // Also used by setInitialView to show whatever memo the transaction already has, including
        // null.
        tvSalesMemo.setText(mTransaction.getMemo());
        setupView();
    }

    /**
     * Keeps the quantity on the incoming product and only recomputes price, discount and tax. A
     * product not found in the list is not added, but the view is still recalculated.
     */
    public void saveEditedProduct(Product product) {
        int index = mProductList.indexOf(product);
        if (index != -1) {
            product.setFinalPrice(calculateFinalPrice(product));
            product.setDiscountAmount(calculateFinalDiscount(product));
            if(product.getTaxRate()>0) {
                product.setTaxAmount((product.getFinalPrice() - product.getDiscountAmount())*product.getTaxRate()/100.0);
            }
            mProductList.set(index, product);
        }
        mTransaction.setMProductList(mProductList);
        updateView();
        if(parentFragment instanceof SalesFragment)
        {
            SalesFragment parent = (SalesFragment)parentFragment;
            parent.refreshProductView(product);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // 302: result of the payment screen
        if(requestCode == 302)
        {
            // Any result other than RESULT_CANCELED counts as a finished payment and empties the
            // cart.
            if(resultCode != Activity.RESULT_CANCELED)
            {
                clearAll();
            }
            if(parentFragment instanceof SalesFragment)
            {
                SalesFragment parent = (SalesFragment)parentFragment;
                parent.refreshProductView();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void removeProduct(Product product) {
        mProductList.remove(product);
        mTransaction.setMProductList(mProductList);
        // An emptied cart is fully reset, so the discount and memo go too; updateView then shows
        // zero totals.
        if(mProductList.size()<=0)
        {
            clearAll();
        }
        updateView();
        if(parentFragment instanceof SalesFragment)
        {
            SalesFragment parent = (SalesFragment)parentFragment;
            parent.refreshRemovedProductView(product);
        }
    }

    public void removeMemo() {
        mTransaction.setMemo(null);
        updateView();
        setupView();
    }

    public void removeDiscount()
    {
        // A null type stops updateDiscount from recomputing the discount, and the amount of 0
        // drops it from the total.
        mTransaction.setDiscountType(null);
        mTransaction.setDiscountAmount(0);
        updateView();
        setupView();
    }

    /**
     * Works out one line's tax on its share of the discounted amount and adds it to taxMap and
     * transactionTaxAmount. For lines with compound tax it adds one entry for each tax in the
     * product's own tax list.
     */
    private void deduceTaxAmount(Product product)
    {
        Tax taxz = new Tax();
        double taxAmount = 0;
        taxz.setId(product.getTaxID());
        taxz.setName(product.getTaxName());
        taxz.setRate(product.getTaxRate());
        taxz.setCompound(product.isCompound());
        double amount;
        double pricePerUnit = product.getSellPricePerUnit();
        double totalAmount = product.getFinalPrice();
        double totalCompoundTax = 0;
        // A line priced at zero keeps the existing map amount (or 0) and adds nothing to
        // transactionTaxAmount.
        if(pricePerUnit==0)
        {
            amount = taxMap.get(taxz.getId()) == null ? 0 : taxMap.get(taxz.getId()).getAmount() + 0;
            taxz.setAmount(amount);
            taxMap.put(taxz.getId(), taxz);
        }else
        {
            double totalBeforeDiscount = totalAmount;
            // A line of 30 with a 10% line discount leaves 30*0.9 = 27.
            double totalAfterPerLineDiscount = totalBeforeDiscount*(1-product.getDiscountPercentage()/100);
            // spread the transaction-level discount proportionally over this line
            double totalAfterDiscount = totalAfterPerLineDiscount - (totalAfterPerLineDiscount/(mTransaction.getSubtotal()-mTransaction.getDiscountPerLineAmount()))*mTransaction.getDiscountAmount();
            // A zero net subtotal can make the division above give NaN, which is counted as 0. For
            // example, 27 - 27/90*9 = 24.3 when the net subtotal is 90 and the discount is 9.
            totalAfterDiscount = Double.isNaN(totalAfterDiscount)?0:totalAfterDiscount;
            if(!taxz.isCompound())
            {
                // Rate 10 on 24.3 gives 2.43, added to any amount already stored for this tax id.
                taxAmount = (product.getTaxRate() / 100) * totalAfterDiscount;
                double previousTaxAmount = taxMap.get(taxz.getId()) == null ? 0 : taxMap.get(taxz.getId()).getAmount();
                transactionTaxAmount += taxAmount;
                taxz.setAmount(previousTaxAmount + taxAmount);
                taxMap.put(taxz.getId(), taxz);
            }else
            {

                // Taxes apply in list order: a compound tax is charged on the base plus every tax
                // already computed for this line. A 10% plain tax on 100 gives 10, then a 5%
                // compound tax gives 5% of 110 = 5.5.
                for(Tax tax:product.getMTaxes()) {
                    double rateToDecimal = tax.getRate() / 100;

                    if(tax.isCompound())
                    {
                        taxAmount = rateToDecimal * (totalAfterDiscount + totalCompoundTax);
                    }else {
                        taxAmount = rateToDecimal * totalAfterDiscount;
                    }
                    // Includes non-compound taxes too, so any later compound tax is charged on
                    // them as well.
                    totalCompoundTax += taxAmount;
                    double previousTaxAmount = taxMap.get(tax.getId()) == null ? 0 : taxMap.get(tax.getId()).getAmount();
                    transactionTaxAmount += taxAmount;
                    // A new Tax is stored instead of the product's own object, so the running
                    // amount never changes the product's tax list.
                    Tax itemTax = new Tax();
                    itemTax.setId(tax.getId());
                    itemTax.setName(tax.getName());
                    itemTax.setRate(tax.getRate());
                    itemTax.setCompound(tax.isCompound());
                    itemTax.setAmount(previousTaxAmount + taxAmount);
                    taxMap.put(tax.getId(), itemTax);
                }
            }
        }
    }

    /**
     * Uses setTax, which shows the current taxMap, instead of updateTax, which would rebuild it.
     * Nothing is recomputed here, and on first show the map is empty.
     */
    private void setInitialView() {
        setProducts();
        updateSubtotal();
        updateDiscountPerLine();
        updateDiscount();
        setTax();
        saveMemo(mTransaction.getMemo());
        updateTotal();
        refreshItemList();
    }


    @Override
    protected int getLayout() {
        return R.layout.fragment_sales_details;
    }
}
