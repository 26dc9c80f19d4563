/*
 * Lists Bluetooth devices by name and hardware address, with the radio button checked on the row
 * whose address equals the printer address read from PreferencesUtil. Tapping the row, or tapping
 * its radio button, passes that device to the presenter's onPrinterSelected. The adapter saves
 * nothing itself, so the checked row changes only when the rows are bound again.
 */
package id.jurnal.JurnalTouch.views.settings.printer;

import android.bluetooth.BluetoothDevice;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.jurnal.JurnalTouch.R;
import id.jurnal.JurnalTouch.utils.PreferencesUtil;

import java.util.List;

public class PrinterListAdapter extends RecyclerView.Adapter<PrinterListAdapter.MyViewHolder> {

    private List<BluetoothDevice> mPrinterList;
    private SettingsPrinterPresenter mPresenter;

    public PrinterListAdapter(List<BluetoothDevice> mPrinterList, SettingsPrinterPresenter mPresenter) {
        this.mPrinterList = mPrinterList;
        this.mPresenter = mPresenter;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated against the parent without attaching it, so the row gets the RecyclerView's
        // layout params.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_printer, viewGroup, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        final BluetoothDevice mPrinter = mPrinterList.get(i);

        myViewHolder.tvPrinterName.setText(mPrinter.getName());
        myViewHolder.tvPrinterMac.setText(mPrinter.getAddress());

        // Example: if the saved address equals row 2's address, only row 2 is checked. The else
        // branch is needed because a recycled holder keeps the checked state of its previous row.
        if (PreferencesUtil.getPrinterMacAddress(myViewHolder.root.getContext()).equals(mPrinter.getAddress())) {
            myViewHolder.rbPrinterSelected.setChecked(true);
        } else {
            myViewHolder.rbPrinterSelected.setChecked(false);
        }

        myViewHolder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.onPrinterSelected(mPrinter);
            }
        });

        // A click listener, not a check listener, so setChecked during binding never calls the
        // presenter; only a user tap does.
        myViewHolder.rbPrinterSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onPrinterSelected(mPrinter);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Row count follows the device list; an empty list shows no rows.
        return mPrinterList.size();
    }

    /**
     * The four fields are filled by ButterKnife.bind in the constructor.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_printer_name)
        TextView tvPrinterName;
        @BindView(R.id.tv_printer_mac)
        TextView tvPrinterMac;
        @BindView(R.id.rv_printer_select)
        RelativeLayout root;
        @BindView(R.id.rb_printer_selected)
        RadioButton rbPrinterSelected;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
