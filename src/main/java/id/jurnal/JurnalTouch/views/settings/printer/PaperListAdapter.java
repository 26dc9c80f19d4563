/*
 * Lists paper sizes in a RecyclerView with one radio button per row. A row is checked when its
 * size equals the size read from PreferencesUtil. Tapping the row, or changing its radio button,
 * writes that row's size back through PreferencesUtil and rebinds every row, so the check moves to
 * the chosen size. Nothing here is cached: each bind reads the saved size again.
 */
package id.jurnal.JurnalTouch.views.settings.printer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.jurnal.JurnalTouch.R;
import id.jurnal.JurnalTouch.internal.data.local.pojo.Paper;
import id.jurnal.JurnalTouch.utils.PreferencesUtil;

import java.util.List;

public class PaperListAdapter extends RecyclerView.Adapter<PaperListAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * The caller's list is stored as given, so changes the caller makes to it show on the next
     * bind.
     */
    private List<Paper> mPaperList;
    private SettingsPrinterPresenter mPresenter;

    public PaperListAdapter(Context context, List<Paper> mPaperList, SettingsPrinterPresenter mPresenter) {
        this.mContext = context;
        this.mPaperList = mPaperList;
        this.mPresenter = mPresenter;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_paper, null);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        // Position i maps directly to index i of the list.
        final Paper mPaper = mPaperList.get(i);

        myViewHolder.tvPaperSize.setText(mPaper.getPaperSize());

        // The listener of the row's previous position is dropped first, so that checking the row
        // here saves nothing. Only a row whose size equals the saved size is checked.
        myViewHolder.rbPaperSelected.setOnCheckedChangeListener(null);
        // Uses equals on the saved value: if the saved size matches row 0's size, only row 0 is
        // checked, and every other row is set unchecked, which clears state a recycled holder
        // brought from its previous row.
        myViewHolder.rbPaperSelected.setChecked(PreferencesUtil.getPaperSize(mContext).equals(mPaper.getPaperSize()));

        myViewHolder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row click and the radio change both save the same size, so either one
                // records the choice. The rows are then bound again to show it.
                PreferencesUtil.setPaperSize(mContext, mPaper.getPaperSize());
                // notifyDataSetChanged rebinds all rows, which unchecks the row chosen before.
                notifyDataSetChanged();
            }
        });

        // Fires on both check and uncheck, but because binding sets the state while no listener is
        // attached, only user changes reach it.
        myViewHolder.rbPaperSelected.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                PreferencesUtil.setPaperSize(mContext, mPaper.getPaperSize());
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Row count follows the list size; an empty list shows no rows.
        return mPaperList.size();
    }

    /**
     * The three fields are filled by ButterKnife.bind in the constructor, so they are ready as
     * soon as the holder exists.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_paper_size)
        TextView tvPaperSize;
        @BindView(R.id.rv_paper_select)
        RelativeLayout root;
        @BindView(R.id.rb_paper_selected)
        RadioButton rbPaperSelected;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
