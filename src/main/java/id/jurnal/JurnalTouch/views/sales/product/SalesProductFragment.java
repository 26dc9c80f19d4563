/*
 * Hosts the product-selection step of a sale as a tab strip over a pager, with a products grid on
 * one page and an amount entry page on the other. It relays product events from those pages to the
 * hosting SalesFragment. initComponents runs the setup in a fixed order: it injects the presenter,
 * attaches it, adjusts the home toolbar, then builds the tabs, the pager and the child fragments.
 * The child fragments receive this fragment and call its public methods, which either update the
 * products grid or forward to the parent.
 */
package id.jurnal.JurnalTouch.views.sales.product;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;

import id.jurnal.JurnalTouch.R;
import id.jurnal.JurnalTouch.internal.data.local.pojo.Product;
import id.jurnal.JurnalTouch.internal.injector.component.DaggerFragmentComponent;
import id.jurnal.JurnalTouch.internal.injector.component.FragmentComponent;
import id.jurnal.JurnalTouch.internal.injector.module.FragmentModule;
import id.jurnal.JurnalTouch.utils.Commons;
import id.jurnal.JurnalTouch.views.App;
import id.jurnal.JurnalTouch.views.base.BaseFragment;
import id.jurnal.JurnalTouch.views.home.HomeActivity;
import id.jurnal.JurnalTouch.views.products.ProductsFragment;
import id.jurnal.JurnalTouch.views.sales.SalesFragment;
import id.jurnal.JurnalTouch.views.sales.amount.SalesAmountFragment;

import javax.inject.Inject;

public class SalesProductFragment extends BaseFragment implements SalesProductView {
    private ProductsFragment productsFragment;
    private SalesAmountFragment salesAmountFragment;

    /**
     * Built in inject and kept so that getComponent can return it afterwards.
     */
    private FragmentComponent mComponent;

    @BindView(R.id.tl_sales_product)
    TabLayout tlSalesProduct;

    @BindView(R.id.vp_sales_product)
    ViewPager vpSalesProduct;

    @BindView(R.id.sales_product_toolbar)
    Toolbar mToolbar;

    @Inject SalesProductPresenter mPresenter;

    /**
     * fragment that hosts this one; product events are forwarded to it when it is a {@link SalesFragment}
     */
    private Fragment parentFragment;

    /**
     * The parent is stored directly on the new instance, and setParentFragment can replace it
     * later.
     */
    public static SalesProductFragment newInstance(Fragment parentFragment) {

        SalesProductFragment fragment = new SalesProductFragment();
        fragment.parentFragment = parentFragment;
        return fragment;
    }

    public FragmentComponent getComponent() {
        return mComponent;
    }

    @Override
    public void inject() {
        // Builds the component from the application-wide component plus a module bound to this
        // fragment. It then uses the component to fill this fragment's @Inject fields, including
        // mPresenter.
        mComponent = DaggerFragmentComponent.builder()
                .applicationComponent(App.getComponent())
                .fragmentModule(new FragmentModule(this))
                .build();

        getComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_sales_products;
    }

    @Override
    public void onAttach() {
        // mPresenter is null until inject has run, so calling this earlier leaves the presenter
        // without a view.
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
    protected void initComponents(Bundle savedInstanceState) {
        // Injection must come first, because onAttach only attaches the presenter once mPresenter
        // is set.
        inject();
        onAttach();

        if (getContext() instanceof HomeActivity) {
            HomeActivity ctx = (HomeActivity) getContext();
            ctx.setToolbarTitle(getString(R.string.select_product));

            // On large screens the home activity's toolbar is hidden, which leaves this fragment's
            // own toolbar, when the layout has one, as the action bar.
            if (Commons.isScreenlarge(getContext())) {
                ctx.hideToolbar();
            }
        }

        // The toolbar binding is optional, so layouts without it skip the action bar setup; when
        // the toolbar is present, the host activity must be an AppCompatActivity.
        if (mToolbar != null) {
            ((AppCompatActivity) getActivity()).setSupportActionBar(mToolbar);
            ((AppCompatActivity) getActivity()).getSupportActionBar().setHomeButtonEnabled(true);
            ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        setTabs();
    }

    public void setParentFragment(Fragment parentFragment) {
        this.parentFragment = parentFragment;
    }

    /**
     * sets up the items/amount tabs; large screens show 4 product columns, others 2
     */
    private void setTabs() {
        // Both tabs are added before the adapter is built, because the adapter's page count is
        // read from getTabCount, which gives 2 here.
        tlSalesProduct.addTab(tlSalesProduct.newTab().setText(getResources().getString(R.string.items)));
        tlSalesProduct.addTab(tlSalesProduct.newTab().setText(getResources().getString(R.string.amount)));

        if (Commons.isScreenlarge(getActivity())) {
            productsFragment = ProductsFragment.newInstance(4, this);
        } else {
            productsFragment = ProductsFragment.newInstance(2, this);
        }
        salesAmountFragment = SalesAmountFragment.newInstance(this);
        tlSalesProduct.setTabGravity(TabLayout.GRAVITY_FILL);

        // The child fragment manager is used because the pages live inside this fragment.
        final SalesProductAdapter adapter = new SalesProductAdapter(getChildFragmentManager(), tlSalesProduct.getTabCount(), this,
                productsFragment, salesAmountFragment);

        tlSalesProduct.setTabTextColors(ContextCompat.getColor(getContext(), R.color.black), ContextCompat.getColor(getContext(), R.color.black));
        vpSalesProduct.setAdapter(adapter);
        vpSalesProduct.setCurrentItem(0);
        // Swiping the pager moves the tab indicator through this listener, and tapping a tab moves
        // the pager through the listener below; both are needed to keep the two in step.
        vpSalesProduct.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tlSalesProduct));

        tlSalesProduct.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                vpSalesProduct.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            if (parentFragment instanceof SalesFragment) {
                // open/close the sales drawer
                ((SalesFragment) parentFragment).openCloseDrawer();
            }
        }
        // The home click is not consumed here, and super's result is returned in every case.
        return super.onOptionsItemSelected(item);
    }

    public void addItemToSales(Product product) {
        // Nothing happens, not even the grid update, unless the parent is a SalesFragment.
        if (parentFragment instanceof SalesFragment) {
            productsFragment.updateView(product);
            ((SalesFragment) parentFragment).addProductToSales(product);
        }
    }

    public void removeProductView(Product product) {
        // This and the other grid delegates need setTabs to have run, since productsFragment is
        // null until then.
        productsFragment.updateRemovedProductView(product);
    }

    public void updateProductView(Product product) {
        productsFragment.updateProductView(product);
    }

    public void resetProductView() {
        productsFragment.resetProductView();
    }

    public void addItemSalesToSales(Product product) {
        // Unlike addItemToSales, this forwards to the parent without updating the products grid.
        if (parentFragment instanceof SalesFragment) {
            ((SalesFragment) parentFragment).addProductSalesToSales(product);
        }
    }

    public void updateSeeDetailsView(int productId) {
        // Only the product id is passed on, and the call is ignored when the parent is not a
        // SalesFragment.
        if (parentFragment instanceof SalesFragment) {
            ((SalesFragment) parentFragment).setDetails(productId);
        }
    }

    public void updateProducts() {
        productsFragment.updateProducts();
    }
}
