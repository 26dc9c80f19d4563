/*
 * Binds a list of Product objects to square grid cells in a RecyclerView. Each cell shows the
 * name, the formatted price, an optional count badge, and either an image loaded with Glide or up
 * to two initials. The host fragment given to the constructor decides the behaviour. Inside
 * ProductsFragment the badge is always hidden and a tap opens product details; inside
 * SalesProductFragment a tap adds the product to the sale. Before loading an image it looks for a
 * file named by product id and URL extension under the public Pictures folder, and calls
 * Images.saveImage when that file is absent.
 */
package id.jurnal.JurnalTouch.views.products;

import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import id.jurnal.JurnalTouch.R;
import id.jurnal.JurnalTouch.internal.data.local.pojo.Product;
import id.jurnal.JurnalTouch.utils.Currency;
import id.jurnal.JurnalTouch.utils.DataManager;
import id.jurnal.JurnalTouch.utils.Images;
import id.jurnal.JurnalTouch.views.sales.product.SalesProductFragment;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import me.grantland.widget.AutofitTextView;

public class ProductsAdapter extends RecyclerView.Adapter<ProductsAdapter.MyViewHolder>{

    /**
     * Held as the caller's own list reference. A null list is tolerated only through getItemCount,
     * which then reports zero items.
     */
    private List<Product> mProductList;
    /**
     * Formats the count badge to two decimals.
     */
    private Currency mCurrency;
    /**
     * Filled by ProductsAdapter_MembersInjector, not by the constructor, so it stays null unless
     * that injector runs on this adapter.
     */
    @Inject DataManager mDataManager;
    /**
     * Its runtime type picks the badge rule and the click action, and its context is handed to
     * Glide.
     */
    private Fragment mFragment;


    /**
     * Caches the views of one inflated item_product_square cell, so binding does not search the
     * view tree again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public ConstraintLayout rlProduct;
        public TextView tvProductName, tvProductDescription, tvProductPrice, tvImageProductName;
        public ImageView ivProduct;
        public AutofitTextView tvNoOfProducts;

        public MyViewHolder(View view) {
            super(view);
            rlProduct = view.findViewById(R.id.ll_product);
            tvProductName = (TextView) view.findViewById(R.id.tv_product_name);
            tvProductDescription = (TextView) view.findViewById(R.id.tv_product_description);
            tvProductPrice = (TextView) view.findViewById(R.id.tv_product_price);
            ivProduct = view.findViewById(R.id.iv_product);
            tvImageProductName = view.findViewById(R.id.tv_image_product_name);
            tvNoOfProducts = view.findViewById(R.id.tv_image_no_of_products);
        }
    }


    public ProductsAdapter(Fragment fragment, List<Product> productList, Currency currency) {
        mFragment = fragment;
        this.mProductList = productList;
        mCurrency = currency;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the cell itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_product_square, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final Product product = mProductList.get(position);
        holder.tvProductName.setText(product.getName());
        // A TextView only runs marquee scrolling while selected, so this matters if the layout
        // sets marquee ellipsizing.
        holder.tvProductName.setSelected(true);
        holder.tvProductPrice.setText(product.getFormattedPrice());
        // A positive count such as 2.5 is shown through formatTwoDecimalFromDouble, while zero or
        // a negative count hides the badge. Both branches set visibility because a recycled holder
        // keeps its previous state.
        if (product.getNoOfProducts() > 0) {
            holder.tvNoOfProducts.setVisibility(View.VISIBLE);
            holder.tvNoOfProducts.setText(mCurrency.formatTwoDecimalFromDouble(product.getNoOfProducts()));
        } else {
            holder.tvNoOfProducts.setVisibility(View.GONE);
        }

        // Overrides the branch above: in the product catalogue the badge never shows, whatever the
        // count.
        if (mFragment instanceof ProductsFragment) {
            holder.tvNoOfProducts.setVisibility(View.GONE);
        }

        if (product.getImageUrl() != null) {

            try {
                // The last three characters become the extension, so "a/b.png" gives "png". A URL
                // shorter than three characters throws here and lands in the catch below.
                String extension = product.getImageUrl().substring(product.getImageUrl().length() - 3, product.getImageUrl().length());

                File directory = new File(Environment
                        .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "JurnalTouch");

                // The name is the product id plus that extension, e.g. id 42 with "png" gives
                // 42.png.
                File productImage = new File(directory, product.getId() + "." + extension);

                // Only a missing file triggers the save call, and its outcome is not checked here.
                if (!productImage.exists()) {
                    Images.saveImage(product.getImageUrl(), String.valueOf(product.getId()), "product");
                }

            } catch (Exception e) {
                // A failure in the file step is printed and ignored, so the cell still binds.
                e.printStackTrace();
            }

            // Both views are set because holders are reused between products with and without
            // images.
            holder.ivProduct.setVisibility(View.VISIBLE);
            holder.tvImageProductName.setVisibility(View.GONE);

            // Glide is given the URL itself, not the file checked above, and uses the fragment's
            // context.
            Glide.with(mFragment.getContext()).load(product.getImageUrl()).into(holder.ivProduct);

        } else {
            holder.ivProduct.setVisibility(View.GONE);
            holder.tvImageProductName.setVisibility(View.VISIBLE);
            // Initials are taken with spaces removed, e.g. "Nasi Goreng" gives "NA" and "x" gives
            // "X". An empty or all-space name clears the text.
            String temp = product.getName().replace(" ", "");
            if (temp.length() > 1) {
                holder.tvImageProductName.setText(temp.substring(0, 2).toUpperCase());
            } else if (temp.length() > 0){
                holder.tvImageProductName.setText(temp.substring(0, 1).toUpperCase());
            } else {
                holder.tvImageProductName.setText("");
            }
        }

        // A fresh listener is set on every bind, so the captured product matches this position
        // after recycling.
        holder.rlProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A host of any other fragment type makes the tap do nothing.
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
        return mProductList == null ? 0 : mProductList.size();
    }
}
