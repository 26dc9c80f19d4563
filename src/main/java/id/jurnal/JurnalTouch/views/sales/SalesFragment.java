/*
 * Hosts the sales screen, which holds a product picker and a sale summary as child fragments in
 * two frames, and coordinates the two. initComponents builds the Dagger component, injects the
 * fields, attaches the presenter and then adds both children. The forwarding methods such as
 * addProductToSales or refreshProductView work only after that has run. The details bar, the
 * select-more bar and the toolbar switch between a PRODUCTS and a SUMMARY state. setDetails tracks
 * how many products the sale holds and shows or hides the payment button to match.
 */
package id.jurnal.JurnalTouch.views.sales;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import id.jurnal.JurnalTouch.R;
import id.jurnal.JurnalTouch.internal.data.local.RealmManagers;
import id.jurnal.JurnalTouch.internal.data.local.pojo.Product;
import id.jurnal.JurnalTouch.internal.injector.component.DaggerFragmentComponent;
import id.jurnal.JurnalTouch.internal.injector.component.FragmentComponent;
import id.jurnal.JurnalTouch.internal.injector.module.FragmentModule;
import id.jurnal.JurnalTouch.utils.Commons;
import id.jurnal.JurnalTouch.utils.Currency;
import id.jurnal.JurnalTouch.views.App;
import id.jurnal.JurnalTouch.views.base.BaseFragment;
import id.jurnal.JurnalTouch.views.home.HomeActivity;
import id.jurnal.JurnalTouch.views.sales.product.SalesProductFragment;
import id.jurnal.JurnalTouch.views.sales.summary.SalesSummaryFragment;

import java.math.BigDecimal;

import javax.inject.Inject;

public class SalesFragment extends BaseFragment implements SalesView {

    @BindView(R.id.fl_product_list) FrameLayout flProduct;
    @BindView(R.id.fl_summary) FrameLayout flSummary;
    @BindView(R.id.tv_total_price) @Nullable TextView tvTotalPrice;
    @BindView(R.id.tv_company_name) @Nullable TextView tvCompanyName;
    @BindView(R.id.ll_sales_details) LinearLayout llSalesDetails;
    @BindView(R.id.ll_select_more_product) LinearLayout llSelectProduct;
    @BindView(R.id.tv_sales_product_amount) @Nullable TextView tvSalesProductAmount;
    @BindView(R.id.btn_make_payment) ImageView btnMakePayment;

    @BindString(R.string.see_details) String seeDetails;
    @BindString(R.string.select_more_product) String selectMoreProduct;

    @Inject Currency mCurrency;
    @Inject SalesPresenter mPresenter;
    @Inject RealmManagers mRealmManagers;

    /**
     * The count last shown by setDetails, compared with the next count to decide whether to
     * animate the counter.
     */
    private int uniqueProductNumber = 0;

    private FragmentComponent mComponent;
    private SalesProductFragment salesProductFragment;
    private SalesSummaryFragment salesSummaryFragment;

    @Override
    public void inject() {
        // A new component is built on each call and kept for getComponent; the injection that
        // follows sets mCurrency, mPresenter and mRealmManagers.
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
        // Guarded so this does nothing when injection has not set the presenter.
        if (mPresenter != null) {
            mPresenter.onAttach(this);
        }
    }

    @Override
    public void onDetach() {
        // The presenter is detached after the superclass call, and only if injection ran.
        super.onDetach();
        if (mPresenter != null) {
            mPresenter.onDetach();
        }
    }

    @Override
    protected void initComponents(Bundle savedState) {
        // Order matters: injection supplies mPresenter for onAttach and mRealmManagers for the
        // company name below, and the children must exist before any forwarding method is used.
        inject();
        onAttach();
        setCorrespondingView();

        // Toolbar changes apply only when the host is HomeActivity; on large screens the toolbar
        // is hidden, otherwise it is shown.
        if (getContext() instanceof HomeActivity) {
            HomeActivity homeActivity = ((HomeActivity) getContext());
            homeActivity.setToolbarTitle(getString(R.string.select_product));
            if (Commons.isScreenlarge(getContext())) {
                homeActivity.hideToolbar();
            } else {
                homeActivity.showToolbar();
            }
        }

        if (tvCompanyName != null) {
            // getCurrentUser() is used directly, so a current user must exist by the time this
            // screen opens.
            tvCompanyName.setText(mRealmManagers.getCurrentUser().getName());
        }
    }

    public void openCloseDrawer() {
        if (getContext() instanceof HomeActivity) {
            ((HomeActivity) getContext()).openCloseDrawer();
        }
    }

    private void setProductFragment() {
        // The simple class name tags the child so it can be found again in the child fragment
        // manager.
        String tag = SalesProductFragment.class.getSimpleName();
        salesProductFragment = SalesProductFragment.newInstance(this);

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // replace removes any fragment already in the frame, so a repeat call still leaves one
        // product picker; commit applies the change asynchronously.
        transaction.replace(R.id.fl_product_list, salesProductFragment, tag);
        transaction.commit();
    }

    private void setSummaryFragment() {
        String tag = SalesSummaryFragment.class.getSimpleName();
        salesSummaryFragment = SalesSummaryFragment.newInstance(this);

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_summary, salesSummaryFragment, tag);
        transaction.commit();
    }

    /**
     * These forwarders call the child fragments directly and throw a NullPointerException if used
     * before initComponents has created them.
     */
    public void addProductToSales(Product product) {
        salesSummaryFragment.addProduct(product);
    }

    public void addProductSalesToSales(Product product) {
        salesSummaryFragment.addSalesProduct(product);
    }

    public void refreshRemovedProductView(Product product) {
        salesProductFragment.removeProductView(product);
    }

    public void refreshProductView(Product product) {
        salesProductFragment.updateProductView(product);
    }

    public void refreshProductView() {
        salesProductFragment.resetProductView();
    }


    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Hides the activity's save action while this screen is shown, if the menu contains it.
        MenuItem item = menu.findItem(R.id.settings_save);
        if (item != null && item.isVisible())
            item.setVisible(false);
        super.onPrepareOptionsMenu(menu);
    }

    private void setCorrespondingView() {
        setProductFragment();
        setSummaryFragment();
    }

    /**
     * Example: a count of 3 while the product frame is visible shows the details bar and the
     * payment button. A count of 0 hides both. A count of 3 while the summary is open leaves the
     * bar as it is but still updates the number.
     */
    public void setDetails(int count) {
        // Skipped entirely when the layout lacks the details bar or the counter, so
        // uniqueProductNumber also stays unchanged.
        if (llSalesDetails != null && tvSalesProductAmount != null) {
            if (count <= 0) {
                llSalesDetails.setVisibility(View.GONE);
                btnMakePayment.setVisibility(View.GONE);
            } else if (flProduct.getVisibility() == View.VISIBLE) {
                llSalesDetails.setVisibility(View.VISIBLE);
                btnMakePayment.setVisibility(View.VISIBLE);
            }
            tvSalesProductAmount.setText(String.valueOf(count));

            // Animates only when the count differs from the previous call, for example going from
            // 2 to 3 but not repeating 3.
            if (uniqueProductNumber != count) {
                Animation myAnim = AnimationUtils.loadAnimation(getContext(), R.anim.scale);
                tvSalesProductAmount.setAnimation(myAnim);
            }
            uniqueProductNumber = count;
        }
    }

    @Optional
    @OnClick(R.id.ll_sales_details)
    public void onClickSalesDetails() {
        // Switches to the summary: the product frame and the details bar hide, and the bar leading
        // back to products appears. The toolbar then gets a back arrow.
        flProduct.setVisibility(View.GONE);
        flSummary.setVisibility(View.VISIBLE);
        llSelectProduct.setVisibility(View.VISIBLE);
        llSalesDetails.setVisibility(View.GONE);
        setToolbar(State.SUMMARY);
    }

    @Optional
    @OnClick(R.id.ll_select_more_product)
    public void onClickMoreProduct() {
        flProduct.setVisibility(View.VISIBLE);
        flSummary.setVisibility(View.GONE);
        llSelectProduct.setVisibility(View.GONE);
        // The counter text set by setDetails decides this. The details bar and the payment button
        // return only when the sale holds at least one product.
        if (!tvSalesProductAmount.getText().toString().equals("0")) {
            llSalesDetails.setVisibility(View.VISIBLE);
            btnMakePayment.setVisibility(View.VISIBLE);
        }
        setToolbar(State.PRODUCTS);
    }

    public void updateTotalPrice(BigDecimal totalPrice) {
        // The total is formatted even when the layout has no view to show it in.
        String formattedTotalPrice = mCurrency.parseCurrency(totalPrice);

        if (tvTotalPrice != null) {
            tvTotalPrice.setText(formattedTotalPrice);
        }
    }

    @Optional
    @OnClick(R.id.btn_make_payment)
    public void onMakePayment() {
        // Payment itself is handled by the summary child.
        if (salesSummaryFragment != null) {
            salesSummaryFragment.makePayment();
        }
    }

    public void setCorrespondingToolbar() {
            // Only on screens that are not large is the toolbar matched to the visible frame; a
            // GONE product frame means the summary is open.
            if (!Commons.isScreenlarge(getContext()) && flProduct != null) {
                if (flProduct.getVisibility() == View.GONE) {
                    setToolbar(State.SUMMARY);
                } else {
                    setToolbar(State.PRODUCTS);
                }
            }
    }

    private void setToolbar(State state) {
        if (getContext() instanceof HomeActivity) {
            HomeActivity homeActivity = ((HomeActivity) getContext());
            // SUMMARY replaces the drawer toggle with a back arrow that returns to the product
            // list. PRODUCTS restores the drawer indicator, sets the title and shows the toolbar.
            switch (state) {
                case SUMMARY:
                    homeActivity.getToggle().setDrawerIndicatorEnabled(false);
                    homeActivity.getToolbar().setNavigationIcon(R.mipmap.ic_arrow_back);
                    // Each time SUMMARY is set, a new listener replaces the toolbar's previous
                    // navigation listener.
                    homeActivity.getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onClickMoreProduct();
                        }
                    });
                    homeActivity.setToolbarTitle(getString(R.string.sales_details));
                    break;
                case PRODUCTS:
                    homeActivity.getToggle().setDrawerIndicatorEnabled(true);
                    homeActivity.setToolbarTitle(getString(R.string.select_product));
                    homeActivity.showToolbar();
                    break;
            }
        }
    }

    private enum State {
        PRODUCTS, SUMMARY
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_sales;
    }

    public void updateProducts() {
        salesProductFragment.updateProducts();
    }
}
