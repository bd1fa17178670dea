/*
 * Shows one store order's details and lets the store move that order to its next status. onCreate
 * reads the order id, status and an action flag from the intent extras. It sets up the item list,
 * date formats and popup, paints the header from the intent's status, then fetches the full detail
 * from the server. setOrderDetail repaints the status, customer, delivery person, charges, items,
 * cancel and schedule sections from that reply. The action buttons send a status code through
 * updateOrderStatus, which on success sets an OK result, stops MainActivity's shared ring player
 * for accept or reject, and fetches the detail again.
 */
package com.zenvenor.foxgrocery.store.activity;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.zenvenor.foxgrocery.store.MyApp;
import com.zenvenor.foxgrocery.store.R;
import com.zenvenor.foxgrocery.store.adapters.AdapterOrderedItems;
import com.zenvenor.foxgrocery.store.custom_view.SimpleDialog;
import com.zenvenor.foxgrocery.store.models.home_pojo.HomeModel;
import com.zenvenor.foxgrocery.store.models.order_detail.ItemListItem;
import com.zenvenor.foxgrocery.store.models.order_detail.OrderDetailModel;
import com.zenvenor.foxgrocery.store.network.ApiClient;
import com.zenvenor.foxgrocery.store.utils.ChangeOrderStatus;
import com.zenvenor.foxgrocery.store.utils.CommonUtil;
import com.zenvenor.foxgrocery.store.utils.Constant;
import com.zenvenor.foxgrocery.store.utils.OrderStatus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ViewOrderActivity extends AppCompatActivity {

    private static final String TAG = "===viewOrderActivity";

    /**
     * Static, so it is shared by every instance in the process: onStart sets it true and onStop
     * sets it false, so it holds whatever the last of those calls set.
     */
    public static boolean isViewOrderOpen;
    @BindView(R.id.iv_toolbar_more)
    ImageView ivToolbarMore;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_viewOrderItemTotalValue)
    TextView tvViewOrderItemTotalValue;
    @BindView(R.id.tv_viewOrderDeliveryChargesValue)
    TextView tvViewOrderDeliveryChargesValue;
    @BindView(R.id.tv_viewOrderPackingChargesValue)
    TextView tvViewOrderPackingChargesValue;
    @BindView(R.id.tv_viewOrderDiscountValue)
    TextView tvViewOrderDiscountValue;
    @BindView(R.id.tv_viewOrderTaxValue)
    TextView tvViewOrderTaxValue;
    /**
     * Shows the total to pay, filled from getOrderTotalPay in setOrderDetail.
     */
    @BindView(R.id.tv_rideDetailTotalValue)
    TextView tvVideDetailTotalValue;
    @BindView(R.id.tv_viewOrderDetail_positive)
    TextView tvViewOrderDetailPositive;
    @BindView(R.id.tv_viewOrderDetail_negative)
    TextView tvViewOrderDetailNegative;

    @BindView(R.id.rv_viewOrderItems)
    RecyclerView rvViewOrderItems;

    private AdapterOrderedItems adapterOrderedItems;

    /**
     * Read from the ORDER_ID extra with a default of 0; onCreate treats 0 as "no order" and sends
     * no detail request.
     */
    private int orderId;

    @BindView(R.id.ll_viewOrderStatus)
    LinearLayout llViewOrderStatus;
    @BindView(R.id.iv_viewOrderStatus)
    ImageView ivViewOrderStatus;
    @BindView(R.id.tv_viewOrderStatus)
    TextView tvViewOrderStatus;

    @BindView(R.id.tv_viewOrderBookingId)
    TextView tvViewOrderBookingId;
    @BindView(R.id.tv_viewOrderPaymentTypeValue)
    TextView tvViewOrderPaymentTypeValue;

    @BindView(R.id.iv_customerImage)
    ImageView ivCustomerImage;
    @BindView(R.id.tv_viewOrder_customerName)
    TextView tvViewOrderCustomerName;
    @BindView(R.id.tv_viewOrderContact)
    TextView tvViewOrderContact;
    @BindView(R.id.tv_customerDeliveryAddress)
    TextView tvCustomerDeliveryAddress;

    @BindView(R.id.card_viewDetail_deliveryPersonDetail)
    CardView cardViewDetailDeliveryPersonDetail;
    @BindView(R.id.iv_deliveryPersonImage)
    ImageView ivDeliveryPersonImage;
    @BindView(R.id.tv_viewOrder_deliveryPersonName)
    TextView tvViewOrderDeliveryPersonName;
    @BindView(R.id.tv_viewOrderDeliveryPersonContact)
    TextView tvViewOrderDeliveryPersonContact;
    @BindView(R.id.rating_driverAccept)
    RatingBar ratingDriverAccept;

    @BindView(R.id.cl_viewDetailButtons)
    ConstraintLayout clViewDetailButtons;

    @BindView(R.id.rl_progressbar_full)
    RelativeLayout rlProgressbarFull;

    @BindView(R.id.tv_viewOrderDiscountText)
    TextView tvViewOrderDiscountText;

    @BindView(R.id.tv_cancel_reason_VO)
    TextView tvCancelReason;
    @BindView(R.id.tv_cancel_by_value_VO)
    TextView tvCancelByValue;

    @BindView(R.id.tv_cancel_by_title_VO)
    TextView tvCancelByTitle;

    @BindView(R.id.cl_cancel_reason_VO)
    ConstraintLayout clCancelReason;
    @BindView(R.id.cl_schedule_order_layout)
    ConstraintLayout clScheduleOrderLayout;
    @BindView(R.id.tv_schedule_date)
    TextView tvScheduleDate;
    @BindView(R.id.tv_schedule_time)
    TextView tvScheduleTime;
    @BindView(R.id.tv_customerOrderDate)
    TextView tvCustomerOrderDate;
    @BindView(R.id.tv_customerOrderTime)
    TextView tvCustomerOrderTime;
    /**
     * Starts as the ORDER_STATUS extra, which may be null, and is replaced by the server's status
     * in setOrderDetail; progressOrder reads it to choose the next status code.
     */
    private OrderStatus orderStatus;
    /**
     * Its click listener returns true for every item and does nothing else, so picking an entry
     * only closes the menu.
     */
    private PopupMenu popupMenu;
    /**
     * Parses the server's order time; simpleDateFormat and simpleTimeFormat then format the parsed
     * Date for display, all in the US locale, so a time of 14:05:00 shows as 02:05 PM.
     */
    private SimpleDateFormat simpleDateTimeFormat;
    private SimpleDateFormat simpleDateFormat;
    private SimpleDateFormat simpleTimeFormat;
    /**
     * From the ORDER_PERFORM_ACTION extra, default false; while false, setActionButtons hides the
     * button bar whatever the status.
     */
    private boolean performActions;
    /**
     * One dialog instance, reused for every reject confirmation.
     */
    private SimpleDialog simpleDialog;


    /**
     * Its measured width is passed to the item adapter after every layout pass.
     */
    @BindView(R.id.tv_tempBarrierView)
    TextView tvTempBarrierView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_order);

        // Binding must come first, because getIntentData calls setActionButtons, which touches
        // bound views.
        ButterKnife.bind(this);

        Log.d(TAG, "onCreate: =============");

        // Runs before initialization, which paints the header from the status and action flag read
        // here.
        getIntentData();

        initialization();

        // Without extras or an ORDER_ID, no request is made and the screen keeps only what the
        // intent supplied.
        if (orderId != 0) {
            getOrderDetail(orderId);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        isViewOrderOpen = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isViewOrderOpen = false;
    }

    private void getIntentData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            //check Activity is resting from notification if TRUE then send result Ok
            if (bundle.getBoolean(Constant.FROM_NOTIFICATION)) {
                // A successful status change later replaces this with RESULT_OK plus the
                // ORDERS_LIST extra.
                setResult(Activity.RESULT_OK);
            }

            // getSerializable returns null when the key is absent; orderStatus(null) then leaves
            // the header untouched.
            orderStatus = (OrderStatus) bundle.getSerializable(Constant.ORDER_STATUS);
            orderId = bundle.getInt(Constant.ORDER_ID, 0);
            performActions = bundle.getBoolean(Constant.ORDER_PERFORM_ACTION, false);
            // With performActions true, the bar is shown with the reject button hidden and an
            // empty positive label until a status fills them in; with it false, the bar is hidden.
            setActionButtons(performActions, null, null);

            CommonUtil.clearNotification(this, orderId);
        }
    }

    /**
     * Maps a status to its header colour, icon and title, and to its buttons; a null status or an
     * unlisted value changes nothing.
     */
    private void orderStatus(OrderStatus orderStatus) {
        if (orderStatus != null) {
            switch (orderStatus) {
                case NEW:
                    statusNew();
                    break;
                case ACCEPTED:
                    statusAccepted();
                    break;
                case PROCESSING:
                    statusProcessing();
                    break;
                case DISPATCHED:
                    statusDispatch();
                    break;
                case CANCELLED:
                    statusCancelledOrRejected(getString(R.string.cancelled));
                    // Set after statusCancelledOrRejected, so the cancel section's title matches
                    // whichever status ended the order.
                    tvCancelByTitle.setText(getString(R.string.cancel_by) + " : ");
                    break;
                case REJECTED:
                    statusCancelledOrRejected(getString(R.string.rejected));
                    tvCancelByTitle.setText(getString(R.string.rejected_by) + " : ");
                    break;
                case COMPLETE:
                    statusComplete();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * NEW is the only status that offers both buttons, accept and reject.
     */
    private void statusNew() {
        changeStatus(getResources().getColor(R.color.colorYellow), R.drawable.ic_new_order, getString(R.string.newOrder));
        setActionButtons(true, getString(R.string.accept), getString(R.string.reject));
        // NEW and ACCEPTED each set this button's background, so after a NEW to ACCEPTED refresh
        // the green fill is replaced; PROCESSING sets none and keeps the last one.
        tvViewOrderDetailPositive.setBackground(getResources().getDrawable(R.drawable.main_top_left_green_fill_bg_12));
    }

    private void statusComplete() {
        changeStatus(getResources().getColor(R.color.colorHistoryComplate), R.drawable.ic_accept_order, getString(R.string.complete));
        setActionButtons(false, null, null);
    }

    private void statusCancelledOrRejected(String title) {
        changeStatus(getResources().getColor(R.color.colorReject), R.drawable.ic_cancel_order, title);
        setActionButtons(false, null, null);
    }

    private void statusDispatch() {
        changeStatus(getResources().getColor(R.color.colorReject), R.drawable.ic_dispatched_order, getString(R.string.dispatched));
        setActionButtons(false, null, null);
    }

    private void statusProcessing() {
        changeStatus(getResources().getColor(R.color.colorYellow), R.drawable.ic_processing_order, getString(R.string.processing));
        setActionButtons(true, getString(R.string.orderDispatch), null);
    }

    private void statusAccepted() {
        changeStatus(getResources().getColor(R.color.colorYellow), R.drawable.ic_accept_order, getString(R.string.accepted));
        tvViewOrderDetailPositive.setBackground(getResources().getDrawable(R.drawable.main_top_left_primary_fill_bg_12));
        setActionButtons(true, getString(R.string.startProcess), null);
    }

    /**
     * isEnabled shows or hides the whole bar, and a null negative hides the reject button.
     * positive is always written, even when null. Example: statusProcessing passes (true,
     * orderDispatch label, null), giving a visible bar with only the dispatch button. Nothing
     * shows unless performActions is true.
     */
    private void setActionButtons(boolean isEnabled, String positive, String negative) {
        if (performActions) {
            clViewDetailButtons.setVisibility(isEnabled ? View.VISIBLE : View.GONE);

            if (negative == null) {
                tvViewOrderDetailNegative.setVisibility(View.GONE);
            } else {
                tvViewOrderDetailNegative.setVisibility(View.VISIBLE);
                tvViewOrderDetailNegative.setText(negative);
            }
            tvViewOrderDetailPositive.setText(positive);
        } else {
            clViewDetailButtons.setVisibility(View.GONE);
        }
    }

    private void changeStatus(int color, int drawable, String title) {
        // SRC_IN keeps the shape of the background drawable and fills it with the status colour.
        llViewOrderStatus.getBackground().setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        ivViewOrderStatus.setImageResource(drawable);
        tvViewOrderStatus.setText(title);
    }

    private void initialization() {
        tvToolbarTitle.setText(getString(R.string.orderDetail));
        // Created before prepareOrderedItemList, which attaches it to the RecyclerView; items
        // arrive later through updateData.
        adapterOrderedItems = new AdapterOrderedItems();

        prepareOrderedItemList();

        popupMenu = new PopupMenu(this, ivToolbarMore);
        popupMenu.inflate(R.menu.menu_cancel);
        popupMenu.setOnMenuItemClickListener(item -> true);
        simpleDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        simpleDateFormat = new SimpleDateFormat("EEE, d MMM yyyy", Locale.US);
        simpleTimeFormat = new SimpleDateFormat("hh:mm aaa", Locale.US);

        // This listener stays registered, so it fires after every layout pass and pushes the
        // current width each time, including 0 before the first measure.
        tvTempBarrierView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            int width = tvTempBarrierView.getWidth();
            Log.d(TAG, "initialization: " + width);
            adapterOrderedItems.setAmountWidth(width);
        });

        // Needs the bound views and the performActions value read in getIntentData.
        orderStatus(orderStatus);

        simpleDialog = new SimpleDialog(this);
    }

    private void prepareOrderedItemList() {
        rvViewOrderItems.setLayoutManager(new LinearLayoutManager(this));
        rvViewOrderItems.setAdapter(adapterOrderedItems);
    }

    @OnClick({R.id.iv_toolbar_back,
            R.id.iv_toolbar_more,
            R.id.tv_viewOrderDetail_positive,
            R.id.tv_viewOrderDetail_negative})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.iv_toolbar_back:
                onBackPressed();
                break;
            case R.id.iv_toolbar_more:
                popupMenu.show();
                break;
            case R.id.tv_viewOrderDetail_positive:
                progressOrder();
                break;
            case R.id.tv_viewOrderDetail_negative:
                simpleDialog
                        .setTitle("Reject Order")
                        .setMessage("Are you sure to reject order")
                        .setPositiveButton("Ok")
                        .setInputFiled("Enter Reason")
                        .setButtonClickListener((isPositiveButton, message) -> {
                            // A reject is sent only on OK with a non-empty reason; OK with an
                            // empty reason just closes the dialog.
                            if (isPositiveButton && !TextUtils.isEmpty(message)) {
                                rejectOrder(orderId, message);
                            }
                            // Closes the dialog for either button.
                            simpleDialog.showDialog(false);
                        }).setNegativeButton("Cancel").showDialog(true);
                break;
        }
    }

    private void rejectOrder(int orderId, String message) {
        // Reject is one of the two codes after which updateOrderStatus stops the ringing player.
        updateOrderStatus(orderId, ChangeOrderStatus.CHANGE_ORDER_REJECT, message);
    }

    /**
     * Each status moves to the next step by its own code. These codes must match the ones
     * updateOrderStatus checks: accept and reject stop the ring. Any other status, including a null one,
     * sends nothing.
     */
    private void progressOrder() {
        if (orderStatus == OrderStatus.NEW) {
            updateOrderStatus(orderId, ChangeOrderStatus.CHANGE_ORDER_ACCEPT, "");
        } else if (orderStatus == OrderStatus.ACCEPTED) {
            updateOrderStatus(orderId, ChangeOrderStatus.CHANGE_ORDER_START_PROCESSING, "");
        } else if (orderStatus == OrderStatus.PROCESSING) {
            updateOrderStatus(orderId, ChangeOrderStatus.CHANGE_ORDER_DISPATCH, "");
        }
    }

    /**
     * Shows the full-screen progress, then sends the store id, access token and service id from
     * app preferences with the order id. Retrofit calls back on the main thread. An error
     * response, a null body or a network failure hides the progress and shows a snackbar message.
     * A success hands the body to setOrderDetail, which hides the progress itself.
     */
    private void getOrderDetail(int orderId) {
        showProgress(true, null);
        int storeId = MyApp.appPref.getStoreID();
        String accessToken = MyApp.appPref.getAccessToken();
        int serviceId = MyApp.appPref.getStoreServiceID();
        Log.d(TAG, "getOrderDetail: sId::" + storeId + " sServiceId::" + serviceId + " oId::" + orderId);
        ApiClient.getApiInterface().getOrderDetail(storeId, accessToken, serviceId, orderId).enqueue(new Callback<OrderDetailModel>() {
            @Override
            public void onResponse(Call<OrderDetailModel> call, Response<OrderDetailModel> response) {
                if (response.isSuccessful()) {
                    OrderDetailModel orderDetail = response.body();
                    if (orderDetail != null) {
                        Log.d(TAG, "onResponse: cancelBy===" + orderDetail.getCancelBy() + " cancelReason===" + orderDetail.getCancelReason());
                        setOrderDetail(orderDetail);
                    } else {
                        showProgress(false, getResources().getString(R.string.api_Server_error));
                    }
                } else {
                    showProgress(false, getResources().getString(R.string.api_Server_error));
                }
            }

            @Override
            public void onFailure(Call<OrderDetailModel> call, Throwable t) {
                Log.d(TAG, "onFailure: " + t.getMessage());
                showProgress(false, getResources().getString(R.string.api_fail_error));
            }
        });
    }

    private void setOrderDetail(OrderDetailModel orderDetail) {
        Log.d(TAG, "setOrderDetail: " + orderDetail.toString());
        showProgress(false, null);
        int apiStatus = orderDetail.getStatus();
        String apiMessage = CommonUtil.getApiMsg(this, orderDetail.getMessageCode());
        // Everything below runs only when the reply's status passes CommonUtil.apiStatus;
        // otherwise the mapped message is shown.
        if (CommonUtil.apiStatus(this, apiStatus, apiMessage, true)) {
            // Replaces the intent's status so that later taps in progressOrder act on the server's
            // current state.
            orderStatus = CommonUtil.checkOrderStatus(orderDetail.getOrderStatus());
            orderStatus(orderStatus);
            String customerImage = orderDetail.getCustomerImage();
            String customerName = orderDetail.getCustomerName();
            String customerMobile = orderDetail.getCustomerContact();
            String deliveryAddress = orderDetail.getDeliveryAddress();
            String orderDateTime = orderDetail.getOrderDateTime();
            String bookingId = orderDetail.getOrderNo();

            double itemPrice = orderDetail.getOrderItemTotal();
            double deliveryCharge = orderDetail.getOrderDeliveryCost();
            double packagingCharge = orderDetail.getOrderPackagingCost();
            double discountCharge = orderDetail.getOrderDiscountCost();
            double taxCharge = orderDetail.getOrderTax();
            double totalPriceCharge = orderDetail.getOrderTotalPay();
            String paymentType = CommonUtil.getPaymentType(this, orderDetail.getPaymentType());

            try {
                // If parsing fails, the date and time views keep their earlier text.
                Date orderDate = simpleDateTimeFormat.parse(orderDateTime);
                String strDate = simpleDateFormat.format(orderDate);
                String strTime = simpleTimeFormat.format(orderDate);
                tvCustomerOrderDate.setText(strDate);
                tvCustomerOrderTime.setText(strTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            //customer detail
            if (!TextUtils.isEmpty(customerImage)) {
                // A target height of 0 lets Picasso scale the image to 500 pixels wide while
                // keeping its aspect ratio.
                Picasso.get().load(customerImage).resize(500, 0).into(ivCustomerImage);
            }
            tvViewOrderCustomerName.setText(customerName);
            tvViewOrderContact.setText(customerMobile);
            tvCustomerDeliveryAddress.setText(deliveryAddress);

            //delivery person detail
            String deliveryPersonName = orderDetail.getDeliveryPersonName();
            // The delivery person card is shown only when the reply names one.
            if (!TextUtils.isEmpty(deliveryPersonName)) {
                cardViewDetailDeliveryPersonDetail.setVisibility(View.VISIBLE);
                String deliveryPersonContact = orderDetail.getDeliveryPersonContactNo();
                double deliveryPersonRating = orderDetail.getDeliveryPersonRating();
                String deliveryPersonImage = orderDetail.getDeliveryPersonImage();

                // RatingBar takes a float, so the double rating is narrowed.
                ratingDriverAccept.setRating((float) deliveryPersonRating);
                tvViewOrderDeliveryPersonName.setText(deliveryPersonName);
                tvViewOrderDeliveryPersonContact.setText(deliveryPersonContact);
                if (!TextUtils.isEmpty(deliveryPersonImage)) {
                    Picasso.get().load(deliveryPersonImage).resize(500, 0).into(ivDeliveryPersonImage);
                }
            }

            tvViewOrderBookingId.setText(getString(R.string.bookingID) + " " + bookingId);

            tvViewOrderItemTotalValue.setText(CommonUtil.getPriceWithCurrency(itemPrice));
            tvViewOrderDeliveryChargesValue.setText(CommonUtil.getPriceWithCurrency(deliveryCharge));
            tvViewOrderPackingChargesValue.setText(CommonUtil.getPriceWithCurrency(packagingCharge));
            // The discount rows become visible only for a positive amount; a discount of 0.0
            // leaves them as the layout set them.
            if (discountCharge > 0) {
                tvViewOrderDiscountValue.setVisibility(View.VISIBLE);
                tvViewOrderDiscountText.setVisibility(View.VISIBLE);
                tvViewOrderDiscountValue.setText(CommonUtil.getPriceWithCurrency(discountCharge));
            }
            tvViewOrderTaxValue.setText(CommonUtil.getPriceWithCurrency(taxCharge));
            tvVideDetailTotalValue.setText(CommonUtil.getPriceWithCurrency(totalPriceCharge));

            tvViewOrderPaymentTypeValue.setText(paymentType);

            List<ItemListItem> itemList = orderDetail.getItemList();
            adapterOrderedItems.updateData(itemList);

            //set cancel reason and cancel by
            String cancelReason = orderDetail.getCancelReason();
            // The cancel-by title was already set by orderStatus above, for CANCELLED or REJECTED.
            if (!TextUtils.isEmpty(cancelReason)) {
                clCancelReason.setVisibility(View.VISIBLE);
                tvCancelByValue.setText(orderDetail.getCancelBy());
                tvCancelReason.setText(orderDetail.getCancelReason());
            }

            //if schedule order
            if (orderDetail.getBookingType() == 2) {
                // The schedule date and time are shown as the server sends them, unlike the order
                // time, which is reparsed and reformatted.
                clScheduleOrderLayout.setVisibility(View.VISIBLE);

                String scheduleOrderDate = orderDetail.getScheduleOrderDate();
                String scheduleOrderTime = orderDetail.getScheduleOrderTime();

                tvScheduleDate.setText(scheduleOrderDate);
                tvScheduleTime.setText(scheduleOrderTime);
            }

        } else {
            showProgress(false, apiMessage);
        }
    }

    /**
     * Non-reject changes pass an empty message. The progress shown here stays up through the
     * follow-up getOrderDetail call on success, and is hidden only by that call's result or by an
     * error.
     */
    private void updateOrderStatus(int orderId, int updateStatus, String message) {
        int storeId = MyApp.appPref.getStoreID();
        String accessToken = MyApp.appPref.getAccessToken();
        int serviceId = MyApp.appPref.getStoreServiceID();
        showProgress(true, null);
        ApiClient.getApiInterface().updateOrderStatus(
                storeId,
                accessToken,
                serviceId,
                orderId,
                updateStatus,
                message
        ).enqueue(new Callback<HomeModel>() {
            @Override
            public void onResponse(Call<HomeModel> call, Response<HomeModel> response) {
                Log.d(TAG, "onResponse: " + response);
                if (response.isSuccessful()) {
                    HomeModel body = response.body();
                    Log.d(TAG, "onResponse: " + body);
                    if (body != null) {
                        int status = body.getStatus();
                        String apiMessage = body.getMessage();
                        boolean isSuccess = CommonUtil.apiStatus(ViewOrderActivity.this, status, apiMessage, true);
                        if (isSuccess) {
                            // The returned HomeModel goes back to the caller in the result intent
                            // under ORDERS_LIST.
                            setResult(Activity.RESULT_OK, getIntent().putExtra(Constant.ORDERS_LIST, body));
                            //this for if user Accept or reject order then stop ring the order
                            if (ChangeOrderStatus.CHANGE_ORDER_ACCEPT == updateStatus || ChangeOrderStatus.CHANGE_ORDER_REJECT == updateStatus) {
                                stopRing();
                            }
                            // Fetches the detail again so the header and buttons follow the new
                            // status.
                            getOrderDetail(orderId);
                        } else {
                            showProgress(false, apiMessage);
                        }
                    } else {
                        showProgress(false, getResources().getString(R.string.api_Server_error));
                    }
                } else {
                    showProgress(false, getResources().getString(R.string.api_Server_error));
                }
            }

            @Override
            public void onFailure(Call<HomeModel> call, Throwable t) {
                showProgress(false, getResources().getString(R.string.api_fail_error));
            }
        });
    }

    /**
     * A message is shown only when hiding the progress; passing null hides it silently.
     */
    private void showProgress(boolean isShow, String message) {
        if (isShow) {
            rlProgressbarFull.setVisibility(View.VISIBLE);
        } else {
            rlProgressbarFull.setVisibility(View.GONE);
            if (message != null) {
                CommonUtil.snackBarToast(tvToolbarTitle, message);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Still runs after super.onBackPressed, which finishes the activity, so leaving the screen
        // silences the ring.
        stopRing();
    }

    /**
     * Acts only while the shared player is playing. It stops and releases it, then clears the
     * static reference so that later null checks see no player. A paused player is left as it is.
     */
    private void stopRing() {
        if (MainActivity.mMediaPlayer != null && MainActivity.mMediaPlayer.isPlaying()) {
            MainActivity.mMediaPlayer.stop();
            MainActivity.mMediaPlayer.release();
            MainActivity.mMediaPlayer = null;
        }
    }
}
