/*
 * Shows orders in a RecyclerView, one row per order with customer, amount, order number, payment
 * type, product list and, for scheduled bookings, the schedule date and time. The OrderStatus
 * filter passed at construction sets the label and look of each row's action button and whether
 * the reject button is shown. Taps on the view, reject and process buttons go to an ItemClick
 * callback along with the row's layout position. The callback also hears the item count each time
 * it is asked for. updateData replaces the list and redraws every row.
 */
package com.zenvenor.foxgrocery.store.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvenor.foxgrocery.store.R;
import com.zenvenor.foxgrocery.store.models.home_pojo.Orders;
import com.zenvenor.foxgrocery.store.utils.CommonUtil;
import com.zenvenor.foxgrocery.store.utils.OrderStatus;

import java.util.ArrayList;
import java.util.List;

public class AdapterMaintainOrders extends RecyclerView.Adapter<AdapterMaintainOrders.OrderHolder> {


    private static final String TAG = "===adapterMaintainOrder";
    /**
     * Starts empty rather than null. updateData may still set null, which onBindViewHolder and
     * getItemCount treat as no orders.
     */
    List<Orders> orders = new ArrayList<>();
    /**
     * Fixed for the adapter's life. It is read when binding rows and in the holder constructor,
     * where it decides whether the process button gets a listener.
     */
    OrderStatus filter;
    /**
     * Taken from the parent in onCreateViewHolder. setFilter and the schedule text need it, so a
     * holder must be created before any bind; RecyclerView's create-then-bind order ensures this.
     */
    private Context context;

    public AdapterMaintainOrders(OrderStatus filter) {
        this.filter = filter;
    }

    private ItemClick itemClick;

    @NonNull
    @Override
    public OrderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_ordered_item, parent, false);
        this.context = parent.getContext();
        return new OrderHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderHolder holder, int position) {
        setFilter(holder);
        if (orders != null) {
            String customerName = orders.get(position).getCustomerName();
            double amount = orders.get(position).getTotalAmount();
            String orderId = orders.get(position).getOrderNo();
            // The order number is appended to the R.string.orderId text. For example, a resource
            // of "#" and an order number "A12" show "#A12".
            String orderResult = holder.tvOrderId.getResources().getString(R.string.orderId) + orderId;
            int paymentType = orders.get(position).getPaymentType();
            String orderName = orders.get(position).getOrderProductList();
            holder.tvOrderCustomerName.setText(customerName);
            holder.tvOrderAmount.setText(CommonUtil.getPriceWithCurrency(amount));
            holder.tvOrderId.setText(orderResult);
            holder.tvOrderPaymentType.setText(CommonUtil.getPaymentType(holder.tvOrderPaymentType.getContext(), paymentType));
            holder.tvOrderNames.setText(orderName);
            Orders order = orders.get(position);
            Log.d(TAG, "onBindViewHolder: type===" + order.getBookingType());
            // Booking type 2 shows the schedule line: the schedule_order string, " : ", the date,
            // " / ", then the time. Other types hide the line with GONE so it takes no space.
            if (orders.get(position).getBookingType() == 2) {
                holder.tvScheduleOrderDetailLayout.setVisibility(View.VISIBLE);
                holder.tvScheduleOrderDetailLayout.setText(context.getString(R.string.schedule_order) + " : " + order.getScheduleOrderDate() + " / " + order.getScheduleOrderTime());
            } else {
                holder.tvScheduleOrderDetailLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Reports the size to the callback on every call. RecyclerView may ask for the count many
        // times per layout, so onSizeChange must tolerate repeats.
        int size = 0;
        if (orders != null) size = orders.size();
        if (itemClick != null) itemClick.onSizeChange(size);
        return size;
    }

    /**
     * Styles the row for the current filter. NEW sets the accept label and the
     * main_top_left_green_fill_bg_8 background. ACCEPTED and PROCESSING hide reject and change the
     * label. DISPATCHED also hides reject, uses colorPrimary text and removes the background.
     * Other statuses leave the layout's defaults.
     */
    private void setFilter(OrderHolder holder) {
        if (filter == OrderStatus.NEW) {
            holder.tvOrderProcess.setText(holder.tvOrderId.getResources().getString(R.string.accept));
            holder.tvOrderProcess.setBackground(ContextCompat.getDrawable(context, R.drawable.main_top_left_green_fill_bg_8));
        }
        if (filter == OrderStatus.ACCEPTED) {
            holder.tvOrderReject.setVisibility(View.GONE);
            holder.tvOrderProcess.setText(holder.tvOrderId.getResources().getString(R.string.startProcess));
        }
        if (filter == OrderStatus.PROCESSING) {
            holder.tvOrderReject.setVisibility(View.GONE);
            holder.tvOrderProcess.setText(holder.tvOrderId.getResources().getString(R.string.orderDispatch));
        }
        if (filter == OrderStatus.DISPATCHED) {
            holder.tvOrderReject.setVisibility(View.GONE);
            holder.tvOrderProcess.setText(holder.tvOrderId.getResources().getString(R.string.orderInRoute));
            holder.tvOrderProcess.setTextColor(holder.tvOrderProcess.getResources().getColor(R.color.colorPrimary));
            holder.tvOrderProcess.setBackground(null);
        }
    }

    public void setItemClickListener(ItemClick click) {
        this.itemClick = click;
    }

    /**
     * update data in recyclerview
     *
     * @param list - new List of {@link Orders}
     */
    public void updateData(List<Orders> list) {
        this.orders = list;
        // Rebinds every visible row with the new list.
        notifyDataSetChanged();
    }

    public interface ItemClickInterface {

        void onProcessOrder(int position);

        void onViewOrder(int position);
    }

    /**
     * Callers must implement onProcessOrder and onViewOrder. orderReject and onSizeChange do
     * nothing by default, so overriding them is optional.
     */
    public abstract static class ItemClick implements ItemClickInterface {

        protected void orderReject(int position) {
        }

        /**
         * set size of dataset
         *
         * @param size - size is recyclerviews size
         */
        protected void onSizeChange(int size) {
        }
    }

    public class OrderHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_order_customerName)
        TextView tvOrderCustomerName;
        @BindView(R.id.tv_order_amount)
        TextView tvOrderAmount;
        @BindView(R.id.tv_order_id)
        TextView tvOrderId;
        @BindView(R.id.tv_order_paymentType)
        TextView tvOrderPaymentType;
        @BindView(R.id.tv_order_names)
        TextView tvOrderNames;
        @BindView(R.id.tv_order_view)
        TextView tvOrderView;
        @BindView(R.id.tv_order_reject)
        TextView tvOrderReject;
        @BindView(R.id.tv_order_process)
        TextView tvOrderProcess;
        @BindView(R.id.tv_schedule_order_detail_layout)
        TextView tvScheduleOrderDetailLayout;

        public OrderHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            tvOrderView.setOnClickListener(this::onClick);
            tvOrderReject.setOnClickListener(this::onClick);
            // Under the DISPATCHED filter the process button gets no listener, so tapping it does
            // nothing.
            if (filter != OrderStatus.DISPATCHED) tvOrderProcess.setOnClickListener(this::onClick);
        }

        @Override
        public void onClick(View v) {
            // Taps are ignored until setItemClickListener has supplied a callback. Each case
            // passes the row's position in the current layout.
            if (itemClick != null) {
                switch (v.getId()) {
                    case R.id.tv_order_process:
                        itemClick.onProcessOrder(getLayoutPosition());
                        break;
                    case R.id.tv_order_reject:
                        itemClick.orderReject(getLayoutPosition());
                        break;
                    case R.id.tv_order_view:
                        itemClick.onViewOrder(getLayoutPosition());
                        break;
                }
            }
        }
    }
}
