/*
 * Shows the locally stored non-system products in a RecyclerView, as a grid or a list, filtered by
 * a category spinner and a search box. initComponents wires dependencies and the presenter, builds
 * the spinner, loads every product from Realm into allProductList, filters it into productList and
 * hands productList to whichever adapter the saved layout picks. Filtering matches the query
 * against name or product code and matches spinner position 0 as all, 1 as favourites and higher
 * positions as one category. A search that matches nothing asks the presenter for remote products,
 * and onSaveProducts stores them and rebuilds the lists.
 */
package id.jurnal.JurnalTouch.views.products;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import id.jurnal.JurnalTouch.R;
import id.jurnal.JurnalTouch.internal.data.local.RealmManagers;
import id.jurnal.JurnalTouch.internal.data.local.models.CategoryData;
import id.jurnal.JurnalTouch.internal.data.local.models.ProductData;
import id.jurnal.JurnalTouch.internal.data.local.models.ProductTaxData;
import id.jurnal.JurnalTouch.internal.data.local.pojo.Category;
import id.jurnal.JurnalTouch.internal.data.local.pojo.Product;
import id.jurnal.JurnalTouch.internal.data.local.pojo.Tax;
import id.jurnal.JurnalTouch.internal.data.remote.response.ProductsResponse;
import id.jurnal.JurnalTouch.internal.injector.component.DaggerFragmentComponent;
import id.jurnal.JurnalTouch.internal.injector.component.FragmentComponent;
import id.jurnal.JurnalTouch.internal.injector.module.FragmentModule;
import id.jurnal.JurnalTouch.utils.Commons;
import id.jurnal.JurnalTouch.utils.Currency;
import id.jurnal.JurnalTouch.utils.DataManager;
import id.jurnal.JurnalTouch.utils.Navigators;
import id.jurnal.JurnalTouch.views.App;
import id.jurnal.JurnalTouch.views.base.BaseFragment;
import id.jurnal.JurnalTouch.views.home.HomeActivity;
import id.jurnal.JurnalTouch.views.sales.product.SalesProductFragment;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

/**
 * Implements ProductsView so the presenter can report back through onSaveProducts,
 * onGetProductsError, onShowError and onComplete.
 */
public class ProductsFragment extends BaseFragment implements ProductsView{

    /**
     * Host fragment passed to both adapters; when it is still null at initComponents this fragment
     * uses itself and runs as the stand-alone products screen.
     */
    private Fragment mFragment;
    @BindView(R.id.sp_products) AppCompatSpinner spProducts;
    @BindView(R.id.tv_done) TextView tvDone;
    @BindView(R.id.et_search_product) EditText etSearchProduct;
    @BindView(R.id.rv_products) RecyclerView rvProducts;
    @BindView(R.id.iv_product_layout) ImageView ivProductLayout;
    @BindView(R.id.iv_magnifying) ImageView ivMagnifying;
    @BindView(R.id.ll_product_list) LinearLayout llList;
    @BindView(R.id.rl_spinner_product) RelativeLayout rlSpinnerProduct;
    /**
     * Current layout, either "grid" or "list", copied from one of the two static fields below each
     * time showProducts runs.
     */
    private String layout = "grid";
    /**
     * Static, so the choice is shared by every instance in the process: layoutSales applies under
     * SalesProductFragment, layoutProduct everywhere else.
     */
    private static String layoutSales = "grid";
    private static String layoutProduct = "grid";
    /**
     * Filtered products shown by the adapters. It is final and only cleared and refilled in place,
     * so the adapters keep a valid reference; its elements are the same objects held in
     * allProductList.
     */
    private final List<Product> productList = new ArrayList<>();
    /**
     * Grid span count on large screens; 6 unless newInstance supplies another value.
     */
    private int noOfItems = 6;
    /**
     * Grid span count used when Commons.isScreenlarge is false.
     */
    private final int noOfItemsMV = 2;
    /**
     * Spinner index: 0 is all products, 1 is favourites, and n >= 2 is categoryList.get(n - 2).
     */
    int spinnerPosition = 0;
    private String query = "";
    private FragmentComponent mComponent;
    @Inject ProductsPresenter mPresenter;
    @Inject Navigators mNavigators;
    @Inject Currency mCurrency;
    @Inject RealmManagers mRealmManagers;
    @Inject DataManager mDataManager;
    private List<Category> categoryList = new ArrayList<>();
    private ProductsAdapter mAdapter;
    private ProductsListAdapter mProductsListAdapter;
    /**
     * Full product set rebuilt from Realm by convertProductList; every filter reads from it, and
     * it carries the per-product quantity counters.
     */
    private final List<Product> allProductList = new ArrayList<>();
    /**
     * True only for the stand-alone screen, which reloads its products in onResume.
     */
    private boolean isInProductMenu = false;

    public ProductsFragment(){
    }

    /**
     * The host fragment is set directly on the new instance, while the span count is kept both in
     * the arguments bundle and in the field.
     */
    public static ProductsFragment newInstance(int noOfItems,Fragment fragment){
        ProductsFragment productsFragment = new ProductsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("noOfItems", noOfItems);
        productsFragment.setArguments(bundle);
        productsFragment.mFragment = fragment;
        productsFragment.noOfItems = noOfItems;
        return productsFragment;
    }

    @Override
    public void inject() {
        // Builds the fragment component from the application component; the @Inject fields stay
        // null until the inject call below has run.
        mComponent = DaggerFragmentComponent.builder()
                .applicationComponent(App.getComponent())
                .fragmentModule(new FragmentModule(this))
                .build();
        getComponent().inject(this);
    }

    public FragmentComponent getComponent() {
        return mComponent;
    }

    @Override
    public void onAttach() {
        // Skipped when injection has not filled mPresenter.
        if (mPresenter != null){
            mPresenter.onAttach(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (mPresenter != null){
            mPresenter.onDetach();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_products;
    }

    /**
     * Order matters: injection before anything touches mRealmManagers or mCurrency, setSpinner
     * before filtering because category positions index categoryList, getAllProducts before
     * getProducts because the filter reads allProductList, and showProducts last so the new
     * adapter receives an already filled productList.
     */
    @Override
    protected void initComponents(Bundle savedInstanceState) {
        inject();
        onAttach();
        // No host fragment was given, so this fragment hosts its own items, sets the toolbar title
        // and flags itself for reloading on resume.
        if (mFragment == null){
            mFragment = this;
            isInProductMenu = true;
            if (getContext() instanceof HomeActivity){
                ((HomeActivity)getContext()).setToolbarTitle(getString(R.string.products));
                ((HomeActivity)getContext()).showToolbar();
            }
        }
        setSpinner();
        getAllProducts();
        getProducts();
        showProducts();
        setSearchView();
        // Closing the search clears the text, which fires afterTextChanged and refilters with an
        // empty query. Small screens show the spinner again; large screens drop the LEFT_OF rule
        // so the spinner container no longer stops at the layout toggle.
        tvDone.setOnClickListener(view -> {
            hideKeyboard(view);
            etSearchProduct.setText("");
            etSearchProduct.setVisibility(View.GONE);
            tvDone.setVisibility(View.GONE);
            if (!Commons.isScreenlarge(getContext())){
                spProducts.setVisibility(View.VISIBLE);
            }else {
                RelativeLayout.LayoutParams rlLayoutParams = (RelativeLayout.LayoutParams)
                        rlSpinnerProduct.getLayoutParams();
                rlLayoutParams.removeRule(RelativeLayout.LEFT_OF);
            }
        });
        // Opening the search is the reverse: small screens hide the spinner, while large screens
        // pin the spinner container left of ll_product_layout to make room.
        ivMagnifying.setOnClickListener(view -> {
            etSearchProduct.setVisibility(View.VISIBLE);
            tvDone.setVisibility(View.VISIBLE);
            if (!Commons.isScreenlarge(getContext())){
                spProducts.setVisibility(View.GONE);
            }else {
                RelativeLayout.LayoutParams rlLayoutParams = (RelativeLayout.LayoutParams)
                        rlSpinnerProduct.getLayoutParams();
                rlLayoutParams.addRule(RelativeLayout.LEFT_OF, R.id.ll_product_layout);
            }
        });

        // Closes the soft keyboard whenever the search field loses focus.
        etSearchProduct.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus){
                hideKeyboard(v);
            }
        });
    }

    /**
     * getActivity() returns null once the fragment is detached; the resulting NullPointerException
     * is caught and printed, so no keyboard is hidden.
     */
    public void hideKeyboard(View view) {
        InputMethodManager imm =null;
        try {
           imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
           imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }catch (NullPointerException e){
            e.printStackTrace();
        }
    }

    /**
     * Adds one to the quantity counter of the matching entry, found by Product.equals, so 2
     * becomes 3. Because productList holds the same objects, the visible item updates after the
     * redraw. A product that is not in the list changes nothing.
     */
    public void updateView(Product product){
        int indexOfProduct = allProductList.indexOf(product);
        if (indexOfProduct > -1){
            double quantity = allProductList.get(indexOfProduct).getNoOfProducts()+1;
            allProductList.get(indexOfProduct).setNoOfProducts(quantity);
            getActivity().runOnUiThread(() -> {
                if (mAdapter!=null)
                 mAdapter.notifyDataSetChanged();
                else
                    mProductsListAdapter.notifyDataSetChanged();
            });
        }
    }

    /**
     * The argument is unused; this only redraws whichever adapter is active.
     */
    public void updateProductView(Product product){
        getActivity().runOnUiThread(() -> {
            if (mAdapter!=null)
                mAdapter.notifyDataSetChanged();
            else
                mProductsListAdapter.notifyDataSetChanged();
        });
    }

    /**
     * Resets the counter to 0 in the visible list and redraws. It then also resets the entry in
     * allProductList, which covers a product that the current filter hides.
     */
    public void updateRemovedProductView(Product product){
        int indexOfProduct = productList.indexOf(product);
        if (indexOfProduct > -1){
            productList.get(indexOfProduct).setNoOfProducts(0);
            getActivity().runOnUiThread(() -> {
                if (mAdapter!=null)
                    mAdapter.notifyDataSetChanged();
                else
                    mProductsListAdapter.notifyDataSetChanged();
            });
        }
        int indexOfProductList = allProductList.indexOf(product);
        if (indexOfProductList > -1){
            allProductList.get(indexOfProductList).setNoOfProducts(0);
        }
    }

    /**
     * Moves the spinner back to its first entry and reloads from Realm. The reload creates fresh
     * Product objects, so every quantity counter starts again at 0.
     */
    public void resetProductView(){
        spProducts.setSelection(0);
        getAllProducts();
        getProducts();
        getActivity().runOnUiThread(() -> {
            if (mAdapter!=null)
                mAdapter.notifyDataSetChanged();
            else
                mProductsListAdapter.notifyDataSetChanged();
        });
    }

    /**
     * Each edit copies the text into query and runs searchProduct, which can also start a remote
     * fetch; any exception is printed and the edit goes on without a refilter.
     */
    private void setSearchView(){
        etSearchProduct.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    query = etSearchProduct.getText().toString();
                    searchProduct();
                    getActivity().runOnUiThread(() -> {
                        if (mAdapter!=null)
                            mAdapter.notifyDataSetChanged();
                        else
                            mProductsListAdapter.notifyDataSetChanged();
                    });
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The spinner holds two fixed entries followed by category names. The categories are sorted
     * before their names are added, so position n still maps to categoryList.get(n - 2). For
     * example, Drinks, apparel and bakery sort to apparel, bakery, Drinks, and position 3 selects
     * bakery.
     */
    private void setSpinner(){
        List<String> categoryName = new ArrayList<>();
        categoryName.add(getResources().getString(R.string.all_product));
        categoryName.add(getResources().getString(R.string.favorite_products));

        List<CategoryData> categoryDataList = mRealmManagers.getAllCategoriesExceptFavourite();
        categoryList = new ArrayList<>();

        for (CategoryData categoryData : categoryDataList) {
            Category category = new Category();
            category.setId(categoryData.getId());
            category.setName(categoryData.getName());
            categoryList.add(category);
        }
        //Put it in alphabetical order, ignoring case
        Collections.sort(categoryList, (category1, category2) -> {
            return category1.getName().compareToIgnoreCase(category2.getName());
        });
        for (Category category:categoryList) {
            categoryName.add(category.getName());
        }
        ArrayAdapter<String> spAdapter = new ArrayAdapter<>(getContext(),
                android.R.layout.simple_spinner_item, categoryName);
        spAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spProducts.setAdapter(spAdapter);

        spProducts.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the position first, because getProducts reads spinnerPosition to choose
                // the category rule.
                spinnerPosition = position;
                getProducts();
                getActivity().runOnUiThread(() -> {
                    if (mAdapter!=null)
                     mAdapter.notifyDataSetChanged();
                    else
                        mProductsListAdapter.notifyDataSetChanged();
                });
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Replaces every entry of allProductList with new objects built from Realm, leaving their
     * counters at 0.
     */
    private void getAllProducts(){
        List<ProductData> productListData = mRealmManagers.getAllNotSystemProducts();
        convertProductList(productListData);
    }

    /**
     * Applies the same query and category filter as getProducts. When nothing matches, it asks the
     * presenter for products from the server with the current query.
     */
    private void searchProduct(){
        productList.clear();
        // Declared outside the loop, but each branch below assigns it before it is read, so no
        // result carries over from one product to the next.
        boolean categoryMatches = false;
        for (Product product :allProductList) {
            Log.d(ProductsFragment.class.getSimpleName(), "Product searching");
            boolean queryMatches = true;
            // A null or empty query matches every product; otherwise a case-insensitive substring
            // match on name or product code is enough.
            if (query != null && !query.equals("")) {
                queryMatches = false;
                String productName = product.getName();
                String productCode = product.getProductCode();
                if ((productName != null && productName.toLowerCase().contains(query.toLowerCase())) ||
                        (productCode != null && productCode.toLowerCase().contains(query.toLowerCase()))) {
                    queryMatches = true;
                }

            }
            if (spinnerPosition != 0) {
                // Position 1 leaves the id at 0, but the favourite check below overrides whatever
                // the category loop decides.
                int categoryId = 0;
                if (spinnerPosition > 1) {
                    categoryId = categoryList.get(spinnerPosition - 2).getId();
                }
                //check category available in list
                if (product.getMCategories().size()>0) {
                    // Stops at the first category with the wanted id; without a match the flag
                    // ends false.
                    for (Category category : product.getMCategories()) {
                        if (category.getId() == categoryId) {
                            categoryMatches = true;
                            break;
                        } else
                            categoryMatches = false;
                    }
                }else
                    categoryMatches = false;
                if (spinnerPosition == 1)
                    categoryMatches = product.isFavourite();

            } else {
                categoryMatches = true;
            }
            if (queryMatches && categoryMatches) {
                productList.add(product);
            }
        }
        // Applies to any query, including an empty one, whenever the filtered list ends up empty.
        if (productList.size() == 0) {
            handleGetProductsApi();
        }
    }
    /**
     * Filters by query alone and ignores the spinner, so products just fetched from the server
     * appear whatever category is selected.
     */
    private void getNewProduct(){
        productList.clear();
        for (Product product :allProductList) {
            boolean queryMatches = true;
            if (query != null && !query.equals("")) {
                queryMatches = false;
                String productName = product.getName();
                String productCode = product.getProductCode();
                if ((productName != null && productName.toLowerCase().contains(query.toLowerCase())) ||
                        (productCode != null && productCode.toLowerCase().contains(query.toLowerCase()))) {
                    queryMatches = true;
                }

            }
           if (queryMatches) {
                productList.add(product);
            }
        }
    }

    /**
     * Same filter as searchProduct, but an empty result never triggers a remote fetch.
     */
    final void getProducts(){

        productList.clear();
        boolean categoryMatches = false;
        for (Product product :allProductList) {
            boolean queryMatches = true;
            if (query != null && !query.equals("")) {
                queryMatches = false;
                String productName = product.getName();
                String productCode = product.getProductCode();
                if ((productName != null && productName.toLowerCase().contains(query.toLowerCase())) ||
                        (productCode != null && productCode.toLowerCase().contains(query.toLowerCase()))) {
                    queryMatches = true;
                }

            }
            if (spinnerPosition != 0) {
                int categoryId = 0;
                if (spinnerPosition > 1) {
                    categoryId = categoryList.get(spinnerPosition - 2).getId();
                }
                //check category available in list
                if (product.getMCategories().size() > 0) {
                    for (Category category : product.getMCategories()) {
                        if (category.getId() == categoryId) {
                            categoryMatches = true;
                            break;
                        } else
                            categoryMatches = false;
                    }
                } else {
                    categoryMatches = false;
                }
                if (spinnerPosition == 1)
                    categoryMatches = product.isFavourite();
            } else {
                categoryMatches = true;
            }
            if (queryMatches && categoryMatches) {
                productList.add(product);
            }
        }
    }

    /**
     * Maps each Realm row to a Product. The price is formatted through mCurrency from
     * BigDecimal.valueOf of the double price, and the description fills both the description and
     * the sales description.
     */
    private void convertProductList(List<ProductData> productDataList){
        allProductList.clear();
        for (ProductData productData : productDataList) {
            Product product = new Product();
            product.setId(productData.getId());
            product.setName(productData.getName());
            product.setSellPricePerUnit(productData.getSellPricePerUnit());
            String formattedPrice = mCurrency.parseCurrency(BigDecimal.valueOf(productData.getSellPricePerUnit()));
            product.setFormattedPrice(formattedPrice);
            product.setDescription(productData.getDescription());
            product.setDescriptionSales(productData.getDescription());
            product.setUnitName(productData.getUnitName());
            product.setProductCode(productData.getProductCode());
            product.setImageUrl(productData.getImageUrl());
            product.setTaxID(productData.getTaxID());
            product.setTaxName(productData.getTaxName());
            product.setTaxRate(productData.getTaxRate());
            product.setCompound(productData.isCompound());
            product.setSystem(productData.isSystem());
            product.setFavourite(productData.isFavourite());
            product.setNoOfProducts(0);
            // Taxes are set only when the row has at least one tax; otherwise the Product keeps
            // whatever tax list it starts with.
            if (productData.getMProductTaxDatas() != null &&
                    productData.getMProductTaxDatas().size() > 0) {
                List<Tax> taxList = new ArrayList<>();
                for (ProductTaxData productTaxData : productData.getMProductTaxDatas()) {
                    Tax tax = new Tax();
                    tax.id = productTaxData.getId();
                    tax.name = productTaxData.getName();
                    tax.rate = productTaxData.getRate();
                    tax.compound = productTaxData.isCompound();
                    taxList.add(tax);
                }
                product.setMTaxes(taxList);
            }
            // Concatenates each category's id and name followed by " , ". Categories 5 "Drinks"
            // and 7 "Food" give "5Drinks , 7Food , ". The local categoryList here hides the field
            // of the same name.
            String categories = "";
            List<Category> categoryList = new ArrayList<>();
            for (CategoryData categoryData : productData.getMCategoryDatas()) {
                Category category = new Category();
                category.setId(categoryData.getId());
                category.setName(categoryData.getName());
                categoryList.add(category);
                categories = categories + categoryData.getId() + categoryData.getName() + " , ";
            }

            product.setCategories(categories);
            product.setMCategories(categoryList);
            allProductList.add(product);
        }

    }

    /**
     * Picks the stored layout for the current host and sets the toggle icon to the other layout.
     */
    private void showProducts(){
        if (getParentFragment() instanceof SalesProductFragment)
            layout = layoutSales;
        else
            layout = layoutProduct;
        if (layout.equals("grid")) {
            ivProductLayout.setImageResource(R.mipmap.ic_list_view);
            showProductsInGrid();
        } else {
            ivProductLayout.setImageResource(R.mipmap.ic_gridview);
            showProductList();
        }
    }

    /**
     * Exactly one adapter stays non-null, and every refresh in this class notifies whichever one
     * that is. The margins go back to 0 to undo the list-mode margins.
     */
    private void showProductsInGrid(){
        llList.setBackgroundColor(getResources().getColor(R.color.white));
        mProductsListAdapter = null;
        mAdapter = new ProductsAdapter(mFragment, productList, mCurrency);

        GridLayoutManager mLayoutManager;
        if (Commons.isScreenlarge(getContext())){
            mLayoutManager = new GridLayoutManager(getContext(), noOfItems);
        } else {
            mLayoutManager = new GridLayoutManager(getContext(), noOfItemsMV);
        }
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) rvProducts.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);
        rvProducts.setLayoutParams(layoutParams);
        rvProducts.setLayoutManager(mLayoutManager);
        rvProducts.setAdapter(mAdapter);
    }

    /**
     * The list margins are applied only on large screens; on smaller screens the existing layout
     * params are set back unchanged.
     */
    private void showProductList(){
        llList.setBackgroundColor(getResources().getColor(R.color.toolbar_grey));
        mAdapter = null;

        mProductsListAdapter = new ProductsListAdapter(mFragment, productList, mCurrency);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) rvProducts.getLayoutParams();
        if (Commons.isScreenlarge(getContext())){
            layoutParams.setMargins(75,16,75,15);
        }
        rvProducts.setLayoutParams(layoutParams);

        rvProducts.setLayoutManager(mLayoutManager);
        DefaultItemAnimator mItemAnimator = new DefaultItemAnimator();
        rvProducts.setItemAnimator(mItemAnimator);

        rvProducts.setAdapter(mProductsListAdapter);
    }

    /**
     * Toggles between grid and list, stores the result in the static field for this host kind, and
     * rebuilds the adapter through showProducts.
     */
    @OnClick(R.id.iv_product_layout)
    public void changeLayout(){
        if (layout.equals("grid")) {
            layout = "list";
        } else {
            layout = "grid";
        }
        if (getParentFragment() instanceof SalesProductFragment)
            layoutSales = layout;
        else
            layoutProduct = layout;
        showProducts();
    }

    /**
     * Opens the product detail screen with this fragment as the caller.
     */
    public void openProductDetails(Product product){
        mNavigators.openProductDetailsActivity(this, product);
    }

    /**
     * Reloads from Realm, refilters with the current query and spinner position, and redraws; the
     * quantity counters go back to 0.
     */
    public void updateProducts(){
        getAllProducts();
        getProducts();
        getActivity().runOnUiThread(() -> {
            if (mAdapter!=null)
             mAdapter.notifyDataSetChanged();
            else
                mProductsListAdapter.notifyDataSetChanged();

        });
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the stand-alone screen reloads on resume; a hosted instance keeps its counters.
        if (isInProductMenu){
            updateProducts();
        }
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        // Hides the settings_save item when the menu contains it and it is visible.
        MenuItem actionSave = menu.findItem(R.id.settings_save);
        if (actionSave!=null){
           if (actionSave.isVisible()){
               actionSave.setVisible(false);
           }
        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // For request 671 with RESULT_OK, copies the returned favourite flag onto the product with
        // the same id in productList. Since that object is shared with allProductList, the flag
        // lasts until the next reload.
        if (requestCode == 671){
            if (resultCode == Activity.RESULT_OK){
                if (data != null){
                    Product product = Parcels.unwrap(data.getParcelableExtra("product"));
                    for (Product prod : productList){
                        if (prod.getId() == product.getId()){
                            prod.setFavourite(product.isFavourite());
                            break;
                        }
                    }
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mAdapter!=null)
                            mAdapter.notifyDataSetChanged();
                        else
                            mProductsListAdapter.notifyDataSetChanged();
                    }
                });
                // After the redraw, asks HomeActivity to refresh its products as well.
                if (getActivity() instanceof HomeActivity){
                    ((HomeActivity)getActivity()).updateProducts();
                }
            }
        }
    }

    @Override
    public void onShowError(String error, boolean isSessionExpired) {
        Commons.showToast(getContext(),error);
        // An expired session wipes all Realm data and opens the login screen.
        if (isSessionExpired){
            mRealmManagers.deleteAll();
            mNavigators.openLoginActivity(getActivity(),true);
        }
    }

    @Override
    public void onGetProductsError(String error, boolean isSessionExpired) {
        Commons.showToast(getContext(),error);
        // Same handling as onShowError, for errors from the product fetch.
        if (isSessionExpired){
            mRealmManagers.deleteAll();
            mNavigators.openLoginActivity(getActivity(),true);
        }
    }

    @Override
    public void onSaveProducts(ProductsResponse productsResponse) {
        // An empty response changes nothing. Otherwise the products are saved to Realm, both lists
        // are rebuilt, and the result is filtered by query only.
        if (!productsResponse.products.isEmpty()) {
            mDataManager.saveProductData(productsResponse,mRealmManagers);
            getAllProducts();
            getNewProduct();
            getActivity().runOnUiThread(() -> {
                if (mAdapter!=null)
                 mAdapter.notifyDataSetChanged();
                else
                    mProductsListAdapter.notifyDataSetChanged();
            });
        }
    }

    private void handleGetProductsApi(){

        Log.d(ProductsFragment.class.getSimpleName(), "Product calling Api : 2");
        // Always asks for page 1 with the current search text.
        mPresenter.getProducts(1,query);

    }
}
