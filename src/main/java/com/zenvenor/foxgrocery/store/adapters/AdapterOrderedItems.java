/*
 * Lists the items of one order in a RecyclerView, each row showing product name, quantity and unit
 * price. The owner supplies the list through updateData and can impose a shared width on the
 * amount column through setAmountWidth. Both trigger a full rebind, which applies the stored width
 * to every bound amount view.
 */
package com.zenvenor.foxgrocery.store.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvenor.foxgrocery.store.R;
import com.zenvenor.foxgrocery.store.models.order_detail.ItemListItem;
import com.zenvenor.foxgrocery.store.utils.CommonUtil;

import java.util.List;

public class AdapterOrderedItems extends RecyclerView.Adapter<AdapterOrderedItems.OrderedItemHolder> {

    /**
     * 0 means the amount views keep the width from the layout.
     */
    private int amountWidth = 0;
    List<ItemListItem> itemList;

    @NonNull
    @Override
    public OrderedItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate
                (R.layout.customer_ordered_item, parent, false);
        return new OrderedItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderedItemHolder holder, int position) {
        String orderedItemName = itemList.get(position).getProductName();
        double orderedItemAmount = itemList.get(position).getPriceForOne();
        int orderedItemQuantity = itemList.get(position).getQuantity();
        holder.tvCustomerOrderedItemName.setText(orderedItemName);
        // Quantity is shown with an x prefix, so 3 becomes "x3"; the price beside it is
        // getPriceForOne, the price of one unit, not multiplied by the quantity.
        holder.tvCustomerOrderedItemQuantity.setText("x" + orderedItemQuantity);
        holder.tvCustomerOrderedItemAmount.setText(CommonUtil.getPriceWithCurrency(orderedItemAmount));
        if (amountWidth != 0)
            holder.tvCustomerOrderedItemAmount.setWidth(amountWidth);
    }

    @Override
    public int getItemCount() {
        // A null list, before the first updateData, yields no rows, so onBindViewHolder never
        // reads it.
        if (itemList != null) {
            return itemList.size();
        } else
            return 0;
    }

    /**
     * Rebinds only when the width actually changes, so repeated calls with the same value do no
     * work.
     */
    public void setAmountWidth(int width) {
        if (width != amountWidth) {
            amountWidth = width;
            notifyDataSetChanged();
        }
    }

    public void updateData(List<ItemListItem> itemList) {
        this.itemList = itemList;
        notifyDataSetChanged();
    }

    public class OrderedItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_customer_orderedItemName)
        TextView tvCustomerOrderedItemName;
        @BindView(R.id.tv_customer_orderedItemQuantity)
        TextView tvCustomerOrderedItemQuantity;
        @BindView(R.id.tv_customer_orderedItemAmount)
        TextView tvCustomerOrderedItemAmount;

        public OrderedItemHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
