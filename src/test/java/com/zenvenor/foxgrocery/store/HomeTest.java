/*
 * Runs the home screen after a real login against the stub server. Most tests start from openHome,
 * which logs the seeded store in and waits until the shimmer hides; the seeded data gives two new
 * orders and one each in the accepted, processing and dispatched tabs. The tests cover the header
 * and tabs, pull-to-refresh, the one-time demo dialog, the online switch with the server up or
 * down, recreation, the drawer, logout, an expired session and the mapping of server order codes.
 */
package com.zenvenor.foxgrocery.store;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.zenvenor.foxgrocery.store.activity.ChangePasswordActivity;
import com.zenvenor.foxgrocery.store.activity.EditProfileActivity;
import com.zenvenor.foxgrocery.store.activity.MainActivity;
import com.zenvenor.foxgrocery.store.activity.OfferActivity;
import com.zenvenor.foxgrocery.store.activity.OrderHistoryActivity;
import com.zenvenor.foxgrocery.store.activity.ProductActivity;
import com.zenvenor.foxgrocery.store.activity.SelectLanguageAndCurrency;
import com.zenvenor.foxgrocery.store.activity.SettingActivity;
import com.zenvenor.foxgrocery.store.network.ApiClient;
import com.zenvenor.foxgrocery.store.utils.CommonUtil;
import com.zenvenor.foxgrocery.store.utils.OrderStatus;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTest {
    @Test
    public void homeShowsOwnerStoreAndTheFourTabs() {
        MainActivity home = openHome();
        assertEquals("Alex Morgan", text(home, R.id.tv_nav_name));
        // The navigation footer shows the version name and code.
        assertEquals("V1.1 1", text(home, R.id.tv_nav_version));
        assertEquals("Green Basket", text(home, R.id.tv_storeName));
        assertEquals("Grocery", text(home, R.id.tv_storeType));
        assertEquals("Online", text(home, R.id.tv_storeStatus));
        TabLayout tabs = home.findViewById(R.id.tabs);
        assertEquals("Dispatched", tabs.getTabAt(3).getText().toString());
        // rows lays the list out first, so only the rows on screen are read; the dispatched tab is
        // checked by its process text instead of the customer name.
        assertEquals(Arrays.asList("Priya Shah", "Tom Becker"), rows(home.findViewById(R.id.rv_newOrders), R.id.tv_order_customerName));
        assertEquals(Arrays.asList("Maria Lopez"), rows(home.findViewById(R.id.rv_acceptedOrders), R.id.tv_order_customerName));
        assertEquals(Arrays.asList("James Carter"), rows(home.findViewById(R.id.rv_processingOrders), R.id.tv_order_customerName));
        assertEquals(Arrays.asList("On the way"), rows(home.findViewById(R.id.rv_dispatchedOrders), R.id.tv_order_process));
    }

    @Test
    public void pullToRefreshReloadsTheTabsAndAnEmptyTabSaysSo() throws Exception {
        MainActivity home = openHome();
        // Order 104 is dispatched elsewhere; the pull brings it over.
        ApiClient.getApiInterface().updateOrderStatus(MyApp.appPref.getStoreID(), MyApp.appPref.getAccessToken(),
                11, 104, 8, "").execute();
        // The processing tab's refresh layout is the one pulled; the refresh reloads every tab.
        SwipeRefreshLayout pull = home.findViewById(R.id.sf_processingOrder);
        // SwipeRefreshLayout keeps its listener in a private field with no getter, so reflection
        // is used to fire it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh(); // the pull gesture
        RecyclerView dispatched = home.findViewById(R.id.rv_dispatchedOrders);
        // The dispatched tab grows from one to two once the moved order comes back, since code 8
        // maps to DISPATCHED.
        waitFor(() -> dispatched.getAdapter().getItemCount() == 2);
        // Gives the tabs time to switch their empty-state views after the lists change.
        idleFor(200);
        // Each tab's empty-state view is a sibling of its refresh layout, so it is found through
        // the parent.
        View processing = (View) pull.getParent();
        assertEquals(View.VISIBLE, processing.findViewById(R.id.ll_layout_emptyRecord).getVisibility());
        // The New tab still holds orders, so its empty view stays GONE.
        assertEquals(View.GONE, ((View) home.findViewById(R.id.sf_newOrder).getParent()).findViewById(R.id.ll_layout_emptyRecord).getVisibility());
    }

    @Test
    public void demoDialogShowsOnceAndItsOkIsRemembered() {
        openHome();
        // The demo dialog appears after a delay, so the looper's clock is moved a second ahead.
        idleFor(1000);
        Dialog demo = ShadowDialog.getLatestDialog();
        assertTrue(demo.isShowing());
        click(demo.findViewById(R.id.btn_dialog_ok));
        assertFalse(demo.isShowing());
        assertTrue(MyApp.appPref.getIsDemoDialogOpen());
        // A second home after OK shows no new dialog, so the latest dialog is still the first one.
        startHome(new Intent(app, MainActivity.class));
        idleFor(1000);
        assertSame(demo, ShadowDialog.getLatestDialog());
    }

    @Test
    public void storeSwitchTakesTheStoreOfflineOnTheServer() {
        MainActivity home = openHome();
        SwitchCompat online = home.findViewById(R.id.switch_storeStatus);
        assertTrue(online.isChecked());
        // The click sends the new status to the server behind the progress overlay; the label and
        // colour change only after the reply.
        click(online);
        waitFor(() -> !shown(home, R.id.rl_progressbar_full) && "Offline".equals(text(home, R.id.tv_storeStatus)));
        assertFalse(online.isChecked());
        assertEquals(app.getColor(R.color.colorReject), ((TextView) home.findViewById(R.id.tv_storeStatus)).getCurrentTextColor());
        // A fresh login reads the service status from the server, so 0 proves the server stored
        // the store as offline.
        logInSeededStore();
        assertEquals(0, MyApp.appPref.getStoreServiceCurrentStatus());
    }

    @Test
    public void storeSwitchGoesBackWhenTheServerIsDownAndHomeMayCloseMidRequest() throws Exception {
        MainActivity home = openHome();
        SwitchCompat online = home.findViewById(R.id.switch_storeStatus);
        // With the server stopped the call fails, and the switch must return to checked with the
        // Online label.
        server.stop();
        click(online);
        waitFor(() -> !shown(home, R.id.rl_progressbar_full));
        assertTrue(online.isChecked());
        assertEquals("Online", text(home, R.id.tv_storeStatus));

        // A second home, built with no intent, sends a request and is destroyed before the refused
        // answer arrives; running that answer on the main looper must not throw.
        ActivityController<MainActivity> again = Robolectric.buildActivity(MainActivity.class).setup();
        again.get().findViewById(R.id.switch_storeStatus).performClick();
        again.pause().stop().destroy();
        Thread.sleep(500); // the refused call's answer reaches the main looper
        idleFor(0);
    }

    @Test
    public void recreatedHomeFillsTheTabsItShows() {
        // Keeping the controller allows recreate, which destroys the activity and builds a new
        // instance that must load its tabs again.
        ActivityController<MainActivity> home = homeController(logInSeededStore());
        waitFor(() -> !shown(home.get(), R.id.sm_home_shimmer));
        home.recreate();
        RecyclerView newOrders = home.get().findViewById(R.id.rv_newOrders);
        waitFor(() -> newOrders.getAdapter().getItemCount() == 2);
    }

    @Test
    public void drawerItemsOpenTheirScreens() {
        MainActivity home = openHome();
        // Items and screens pair by index; each click queues exactly one intent, which nextStarted
        // pops.
        int[] items = {R.id.ll_nav_profile, R.id.ll_nav_product, R.id.ll_nav_setting, R.id.ll_nav_earning_orders,
                R.id.ll_nav_changePassword, R.id.ll_nav_preference, R.id.ll_nav_offers};
        List<Class<?>> screens = Arrays.asList(EditProfileActivity.class, ProductActivity.class, SettingActivity.class,
                OrderHistoryActivity.class, ChangePasswordActivity.class, SelectLanguageAndCurrency.class, OfferActivity.class);
        for (int i = 0; i < items.length; i++) {
            click(home.findViewById(items[i]));
            assertEquals(screens.get(i).getName(), nextStarted().getComponent().getClassName());
        }
    }

    @Test
    public void pinnedHomeItemAndBackOnlyCloseTheDrawer() {
        MainActivity home = openHome();
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        // On home the toolbar's back icon opens the drawer.
        click(home.findViewById(R.id.iv_toolbar_back));
        slide(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        // This drawer item closes the drawer and starts no screen.
        click(home.findViewById(2131296576));
        slide(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertNull(nextStarted());
        click(home.findViewById(R.id.iv_toolbar_back));
        slide(drawer);
        // With the drawer open, back only closes it; the second back, with it closed, finishes
        // home.
        home.onBackPressed();
        slide(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    /** The frames of the drawer's slide, which a device draws. */
    private static void slide(DrawerLayout drawer) {
        // DrawerLayout settles its slide in computeScroll on each frame; 40 frames of 16 ms give
        // it about 640 ms to finish.
        for (int frame = 0; frame < 40; frame++) {
            idleFor(16);
            drawer.computeScroll();
        }
    }

    @Test
    public void logOutEndsTheSessionAndOpensTheLanguageScreen() throws Exception {
        MainActivity home = openHome();
        // The token is kept to check afterwards that the server no longer accepts it.
        String token = MyApp.appPref.getAccessToken();
        click(home.findViewById(R.id.ll_nav_logOut));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want to log out?", ((TextView) confirm.findViewById(R.id.tv_simple_dialog_title)).getText().toString());
        // The left button confirms the logout.
        click(confirm.findViewById(R.id.btn_left_simple_dialog));
        assertEquals(SelectLanguageAndCurrency.class.getName(), waitForStarted().getComponent().getClassName());
        assertEquals("", MyApp.appPref.getAccessToken());
        // The old token now gets status 4, the code apiStatus treats as an ended session.
        assertEquals(4, ApiClient.getApiInterface().getOrders(1, token, 11).execute().body().getStatus());
    }

    @Test
    public void logOutCancelKeepsTheSessionAndOfflineOnlySaysSo() {
        MainActivity home = openHome();
        String token = MyApp.appPref.getAccessToken();
        click(home.findViewById(R.id.ll_nav_logOut));
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The right button cancels: the dialog closes and the token stays.
        click(confirm.findViewById(R.id.btn_right_simple_dialog));
        assertFalse(confirm.isShowing());
        assertEquals(token, MyApp.appPref.getAccessToken());
        // Offline, the logout item shows a snackbar without opening a new dialog or starting a
        // screen.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        click(home.findViewById(R.id.ll_nav_logOut));
        assertSame(confirm, ShadowDialog.getLatestDialog());
        assertEquals("No internet connection", snackbar(home));
        assertNull(nextStarted());
    }

    @Test
    public void expiredSessionOnHomeLogsOut() throws Exception {
        Intent intent = logInSeededStore();
        // Logging out through the API ends the session on the server while the app still holds the
        // token, so home's first request gets status 4 and logs out.
        ApiClient.getApiInterface().callLogoutApi(MyApp.appPref.getStoreID(), MyApp.appPref.getAccessToken()).execute();
        startHome(intent);
        assertEquals(SelectLanguageAndCurrency.class.getName(), waitForStarted().getComponent().getClassName());
        assertEquals("", MyApp.appPref.getAccessToken());
    }

    @Test
    public void serverOrderStatusCodesMapToTheirStates() {
        // The array index is the server code: 0, 1 and 10 are NEW, 6 to 8 DISPATCHED and 9
        // COMPLETE.
        OrderStatus[] expected = {OrderStatus.NEW, OrderStatus.NEW, OrderStatus.ACCEPTED, OrderStatus.REJECTED,
                OrderStatus.CANCELLED, OrderStatus.PROCESSING, OrderStatus.DISPATCHED, OrderStatus.DISPATCHED,
                OrderStatus.DISPATCHED, OrderStatus.COMPLETE, OrderStatus.NEW};
        for (int code = 0; code <= 10; code++) assertEquals("code " + code, expected[code], CommonUtil.checkOrderStatus(code));
    }
}
