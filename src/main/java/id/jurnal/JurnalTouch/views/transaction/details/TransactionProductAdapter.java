/*
 * Turns each Product in the list into one row, with quantities and money formatted by the given
 * Currency. A null list shows no rows.
 */
package id.jurnal.JurnalTouch.views.transaction.details;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import id.jurnal.JurnalTouch.R;
import id.jurnal.JurnalTouch.internal.data.local.pojo.Product;
import id.jurnal.JurnalTouch.utils.Currency;

import java.math.BigDecimal;
import java.util.List;

/**
 * Lists a transaction's lines: the name, quantity x unit price, the line discount and the line
 * total. Uses the sales summary's row layout.
 */
public class TransactionProductAdapter extends RecyclerView.Adapter<TransactionProductAdapter.MyViewHolder> {

    /**
     * The constructor stores the caller's list as is, without copying it. Later changes to that
     * list reach the screen only after the adapter is notified.
     */
    private List<Product> mProductList;
    private Currency mCurrency;

    public TransactionProductAdapter(List<Product> mProductList, Currency mCurrency) {
        this.mProductList = mProductList;
        this.mCurrency = mCurrency;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sales_summary_product, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Product product = mProductList.get(position);
        // A system product with a non-empty sales description shows that description. In every
        // other case, including a null or empty description, the product name is shown.
        boolean described = product.isSystem && product.getDescriptionSales() != null && !product.getDescriptionSales().isEmpty();
        holder.tvProductName.setText(described ? product.getDescriptionSales() : product.getName());
        // BigDecimal.valueOf goes through the double's shortest string form, so a price of 0.1
        // stays 0.1 instead of its long binary expansion.
        holder.tvProductQuantity.setText(mCurrency.formatTwoDecimalFromDouble(product.getNoOfProducts()) + " x "
                + mCurrency.parseCurrency(BigDecimal.valueOf(product.getSellPricePerUnit())));
        holder.tvProductPrice.setText(mCurrency.parseCurrency(BigDecimal.valueOf(product.getFinalPrice())));
        // The discount line appears only when the discount amount is positive, but it shows the
        // percentage. For example, 12.5 becomes "Disc 12.50%", with the decimal separator taken
        // from the default locale.
        if (product.getDiscountAmount() > 0) {
            holder.tvProductDiscount.setVisibility(View.VISIBLE);
            holder.tvProductDiscount.setText(String.format("Disc %.2f%%", product.getDiscountPercentage()));
        } else {
            // Visibility is set in both branches because rows are recycled. A reused row would
            // otherwise keep the discount line of the product it showed before.
            holder.tvProductDiscount.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView never calls onBindViewHolder on it.
        return mProductList == null ? 0 : mProductList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvProductName;
        TextView tvProductQuantity;
        TextView tvProductPrice;
        TextView tvProductDiscount;

        /**
         * The four TextViews are looked up once per created row, not on every bind.
         */
        public MyViewHolder(View view) {
            super(view);
            tvProductName = view.findViewById(R.id.tv_product_name);
            tvProductQuantity = view.findViewById(R.id.tv_product_quantity);
            tvProductPrice = view.findViewById(R.id.tv_product_price);
            tvProductDiscount = view.findViewById(R.id.tv_product_discount);
        }
    }
}
