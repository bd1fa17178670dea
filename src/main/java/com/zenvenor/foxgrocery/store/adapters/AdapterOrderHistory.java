/*
 * Feeds a RecyclerView with one row per order-history item, showing customer name, order number,
 * total and product list, plus a colored status badge. The owner pushes data through updateList
 * and registers an ItemClickInterface. Binding reads each OrderHistoryItem, and setFilter turns
 * its numeric status, via CommonUtil.checkOrderStatus, into a tint, icon and label that
 * changeStatus writes onto the badge. Row clicks report the holder's layout position, which the
 * owner resolves against the list it passed in.
 */
package com.zenvenor.foxgrocery.store.adapters;

import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvenor.foxgrocery.store.R;
import com.zenvenor.foxgrocery.store.models.order_history.OrderHistoryItem;
import com.zenvenor.foxgrocery.store.utils.CommonUtil;
import com.zenvenor.foxgrocery.store.utils.OrderStatus;

import java.util.ArrayList;
import java.util.List;

public class AdapterOrderHistory extends RecyclerView.Adapter<AdapterOrderHistory.OrderHolder> {

    private static final String TAG = "===adapterOrderHistory";
    /**
     * Starts empty rather than null, so getItemCount and onBindViewHolder can call size() before
     * the first updateList.
     */
    private List<OrderHistoryItem> orderHistoryItems=new ArrayList<>();
    private int dummySize=0;

    @NonNull
    @Override
    public OrderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_order_history_item,parent,false);
        return new OrderHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderHolder holder, int position) {
        if(orderHistoryItems.size()>0){
            String orderCustomerName=orderHistoryItems.get(position).getCustomerName();
            String orderId=orderHistoryItems.get(position).getOrderNo();
           double totalAmount=orderHistoryItems.get(position).getTotalAmount();
           int orderStatus=orderHistoryItems.get(position).getOrderStatus();
            String orderNames=orderHistoryItems.get(position).getOrderProductList();

            // The label is the orderId string resource with the order number appended directly and
            // no separator added here, so any spacing must be part of the resource.
            String orderIdString=holder.tvOrderId.getResources().getString(R.string.orderId)+orderId;
            holder.tvOrderCustomerName.setText(orderCustomerName);
            holder.tvOrderId.setText(orderIdString);
            String price=CommonUtil.getPriceWithCurrency(totalAmount);
            holder.tvOrderAmount.setText(price);

            holder.tvOrderNames.setText(orderNames);
            Log.d(TAG, "onBindViewHolder: orderStatus==="+orderStatus);
            // The badge is rewritten on every bind because holders are recycled; a status with no
            // case in setFilter's switch leaves whatever badge the previous item set.
            setFilter(holder, CommonUtil.checkOrderStatus(orderStatus));
        }
    }

    @Override
    public int getItemCount() {
        // With an empty list the count falls back to dummySize; every assignment shown sets it to
        // 0, so no rows are drawn until updateList supplies items.
        if (orderHistoryItems.size() > 0) {
            return orderHistoryItems.size();
        } else
            return dummySize;

    }
    /**
     * A null argument keeps the current list; otherwise the given list is stored by reference, so
     * the caller's later edits appear on the next rebind. notifyDataSetChanged redraws every row
     * in both cases.
     */
    public void updateList(List<OrderHistoryItem> orderHistoryItems) {
        if(orderHistoryItems!=null) {
            this.orderHistoryItems = orderHistoryItems;
        }
        dummySize=0;
        notifyDataSetChanged();
    }
    public class OrderHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_order_customerName)
        TextView tvOrderCustomerName;
        @BindView(R.id.tv_order_amount)
        TextView tvOrderAmount;
        @BindView(R.id.tv_order_id)
        TextView tvOrderId;
        @BindView(R.id.tv_order_names)
        TextView tvOrderNames;
        @BindView(R.id.ll_orderHistoryStatus)
        LinearLayout llOrderHistoryStatus;
        @BindView(R.id.tv_viewOrderStatus)
        TextView tvViewOrderStatus;
        @BindView(R.id.iv_viewOrderStatus)
        ImageView ivViewOrderStatus;

        public OrderHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this::onClick);
        }

        @Override
        public void onClick(View v) {
            // Taps are dropped when no listener is set or the list is empty; otherwise the row's
            // layout position is passed on, so the row bound to index 2 reports 2.
            if (orderClickListener != null) {
                if (orderHistoryItems.size() > 0) {
                    orderClickListener.onViewOrder(getLayoutPosition());
                }
            }
        }
    }

    private ItemClickInterface orderClickListener;

    public interface ItemClickInterface {
        void onViewOrder(int position);

    }

    /**
     * Maps each OrderStatus to a badge tint, icon and label. Several share resources: NEW,
     * ACCEPTED and PROCESSING all use colorYellow; DISPATCHED and REJECTED share colorReject;
     * CANCELLED and REJECTED share ic_cancel_order; ACCEPTED and COMPLETE share ic_accept_order.
     */
    private void setFilter(OrderHolder holder, OrderStatus status) {
        Resources resources=holder.tvOrderNames.getResources();
        switch (status) {
            case NEW:
                changeStatus(holder,resources.getColor(R.color.colorYellow),
                        R.drawable.ic_new_order, resources.getString(R.string.new_order));

                break;
            case ACCEPTED:
                changeStatus(holder,resources.getColor(R.color.colorYellow),
                        R.drawable.ic_accept_order, resources.getString(R.string.accepted));
                break;
            case PROCESSING:
                changeStatus(holder,resources.getColor(R.color.colorYellow),
                        R.drawable.ic_processing_order, resources.getString(R.string.processing_order));
                break;
            case DISPATCHED:
                changeStatus(holder,resources.getColor(R.color.colorReject),
                        R.drawable.ic_dispatched_order, resources.getString(R.string.dispatched));
               
                break;
            case CANCELLED:
                changeStatus(holder,resources.getColor(R.color.colorRed),
                        R.drawable.ic_cancel_order, resources.getString(R.string.cancelled_order));
                break;
            case REJECTED:
                changeStatus(holder,resources.getColor(R.color.colorReject),
                        R.drawable.ic_cancel_order, resources.getString(R.string.rejected_order));
                break;

            case COMPLETE:
                changeStatus(holder,resources.getColor(R.color.colorHistoryComplate),
                        R.drawable.ic_accept_order, resources.getString(R.string.completed_order));
                break;

        }
    }

    public void setOrderClickListener(ItemClickInterface orderClickListener) {
        this.orderClickListener = orderClickListener;
    }

    private void changeStatus(OrderHolder holder,int color,@DrawableRes int iconRes,String status){
        // SRC_IN keeps the background's shape and alpha but replaces its colors with the given
        // one, so the badge outline stays while its fill takes the status color.
        holder.llOrderHistoryStatus.getBackground().setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        holder.ivViewOrderStatus.setImageResource(iconRes);
        holder.tvViewOrderStatus.setText(status);
    }
}
