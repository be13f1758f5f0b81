package com.bramelia.app;

import device.signals.DeviceSignalsCollector;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.c0_2;

import app.core.Drawable2;
import app.core.Layout;
import app.core.Mipmap;
import app.core.ViewIds;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.bramelia.app.objects.NotificationObject;
import com.bramelia.app.prefs.AppPreferences;
import com.bramelia.app.util.SyncWorker;

import work.AuthCallback;
import work.OneOffRequest;
import work.OneOffRequestBuilder;

import runtime.WorkScheduler;

import ranges.RangeUtils;

import database.DatabaseClient;

import app.ui.TaskDispatcher;

import app.activation.AccountController;

import compat.NotificationBuilder;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import app.multi.StringUtils;
import multi.WorkDefinition;

/**
 * Handles FCM messages. Data messages whose category or type contains "Fcm_Trigger" enqueue a sync
 * job. Other data messages with a title and a body are shown and added to the stored history.
 * Token refreshes go to the account controller.
 */
public class FirebaseMessageReceiver extends FirebaseMessagingService {

    /**
     * These fields are not reset between messages, so they keep the values from the last data
     * message this service instance handled.
     */
    @NonNull
    public String body = "", title = "", category = "", clickAction = "";
    @Nullable
    public AppPreferences prefs;

    /**
     * The icon follows auto case-insensitively: "payment", "reminder", or the general icon for
     * anything else. auto must not be null because equalsIgnoreCase is called on it.
     */
    public void showNotification(String title, String message, String auto) {
        // Set up an explicit intent for an Activity in your app

        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT means every notification reuses one
        // PendingIntent, updated in place. FLAG_IMMUTABLE is required when targeting Android 12 or
        // later.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationBuilder mBuilder = new NotificationBuilder(getApplicationContext(),
                "notification_channel");
        mBuilder.notification.icon = Mipmap.ic_launcher;
        mBuilder.setFlag(16, true);
        mBuilder.notification.vibrate = new long[]{1000, 1000, 1000, 1000, 1000};
        mBuilder.setFlag(8, true);
        RemoteViews mContentView;
        mBuilder.contentIntent = pendingIntent;
        // A fixed id means each new notification replaces the previous one in the tray instead of
        // stacking.
        int notifyID = 0;

        mContentView = new RemoteViews(this.getApplicationContext().getPackageName(),
                Layout.list_item_notification_tray);
        mContentView.setTextViewText(ViewIds.title, title);
        mContentView.setTextViewText(ViewIds.message, message);
        if (auto.equalsIgnoreCase("payment")) {
            mContentView.setImageViewResource(ViewIds.icon, Drawable2.ics_notification_payment);
        } else if (auto.equalsIgnoreCase("reminder")) {
            mContentView.setImageViewResource(ViewIds.icon, Drawable2.ics_notification_reminder);
        } else {
            mContentView.setImageViewResource(ViewIds.icon, Drawable2.ics_notification_general);
        }
        mBuilder.notification.contentView = mContentView;

        NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

        // Notification channels exist only from Android O, so the call is guarded by the SDK
        // level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(c0_2.c());
        }
        notificationManager.notify(notifyID, mBuilder.build());
    }


    /*
         * (non-Javadoc)
         *
         * @see
         * com.google.firebase.messaging.FirebaseMessagingService#onMessageReceived
         * (com.google.firebase.messaging.RemoteMessage)
         */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Get the Bundle
        Bundle bundle = remoteMessage.a;

        // Collects a readable summary of the message that is only written to the debug log.
        StringBuilder builder = new StringBuilder();

        // Message ID
        builder.append("Message ID: ").append(remoteMessage.getMessageId() != null ? remoteMessage.getMessageId() : "N/A").append("\n");
        builder.append("Message Type: ").append(bundle.getString("message_type") != null ? bundle.getString("message_type") : "N/A").append("\n");
        builder.append("Collapse Key: ").append(bundle.getString("collapse_key") != null ? bundle.getString("collapse_key") : "N/A").append("\n");
        // An empty data map is logged as N/A, the same as a missing one.
        if (remoteMessage.getData() != null && !remoteMessage.getData().isEmpty()) {
            builder.append("Data Payload: ").append(remoteMessage.getData().toString()).append("\n");
        }
        else{
            builder.append("Data Payload: ").append("N/A").append("\n");
        }

        // If the message carries no parsed notification but its bundle has notification keys, one
        // is built from the "gcm.n." keys and stored back on the message, so the logging below can
        // read it.
        if (remoteMessage.c == null && TaskDispatcher.isNotification(bundle)) {
            TaskDispatcher fcmNotification = new TaskDispatcher(bundle);
            // Notification details
            DeviceSignalsCollector notification = new DeviceSignalsCollector();
            notification.context = fcmNotification.getString("gcm.n.title");
            fcmNotification.getLocalizationResource("gcm.n.title");
            Object[] titleLocArgs = fcmNotification.getLocalizationArgs("gcm.n.title");
            if (titleLocArgs != null) {
                String[] array = new String[titleLocArgs.length];
                for (int i = 0; i < array.length; i++) {
                    if (titleLocArgs != null)
                        array[i] = String.valueOf(titleLocArgs[i]);
                }
            }
            notification.locationClient = fcmNotification.getString("gcm.n.body");
            fcmNotification.getLocalizationResource("gcm.n.body");
            Object[] bodyLocArgs = fcmNotification.getLocalizationArgs("gcm.n.body");
            if (bodyLocArgs != null) {
                String[] array = new String[bodyLocArgs.length];
                for (int i = 0; i < array.length; i++) {
                    array[i] = String.valueOf(bodyLocArgs[i]);
                }
            }
            notification.preferences = fcmNotification.getString("gcm.n.icon");
            if (TextUtils.isEmpty(fcmNotification.getString("gcm.n.sound2"))) {
                fcmNotification.getString("gcm.n.sound");
            }
            fcmNotification.getString("gcm.n.tag");
            fcmNotification.getString("gcm.n.color");
            notification.eventName = fcmNotification.getString("gcm.n.click_action");
            fcmNotification.getString("gcm.n.android_channel_id");
            String linkAction = fcmNotification.getString("gcm.n.link_android");
            // The Android-specific link takes precedence; the generic link is only the fallback.
            if (TextUtils.isEmpty(linkAction)) {
                linkAction = fcmNotification.getString("gcm.n.link");
            }

            if (!TextUtils.isEmpty(linkAction)) {
                Uri.parse(linkAction);
            }
            notification.prefs = fcmNotification.getString("gcm.n.image");
            fcmNotification.getString("gcm.n.ticker");

            // Optional notification metadata
            fcmNotification.getInteger("gcm.n.notification_priority");
            fcmNotification.getInteger("gcm.n.visibility");

            // Optional notification properties
            fcmNotification.getInteger("gcm.n.notification_count");
            fcmNotification.getBoolean("gcm.n.sticky");
            fcmNotification.getBoolean("gcm.n.local_only");
            fcmNotification.getBoolean("gcm.n.default_sound");
            fcmNotification.getBoolean("gcm.n.default_vibrate_timings");
            fcmNotification.getBoolean("gcm.n.default_light_settings");

            fcmNotification.readEventTime();
            fcmNotification.readLightSettings();
            fcmNotification.readVibrateTimings();

            remoteMessage.c = notification;
        }

        // This block only feeds the log and does not change how the message is handled.
        if (remoteMessage.c != null) {
            String imageUrlString = (String) remoteMessage.c.prefs;

            // Notification info
            builder.append("Notification Title: ").append(remoteMessage.c.context != null ? remoteMessage.c.context : "N/A").append("\n");
            builder.append("Notification Body: ").append(remoteMessage.c.locationClient != null ? remoteMessage.c.locationClient : "N/A").append("\n");
            builder.append("Notification Click Action: ").append(remoteMessage.c.eventName != null ? remoteMessage.c.eventName : "N/A").append("\n");
            builder.append("Notification Icon: ").append(remoteMessage.c.preferences != null ? remoteMessage.c.preferences : "N/A").append("\n");
            builder.append("Notification Image URL: ").append(imageUrlString != null ? Uri.parse(imageUrlString) != null ? Uri.parse(imageUrlString).toString() : "N/A" : "N/A").append("\n");
        } else {
            builder.append("Notification: ").append("N/A").append("\n");
        }

        // Log
        Log.d("ZeFirebaseMessage", "ZeFirebaseMessage" + "\n" + builder.toString());

        // Preferences are created once per service instance and reused for later messages and
        // token refreshes.
        if (prefs==null){
            Context context = getApplicationContext();
            prefs = new AppPreferences(context);
        }

        long currentTimeCit = System.currentTimeMillis();

        getSharedPreferences("events", MODE_PRIVATE).edit()
                .putLong("notification_received", currentTimeCit)
                .putLong("notification_clicked", (currentTimeCit + 5L))
                .putLong("notification_dismissed", (currentTimeCit + 20L))
                .apply();

        // Despite its name, this flag is set only when category or type contains "Fcm_Trigger". It
        // controls whether a sync runs instead of a notification being shown.
        boolean appInForeground = false;

        if (remoteMessage.getData() != null) {

            // The match is a case-sensitive substring match. type is only consulted when category
            // did not match.
            if (remoteMessage.getData().containsKey("category") ||
                    remoteMessage.getData().containsKey("type")) {
                if (remoteMessage.getData().get("category") != null &&
                        ((String) remoteMessage.getData().get("category")).contains("Fcm_Trigger")) {
                    appInForeground = true;
                }
                if (!appInForeground) {
                    if (remoteMessage.getData().get("type") != null &&
                            ((String) remoteMessage.getData().get("type")).contains("Fcm_Trigger")) {
                        appInForeground = true;
                    }
                }
            }

            if (appInForeground) {
                Log.d("ZeFirebaseMessage", "ReceivedBozingSync+Working");
                OneOffRequestBuilder syncWorker = new OneOffRequestBuilder(SyncWorker.class);
                TimeUnit unit = TimeUnit.SECONDS;
                syncWorker.backoffCriteriaSet = true;
                WorkDefinition spec = (WorkDefinition) syncWorker.spec;
                // Backoff policy 1 with a 10 second delay, kept within the allowed range
                spec.backoffPolicy = 1;
                // 10 s gives 10 000 ms, exactly the minimum, so neither warning fires and the
                // clamp leaves it at 10 000. The allowed range is 10 000 to 18 000 000 ms, that is
                // 10 s to 5 h.
                long backoffMillis = unit.toMillis(10L);
                if (backoffMillis > 18000000L) {
                    AuthCallback.getInstance().warn(WorkDefinition.TAG, "Backoff delay duration exceeds maximum value");
                }
                if (backoffMillis < 10000L) {
                    AuthCallback.getInstance().warn(WorkDefinition.TAG, "Backoff delay duration less than minimum value");
                }
                spec.backoffDelayDuration = RangeUtils.clamp(backoffMillis, 10000L, 18000000L);

                OneOffRequest request = syncWorker.build();
                WorkScheduler.getInstance(this)
                        .enqueue(request);
            } else {
                // Both keys must be present. Otherwise nothing is shown and the fields keep their
                // earlier values.
                if (remoteMessage.getData().containsKey("title") && remoteMessage.getData().containsKey("body")) {
                    title = (String) remoteMessage.getData().get("title");
                    body = (String) remoteMessage.getData().get("body");
                    // A missing category becomes "General", which selects the general icon. A
                    // missing click_action becomes "general".
                    category = remoteMessage.getData().get("category") != null ? (String) remoteMessage.getData().get("category") : "General";
                    clickAction = remoteMessage.getData().get("click_action") != null ? (String) remoteMessage.getData().get("click_action") : "general";
                    // Failures while building the notification are caught so the history entry
                    // below is still written.
                    try {
                        showNotification(title, body, category);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (!StringUtils.isNullOrEmpty(title) && !StringUtils.isNullOrEmpty(title)) {
                    NotificationObject notificationItem = new NotificationObject();
                    notificationItem.setId(remoteMessage.getMessageId() != null ? remoteMessage.getMessageId() : "N/A");
                    notificationItem.setBody(body);
                    notificationItem.setTitle(title);
                    notificationItem.setData(remoteMessage.getData() != null ? remoteMessage.getData().toString() : "");
                    notificationItem.setType(category);
                    notificationItem.setAction(clickAction);
                    notificationItem.setDate(GeneralCommands.getCurrentDate());
                    notificationItem.setTime(GeneralCommands.getCurrentTime());
                    notificationItem.setTimestamp(System.currentTimeMillis());

                    ArrayList<NotificationObject> notifications;
                    notifications = prefs.getNotifications();
                    // Entries are deduplicated by message id. Messages without an id all get
                    // "N/A", so after the first one, later id-less messages count as duplicates.
                    boolean notificationExists = false;
                    String newNotificationId = notificationItem.getId();
                    // Only the first list is appended to and saved; this second one is used just
                    // for the lookup.
                    ArrayList<NotificationObject> existingNotifications = prefs.getNotifications();
                    for (int i = 0; i < existingNotifications.size(); i++) {
                        if (existingNotifications.get(i).getId().equals(newNotificationId)) {
                            notificationExists = true;
                            break;
                        }
                    }
                    if (!notificationExists) {
                        notifications.add(notificationItem);
                    }
                    // The list is saved even when nothing was added.
                    prefs.saveNotifications(notifications);
                }
            }
        }
    }

    /**
     * Stores the refreshed token under "UserFT" and then sends it through the account controller.
     */
    @Override
    public void onNewToken(@NonNull String token) {
        Log.d("ZeFirebaseToken", "ZeFirebaseToken refreshed");

        if (prefs == null) {
            prefs = new AppPreferences(getApplicationContext());
        }

        prefs.prefs.putString("UserFT", token);
        // The static context and prefs are assigned before updateToken is called, and the users
        // reference is set on this instance.
        AccountController accountController = new AccountController();
        AccountController.context = getApplicationContext();
        AccountController.prefs = new AppPreferences(AccountController.context);
        accountController.usersCollection = DatabaseClient.getInstance().getReference().child("users");
        accountController.updateToken(token);
    }


}
