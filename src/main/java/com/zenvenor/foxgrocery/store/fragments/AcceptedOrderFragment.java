/*
 * Shows the store's accepted orders in a pull-to-refresh list and passes the user's actions on to
 * the hosting activity through OrderActionInterface. onAttach takes the host as that interface,
 * and onCreate builds the adapter and its click listener. onCreateView then binds the views,
 * starts the shimmer placeholder, tells the host this tab is visible and attaches the adapter. The
 * host later pushes orders through updateData, which swaps the list and hides the loading views.
 * Starting processing goes to the host. Viewing an order opens ViewOrderActivity, whose returned
 * HomeModel is handed back to the host.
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
import com.zenvenor.foxgrocery.store.models.home_pojo.HomeModel;
import com.zenvenor.foxgrocery.store.models.home_pojo.Orders;
import com.zenvenor.foxgrocery.store.utils.ChangeOrderStatus;
import com.zenvenor.foxgrocery.store.utils.Constant;
import com.zenvenor.foxgrocery.store.utils.OrderStatus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AcceptedOrderFragment extends Fragment {
    private static final String TAG = "AcceptedOrderFragment";
    /**
     * Request code given to startActivityForResult when an order is opened; onActivityResult does
     * not compare against it, so any returned intent carrying an ORDERS_LIST extra is handled.
     */
    private static final int ACCEPT_ACTION_CODE = 102;

    @BindView(R.id.sm_home_shimmer)
    ShimmerFrameLayout smHomeShimmer;
    @BindView(R.id.ll_layout_emptyRecord)
    LinearLayout llLayoutEmptyRecord;
    @BindView(R.id.rl_progressbar_full)
    RelativeLayout rlProgressbarFull;
    @BindView(R.id.rv_acceptedOrders)
    RecyclerView rvAcceptedOrders;
    @BindView(R.id.sf_acceptedOrder)
    SwipeRefreshLayout sfAcceptedOrder;

    /**
     * Host activity, set in onAttach; it receives status changes, refresh requests, tab visibility
     * and updated order models.
     */
    private OrderActionInterface statusChangeInterface;
    private AdapterMaintainOrders adapterMaintainOrders;
    /**
     * Starts empty and is replaced by each non-null list passed to updateData; the click callbacks
     * index into it by adapter position, so it must match what the adapter shows.
     */
    private List<Orders> ordersList;
    /**
     * One Bundle reused for every view-order intent; each open overwrites the same three keys.
     */
    Bundle bundle;
    Unbinder unbinder;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement the interface fails here, with a message naming the
            // context, rather than later at the first callback.
            statusChangeInterface = (OrderActionInterface) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OrderActionInterface");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adapter and listener are created before onCreateView, so prepareForOrders always has an
        // adapter to attach.
        initialization();
    }

    private void initialization() {
        bundle = new Bundle();
        ordersList = new ArrayList<>();
        adapterMaintainOrders = new AdapterMaintainOrders(OrderStatus.ACCEPTED);

        adapterMaintainOrders.setItemClickListener(new AdapterMaintainOrders.ItemClick() {

            @Override
            public void onProcessOrder(int position) {

                if (ordersList != null) {
                    int orderId = ordersList.get(position).getOrderId();
                    // Asks the host to start processing this order with an empty message, then
                    // shows the full-screen progress bar (not the shimmer) until updateData or an
                    // empty onSizeChange hides it.
                    statusChangeInterface.onStatusChange(orderId, ChangeOrderStatus.CHANGE_ORDER_START_PROCESSING, "");
                    showProgress(true, false, null);
                }
            }

            @Override
            public void onViewOrder(int position) {

                int orderId = ordersList.get(position).getOrderId();
                Intent viewOrderIntent = new Intent(getActivity(), ViewOrderActivity.class);
                bundle.putSerializable(Constant.ORDER_STATUS, OrderStatus.ACCEPTED);
                bundle.putInt(Constant.ORDER_ID, orderId);
                // True lets the order screen offer actions on this accepted order; the screen's
                // result comes back through onActivityResult.
                bundle.putBoolean(Constant.ORDER_PERFORM_ACTION, true);
                viewOrderIntent.putExtras(bundle);
                startActivityForResult(viewOrderIntent, ACCEPT_ACTION_CODE);
            }

            @Override
            protected void onSizeChange(int size) {
                super.onSizeChange(size);

                int shimmerVisibility = smHomeShimmer.getVisibility();
                Log.d(TAG, "onSizeChange: " + size);
                Log.d(TAG, "onSizeChange: " + shimmerVisibility);
                // Size 0 while the shimmer is hidden passes "" (non-null), so the empty-record
                // layout appears after the delay in showProgress; during the initial shimmer load
                // an empty list does not show the empty state.
                if (size == 0 && shimmerVisibility != View.VISIBLE) {
                    showProgress(false, false, "");
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_accepted_order, container, false);
        unbinder = ButterKnife.bind(this, view);
        viewInitialization();
        return view;
    }

    private void viewInitialization() {
        // The shimmer is started before the host is notified, so if the host answers onTabVisible
        // by calling updateData at once, the hide step runs after it and is not overwritten.
        showProgress(true, true, null);
        statusChangeInterface.onTabVisible(AcceptedOrderFragment.this);
        prepareForOrders();
        // Pull-to-refresh only asks the host to reload; the spinner is stopped when
        // showProgress(false, ...) next runs.
        sfAcceptedOrder.setOnRefreshListener(() -> statusChangeInterface.onOrderRefreshed());
    }

    private void prepareForOrders() {
        rvAcceptedOrders.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvAcceptedOrders.setAdapter(adapterMaintainOrders);
    }

    /**
     * Non-null orders are stored, given to the adapter and the loading views are hidden with
     * emptyMsg null, so the empty layout stays hidden here. Null orders only hide the loading
     * views. With a null adapter and a non-null list, nothing happens.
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log.d(TAG, "onActivityResult: " + requestCode + "," + resultCode + "," + data);
        if (data != null) {
            Serializable model = data.getSerializableExtra(Constant.ORDERS_LIST);
            Log.d(TAG, "onActivityResult: " + model);
            if (model != null) {
                // The extra is expected to be a HomeModel; any other Serializable makes this cast
                // throw ClassCastException.
                HomeModel orderModel = (HomeModel) model;
                Log.d(TAG, "onActivityResult: " + orderModel);
                statusChangeInterface.onOrderListChange(orderModel);
            }
        }


    }

    /**
     * With showProgress true, isShimmer picks the shimmer or the full-screen bar and nothing is
     * hidden. With false, every loading view is hidden and the refresh spinner stops. The empty
     * layout is then shown only when emptyMsg is non-null; its text is never displayed.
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
            // The hide branch is skipped whenever any bound view is null, for example after unbind
            // has cleared the fields.
            if (smHomeShimmer != null
                    && rlProgressbarFull != null
                    && llLayoutEmptyRecord != null
                    && sfAcceptedOrder != null) {
                smHomeShimmer.stopShimmer();
                smHomeShimmer.setVisibility(View.GONE);
                rlProgressbarFull.setVisibility(View.GONE);
                llLayoutEmptyRecord.setVisibility(View.GONE);
                if (sfAcceptedOrder.isRefreshing())
                    sfAcceptedOrder.setRefreshing(false);

                // The empty layout is hidden at once and set again 100 ms later: emptyMsg "" gives
                // VISIBLE, null keeps it GONE. The no-argument Handler posts to the calling
                // thread's looper.
                new Handler()
                        .postDelayed(() ->
                                llLayoutEmptyRecord.setVisibility(emptyMsg != null ? View.VISIBLE :
                                        View.GONE), 100);

            }
        }
    }
}
