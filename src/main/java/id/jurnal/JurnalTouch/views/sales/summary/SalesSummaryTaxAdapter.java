/*
 * Renders a list of Tax entries as rows inflated from item_tax_list, each showing the name with
 * its rate and the amount. A divider separates the rows and is hidden only under the last one.
 * Amounts are rounded half-up to two decimals before currency formatting. Blank entries still take
 * up a position and a row.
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
import id.jurnal.JurnalTouch.internal.data.local.pojo.Tax;
import id.jurnal.JurnalTouch.utils.Currency;

import java.math.BigDecimal;
import java.util.List;

public class SalesSummaryTaxAdapter extends RecyclerView.Adapter<SalesSummaryTaxAdapter.MyViewHolder> {

    private List<Tax> mTaxList;
    private Currency mCurrency;
    private Fragment mFragment;

    public SalesSummaryTaxAdapter(Fragment fragment, List<Tax> taxList, Currency currency){
        this.mFragment = fragment;
        this.mTaxList = taxList;
        this.mCurrency = currency;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout rlProduct;
        public TextView tvTaxName;
        public TextView tvTaxAmount;
        public View vDivider;

        public MyViewHolder(View view) {
            super(view);
            rlProduct = (RelativeLayout) view.findViewById(R.id.ll_product);
            tvTaxName = (TextView) view.findViewById(R.id.tv_tax_name);
            tvTaxAmount = (TextView) view.findViewById(R.id.tv_tax_amount);
            vDivider = (View) view.findViewById(R.id.divider);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_tax_list, viewGroup, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        Tax tax = mTaxList.get(position);
        // Null entries and entries with id 0 have their text cleared.
        if (tax != null && tax.getId() != 0) {
            holder.tvTaxName.setText(tax.getName() + " " + tax.getRate() + "%");
            // BigDecimal.valueOf goes through the double's string form, so an amount of 0.125
            // becomes 0.125 and then rounds half-up to 0.13 before formatting.
            holder.tvTaxAmount.setText(mCurrency.parseCurrency(BigDecimal.valueOf(tax.getAmount()).setScale(2, BigDecimal.ROUND_HALF_UP)));
        } else {
            holder.tvTaxName.setText("");
            holder.tvTaxAmount.setText("");
        }

        // With three taxes, only position 2 hides its divider. INVISIBLE keeps the divider's
        // space, so the last row keeps the same height as the others. Both branches are needed
        // because a recycled holder carries its previous visibility.
        if (position == getItemCount()-1) {
            holder.vDivider.setVisibility(View.INVISIBLE);
        } else {
            holder.vDivider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mTaxList == null ? 0 : mTaxList.size();
    }
}
