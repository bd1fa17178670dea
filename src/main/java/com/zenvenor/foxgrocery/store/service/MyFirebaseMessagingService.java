/*
 * Turns incoming push data messages into screens, local broadcasts and system notifications, and
 * saves refreshed push tokens to preferences. A data message is handled only while a store is
 * logged in. handleNow reads the title, message, type and order ID from the message's data map,
 * and may replace the title and message with localized text looked up by code. Type 1 may open
 * MainActivity and always sends a local broadcast. Every handled message ends in sendNotification.
 * onCreate must run before setBroadcast, because it creates localBroadcastManager.
 */
package com.zenvenor.foxgrocery.store.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.zenvenor.foxgrocery.store.MyApp;
import com.zenvenor.foxgrocery.store.R;
import com.zenvenor.foxgrocery.store.activity.MainActivity;
import com.zenvenor.foxgrocery.store.activity.ViewOrderActivity;
import com.zenvenor.foxgrocery.store.utils.AppPref;
import com.zenvenor.foxgrocery.store.utils.CommonUtil;
import com.zenvenor.foxgrocery.store.utils.Constant;
import com.zenvenor.foxgrocery.store.utils.OrderStatus;

import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";
    /**
     * Created in onCreate; used only by setBroadcast to deliver in-process broadcasts to
     * registered receivers.
     */
    LocalBroadcastManager localBroadcastManager;

    @Override
    public void onCreate() {
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // isStoreLogin is true only when the stored store ID is nonzero, so messages that arrive
        // after preferences are cleared are dropped without a notification.
        boolean isLogin = MyApp.appPref.isStoreLogin();
        Log.d(TAG, "onMessageReceived:lremoteMessage " + remoteMessage);
        if (isLogin) {
            if (remoteMessage != null) {
                // Every field is read from the data map, so a message with an empty data map is
                // ignored.
                if (remoteMessage.getData().size() > 0) {
                    Log.d(TAG, "Message data payload: " + remoteMessage.getData());
                    handleNow(remoteMessage);
                }
            }
        }

    }

    @Override
    public void onNewToken(String token) {
        Log.d(TAG, "Refreshed token");
        // sendRegistrationToServer only writes the token into shared preferences through AppPref.
        sendRegistrationToServer(token);
    }

    private void handleNow(RemoteMessage remoteMessage) {

        Map<String, String> messageData = remoteMessage.getData();
        String title = messageData.get("title");
        String message = messageData.get("message");
        String titleKey = messageData.get("title_code");
        String messageKey = messageData.get("message_code");
        // A title_code or message_code is parsed as an int and replaces the raw text with
        // CommonUtil.getApiMsg's string; a non-numeric code throws NumberFormatException.
        if (!TextUtils.isEmpty(titleKey))
            title = CommonUtil.getApiMsg(this, Integer.parseInt(titleKey));
        if (!TextUtils.isEmpty(messageKey))
            message = CommonUtil.getApiMsg(this, Integer.parseInt(messageKey));


        Intent intent = new Intent(Constant.BROADCAST_INTENT_DATA);

        Bundle bundle = new Bundle();

        // Absent keys come back as -1, so a message without notification_type reaches no switch
        // case and only gets the order ID and the extras that sendNotification adds.
        int notificationType = getNotificationType(remoteMessage);
        int orderId = getOrderId(remoteMessage);
        bundle.putInt(Constant.ORDER_ID, orderId);

        switch (notificationType) {
            case 1:
                int orderStatus = getOrderStatus(remoteMessage);
                bundle.putInt(Constant.NOTIFICATION_TYPE, notificationType);
                bundle.putInt(Constant.NOTIFICATION_ORDER_STATUS, orderStatus);
                bundle.putSerializable(Constant.ORDER_STATUS, OrderStatus.NEW);
                bundle.putBoolean(Constant.FROM_NOTIFICATION, true);

                Log.d(TAG, "handleNow:isViewOrderOpen " + ViewOrderActivity.isViewOrderOpen);

                // MainActivity is launched directly only when the view-order screen is not open;
                // the task-clearing flags make it the new root. The broadcast below is sent in
                // both cases, so an open screen can react.
                if (!ViewOrderActivity.isViewOrderOpen) {
                    bundle.putBoolean(Constant.ORDER_PERFORM_ACTION, true);
                    Log.d(TAG, "handleNow: main===================");
                    Intent mainIntent = new Intent(this, MainActivity.class);
                    mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    mainIntent.putExtras(bundle);
                    startActivity(mainIntent);
                }
                // putExtras copies the bundle's entries, so the later changes sendNotification
                // makes to the same bundle do not reach this broadcast or mainIntent.
                intent.putExtras(bundle);
                setBroadcast(intent);
                break;
            case 2:
                int deliveryStatus = getDeliveryStatus(remoteMessage);
                bundle.putInt(Constant.NOTIFICATION_TYPE, notificationType);
                bundle.putInt(Constant.NOTIFICATION_DELIVERY_STATUS, deliveryStatus);
                break;
        }

        sendNotification(title, message, orderId, bundle);
    }

    private void sendRegistrationToServer(String token) {
        new AppPref(getApplication()).setFireBaseToken(token);
    }

    //------------------------------------------------------------------------------------------------//

    private void sendNotification(String title, String body, int orderId, Bundle data) {
        PendingIntent contentIntent;
        Intent contentIntentObj = new Intent(this, MainActivity.class);

        // These writes mutate the caller's bundle and force ORDER_PERFORM_ACTION to false, so
        // tapping the notification opens MainActivity without the action flag that the direct
        // launch in type 1 sets.
        data.putSerializable(Constant.ORDER_STATUS, OrderStatus.NEW);
        data.putInt(Constant.ORDER_ID, orderId);
        data.putBoolean(Constant.ORDER_PERFORM_ACTION, false);
        data.putBoolean(Constant.FROM_NOTIFICATION, true);

        contentIntentObj.putExtras(data);

        // The order ID is the request code, so each order's notification keeps its own extras; a
        // second message for the same order updates them (FLAG_UPDATE_CURRENT).
        contentIntent = PendingIntent.getActivity(this, orderId, contentIntentObj, PendingIntent.FLAG_UPDATE_CURRENT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // The builder and the Oreo channel must use this same ID, or the notification has no
        // channel to post to.
        String channelId = "default_notification_channel_id";
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.drawable.ic_notification)
                        .setContentTitle(title)
                        .setContentText(body)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(contentIntent);
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);


        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose ID already exists does not reset the user's settings for
            // it, so running this on every message is harmless.
            NotificationChannel channel = new NotificationChannel(channelId,
                    "title",
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        // The order ID doubles as the notification ID, so a new message for the same order
        // replaces the earlier notification; messages without order_id all share ID -1.
        notificationManager.notify(orderId /* ID of notification */, notificationBuilder.build());
    }

    /**
     * Returns -1 when notification_type is absent; a non-numeric value throws
     * NumberFormatException.
     */
    private int getNotificationType(RemoteMessage remoteMessage) {
        String value = remoteMessage.getData().get("notification_type");
        int type = -1;
        if (value != null) {
            type = Integer.parseInt(value);
        }
        return type;
    }

    /**
     * Same parse rule as getNotificationType, applied to order_status.
     */
    private int getOrderStatus(RemoteMessage remoteMessage) {
        String value = remoteMessage.getData().get("order_status");
        int status = -1;
        if (value != null) {
            status = Integer.parseInt(value);
        }
        return status;
    }

    /**
     * Same parse rule, applied to order_id; the result is also used as the notification ID and the
     * PendingIntent request code.
     */
    private int getOrderId(RemoteMessage remoteMessage) {
        String value = remoteMessage.getData().get("order_id");
        int orderId = -1;
        if (value != null) {
            orderId = Integer.parseInt(value);
        }
        return orderId;
    }

    /**
     * Same parse rule, applied to order_delivery_status; it is used only for type 2.
     */
    private int getDeliveryStatus(RemoteMessage remoteMessage) {
        String value = remoteMessage.getData().get("order_delivery_status");
        int status = -1;
        if (value != null) {
            status = Integer.parseInt(value);
        }
        return status;
    }

    /**
     * Uses the LocalBroadcastManager from onCreate, so the intent never leaves this process.
     */
    private void setBroadcast(Intent intent) {
        localBroadcastManager.sendBroadcast(intent);
    }
}
