/*
 * Lists the store's orders that are in processing and hands every action to the host activity,
 * which must implement OrderActionInterface. The adapter and its click handlers are built in
 * onCreate. onCreateView binds the views, starts the shimmer and reports the fragment through
 * onTabVisible, and updateData later fills the list and clears the loaders. The one direct action
 * sends CHANGE_ORDER_DISPATCH for an order and raises the full-screen overlay until the next
 * updateData. Opening an order starts ViewOrderActivity for a result, and a returned HomeModel is
 * forwarded through onOrderListChange.
 */
package com.zenvenor.foxgrocery.store.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zenvenor.foxgrocery.store.R;
import com.zenvenor.foxgrocery.store.activity.ViewOrderActivity;
import com.zenvenor.foxgrocery.store.adapters.AdapterMaintainOrders;
import com.zenvenor.foxgrocery.store.interfaces.OrderActionInterface;
import com.zenvenor.foxgrocery.store.models.home_pojo.HomeModel;
import com.zenvenor.foxgrocery.store.models.home_pojo.Orders;
import com.zenvenor.foxgrocery.store.utils.ChangeOrderStatus;
import com.zenvenor.foxgrocery.store.utils.Constant;
import com.zenvenor.foxgrocery.store.utils.OrderStatus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProcessingOrderFragment extends Fragment {

    private static final String TAG = "ProcessingOrderFragment";

    /**
     * Request code for ViewOrderActivity; onActivityResult does not compare against it.
     */
    private static final int PROCESSING_ACTION_CODE = 103;

    @BindView(R.id.sm_home_shimmer)
    ShimmerFrameLayout smHomeShimmer;

    @BindView(R.id.ll_layout_emptyRecord)
    LinearLayout llLayoutEmptyRecord;

    @BindView(R.id.rl_progressbar_full)
    RelativeLayout rlProgressbarFull;

    @BindView(R.id.sf_processingOrder)
    SwipeRefreshLayout sfProcessingOrder;

    @BindView(R.id.rv_processingOrders)
    RecyclerView rvProcessingOrders;

    Unbinder unbinder;

    private OrderActionInterface orderActionInterface;
    /**
     * Click handlers read order IDs from here by adapter position, so updateData swaps in the same
     * list it gives the adapter.
     */
    private List<Orders> ordersList;
    private AdapterMaintainOrders adapterMaintainOrders;
    /**
     * Shared across clicks; the three keys are overwritten each time an order is opened.
     */
    private Bundle bundle;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host without OrderActionInterface fails at attach time, not at the first click.
            orderActionInterface = (OrderActionInterface) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OrderActionInterface");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialization();
    }

    private void initialization() {
        ordersList = new ArrayList<>();
        bundle = new Bundle();
        adapterMaintainOrders = new AdapterMaintainOrders(OrderStatus.PROCESSING);

        adapterMaintainOrders.setItemClickListener(new AdapterMaintainOrders.ItemClick() {
            @Override
            public void onViewOrder(int position) {
                int orderID = ordersList.get(position).getOrderId();

                Intent intent = new Intent(getActivity(), ViewOrderActivity.class);

                // Marks the opened order as processing and allows actions on it; any resulting
                // list change returns through onActivityResult.
                bundle.putSerializable(Constant.ORDER_STATUS, OrderStatus.PROCESSING);
                bundle.putInt(Constant.ORDER_ID, orderID);
                bundle.putBoolean(Constant.ORDER_PERFORM_ACTION, true);
                intent.putExtras(bundle);
                startActivityForResult(intent, PROCESSING_ACTION_CODE);
            }

            @Override
            protected void onSizeChange(int arraySize) {
                super.onSizeChange(arraySize);
                int shimmerVisibility = smHomeShimmer.getVisibility();

                // An emptied list shows the no-record view, but not while the first-load shimmer
                // is up. The empty string matters only for being non-null.
                if (arraySize == 0)
                    if (shimmerVisibility != View.VISIBLE)
                        showProgress(false, false, "");

            }

            @Override
            public void onProcessOrder(int position) {
                int orderID = ordersList.get(position).getOrderId();

                // Dispatch is sent without confirmation; the empty string fills the reason
                // argument.
                orderActionInterface.onStatusChange(orderID, ChangeOrderStatus.CHANGE_ORDER_DISPATCH, "");
                showProgress(true, false, null);
            }


        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_processing_order, container, false);
        unbinder = ButterKnife.bind(this, view);
        viewInitialization();
        return view;
    }

    private void viewInitialization() {
        // The shimmer stays until the host delivers orders through updateData.
        showProgress(true, true, null);
        prepareForOrders();
        orderActionInterface.onTabVisible(ProcessingOrderFragment.this);
        // A pull asks the host to reload; the spinner is stopped on the next hide.
        sfProcessingOrder.setOnRefreshListener(() -> orderActionInterface.onOrderRefreshed());

    }

    private void prepareForOrders() {
        rvProcessingOrders.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvProcessingOrders.setAdapter(adapterMaintainOrders);
    }

    /**
     * A null list hides the progress. A non-null list that arrives before the adapter exists
     * leaves it showing.
     */
    public void updateData(List<Orders> orders) {
        Log.d(TAG, "updateData: " + adapterMaintainOrders);
        if (adapterMaintainOrders != null && orders != null) {
            ordersList = orders;
            adapterMaintainOrders.updateData(orders);
            showProgress(false, false, null);

        } else if (orders == null)
            showProgress(false, false, null);


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Neither request nor result code is checked; only an ORDERS_LIST extra leads to a host
        // update.
        if (data != null) {
            Serializable orderListSerializable = data.getSerializableExtra(Constant.ORDERS_LIST);
            Log.d(TAG, "onActivityResult: " + orderListSerializable);
            if (orderListSerializable != null) {
                // Any other Serializable under that key fails here with ClassCastException.
                HomeModel orderList = (HomeModel) orderListSerializable;
                Log.d(TAG, "onActivityResult: " + orderList);
                orderActionInterface.onOrderListChange(orderList);
            }
        }

    }

    /**
     * isShow picks show or hide, and isShimmer picks the shimmer over the full-screen overlay when
     * showing. On hide, a non-null isNoRecord brings up the empty view after 100 ms, while null
     * keeps it hidden.
     */
    private void showProgress(boolean isShow, boolean isShimmer, String isNoRecord) {
        Log.d(TAG, "showProgress: " + isShow);
        Log.d(TAG, "showProgress: " + isShimmer);
        Log.d(TAG, "showProgress: " + isNoRecord);


        if (isShow) {
            if (isShimmer) {
                smHomeShimmer.startShimmer();
                smHomeShimmer.setVisibility(View.VISIBLE);
            } else {
                rlProgressbarFull.setVisibility(View.VISIBLE);
            }
        } else {
            // These fields are null until onCreateView binds them, so a hide before that does
            // nothing.
            if (smHomeShimmer != null && rlProgressbarFull != null && llLayoutEmptyRecord != null && sfProcessingOrder != null) {
                smHomeShimmer.stopShimmer();
                smHomeShimmer.setVisibility(View.GONE);
                rlProgressbarFull.setVisibility(View.GONE);
                llLayoutEmptyRecord.setVisibility(View.GONE);

                // Only a running pull spinner is stopped; hiding never starts one.
                if (sfProcessingOrder.isRefreshing())
                    sfProcessingOrder.setRefreshing(false);

                /*Show the no-record view after a short delay when requested*/
                new Handler().postDelayed(() -> llLayoutEmptyRecord.setVisibility(isNoRecord != null ? View.VISIBLE : View.GONE), 100);

            }
        }

    }
}
