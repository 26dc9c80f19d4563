/*
 * Renders one dated section of a sectioned RecyclerView of transactions: a header row with a fixed
 * string, then one row per transaction showing payment method, HH:mm time, formatted final price
 * and a status marker. Selection state lives in the hosting TransactionListFragment. Each bind
 * reads the fragment's stored adapter and layout positions to decide which row is highlighted. A
 * row tap writes the tapped positions back, then asks the fragment to refresh and show that
 * transaction's details.
 */
package id.jurnal.JurnalTouch.views.transaction.list;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import id.jurnal.JurnalTouch.R;
import id.jurnal.JurnalTouch.internal.data.local.pojo.Transaction;
import id.jurnal.JurnalTouch.utils.Commons;
import id.jurnal.JurnalTouch.utils.Currency;

import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

public class TransactionListAdapter extends StatelessSection {

    private String header;
    private Fragment mFragment;

    /**
     * Backs both the section's item count and the per-row lookup, indexed by the position the
     * section passes to onBindItemViewHolder.
     */
    private List<Transaction> list = null;
    private Currency mCurrency;
    private Commons mCommons;
    private String remainingDeletedDays;
    /**
     * Copies of the fragment's selected positions, overwritten on every item bind, so they are
     * only meaningful right after one.
     */
    private int adapterPosition;
    private int layoutPosition;

    public TransactionListAdapter(String header, List<Transaction> list, Fragment fragment, Currency currency, Commons commons) {
        // The header layout is inflated for getHeaderViewHolder and the item layout for each
        // getItemViewHolder call.
        super(R.layout.item_transaction_header, R.layout.item_transaction_list);
        this.header = header;
        this.list = list;
        this.mFragment = fragment;
        this.mCurrency = currency;
        this.mCommons = commons;
    }

    private String getRemainingDeletedDaysInString(Date transactionDate) {
        // Measures from the transaction date to the moment 90 days before now, leaving the
        // counting and wording to Commons.
        Date current = new DateTime().minusDays(90).toDate();
        return mCommons.getFullDaysBetweenInString(transactionDate, current, mFragment.getContext());
    }

    @Override
    public int getContentItemsTotal() {
        return this.list.size();
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new SalesInvoiceItemHolder(view);
    }

    public class SalesInvoiceItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final View view;
        public TextView paymentMethod;
        public TextView transactionTime;
        public TextView transactionAmount;
        public TextView transactionStatus;
        public LinearLayout mLinearLayout;

        public SalesInvoiceItemHolder(View view) {
            super(view);
            this.view = view;
            paymentMethod = view.findViewById(R.id.tv_transaction_payment_method);
            transactionTime = view.findViewById(R.id.tv_transaction_time);
            transactionAmount = view.findViewById(R.id.tv_transaction_amount);
            transactionStatus = view.findViewById(R.id.tv_transaction_status);

            mLinearLayout = view.findViewById(R.id.ll_transaction_list);
            // Both the row container and the root view get this holder as listener, but each bind
            // replaces the container's listener with one tied to the bound transaction.
            mLinearLayout.setOnClickListener(this);

            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if(getAdapterPosition() == RecyclerView.NO_POSITION){
                return;
            }
        }
    }

    @Override
    public void onBindItemViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final Transaction transaction = list.get(position);
        SalesInvoiceItemHolder itemHolder = (SalesInvoiceItemHolder) holder;

        // A row is highlighted only when both stored positions match this holder and the screen is
        // large. Every other row gets its background cleared, because a recycled holder may still
        // carry the highlight from a previous bind.
        if (mFragment instanceof TransactionListFragment) {
            TransactionListFragment fragment = (TransactionListFragment) mFragment;
            this.adapterPosition = fragment.getAdapterPosition();
            this.layoutPosition = fragment.getLayoutPosition();

            if (holder.getAdapterPosition() == adapterPosition && holder.getLayoutPosition() == layoutPosition && Commons.isScreenlarge(mFragment.getContext())) {
                itemHolder.itemView.setBackground(mFragment.getActivity().getResources().getDrawable(R.drawable.bg_selected_settings));
            } else {
                itemHolder.itemView.setBackground(null);
            }
        }
        final String status = transaction.getStatus();
        // Text and background are cleared first because a recycled view may still show the void
        // badge from an earlier row.
        itemHolder.transactionStatus.setText(null);
        itemHolder.transactionStatus.setBackground(null);
        // Statuses are matched case-insensitively: pending or syncing shows a grey dot, error or
        // resyncing a red dot, and ignored an orange dot. Created hides the marker, and void shows
        // a text badge instead of a dot.
        if (status.equalsIgnoreCase("pending") || status.equalsIgnoreCase("syncing")) {
            itemHolder.transactionStatus.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mFragment.getActivity(), R.drawable.circle_grey_status), null);
            itemHolder.transactionStatus.setVisibility(View.VISIBLE);
        } else if (status.equalsIgnoreCase("error") || status.equalsIgnoreCase("resyncing")) {
            itemHolder.transactionStatus.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mFragment.getActivity(), R.drawable.circle_red_status), null);
            itemHolder.transactionStatus.setVisibility(View.VISIBLE);
        } else if (status.equalsIgnoreCase("created")) {
            itemHolder.transactionStatus.setVisibility(View.GONE);
        } else if (status.equalsIgnoreCase("ignored")) {
            itemHolder.transactionStatus.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mFragment.getActivity(), R.drawable.circle_orange_status), null);
            itemHolder.transactionStatus.setVisibility(View.VISIBLE);
        } else if (status.equalsIgnoreCase("void")) {
            itemHolder.transactionStatus.setBackground(ContextCompat.getDrawable(mFragment.getActivity(), R.drawable.bg_void_info));
            itemHolder.transactionStatus.setText(mFragment.getActivity().getString(R.string.void_transaction));
            // Removes any dot drawable left on the view, so a void row shows only the badge.
            itemHolder.transactionStatus.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            itemHolder.transactionStatus.setVisibility(View.VISIBLE);
        }

        itemHolder.paymentMethod.setText(transaction.getMPaymentMethod().getName());

        if (transaction.getTransactionDate() != null) {
            itemHolder.transactionTime.setText(transaction.getTransactionDate().toString());
            // Only hours and minutes are shown, for example a transaction at 14:05:30 displays as
            // 14:05.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
            itemHolder.transactionTime.setText(simpleDateFormat.format(transaction.getTransactionDate()));
        }

        // The final price is wrapped in a BigDecimal and formatted by Currency.
        itemHolder.transactionAmount.setText(mCurrency.parseCurrency(BigDecimal.valueOf(transaction.getFinalPrice())));

        // The listener captures this bind's transaction and position. The holder's positions are
        // read at click time, after any later list shifts. The positions are stored before
        // updateView so the refresh highlights the tapped row, and the details are shown last.
        itemHolder.mLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFragment instanceof TransactionListFragment) {
                    TransactionListFragment fragment = (TransactionListFragment) mFragment;
                    fragment.setAdapterPosition(holder.getAdapterPosition());
                    fragment.setLayoutPosition(holder.getLayoutPosition());
                    fragment.setCurrentPosition(position);
                    fragment.updateView();
                    fragment.showDetails(transaction);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new SalesInvoiceItemHeader(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        SalesInvoiceItemHeader headerHolder = (SalesInvoiceItemHeader) holder;
        // Every header in this section shows the same string passed to the constructor.
        headerHolder.tvTransactionDate.setText(header);
    }

    class SalesInvoiceItemHeader extends RecyclerView.ViewHolder {

        TextView tvTransactionDate;

        SalesInvoiceItemHeader(View view) {
            super(view);
            tvTransactionDate = view.findViewById(R.id.tv_transaction_date);
        }
    }
}
