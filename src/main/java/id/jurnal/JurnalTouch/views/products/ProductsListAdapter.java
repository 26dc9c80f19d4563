/*
 * Binds products to the rows of item_product_list in a RecyclerView, showing name, description,
 * formatted price and a count badge. It follows the grid adapter's rules but has no image. The
 * host fragment decides whether the badge can show and what a tap does: in ProductsFragment a tap
 * opens details, and in SalesProductFragment it adds the product to the sale.
 */
package id.jurnal.JurnalTouch.views.products;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import id.jurnal.JurnalTouch.R;
import id.jurnal.JurnalTouch.internal.data.local.pojo.Product;
import id.jurnal.JurnalTouch.utils.Currency;
import id.jurnal.JurnalTouch.views.sales.product.SalesProductFragment;

import java.util.List;

public class ProductsListAdapter extends RecyclerView.Adapter<ProductsListAdapter.MyViewHolder> {

    /**
     * Used exactly as given; getItemCount calls size() on it directly, so the constructor expects
     * a non-null list.
     */
    private List<Product> productList;
    private Currency mCurrency;
    /**
     * Its runtime type selects both the badge rule and the click action.
     */
    private Fragment mFragment;


    /**
     * Holds the row's views, looked up once per inflated row.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout rlProduct;
        public TextView tvProductName, tvProductDesription, tvProductPrice;
        public TextView tvNoOfProducts;

        public MyViewHolder(View view) {
            super(view);
            rlProduct = view.findViewById(R.id.rl_product_list);
            tvProductName = view.findViewById(R.id.tv_product_name);
            tvProductDesription = view.findViewById(R.id.tv_product_description);
            tvProductPrice = view.findViewById(R.id.tv_product_price);
            tvNoOfProducts = view.findViewById(R.id.tv_no_of_products);
        }
    }


    public ProductsListAdapter(Fragment fragment, List<Product> productList, Currency currency) {
        this.productList = productList;
        mFragment = fragment;
        mCurrency = currency;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_product_list, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final Product product = productList.get(position);
        holder.tvProductName.setText(product.getName());
        // The description is shown here, unlike in the grid cell.
        holder.tvProductDesription.setText(product.getDescription());
        holder.tvProductPrice.setText(product.getFormattedPrice());
        // A positive count shows as a two-decimal badge and anything else hides it. Visibility is
        // set both ways because rows are recycled.
        if (product.getNoOfProducts() > 0) {
            holder.tvNoOfProducts.setVisibility(View.VISIBLE);
            holder.tvNoOfProducts.setText(mCurrency.formatTwoDecimalFromDouble(product.getNoOfProducts()));
        } else {
            holder.tvNoOfProducts.setVisibility(View.GONE);
        }

        // In the product catalogue the badge stays hidden regardless of count.
        if (mFragment instanceof ProductsFragment) {
            holder.tvNoOfProducts.setVisibility(View.GONE);
        }
        // Set again on each bind, so the tap acts on the product at this position.
        holder.rlProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any other host type leaves the tap without effect.
                if (mFragment instanceof ProductsFragment) {
                    ((ProductsFragment) mFragment).openProductDetails(product);
                } else if (mFragment instanceof SalesProductFragment) {
                    ((SalesProductFragment) mFragment).addItemToSales(product);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return productList.size();
    }
}
