/*
 * Robolectric tests for how MyFirebaseMessagingService handles FCM data messages and how the home
 * and order screens respond. The setup before each test registers the ring sound with
 * ShadowMediaPlayer and sets an audible ring volume, so the shared MainActivity.mMediaPlayer can
 * play. pushNewOrder hands the service a new-order message. The tests then read posted
 * notifications from the shadow NotificationManager, keyed by order id, and read the activity
 * intents the app started. Together they cover ringing, opening the right order, reloading tabs,
 * and the cases where nothing should be shown.
 */
package com.zenvenor.foxgrocery.store;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.RemoteMessage;
import com.zenvenor.foxgrocery.store.activity.MainActivity;
import com.zenvenor.foxgrocery.store.activity.ViewOrderActivity;
import com.zenvenor.foxgrocery.store.service.MyFirebaseMessagingService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PushNotificationTest extends AppTest {
    /**
     * Set before each test and read through its shadow to find the notifications posted for each
     * order.
     */
    private NotificationManager notifications;

    @Before
    public void ringCanPlay() {
        // What a device has: the ring sound file and an audible ring volume.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app,
                Uri.parse("android.resource://" + app.getPackageName() + "/" + R.raw.order_ring)),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_RING, 5, 0);
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Hands the app's service a new-order message for the order, as FCM would. */
    private void pushNewOrder(int orderId) {
        // A fresh service instance is built and created for every push.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // All values are strings, as in an FCM data payload; the service receives only these keys.
        service.onMessageReceived(new RemoteMessage.Builder("fcm@example.com")
                .addData("notification_type", "1").addData("order_id", String.valueOf(orderId))
                .addData("order_status", "1").addData("title_code", "52").addData("message_code", "53").build());
    }

    @Test
    public void newOrderPostsNotificationStartsHomeRingsOpensOrderAndAcceptStopsRing() {
        logInSeededStore();
        pushNewOrder(101);

        // The notification id equals the order id.
        Notification shown = shadowOf(notifications).getNotification(101);
        assertEquals("New order received", shadowOf(shown).getContentTitle());
        assertEquals("You have a new order. Tap to view it.", shadowOf(shown).getContentText());
        // Tapping the notification must carry the same order id in the OrderID extra.
        assertEquals(101, shadowOf(shown.contentIntent).getSavedIntent().getIntExtra("OrderID", 0));

        Intent home = nextStarted();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(101, home.getIntExtra("OrderID", 0));
        // Building home from the started intent starts the ring and then opens the order screen.
        Robolectric.buildActivity(MainActivity.class, home).setup();
        assertTrue(MainActivity.mMediaPlayer.isPlaying());
        Intent order = nextStarted();
        assertEquals(ViewOrderActivity.class.getName(), order.getComponent().getClassName());

        ViewOrderActivity view = Robolectric.buildActivity(ViewOrderActivity.class, order).setup().get();
        waitFor(() -> "New Order".equals(text(view, R.id.tv_viewOrderStatus)));
        // Accepting the order stops the ring, and the shared player is set to null.
        view.findViewById(R.id.tv_viewOrderDetail_positive).performClick();
        waitFor(() -> "Accepted".equals(text(view, R.id.tv_viewOrderStatus)));
        assertNull(MainActivity.mMediaPlayer);
    }

    @Test
    public void ringerSilencedWhenHomeOpenedRingsForAnOrderOnceAudible() {
        // A device's player refuses to start before it is prepared.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_RING, 0, 0);
        logInSeededStore();
        Robolectric.buildActivity(MainActivity.class).setup();
        audio.setStreamVolume(AudioManager.STREAM_RING, 5, 0);
        pushNewOrder(101);
        // Runs the tasks posted by the push before checking that the ring is playing.
        idleFor(0);
        assertTrue(MainActivity.mMediaPlayer.isPlaying());
    }

    @Test
    public void deliveryStatusMessageHandsOnItsStatus() {
        logInSeededStore();
        // A delivery-status message (type 2): tapping its notification must pass delivery status 3
        // in the NotificationDeliveryStatus extra.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage.Builder("fcm@example.com").addData("notification_type", "2")
                        .addData("order_id", "104").addData("order_delivery_status", "3").build());
        Intent tap = shadowOf(shadowOf(notifications).getNotification(104).contentIntent).getSavedIntent();
        assertEquals(3, tap.getIntExtra("NotificationDeliveryStatus", 0));
    }

    @Test
    public void openHomeGetsBroadcastReloadsOrdersFocusesNewTabAndOpensOrder() throws Exception {
        logInSeededStore();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView newOrders = home.findViewById(R.id.rv_newOrders);
        waitFor(() -> newOrders.getAdapter().getItemCount() == 2);
        TabLayout tabs = home.findViewById(R.id.tabs);
        // Selects the third tab so the test can see the push switch back to the new-orders tab.
        tabs.getTabAt(2).select();
        // Order 102 is accepted elsewhere meanwhile, so the reload shows only 101.
        post("update-order-status", "store_id=1&store_service_id=11&order_id=102&update_status=2&access_token="
                + MyApp.appPref.getAccessToken());

        pushNewOrder(101);
        waitFor(() -> newOrders.getAdapter().getItemCount() == 1);
        assertEquals(0, tabs.getSelectedTabPosition());
        assertTrue(MainActivity.mMediaPlayer.isPlaying());
        // Among the screens started, the last order screen is for the pushed order 101.
        List<Intent> orders = orderScreensStarted();
        assertEquals(101, orders.get(orders.size() - 1).getIntExtra("OrderID", 0));
    }

    @Test
    public void eachNotificationTapOpensItsOwnOrder() throws Exception {
        logInSeededStore();
        pushNewOrder(101);
        pushNewOrder(102);
        while (nextStarted() != null) ;

        // The first tap starts home, which opens order 101. A later tap on the other notification
        // must open 102, not reuse 101.
        shadowOf(notifications).getNotification(101).contentIntent.send();
        Intent home = nextStarted();
        Robolectric.buildActivity(MainActivity.class, home).setup();
        assertEquals(101, nextStarted().getIntExtra("OrderID", 0));
        shadowOf(notifications).getNotification(102).contentIntent.send();
        assertEquals(102, nextStarted().getIntExtra("OrderID", 0));
    }

    @Test
    public void afterReturningFromAnOrderScreenOnePushOpensOneOrderScreen() {
        logInSeededStore();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        pushNewOrder(101);
        idleFor(0);
        // Home starts the order screen for a result; its reply is delivered back below as the
        // framework would.
        Intent first = shadowOf(home).getNextStartedActivityForResult().intent;
        ActivityController<ViewOrderActivity> order = Robolectric.buildActivity(ViewOrderActivity.class, first).setup();
        order.get().onBackPressed();
        order.pause().stop().destroy();
        shadowOf(home).receiveResult(first, shadowOf(order.get()).getResultCode(), shadowOf(order.get()).getResultIntent());
        while (nextStarted() != null) ;

        pushNewOrder(102);
        idleFor(0);
        // Once the first order screen has returned, a second push must open exactly one order
        // screen.
        assertEquals(1, orderScreensStarted().size());
    }

    /** The order screens among the activities started since the last read, in order. */
    private List<Intent> orderScreensStarted() {
        List<Intent> orders = new ArrayList<>();
        // Drains every intent started since the last read and keeps only the order screens, in
        // start order.
        for (Intent next; (next = nextStarted()) != null; ) {
            if (next.getComponent().getClassName().equals(ViewOrderActivity.class.getName())) orders.add(next);
        }
        return orders;
    }

    private void post(String path, String form) throws Exception {
        // setDoOutput makes this a POST with the form string as its UTF-8 body; a status other
        // than 200 fails the test.
        HttpURLConnection call = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        call.setDoOutput(true);
        try (OutputStream out = call.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, call.getResponseCode());
    }

    @Test
    public void loggedOutStoreOrMessageWithoutDataGetsNothing() {
        // With no store logged in, a new-order push posts no notification and starts nothing.
        pushNewOrder(101);
        assertEquals(0, shadowOf(notifications).size());
        assertNull(nextStarted());

        logInSeededStore();
        // A message with an id but no data is ignored even for a logged-in store.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage.Builder("fcm@example.com").setMessageId("1").build());
        assertEquals(0, shadowOf(notifications).size());
        assertNull(nextStarted());
    }

    @Test
    public void orderDetailAlreadyOpenGetsOnlyTheNotification() {
        logInSeededStore();
        // With the order screen already open, the push only posts its notification and starts no
        // activity.
        Robolectric.buildActivity(ViewOrderActivity.class).setup();
        pushNewOrder(101);
        assertEquals(1, shadowOf(notifications).size());
        assertNull(nextStarted());
    }

    @Test
    public void refreshedTokenIsSentAsDeviceTokenAtNextLogin() {
        // A token refreshed before login is kept and sent as the device token when the store next
        // logs in.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken("token-42");
        logInSeededStore();
        assertEquals("token-42", server.deviceToken("store@example.com"));
    }
}
