/*
 * Renders the sales summary's Product list as rows, each showing a display name, the final price,
 * a quantity-times-unit-price line with an optional tax suffix, and a discount badge. Rows are
 * inflated from item_sales_summary_product and filled in onBindViewHolder. Tapping a row calls
 * back into the owning fragment only when that fragment is a SalesSummaryFragment. The list
 * reference and the Currency formatter are stored exactly as passed in.
 */
package id.jurnal.JurnalTouch.views.sales.summary;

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

import java.math.BigDecimal;
import java.util.List;

public class SalesSummaryProductAdapter extends RecyclerView.Adapter<SalesSummaryProductAdapter.MyViewHolder> {

    /**
     * May be null, in which case getItemCount reports zero rows.
     */
    private List<Product> mProductList;
    private Currency mCurrency;
    private Fragment mFragment;

    public SalesSummaryProductAdapter(Fragment fragment, List<Product> productList, Currency currency){
        this.mFragment = fragment;
        this.mProductList = productList;
        this.mCurrency = currency;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout rlProduct;
        public TextView tvProductName;
        public TextView tvProductQuantity;
        public TextView tvProductPrice;
        public TextView tvProductDiscount;

        public MyViewHolder(View view) {
            super(view);
            rlProduct = (RelativeLayout) view.findViewById(R.id.ll_product);
            tvProductName = (TextView) view.findViewById(R.id.tv_product_name);
            tvProductQuantity = (TextView) view.findViewById(R.id.tv_product_quantity);
            tvProductPrice = (TextView) view.findViewById(R.id.tv_product_price);
            tvProductDiscount = (TextView) view.findViewById(R.id.tv_product_discount);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_sales_summary_product, viewGroup, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final Product mProduct = mProductList.get(position);

        // A system product shows its sales description; if that description is null or empty, or
        // the product is not a system product, the row falls back to getName().
        if (mProduct.isSystem && mProduct.getDescriptionSales() != null && !mProduct.getDescriptionSales().isEmpty()) {
            holder.tvProductName.setText(mProduct.getDescriptionSales());
        } else {
            holder.tvProductName.setText(mProduct.getName());
        }

        holder.tvProductPrice.setText(mCurrency.parseCurrency(BigDecimal.valueOf(mProduct.getFinalPrice())));

        final String basicDetail = mCurrency.formatTwoDecimalFromDouble(mProduct.getNoOfProducts()) + " x " + mCurrency.parseCurrency(BigDecimal.valueOf(mProduct.getSellPricePerUnit()));
        // The tax suffix appears when a tax name exists or the rate is positive. With no name and
        // a rate of 0, the row shows basicDetail alone. With no name and a positive rate, only the
        // rate and a percent sign follow the bar. With a name and a rate of 0, the name and 0% are
        // still shown.
        String detail = mProduct.getTaxName() != null || mProduct.getTaxRate() > 0 ?
                mCurrency.formatTwoDecimalFromDouble(mProduct.getNoOfProducts()) + " x " + mCurrency.parseCurrency(BigDecimal.valueOf(mProduct.getSellPricePerUnit())) + " | " + (mProduct.getTaxName() != null ? mProduct.getTaxName() + " " : "") + mProduct.getTaxRate() + "%"
                : basicDetail;
        holder.tvProductQuantity.setText(detail);

        // A new listener is set on every bind, so the captured mProduct always matches the row's
        // current position after a holder is recycled.
        holder.rlProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For any other fragment type, a tap does nothing.
                if (mFragment instanceof SalesSummaryFragment) {
                    ((SalesSummaryFragment) mFragment).showProductPopUp(mProduct);
                }
            }
        });

        // Visibility depends on the discount amount, but the text shows the percentage; for
        // example, 12.5 renders as "Disc 12.50%" in the default locale. The else branch is needed
        // because recycled holders keep their previous visibility.
        if (mProduct.getDiscountAmount() > 0) {
            holder.tvProductDiscount.setVisibility(View.VISIBLE);
            holder.tvProductDiscount.setText(String.format("Disc %.2f%%", mProduct.getDiscountPercentage()));
        } else {
            holder.tvProductDiscount.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mProductList == null ? 0 : mProductList.size();
    }
}
