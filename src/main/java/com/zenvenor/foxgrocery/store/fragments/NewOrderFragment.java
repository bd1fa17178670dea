/*
 * Shows the store's new orders in a list, under a header with the store's name, type, image and
 * online switch, and hands every order action to the host activity. The host must implement
 * OrderActionInterface. Once the views exist, the fragment reports itself through onTabVisible,
 * and the host later pushes orders through updateData, which clears the loading state. Accepting
 * or rejecting only asks the host to change the order and raises a full-screen overlay, which
 * stays until the next updateData. Opening an order starts ViewOrderActivity for a result, and any
 * HomeModel it returns goes back to the host; the online switch is the only part that calls the
 * server itself.
 */
package com.zenvenor.foxgrocery.store.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;
import com.zenvenor.foxgrocery.store.MyApp;
import com.zenvenor.foxgrocery.store.R;
import com.zenvenor.foxgrocery.store.activity.ViewOrderActivity;
import com.zenvenor.foxgrocery.store.adapters.AdapterMaintainOrders;
import com.zenvenor.foxgrocery.store.custom_view.SimpleDialog;
import com.zenvenor.foxgrocery.store.interfaces.OrderActionInterface;
import com.zenvenor.foxgrocery.store.models.home_pojo.HomeModel;
import com.zenvenor.foxgrocery.store.models.home_pojo.Orders;
import com.zenvenor.foxgrocery.store.network.ApiClient;
import com.zenvenor.foxgrocery.store.utils.ChangeOrderStatus;
import com.zenvenor.foxgrocery.store.utils.CommonUtil;
import com.zenvenor.foxgrocery.store.utils.Constant;
import com.zenvenor.foxgrocery.store.utils.OrderStatus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewOrderFragment extends Fragment {

    private static final String TAG = "NewOrderFragment";

    /**
     * Request code passed to startActivityForResult for ViewOrderActivity; onActivityResult does
     * not compare against it.
     */
    private static final int NEW_ORDER_ACTION_CODE = 101;

    @BindView(R.id.sm_home_shimmer)
    ShimmerFrameLayout smHomeShimmer;

    @BindView(R.id.ll_layout_emptyRecord)
    LinearLayout llLayoutEmptyRecord;

    @BindView(R.id.rl_progressbar_full)
    RelativeLayout rlProgressbarFull;

    @BindView(R.id.rv_newOrders)
    RecyclerView rvNewOrders;

    @BindView(R.id.sf_newOrder)
    SwipeRefreshLayout sfNewOrder;

    @BindView(R.id.switch_storeStatus)
    SwitchCompat switchStoreStatus;

    @BindView(R.id.tv_storeStatus)
    TextView tvStoreStatus;

    @BindView(R.id.iv_storeImage)
    ImageView ivStoreImage;

    @BindView(R.id.tv_storeName)
    TextView tvStoreName;

    @BindView(R.id.tv_storeType)
    TextView tvStoreType;

    Unbinder unbinder;

    /**
     * The host activity, cast in onAttach; accept, reject, refresh and list changes all go through
     * it.
     */
    private OrderActionInterface statusChangeInterface;
    /**
     * The click handlers look up order IDs here by adapter position, so updateData replaces it
     * with the same list handed to the adapter, keeping each position pointing at the order on
     * screen.
     */
    private List<Orders> ordersList;
    private AdapterMaintainOrders adapterMaintainOrders;
    private SimpleDialog simpleDialog;
    /**
     * One bundle reused for every opened order; each click overwrites the same three keys before
     * they are copied into the intent.
     */
    private Bundle bundle;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that cannot receive order actions fails here, at attach time, rather than at the
        // first click.
        try {
            statusChangeInterface = (OrderActionInterface) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OrderActionInterface");
        }
    }

    /**
     * Runs in onCreate, before any view exists, so the same adapter is reattached whenever
     * onCreateView runs again; the handlers touch views only when they fire.
     */
    private void initialization() {
        ordersList = new ArrayList<>();
        adapterMaintainOrders = new AdapterMaintainOrders(OrderStatus.NEW);
        bundle = new Bundle();

        adapterMaintainOrders.setItemClickListener(new AdapterMaintainOrders.ItemClick() {
            @Override
            protected void orderReject(int position) {
                super.orderReject(position);

                // The reject is not sent yet; it waits for a confirmed reason in the dialog.
                int orderID = ordersList.get(position).getOrderId();
                showRejectDialog(orderID);
            }

            @Override
            protected void onSizeChange(int arraySize) {
                super.onSizeChange(arraySize);
                // An emptied list shows the no-record view, except while the first-load shimmer is
                // still up, so an empty adapter before any data arrives keeps the shimmer. The
                // empty string matters only for being non-null, which makes showProgress show the
                // view.
                int shimmerVisibility = smHomeShimmer.getVisibility();

                if (arraySize == 0)
                    if (shimmerVisibility != View.VISIBLE)
                        showProgress(false, false, "");

            }

            @Override
            public void onViewOrder(int position) {
                int orderID = ordersList.get(position).getOrderId();

                Intent intent = new Intent(getActivity(), ViewOrderActivity.class);

                // ORDER_PERFORM_ACTION true lets the opened screen act on the order; what it
                // changes comes back through onActivityResult.
                bundle.putSerializable(Constant.ORDER_STATUS, OrderStatus.NEW);
                bundle.putInt(Constant.ORDER_ID, orderID);
                bundle.putBoolean(Constant.ORDER_PERFORM_ACTION, true);
                intent.putExtras(bundle);
                startActivityForResult(intent, NEW_ORDER_ACTION_CODE);
            }

            @Override
            public void onProcessOrder(int position) {
                int orderID = ordersList.get(position).getOrderId();

                // Unlike reject, accept is sent at once with no confirmation.
                acceptOrder(orderID);
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialization();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_new_order, container, false);
        unbinder = ButterKnife.bind(this, view);

        viewInitialization();
        return view;
    }

    private void viewInitialization() {
        simpleDialog = new SimpleDialog(getActivity());

        // The shimmer stays until the host delivers orders through updateData.
        showProgress(true, true, null);
        setStoreDetail();
        prepareForOrders();
        // Called after the adapter is attached, so orders the host pushes from here on have a list
        // to land in.
        statusChangeInterface.onTabVisible(NewOrderFragment.this);
        // A pull asks the host to reload; the spinner is stopped later by showProgress on the next
        // hide.
        sfNewOrder.setOnRefreshListener(() -> statusChangeInterface.onOrderRefreshed());

    }

    private void prepareForOrders() {
        rvNewOrders.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvNewOrders.setAdapter(adapterMaintainOrders);
    }

    private void setStoreDetail() {
        String storeName = MyApp.appPref.getStoreName();
        String storeServiceCatName = MyApp.appPref.getStoreServiceCatName();
        int storeServiceCurrentStatus = MyApp.appPref.getStoreServiceCurrentStatus();
        String storeImage = MyApp.appPref.getStoreImage();

        // A null or blank image URL leaves the image view as inflated.
        if (storeImage != null && storeImage.trim().length() > 0) {
            // A height of 0 lets Picasso keep the aspect ratio at a width of 500 px.
            Picasso.get()
                    .load(storeImage)
                    .resize(500, 0)
                    .into(ivStoreImage);
        }

        tvStoreName.setText(storeName);
        tvStoreType.setText(storeServiceCatName);
        // One listener both sends updates and restyles the switch and label, so every setChecked,
        // from the user or from code, keeps the colours and text in step with the position.
        switchStoreStatus.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Only a switch that is on screen, with no update in flight, sends an update. setChecked
            // from the reply runs while the overlay is still up, so it sends nothing.
            if (buttonView.isShown() && rlProgressbarFull.getVisibility() != View.VISIBLE) {
                updateStoreStatus(isChecked);
            }

            if (isChecked) {
                switchStoreStatus.setBackground(switchStoreStatus.getResources().getDrawable(R.drawable.switch_bg_green_fill));
                switchStoreStatus.getTrackDrawable().setColorFilter(switchStoreStatus.getResources().getColor(R.color.colorAcceptOnlineToggle), PorterDuff.Mode.SRC_IN);
                tvStoreStatus.setText(getString(R.string.online));
                tvStoreStatus.setTextColor(tvStoreStatus.getResources().getColor(R.color.colorAccept));

            } else {
                switchStoreStatus.setBackground(switchStoreStatus.getResources().getDrawable(R.drawable.switch_bg_gray_fill));
                switchStoreStatus.getTrackDrawable().setColorFilter(switchStoreStatus.getResources().getColor(R.color.colorMainBackground), PorterDuff.Mode.SRC_IN);
                tvStoreStatus.setText(getString(R.string.offline));
                tvStoreStatus.setTextColor(tvStoreStatus.getResources().getColor(R.color.colorReject));
            }
        });
        // Checked after the listener is attached, so the colours and label follow the saved state.
        // The view is not on screen yet, so this sends nothing to the server.
        switchStoreStatus.setChecked(storeServiceCurrentStatus == 1);

    }

    /**
     * Sends the requested status and lets the reply decide where the switch ends. Example: the
     * user turns the switch on; the overlay appears, the reply first puts the switch back off, and
     * only a success whose store_current_status is 1 turns it on again.
     */
    private void updateStoreStatus(boolean status) {
        int storeID = MyApp.appPref.getStoreID();
        String accessToken = MyApp.appPref.getAccessToken();
        int storeServiceCatID = MyApp.appPref.getStoreServiceID();

        // The API takes 1 for online and 0 for offline, the same encoding the saved status uses.
        int storeCurrentStatus = status ? 1 : 0;

        // This overlay is what keeps the reply's setChecked calls from sending another update.
        showProgress(true, false, null);
        Call<JsonObject> call = ApiClient.getApiInterface().updateCurrentStatus(storeID, accessToken, storeServiceCatID, storeCurrentStatus);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Nothing is left to show once the screen is gone. Otherwise the switch goes back
                // until the server confirms a status.
                if (!isAdded()) return;
                switchStoreStatus.setChecked(!status);
                if (response.isSuccessful()) {

                    JsonObject responseBody = response.body();
                    if (responseBody != null) {
                        // status and message are read unconditionally. When message_code is
                        // present, it replaces the message with the local text from
                        // CommonUtil.getApiMsg.
                        int statusCode = responseBody.get("status").getAsInt();
                        String msg = responseBody.get("message").getAsString();

                        if (responseBody.get("message_code") != null) {
                            int msgCode = responseBody.get("message_code").getAsInt();
                            msg = CommonUtil.getApiMsg(getActivity(), msgCode);
                        }

                        // Only when apiStatus accepts the status code does the switch move to the
                        // server's value; otherwise it stays reverted.
                        if (CommonUtil.apiStatus(getActivity(), statusCode, msg, true)) {
                            int storeCurrentStatus = responseBody.get("store_current_status").getAsInt();

                            switchStoreStatus.setChecked(storeCurrentStatus == 1);
                        }


                    }

                    // Also reached when the body is null, which leaves the switch reverted and
                    // drops the overlay.
                    showProgress(false, false, null);


                } else {
                    // On a non-2xx reply the switch stays reverted and a server-error snackbar is
                    // shown.
                    CommonUtil.snackBarToast(getView(), getResources().getString(R.string.api_Server_error));
                    showProgress(false, false, null);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.d(TAG, "onFailure: " + t.getMessage());
                // The failure is logged even after the fragment is detached; the UI changes are
                // not made.
                if (!isAdded()) return;
                switchStoreStatus.setChecked(!status);
                CommonUtil.snackBarToast(getView(), getResources().getString(R.string.api_fail_error));
                showProgress(false, false, null);

            }
        });
    }

    /**
     * isShow picks show or hide; on show, isShimmer picks the first-load shimmer over the
     * full-screen overlay. On hide, every loader and the pull spinner are reset, and a non-null
     * isNoRecord brings up the empty view 100 ms later, e.g. "" from onSizeChange shows it while
     * null from updateData keeps it hidden.
     */
    private void showProgress(boolean isShow, boolean isShimmer, String isNoRecord) {
        Log.d(TAG, "showProgress: " + isShow);
        Log.d(TAG, "showProgress: " + isShimmer);
        Log.d(TAG, "showProgress: " + isNoRecord);


        if (isShow) {
            if (isShimmer) {
                smHomeShimmer.startShimmer();
                smHomeShimmer.setVisibility(View.VISIBLE);
            } else
                rlProgressbarFull.setVisibility(View.VISIBLE);
        } else {
            // These fields are null until onCreateView binds them, so a hide before that does
            // nothing.
            if (sfNewOrder != null && smHomeShimmer != null && rlProgressbarFull != null && llLayoutEmptyRecord != null) {
                sfNewOrder.setRefreshing(false);
                smHomeShimmer.stopShimmer();
                smHomeShimmer.setVisibility(View.GONE);
                rlProgressbarFull.setVisibility(View.GONE);
                llLayoutEmptyRecord.setVisibility(View.GONE);

                /*Show the no-record view after a short delay when requested*/

                new Handler().postDelayed(() -> llLayoutEmptyRecord.setVisibility(isNoRecord != null ? View.VISIBLE : View.GONE), 100);

            }
        }

    }

    /**
     * Called by the host with the current NEW orders. A null list only hides the progress.
     */
    public void updateData(List<Orders> orders) {
        Log.d(TAG, "updateData: orders" + orders);
        Log.d(TAG, "updateData:adapterMaintainOrders " + adapterMaintainOrders);

        // A call that has a list but no adapter yet can only come before onCreate; it is dropped
        // and the progress is left as it is.
        if (adapterMaintainOrders != null && orders != null) {
            ordersList = orders;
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

        // Neither request nor result code is checked; only an ORDERS_LIST extra decides whether
        // the host hears of a change.
        if (data != null) {
            Serializable orderListSerializable = data.getSerializableExtra(Constant.ORDERS_LIST);
            Log.d(TAG, "onActivityResult: " + orderListSerializable);

            if (orderListSerializable != null) {
                // Any other Serializable under that key fails here with ClassCastException.
                HomeModel orderList = (HomeModel) orderListSerializable;
                statusChangeInterface.onOrderListChange(orderList);
            }
        }
    }

    /**
     * The host performs the change; the overlay raised here stays until it next calls updateData.
     */
    private void rejectOrder(int id, String reason) {
        statusChangeInterface.onStatusChange(id, ChangeOrderStatus.CHANGE_ORDER_REJECT, reason);
        showProgress(true, false, null);
    }

    private void acceptOrder(int id) {
        statusChangeInterface.onStatusChange(id, ChangeOrderStatus.CHANGE_ORDER_ACCEPT, "");
        showProgress(true, false, null);
    }
    /**
     * The shared SimpleDialog is reconfigured on each call. A reject is sent only when status is
     * true and the entered reason is non-empty.
     */
    private void showRejectDialog(int id) {
        simpleDialog.setTitle(getString(R.string.reject_order))
                .setMessage(getString(R.string.reject_confirmation))
                .setPositiveButton(getString(R.string.ok))
                .setInputFiled(getString(R.string.enter_reason))
                .setButtonClickListener((status, msg) -> {

                    if (status && !TextUtils.isEmpty(msg))
                        rejectOrder(id, msg);

                    // Closes the dialog after either button, including a positive press with an
                    // empty reason, which rejects nothing.
                    simpleDialog.showDialog(false);
                })
                .setNegativeButton(getString(R.string.cancel))
                .showDialog(true);
    }
}
