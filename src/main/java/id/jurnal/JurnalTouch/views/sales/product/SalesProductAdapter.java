/*
 * Supplies the two pages of the sales product pager, with position 0 as the products fragment and
 * position 1 as the amount fragment. Both fragments are built by the caller and passed in, and the
 * page count comes from the constructor argument.
 */
package id.jurnal.JurnalTouch.views.sales.product;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import id.jurnal.JurnalTouch.views.products.ProductsFragment;
import id.jurnal.JurnalTouch.views.sales.amount.SalesAmountFragment;

public class SalesProductAdapter extends FragmentPagerAdapter {
    private ProductsFragment mProductsFragment;
    private Fragment mFragment;
    private SalesAmountFragment mSalesAmountFragment;

    /**
     * This field is static, so a count set through the second constructor is shared by every
     * instance of this adapter and by every later getCount call.
     */
    private static int TAB_COUNT = 2;

    public SalesProductAdapter(FragmentManager fm) {
        super(fm);
    }

    public SalesProductAdapter(FragmentManager fm, int tab_count, Fragment mFragment, ProductsFragment productsFragment,
                               SalesAmountFragment salesAmountFragment) {
        super(fm);
        TAB_COUNT = tab_count;
        this.mFragment = mFragment;
        this.mProductsFragment = productsFragment;
        this.mSalesAmountFragment = salesAmountFragment;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return mProductsFragment;
            case 1:
                return mSalesAmountFragment;
        }
        return null;
    }

    @Override
    public int getCount() {
        return TAB_COUNT;
    }
}
