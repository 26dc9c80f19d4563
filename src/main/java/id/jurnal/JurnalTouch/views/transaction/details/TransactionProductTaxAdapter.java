/*
 * Shows one RecyclerView row for each tax, with a name-and-rate label and a formatted amount. The
 * tax list and currency formatter come from the constructor and are read on every bind. Each
 * holder's views are bound by ButterKnife when the holder is created.
 */
package id.jurnal.JurnalTouch.views.transaction.details;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.jurnal.JurnalTouch.R;
import id.jurnal.JurnalTouch.internal.data.local.pojo.Tax;
import id.jurnal.JurnalTouch.utils.Currency;

import java.math.BigDecimal;
import java.util.List;

public class TransactionProductTaxAdapter extends RecyclerView.Adapter<TransactionProductTaxAdapter.MyViewHolder> {

    private List<Tax> mTaxList;
    private Currency mCurrency;

    public TransactionProductTaxAdapter(List<Tax> mTaxList, Currency mCurrency) {
        this.mTaxList = mTaxList;
        this.mCurrency = mCurrency;
    }

    @NonNull
    @Override
    public TransactionProductTaxAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_tax, parent, false);
        return new TransactionProductTaxAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TransactionProductTaxAdapter.MyViewHolder holder, int position) {
        Tax tax = mTaxList.get(position);
        // The label is the name, a space, the rate in its own string form, and a percent sign. For
        // a tax named VAT at rate 10, the label reads "VAT 10%".
        holder.tvTaxName.setText( tax.getName() + " " + tax.getRate() + "%");
        // The amount is converted to BigDecimal before it goes to the shared currency formatter.
        holder.tvTransactionTax.setText(mCurrency.parseCurrency(BigDecimal.valueOf(tax.getAmount())));
    }

    @Override
    public int getItemCount() {
        // The row count follows the list's current size.
        return mTaxList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
         @BindView(R.id.tv_transaction_tax)
         TextView tvTransactionTax;
         @BindView(R.id.tv_tax_name)
         TextView tvTaxName;

        public MyViewHolder(View view){
            super(view);
            // Fills tvTransactionTax and tvTaxName from the row view, and onBindViewHolder depends
            // on both being set.
            ButterKnife.bind(this,view);
        }
    }
}
