/*
 * Shows dispatched orders in a pull-to-refresh list whose data is pushed in by the host activity
 * through updateData. It has the same lifecycle as the accepted-orders tab: onAttach takes the
 * host as OrderActionInterface, onCreate builds the adapter, and onCreateView binds views, starts
 * the shimmer and announces the tab. The list is read-only. Opening an order launches
 * ViewOrderActivity without actions and expects no result, and the process callback does nothing.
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
import com.zenvenor.foxgrocery.store.models.home_pojo.Orders;
import com.zenvenor.foxgrocery.store.utils.Constant;
import com.zenvenor.foxgrocery.store.utils.OrderStatus;

import java.util.ArrayList;
import java.util.List;

public class DispatchedOrderFragment extends Fragment {
    private static final String TAG = "DispatchedOrderFragment";
    @BindView(R.id.sm_home_shimmer)
    ShimmerFrameLayout smHomeShimmer;
    @BindView(R.id.ll_layout_emptyRecord)
    LinearLayout llLayoutEmptyRecord;
    @BindView(R.id.rl_progressbar_full)
    RelativeLayout rlProgressbarFull;
    @BindView(R.id.rv_dispatchedOrders)
    RecyclerView rvDispatchedOrders;
    @BindView(R.id.sf_dispatchedOrder)
    SwipeRefreshLayout sfDispatchedOrder;

    private AdapterMaintainOrders adapterMaintainOrders;
    /**
     * Host activity, set in onAttach; it receives tab visibility and refresh requests.
     */
    private OrderActionInterface statusChangeInterface;
    private List<Orders> ordersList;
    /**
     * Reused for every view-order intent; the keys are overwritten on each open.
     */
    private Bundle bundle;
    Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            statusChangeInterface = (OrderActionInterface) context;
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
        bundle = new Bundle();
        ordersList = new ArrayList<>();
        // The adapter is built in onCreate, before any view exists, so prepareForOrders always has
        // one to attach.
        adapterMaintainOrders = new AdapterMaintainOrders(OrderStatus.DISPATCHED);
        adapterMaintainOrders.setItemClickListener(new AdapterMaintainOrders.ItemClick() {
            @Override
            public void onViewOrder(int position) {
                int orderId = ordersList.get(position).getOrderId();
                Intent viewOrderIntent = new Intent(getActivity(), ViewOrderActivity.class);

                bundle.putSerializable(Constant.ORDER_STATUS, OrderStatus.DISPATCHED);
                bundle.putInt(Constant.ORDER_ID, orderId);
                // False opens the order screen without actions, and plain startActivity means no
                // result returns to this fragment.
                bundle.putBoolean(Constant.ORDER_PERFORM_ACTION, false);
                viewOrderIntent.putExtras(bundle);
                startActivity(viewOrderIntent);

            }

            @Override
            protected void onSizeChange(int size) {
                super.onSizeChange(size);
                int shimmerVisibility = smHomeShimmer.getVisibility();
                // An empty list after the shimmer has gone passes "" so the empty-record layout is
                // shown; an empty list during the initial shimmer is ignored.
                if (size == 0 && shimmerVisibility != View.VISIBLE) {
                    showProgress(false, false, "");
                }
            }

            // Processing is not offered for dispatched orders, so this callback does nothing.
            @Override
            public void onProcessOrder(int position) {

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dispatched_order, container, false);
        unbinder = ButterKnife.bind(this, view);
        viewInitialization();
        return view;
    }

    private void viewInitialization() {
        // Unlike the accepted tab, the adapter is attached before the host is told the tab is
        // visible, so a list pushed at once goes to an adapter already on the RecyclerView.
        showProgress(true, true, null);
        prepareForOrders();
        statusChangeInterface.onTabVisible(DispatchedOrderFragment.this);
        sfDispatchedOrder.setOnRefreshListener(() -> statusChangeInterface.onOrderRefreshed());
    }

    private void prepareForOrders() {
        rvDispatchedOrders.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvDispatchedOrders.setAdapter(adapterMaintainOrders);
    }

    /**
     * A non-null list replaces ordersList, feeds the adapter and hides the loading views. A null
     * list only hides them. A null adapter with a non-null list changes nothing.
     */
    public void updateData(List<Orders> orders) {
        Log.d(TAG, "updateData: " + adapterMaintainOrders);
        if (adapterMaintainOrders != null && orders != null) {
            this.ordersList = orders;
            adapterMaintainOrders.updateData(orders);
            showProgress(false, false, null);
        } else if (orders == null) {
            showProgress(false, false, null);
        }

    }

    /**
     * true shows either the shimmer or the full-screen bar. false hides every loading view, stops
     * the refresh spinner and, if every bound view is still set, re-shows the empty layout after
     * 100 ms only when emptyMsg is non-null.
     */
    private void showProgress(boolean showProgress, boolean isShimmer, String emptyMsg) {
        Log.d(TAG, "showProgress: " + showProgress);
        Log.d(TAG, "showProgress: " + isShimmer);
        Log.d(TAG, "showProgress: " + emptyMsg);
        if (showProgress) {
            if (isShimmer) {
                smHomeShimmer.startShimmer();
                smHomeShimmer.setVisibility(View.VISIBLE);

            } else {
                rlProgressbarFull.setVisibility(View.VISIBLE);
            }

        } else {
            if (smHomeShimmer != null
                    && rlProgressbarFull != null
                    && llLayoutEmptyRecord != null
                    && sfDispatchedOrder != null) {
                smHomeShimmer.stopShimmer();
                smHomeShimmer.setVisibility(View.GONE);
                rlProgressbarFull.setVisibility(View.GONE);
                llLayoutEmptyRecord.setVisibility(View.GONE);
                if (sfDispatchedOrder.isRefreshing())
                    sfDispatchedOrder.setRefreshing(false);

                // Example: emptyMsg "" makes the empty layout VISIBLE after 100 ms, and null
                // leaves it GONE. The Handler uses the calling thread's looper.
                new Handler()
                        .postDelayed(() ->
                                llLayoutEmptyRecord.setVisibility(emptyMsg != null ? View.VISIBLE :
                                        View.GONE), 100);
            }
        }
    }
}
