/*
 * Shows one product received under the "product" intent extra: it fills the summary, the favourite
 * icon and the stock table, then asks the presenter for fresh stock figures. initComponents runs
 * the setup in a fixed order. Dependencies are injected and the presenter attached before any view
 * is filled, and the stock adapter exists before the request starts. Stock rows are always read
 * back from Realm, or replaced by a placeholder row; onShowStockInfo stores the response through
 * DataManager and then re-reads it in refreshWarehouseList. The favourite flag is kept on both the
 * Realm record and mProduct, and mProduct goes back to the caller as the activity result.
 */
package id.jurnal.JurnalTouch.views.products.details;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import id.jurnal.JurnalTouch.R;
import id.jurnal.JurnalTouch.internal.data.local.RealmManagers;
import id.jurnal.JurnalTouch.internal.data.local.models.CategoryData;
import id.jurnal.JurnalTouch.internal.data.local.models.ProductData;
import id.jurnal.JurnalTouch.internal.data.local.models.StockDetailData;
import id.jurnal.JurnalTouch.internal.data.local.models.WarehouseData;
import id.jurnal.JurnalTouch.internal.data.local.pojo.Product;
import id.jurnal.JurnalTouch.internal.data.remote.response.StockDetailResponse;
import id.jurnal.JurnalTouch.internal.injector.component.ActivityComponent;
import id.jurnal.JurnalTouch.internal.injector.component.DaggerActivityComponent;
import id.jurnal.JurnalTouch.internal.injector.module.ActivityModule;
import id.jurnal.JurnalTouch.utils.Commons;
import id.jurnal.JurnalTouch.utils.Currency;
import id.jurnal.JurnalTouch.utils.DataManager;
import id.jurnal.JurnalTouch.utils.Images;
import id.jurnal.JurnalTouch.utils.Navigators;
import id.jurnal.JurnalTouch.views.App;
import id.jurnal.JurnalTouch.views.base.BaseActivity;

import java.io.File;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.parceler.Parcels;

public class ProductDetailsActivity extends BaseActivity implements ProductDetailsView {
    @Inject
    Navigators mNavigators;

    @Inject
    Currency mCurrency;

    @Inject
    Commons mCommons;

    @Inject
    RealmManagers mRealmManagers;

    @Inject
    DataManager mDataManager;

    @Inject
    ProductDetailsPresenter mPresenter;

    private ActivityComponent mComponent;

    @BindView(R.id.tv_product_name)
    TextView tvProductName;

    @BindView(R.id.tv_product_description)
    TextView tvProductDescription;

    @BindView(R.id.tv_product_price)
    TextView tvProductPrice;

    @BindView(R.id.tv_product_category)
    TextView tvProductCategory;

    @BindView(R.id.tv_product_code)
    TextView tvProductCode;

    @BindView(R.id.tv_product_tax)
    TextView tvProductTax;

    @BindView(R.id.tv_product_tax_label)
    TextView tvProductTaxLabel;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.tv_add_to_favourite)
    TextView tvAddToFavourite;

    @BindView(R.id.iv_product)
    ImageView ivProduct;

    @BindView(R.id.tv_image_product_name)
    TextView tvImageProductName;

    @BindView(R.id.rv_stock_list)
    RecyclerView rvStockList;

    @BindView(R.id.tv_last_updated)
    TextView tvLastUpdated;

    @BindView(R.id.ll_stock_detail)
    LinearLayout llStockDetail;

    @BindView(R.id.ll_product_details)
    LinearLayout llProductDetails;

    @BindView(R.id.rl_product)
    RelativeLayout rlProduct;

    @BindView(R.id.pb_loading)
    ProgressBar pbLoading;

    @BindString(R.string.added_to_favorite)
    String addToFavorite;

    /**
     * Unwrapped from the intent in initComponents; every other method reads it, so none of them
     * may run before that step. onBackPressed returns it with any favourite change.
     */
    private Product mProduct;
    private StockDetailAdapter stockAdapter;
    /**
     * Passed to stockAdapter once. refreshWarehouseList clears and refills this same instance
     * rather than assigning a new list, then notifies the adapter.
     */
    private List<WarehouseData> warehouseList = new ArrayList<>();
    /**
     * Written by both onShowStockInfo and refreshWarehouseList; after a refresh it holds the
     * record read from Realm.
     */
    private StockDetailData stockDetailData;
    /**
     * Created lazily, the first time the placeholder row needs a timestamp.
     */
    private SimpleDateFormat stockDateFormat;

    @Override
    protected RealmManagers getRealm() {
        return mRealmManagers;
    }

    @Override
    protected Commons getCommons() {
        return mCommons;
    }

    @Override
    public void inject() {
        mComponent = DaggerActivityComponent.builder()
                .applicationComponent(App.getComponent())
                .activityModule(new ActivityModule(this))
                .build();
        mComponent.inject(this);
    }

    @Override
    public void onAttach() {
        if (mPresenter != null) {
            mPresenter.onAttach(this);
        }
    }

    @Override
    public void onDetach() {
        if (mPresenter != null) {
            mPresenter.onDetach();
        }
    }

    /**
     * setStockView must come before getStockDetail, so that a response handled by onShowStockInfo
     * finds stockAdapter already set.
     */
    @Override
    protected void initComponents(Bundle savedInstanceState) {
        inject();
        onAttach();

        setToolbar();

        // Parcels.unwrap rebuilds the Product from the parcelable that the caller wrapped with
        // Parcels.wrap.
        mProduct = Parcels.unwrap(getIntent().getParcelableExtra("product"));
        setSummary();
        setFavouriteView();
        setStockView();

        getStockDetail();
    }

    /**
     * Toggles the favourite flag on the stored product and on mProduct together, saves the stored
     * record, then redraws the icon from Realm. A product absent from Realm makes the click do
     * nothing. The toast appears only when marking as favourite. An exception inside the toggle is
     * printed, and the save still runs.
     */
    @OnClick(R.id.tv_add_to_favourite)
    public void addToFavorite() {
        ProductData productData = mRealmManagers.getProductById(mProduct.getId());
        if (productData == null) {
            return;
        }
        try {
            CategoryData categoryData = mRealmManagers.getCategoryById(0);
            if (productData.isFavourite()) {
                productData.setFavourite(false);
                mProduct.setFavourite(false);
                productData.getMCategoryDatas().indexOf(categoryData);
            } else {
                productData.setFavourite(true);
                mProduct.setFavourite(true);
                Commons.showToast(this, addToFavorite);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mRealmManagers.saveOrUpdateProduct(productData);

        setFavouriteView();
    }

    /**
     * The icon follows the stored flag. A product that is not stored in Realm shows as not
     * favourite.
     */
    private void setFavouriteView() {
        ProductData productData = mRealmManagers.getProductById(mProduct.getId());
        if (productData != null && productData.isFavourite()) {
            tvAddToFavourite.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.mipmap.ic_favourite), null, null, null);
        } else {
            tvAddToFavourite.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.mipmap.ic_mark_as_favourite), null, null, null);
        }
    }

    /**
     * Categories are joined after the R.string.categories prefix, with ", " between names and none
     * after the last. With names Food and Drink the text is the prefix followed by "Food, Drink".
     * An empty category list leaves only the prefix.
     */
    private void setSummary() {
        tvProductName.setText(mProduct.getName());
        tvProductDescription.setText(mProduct.getDescription());
        tvProductPrice.setText(mCurrency.parseCurrency(BigDecimal.valueOf(mProduct.getSellPricePerUnit())));
        tvProductCode.setText(mProduct.getProductCode());

        String categoryString = getResources().getString(R.string.categories);
        for (int i = 0; i < mProduct.getMCategories().size(); i++) {
            categoryString = categoryString + mProduct.getMCategories().get(i).getName();
            if (i < mProduct.getMCategories().size() - 1) {
                categoryString = categoryString + ", ";
            }
        }
        tvProductCategory.setText(categoryString);

        if (mProduct.getTaxName() != null) {
            // The text is the tax name, a space, the rate's string form and a percent sign.
            String taxText = mProduct.getTaxName() + " " + String.valueOf(mProduct.getTaxRate());
            tvProductTax.setText(taxText + "%");
        } else {
            // Without a tax name, both the label and the value are hidden.
            tvProductTaxLabel.setVisibility(View.GONE);
            tvProductTax.setVisibility(View.GONE);
        }

        if (mProduct.getImageUrl() != null) {
            ivProduct.setVisibility(View.VISIBLE);
            rlProduct.setBackgroundColor(getResources().getColor(R.color.white));
            tvImageProductName.setVisibility(View.GONE);

            // Check whether the image is available or not
            String ext = mProduct.getImageUrl().substring(mProduct.getImageUrl().length() - 3, mProduct.getImageUrl().length());
            File imageFile;
            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "JurnalTouch");
            imageFile = new File(dir, mProduct.getId() + "." + ext);

            // A download is requested only when no local file exists. Glide is pointed at the
            // local file either way.
            if (!imageFile.exists()) {
                Images.saveImage(mProduct.getImageUrl(), String.valueOf(mProduct.getId()), "product");
            }

            Glide.with(this).load(imageFile).into(ivProduct);
        } else {
            ivProduct.setVisibility(View.GONE);
            tvImageProductName.setVisibility(View.VISIBLE);

            // Initials for a product without an image: spaces are removed, then the first two
            // characters are upper-cased. "ice tea" becomes "icetea" and shows "IC". A single
            // character shows alone, and an empty name leaves the text as it was.
            String initialProductName = mProduct.getName().replace(" ", "");
            if (initialProductName.length() > 1) {
                tvImageProductName.setText(initialProductName.substring(0, 2).toUpperCase());
            } else if (initialProductName.length() > 0) {
                tvImageProductName.setText(initialProductName.substring(0, 1).toUpperCase());
            }
        }
    }

    private void setToolbar() {
        // Large screens get the blue back arrow and other screens the default one; both hide the
        // overflow menu.
        if (Commons.isScreenlarge(this)) {
            mToolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.mipmap.ic_arrow_back_blue));
            mToolbar.hideOverflowMenu();
        } else {
            mToolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.mipmap.ic_arrow_back));
            mToolbar.hideOverflowMenu();
        }
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_product_details;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow goes through onBackPressed, so the result intent is set before
        // the activity finishes.
        if (item.getItemId() == android.R.id.home) onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Always returns RESULT_OK with the product, possibly changed, under "product", so the caller
     * can pick up a favourite change. finish() closes the activity instead of a call to super.
     */
    @Override
    public void onBackPressed() {
        Intent results = new Intent();
        results.putExtra("product", Parcels.wrap(mProduct));
        setResult(RESULT_OK, results);
        finish();
    }

    /**
     * Results come back through the presenter into onShowStockInfo or onShowError.
     */
    private void getStockDetail() {
        mPresenter.getStockInfo(mProduct.getId());
    }

    /**
     * The table is refreshed only when the saved data has at least one warehouse. The spinner is
     * hidden in every case. The null checks cover a callback that arrives after the binding has
     * cleared the views.
     */
    @Override
    public void onShowStockInfo(StockDetailResponse stockDetailResponse) {
        stockDetailData = mDataManager.saveStockInfo(stockDetailResponse, mRealmManagers);
        if (stockDetailData != null && !stockDetailData.getWarehouseDataList().isEmpty()) {
            if (llStockDetail != null) llStockDetail.setVisibility(View.VISIBLE);
            refreshWarehouseList();
        }
        if (pbLoading != null) pbLoading.setVisibility(View.GONE);
    }

    /**
     * Fills the table with cached or placeholder rows before the request runs, so it always has at
     * least one row while loading.
     */
    private void setStockView() {
        stockAdapter = new StockDetailAdapter(warehouseList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvStockList.setHasFixedSize(false);
        rvStockList.setLayoutManager(linearLayoutManager);
        rvStockList.setAdapter(stockAdapter);

        refreshWarehouseList();
    }

    /**
     * With no stored data or no warehouses, shows a single row of dashes and stamps the current
     * time as dd/MM/yyyy HH:mm:ss. Otherwise it lists the stored warehouses with the stored
     * last-updated text. The Realm read comes first, so the rows match what DataManager saved.
     */
    private void refreshWarehouseList() {
        stockDetailData = mRealmManagers.getStockDetailById(mProduct.getId());
        warehouseList.clear();
        if (stockDetailData == null || stockDetailData.getWarehouseDataList().isEmpty()) {
            WarehouseData warehouseData = new WarehouseData();
            warehouseData.setName("-");
            warehouseData.setQuantity("-");
            warehouseList.add(warehouseData);

            if (stockDateFormat == null) stockDateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.ENGLISH);
            if (tvLastUpdated != null) tvLastUpdated.setText(getString(R.string.last_updated) + stockDateFormat.format(new Date()));
        } else {
            warehouseList.addAll(stockDetailData.getWarehouseDataList());
            if (tvLastUpdated != null) tvLastUpdated.setText(getString(R.string.last_updated) + stockDetailData.getLastUpdated());
        }
        stockAdapter.notifyDataSetChanged();
    }

    /**
     * Base handling runs first, then the spinner is hidden. msg must be non-null here. Any message
     * containing "found", in any letter case, removes the cached stock for this product. When
     * logout is set, all Realm data is deleted and the login screen opens.
     */
    @Override
    public void onShowError(String msg, boolean logout) {
        super.onShowError(msg, logout);
        if (pbLoading != null) pbLoading.setVisibility(View.GONE);
        if (msg.toLowerCase().contains("found")) {
            mRealmManagers.deleteStockInfoById(mProduct.getId());
        }
        if (logout) {
            mRealmManagers.deleteAll();
            mNavigators.openLoginActivity(this, true);
        }
    }

    @Override
    protected String getContentName() {
        return "Product Detail";
    }
}
