/*
 * Shows a store's order history: on creation it sets the title, attaches an adapter and a row
 * click listener to the list, and fetches the history through the API with the store ID, access
 * token and service ID saved in app preferences. A shimmer placeholder runs while the request is
 * open and is hidden on every outcome, with a snackbar for server or network errors. When the
 * response status is accepted, the cancelled, completed and pending order counts, the pending
 * payment total and the list are filled in. The list is also kept in a field, which the row click
 * listener reads to open ViewOrderActivity for the tapped order in view-only mode.
 */
package com.zenvenor.foxgrocery.store.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zenvenor.foxgrocery.store.MyApp;
import com.zenvenor.foxgrocery.store.R;
import com.zenvenor.foxgrocery.store.adapters.AdapterOrderHistory;
import com.zenvenor.foxgrocery.store.models.order_history.OrderHistoryItem;
import com.zenvenor.foxgrocery.store.models.order_history.OrderHistoryModel;
import com.zenvenor.foxgrocery.store.network.ApiClient;
import com.zenvenor.foxgrocery.store.utils.CommonUtil;
import com.zenvenor.foxgrocery.store.utils.Constant;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderHistoryActivity extends AppCompatActivity {

    // declare all views related to activity
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.sm_order_shimmer)
    ShimmerFrameLayout smOrderShimmer;
    @BindView(R.id.rv_orderHistory)
    RecyclerView rvOrderHistory;
    @BindView(R.id.tv_pendingPaymentValue)
    TextView tvPendingPaymentValue;
    @BindView(R.id.tv_completeValue)
    TextView tvCompleteValue;
    @BindView(R.id.tv_pendingOrdersValue)
    TextView tvPendingOrdersValue;
    @BindView(R.id.tv_cancelOrdersValue)
    TextView tvCancelOrdersValue;

    // other global declaration
    AdapterOrderHistory adapterOrderHistory;
    /**
     * The same list is passed to the adapter, so an adapter position indexes it directly; it stays
     * null until a successful response arrives.
     */
    List<OrderHistoryItem> orderHistory;

    /**
     * init Activity when on Create call
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_history);
        // Binding must follow setContentView, since it looks up the views in the content just set.
        ButterKnife.bind(this);

        initialization();
    }

    /**
     * initialize all variables and calling api
     */
    private void initialization() {

        tvToolbarTitle.setText(getString(R.string.orderHistory));
        // Created before prepareHistory, which installs the click listener on it.
        adapterOrderHistory = new AdapterOrderHistory();
        prepareHistory();
    }

    /**
     * method to set adapter for recycler
     */
    private void prepareHistory() {

        rvOrderHistory.setLayoutManager(new LinearLayoutManager(this));

        // set Clicklistener
        adapterOrderHistory.setOrderClickListener(position -> {

            // The position comes from the adapter, whose list is this field, so row 0 maps to
            // orderHistory.get(0).
            int orderStatus = orderHistory.get(position).getOrderStatus();
            int orderId = orderHistory.get(position).getOrderId();

            // open order details with perform action disabled
            Intent intent = new Intent(OrderHistoryActivity.this, ViewOrderActivity.class);
            // The raw status code goes through CommonUtil.checkOrderStatus before it is put into
            // the extra.
            intent.putExtra(Constant.ORDER_STATUS, CommonUtil.checkOrderStatus(orderStatus));
            intent.putExtra(Constant.ORDER_ID, orderId);
            intent.putExtra(Constant.ORDER_PERFORM_ACTION, false);
            startActivity(intent);

        });

        rvOrderHistory.setAdapter(adapterOrderHistory);

        // Fetched last, after the adapter and listener are in place, so the response only has to
        // update the adapter.
        getOrderHistory(); //api calling
    }

    /**
     * click handler for toolbar back
     *
     * @param view {@link View}
     */
    @OnClick({R.id.iv_toolbar_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_back:
                onBackPressed();
                break;
        }
    }

    // show/hide views on Error or Success event
    private void showProgress(boolean show, String msg) {
        // The shimmer animation is started and stopped together with its visibility, so it does
        // not run while hidden.
        if (show) {
            smOrderShimmer.startShimmer();
            smOrderShimmer.setVisibility(View.VISIBLE);
        } else {
            smOrderShimmer.stopShimmer();
            smOrderShimmer.setVisibility(View.GONE);
            // A null message means success, so hiding the shimmer then shows no snackbar.
            if (msg != null) CommonUtil.snackBarToast(tvToolbarTitle, msg);
        }
    }

    /**
     * api to get order history and order counts of the store
     */
    private void getOrderHistory() {

        showProgress(true, null); // show progress

        int storeID = MyApp.appPref.getStoreID();
        String accessToken = MyApp.appPref.getAccessToken();
        int storeServiceID = MyApp.appPref.getStoreServiceID();

        ApiClient.getApiInterface().getOrderHistory(storeID, accessToken, storeServiceID)
                .enqueue(new Callback<OrderHistoryModel>() {
                    @Override
                    public void onResponse(Call<OrderHistoryModel> call, Response<OrderHistoryModel> response) {

                        if (response.isSuccessful()) {
                            OrderHistoryModel model = response.body();
                            // A null body skips the view updates but still falls through to hide
                            // the shimmer.
                            if (model != null) OrderHistoryModelResponse(model); // data manipulation

                            showProgress(false, null);

                        } else showProgress(false, getResources().getString(R.string.api_Server_error));
                    }

                    @Override
                    public void onFailure(Call<OrderHistoryModel> call, Throwable t) {
                        showProgress(false, getResources().getString(R.string.api_fail_error));
                    }
                });

    }

    /**
     * @param model api response
     *              set order counts, pending payments and history list on views
     */
    private void OrderHistoryModelResponse(OrderHistoryModel model) {
        // message taken from response message code
        int status = model.getStatus();
        // The message is resolved before the status check so it can be shown if the status is
        // rejected.
        String msg = CommonUtil.getApiMsg(this, model.getMessageCode());

        // Views are filled only when apiStatus accepts the status; otherwise the shimmer is hidden
        // and the message shown, and the caller then hides it again with no message.
        if (CommonUtil.apiStatus(this, status, msg, true)) {

            int canceledOrder = model.getCanceledOrder();
            int completedOrder = model.getCompletedOrder();
            int pendingOrder = model.getPendingOrder();


            // Pending payments is a double, formatted with the store currency by
            // getPriceWithCurrency.
            double pendingPayments = model.getPendingPayments();
            // currency set
            String currencyPrice = CommonUtil.getPriceWithCurrency(pendingPayments);

            // set to view
            tvPendingPaymentValue.setText(currencyPrice);

            //set to view
            tvCompleteValue.setText("" + completedOrder);
            // Counts become text by concatenation, so 3 shows as "3"; setText with a bare int
            // would be read as a string resource id.
            tvPendingOrdersValue.setText("" + pendingOrder);
            tvCancelOrdersValue.setText("" + canceledOrder);

            // Stored before updating the adapter so that the click listener and the adapter refer
            // to the same list.
            orderHistory = model.getOrderHistory();
            adapterOrderHistory.updateList(orderHistory);

        } else showProgress(false, msg);

    }


}
