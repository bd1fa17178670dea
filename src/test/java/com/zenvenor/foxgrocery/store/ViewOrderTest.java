/*
 * Opens order details from home's order lists and from order history, and checks what each detail
 * shows and which action buttons it offers for the order's status. Each detail is built from the
 * intent the tap started, and open waits until the server's answer is on screen. The positive
 * button moves an order from new to accepted, then processing, then dispatched; the negative
 * button rejects it once a reason is given. The accept test hands the detail's result back to home
 * with receiveResult, so home's lists are checked after that hand-off.
 */
package com.zenvenor.foxgrocery.store;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvenor.foxgrocery.store.activity.MainActivity;
import com.zenvenor.foxgrocery.store.activity.OrderHistoryActivity;
import com.zenvenor.foxgrocery.store.activity.ViewOrderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ViewOrderTest extends AppTest {
    @Test
    public void newOrderDetailAcceptsAndHandsTheListsBackHome() {
        MainActivity home = openHome();
        RecyclerView fresh = home.findViewById(R.id.rv_newOrders);
        // The second new order's view button starts the detail for a result.
        click(fresh.getChildAt(1).findViewById(R.id.tv_order_view));
        // The intent is kept so the detail's result can later be returned against it.
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        ViewOrderActivity order = open(started.intent);
        assertEquals("Tom Becker", text(order, R.id.tv_viewOrder_customerName));
        assertEquals("48 Oak Avenue, Springfield", text(order, R.id.tv_customerDeliveryAddress));
        // Date and time are read from two views joined with a space.
        assertEquals("Mon, 20 May 2024 10:02 AM", text(order, R.id.tv_customerOrderDate) + " " + text(order, R.id.tv_customerOrderTime));
        RecyclerView items = order.findViewById(R.id.rv_viewOrderItems);
        assertEquals(Arrays.asList("Whole Wheat Bread", "Cheddar Cheese (200 g)"), rows(items, R.id.tv_customer_orderedItemName));
        assertEquals(Arrays.asList("x2", "x1"), rows(items, R.id.tv_customer_orderedItemQuantity));
        assertEquals(Arrays.asList("$2.5", "$4.0"), rows(items, R.id.tv_customer_orderedItemAmount));
        // Items come to 2 × 2.5 + 1 × 4.0 = 9.0, and 9.0 + 2.0 delivery + 1.5 packing + 0.8 tax =
        // 13.3.
        assertEquals("$9.0 $2.0 $1.5 $0.8 $13.3", text(order, R.id.tv_viewOrderItemTotalValue) + " " + text(order, R.id.tv_viewOrderDeliveryChargesValue)
                + " " + text(order, R.id.tv_viewOrderPackingChargesValue) + " " + text(order, R.id.tv_viewOrderTaxValue) + " " + text(order, R.id.tv_rideDetailTotalValue));
        // This order has no discount, so its value is hidden.
        assertFalse(shown(order, R.id.tv_viewOrderDiscountValue));
        assertEquals("Card", text(order, R.id.tv_viewOrderPaymentTypeValue));
        assertEquals("New Order", text(order, R.id.tv_viewOrderStatus));
        // The order is scheduled, so the schedule block shows its date and time.
        assertTrue(shown(order, R.id.cl_schedule_order_layout));
        assertEquals("2024-05-21 06:30 PM", text(order, R.id.tv_schedule_date) + " " + text(order, R.id.tv_schedule_time));
        assertFalse(shown(order, R.id.card_viewDetail_deliveryPersonDetail));
        assertEquals("Reject", text(order, R.id.tv_viewOrderDetail_negative));
        // Accepting a new order moves it to accepted, and the buttons change with the status.
        click(order.findViewById(R.id.tv_viewOrderDetail_positive));
        waitFor(() -> "Accepted".equals(text(order, R.id.tv_viewOrderStatus)));
        assertEquals("Start Processing", text(order, R.id.tv_viewOrderDetail_positive));
        assertFalse(shown(order, R.id.tv_viewOrderDetail_negative));
        // Going back finishes the detail with its result set.
        order.onBackPressed();
        assertTrue(order.isFinishing());
        // Robolectric does not route a finished activity's result back by itself, so the result
        // code and intent are delivered to home by hand.
        shadowOf(home).receiveResult(started.intent, shadowOf(order).getResultCode(), shadowOf(order).getResultIntent());
        // One new order remains, and the accepted list now begins with the order just accepted.
        assertEquals(1, fresh.getAdapter().getItemCount());
        assertEquals(Arrays.asList("Tom Becker", "Maria Lopez"), rows(home.findViewById(R.id.rv_acceptedOrders), R.id.tv_order_customerName));
    }

    @Test
    public void detailButtonsFollowTheStatusUntilDispatch() {
        MainActivity home = openHome();
        click(((RecyclerView) home.findViewById(R.id.rv_acceptedOrders)).getChildAt(0).findViewById(R.id.tv_order_view));
        ViewOrderActivity order = open(shadowOf(home).getNextStartedActivityForResult().intent);
        // This accepted order carries a $1.0 discount, so both the value and its label are shown.
        assertEquals("$1.0", text(order, R.id.tv_viewOrderDiscountValue));
        assertTrue(shown(order, R.id.tv_viewOrderDiscountText));
        assertEquals("Start Processing", text(order, R.id.tv_viewOrderDetail_positive));
        assertFalse(shown(order, R.id.tv_viewOrderDetail_negative));
        click(order.findViewById(R.id.tv_viewOrderDetail_positive));
        waitFor(() -> "Processing".equals(text(order, R.id.tv_viewOrderStatus)));
        assertEquals("Dispatch Order", text(order, R.id.tv_viewOrderDetail_positive));
        click(order.findViewById(R.id.tv_viewOrderDetail_positive));
        waitFor(() -> "Dispatched".equals(text(order, R.id.tv_viewOrderStatus)));
        // Once the order is dispatched, the action buttons are gone.
        assertFalse(shown(order, R.id.cl_viewDetailButtons));
    }

    @Test
    public void rejectFromDetailNeedsAReasonAndThenShowsIt() {
        MainActivity home = openHome();
        click(((RecyclerView) home.findViewById(R.id.rv_newOrders)).getChildAt(0).findViewById(R.id.tv_order_view));
        ViewOrderActivity order = open(shadowOf(home).getNextStartedActivityForResult().intent);
        click(order.findViewById(R.id.tv_viewOrderDetail_negative));
        Dialog reject = ShadowDialog.getLatestDialog();
        // Confirming with no reason leaves the dialog open.
        click(reject.findViewById(R.id.btn_dialogPositive));
        assertTrue(reject.isShowing());
        ((EditText) reject.findViewById(R.id.edt_dialog)).setText("Shop closing early");
        click(reject.findViewById(R.id.btn_dialogPositive));
        waitFor(() -> "Rejected".equals(text(order, R.id.tv_viewOrderStatus)));
        // The title and the store's name are read from two views and joined.
        assertEquals("Rejected by : Green Basket", text(order, R.id.tv_cancel_by_title_VO) + text(order, R.id.tv_cancel_by_value_VO));
        assertEquals("Shop closing early", text(order, R.id.tv_cancel_reason_VO));
        assertFalse(shown(order, R.id.cl_viewDetailButtons));
    }

    @Test
    public void dispatchedRowShowsTheDeliveryPersonAndNoActions() {
        MainActivity home = openHome();
        click(((RecyclerView) home.findViewById(R.id.rv_dispatchedOrders)).getChildAt(0).findViewById(R.id.tv_order_view));
        ViewOrderActivity order = open(nextStarted());
        // A dispatched order shows its delivery person's card.
        assertTrue(shown(order, R.id.card_viewDetail_deliveryPersonDetail));
        assertEquals("Sam Rivera", text(order, R.id.tv_viewOrder_deliveryPersonName));
        assertFalse(shown(order, R.id.cl_viewDetailButtons));
    }

    @Test
    public void fromHistoryEvenANewOrderHasNoActions() {
        logInSeededStore();
        // History is built directly after login, without home.
        OrderHistoryActivity history = Robolectric.buildActivity(OrderHistoryActivity.class).setup().get();
        RecyclerView list = history.findViewById(R.id.rv_orderHistory);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        rows(list, R.id.tv_order_customerName);
        click(list.getChildAt(0));
        ViewOrderActivity order = open(nextStarted());
        assertEquals("Tom Becker", text(order, R.id.tv_viewOrder_customerName));
        assertEquals("New Order", text(order, R.id.tv_viewOrderStatus));
        // Opened from history, even a new order offers no actions.
        assertFalse(shown(order, R.id.cl_viewDetailButtons));
    }

    /** Opens the order detail and waits for the server's answer to show. */
    private static ViewOrderActivity open(Intent intent) {
        // Fails early if the intent was meant for another screen.
        assertEquals(ViewOrderActivity.class.getName(), intent.getComponent().getClassName());
        ViewOrderActivity order = Robolectric.buildActivity(ViewOrderActivity.class, intent).setup().get();
        // Both conditions must hold: the overlay is gone and the customer name is filled, so the
        // server's answer has been bound.
        waitFor(() -> !shown(order, R.id.rl_progressbar_full) && !text(order, R.id.tv_viewOrder_customerName).isEmpty());
        return order;
    }
}
