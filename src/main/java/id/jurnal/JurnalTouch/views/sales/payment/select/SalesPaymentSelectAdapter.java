/*
 * RecyclerView adapter that shows each PaymentMethod name in an item_payment_method row and
 * forwards a tap to the hosting SalesPaymentSelectActivity. The list reference is stored as given,
 * so later changes to that list appear only after the adapter is notified. Rows are inflated
 * without attaching them to the parent, and RecyclerView adds them itself.
 */
package id.jurnal.JurnalTouch.views.sales.payment.select;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.jurnal.JurnalTouch.R;
import id.jurnal.JurnalTouch.internal.data.local.pojo.PaymentMethod;

import java.util.List;

public class SalesPaymentSelectAdapter extends RecyclerView.Adapter<SalesPaymentSelectAdapter.MyViewHolder> {

    public List<PaymentMethod> mPaymentMethods;
    private Context mContext;
    private int selectPos = 0;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvPaymentMethod;
        public LinearLayout llSettingsMenu;

        public MyViewHolder(View view) {
            super(view);
            tvPaymentMethod = (TextView) view.findViewById(R.id.tv_payment_method);
        }
    }

    /**
     * With this constructor the list stays null, so getItemCount reports 0 and no rows are bound.
     */
    public SalesPaymentSelectAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public SalesPaymentSelectAdapter(Context mContext, List<PaymentMethod> paymentMethods) {
        this.mContext        = mContext;
        this.mPaymentMethods = paymentMethods;
    }

    @Override
    public SalesPaymentSelectAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_payment_method, parent, false);

        return new SalesPaymentSelectAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final SalesPaymentSelectAdapter.MyViewHolder holder, final int position) {
        // The method is captured on each bind, so a recycled holder's click handler refers to the
        // item it currently shows.
        final PaymentMethod paymentMethod   = mPaymentMethods.get(position);

        holder.tvPaymentMethod.setText(paymentMethod.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do something only when the context is a SalesPaymentSelectActivity; with
                // any other context they are ignored.
                if (mContext instanceof SalesPaymentSelectActivity)
                    ((SalesPaymentSelectActivity) mContext).confirmPayment(paymentMethod);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty; the activity's grid sizing turns that into a single column.
        return mPaymentMethods == null ? 0 : mPaymentMethods.size();
    }
}
