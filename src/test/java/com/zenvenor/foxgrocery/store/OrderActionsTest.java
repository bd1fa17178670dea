/*
 * Robolectric tests for the order actions in the home screen's tabs. Each test opens home with the
 * seeded store's orders, clicks a row's action, and waits for list counts to change, since the
 * lists update only after the server answers. The first test follows one order from the new tab
 * through accepted and processing to dispatched. The second test shows that rejecting an order
 * needs a typed reason, which is then stored on the server. The third shows that a server refusal
 * is reported as a snackbar and the tab's progress overlay is hidden again.
 */
package com.zenvenor.foxgrocery.store;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvenor.foxgrocery.store.activity.MainActivity;
import com.zenvenor.foxgrocery.store.models.order_detail.OrderDetailModel;
import com.zenvenor.foxgrocery.store.network.ApiClient;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class OrderActionsTest extends AppTest {
    @Test
    public void eachTabActionMovesTheOrderToTheNextTab() {
        MainActivity home = openHome();
        RecyclerView fresh = home.findViewById(R.id.rv_newOrders), accepted = home.findViewById(R.id.rv_acceptedOrders);
        RecyclerView processing = home.findViewById(R.id.rv_processingOrders), dispatched = home.findViewById(R.id.rv_dispatchedOrders);
        // Each tab's action button names its own step: Accept, then Start Processing, then
        // Dispatch Order.
        assertEquals("Accept", rows(fresh, R.id.tv_order_process).get(0));
        click(fresh.getChildAt(0).findViewById(R.id.tv_order_process));
        // The new tab drops from two orders to one, and the accepted order appears first in the
        // accepted list, ahead of the one already there.
        waitFor(() -> fresh.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("Priya Shah", "Maria Lopez"), rows(accepted, R.id.tv_order_customerName));
        assertEquals("Start Processing", rows(accepted, R.id.tv_order_process).get(0));
        click(accepted.getChildAt(0).findViewById(R.id.tv_order_process));
        waitFor(() -> processing.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("Priya Shah", "James Carter"), rows(processing, R.id.tv_order_customerName));
        assertEquals("Dispatch Order", rows(processing, R.id.tv_order_process).get(0));
        click(processing.getChildAt(0).findViewById(R.id.tv_order_process));
        waitFor(() -> dispatched.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("Priya Shah", "Aisha Khan"), rows(dispatched, R.id.tv_order_customerName));
        // After three actions, no progress overlay is left covering home.
        assertFalse(shown(home, R.id.rl_progressbar_full));
    }

    @Test
    public void rejectSendsNothingWithoutAReasonAndTheReasonWithIt() throws Exception {
        MainActivity home = openHome();
        RecyclerView fresh = home.findViewById(R.id.rv_newOrders);
        click(fresh.getChildAt(0).findViewById(R.id.tv_order_reject));
        Dialog reject = ShadowDialog.getLatestDialog();
        // Confirming with an empty reason keeps the dialog open and leaves the tab's overlay
        // hidden, so no request was sent.
        click(reject.findViewById(R.id.btn_dialogPositive));
        assertTrue(reject.isShowing());
        assertEquals(View.GONE, tab(home, 0).findViewById(R.id.rl_progressbar_full).getVisibility());
        ((EditText) reject.findViewById(R.id.edt_dialog)).setText("Out of apples");
        click(reject.findViewById(R.id.btn_dialogPositive));
        assertFalse(reject.isShowing());
        waitFor(() -> fresh.getAdapter().getItemCount() == 1);
        // Reads order 101 back for store 1 and service 11: it has status 3, and the typed reason
        // is stored as its cancel reason.
        OrderDetailModel order = ApiClient.getApiInterface().getOrderDetail(1, MyApp.appPref.getAccessToken(), 11, 101).execute().body();
        assertEquals(3, order.getOrderStatus());
        assertEquals("Out of apples", order.getCancelReason());
    }

    @Test
    public void refusedActionShowsTheServerMessageAndFreesTheTab() throws Exception {
        MainActivity home = openHome();
        // Order 101 is accepted on another device meanwhile.
        ApiClient.getApiInterface().updateOrderStatus(1, MyApp.appPref.getAccessToken(), 11, 101, 2, "").execute();
        RecyclerView fresh = home.findViewById(R.id.rv_newOrders);
        click(fresh.getChildAt(0).findViewById(R.id.tv_order_process));
        waitFor(() -> "This order has already been accepted".equals(snackbar(home)));
        // The refusal must also hide the tab's overlay, otherwise the tab would stay blocked.
        assertEquals(View.GONE, tab(home, 0).findViewById(R.id.rl_progressbar_full).getVisibility());
    }

    private static View tab(MainActivity home, int position) {
        // Relies on the fragment manager listing the tab fragments in tab order; position 0 is the
        // new-orders tab.
        return home.getSupportFragmentManager().getFragments().get(position).getView();
    }
}
