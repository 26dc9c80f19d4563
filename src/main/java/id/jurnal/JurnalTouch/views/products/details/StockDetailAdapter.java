/*
 * Shows one RecyclerView row per WarehouseData, with the warehouse name and its quantity as text.
 * The adapter reads straight from the list given to the constructor, so the row count and contents
 * follow that list. After the list changes, the caller has to notify the adapter before the rows
 * update.
 */
package id.jurnal.JurnalTouch.views.products.details;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.jurnal.JurnalTouch.R;
import id.jurnal.JurnalTouch.internal.data.local.models.WarehouseData;

import java.util.List;

public class StockDetailAdapter extends RecyclerView.Adapter<StockDetailAdapter.MyViewHolder>{
    private List<WarehouseData> warehouseList;

    class MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_stock_warehouse) TextView tvStockWarehouse;
        @BindView(R.id.tv_stock_amount) TextView tvStockAmount;

        public MyViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public StockDetailAdapter(List<WarehouseData> warehouseList){
        this.warehouseList = warehouseList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the layout params from item_stock_info are applied.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stock_info, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position){
        // position runs from 0 to getItemCount() - 1, so it always indexes an existing entry of
        // warehouseList.
        WarehouseData warehouseData = warehouseList.get(position);
        // A null name or quantity clears the text, so a recycled holder does not keep the text
        // from the row it showed before.
        if (warehouseData.getName() != null) {
            holder.tvStockWarehouse.setText(warehouseData.getName());
        } else {
            holder.tvStockWarehouse.setText("");
        }
        if (warehouseData.getQuantity() != null) {
            holder.tvStockAmount.setText(warehouseData.getQuantity());
        } else {
            holder.tvStockAmount.setText("");
        }
    }

    @Override
    public int getItemCount(){
        // The size is read on every call, so an empty list shows no rows.
        return warehouseList.size();
    }
}
