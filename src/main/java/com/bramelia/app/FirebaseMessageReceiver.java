/*
 * Receives Firebase Cloud Messaging messages and token refreshes. onMessageReceived first logs a
 * summary of the message and records when it arrived, then takes one of two paths. If the category
 * or type value contains "Fcm_Trigger", it enqueues a SyncWorker run. Otherwise it shows a tray
 * notification through showNotification and appends the message to the list stored in
 * AppPreferences, skipping a message ID that is already there. onNewToken saves the new token and
 * passes it to AccountController. The title, body, category and clickAction fields carry one data
 * message's values between these steps. prefs is created by whichever callback needs it first.
 */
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
import androidx.core.app.NotificationCompat;
import android.app.NotificationChannel;

import app.core.Drawable2;
import app.core.Layout;
import app.core.Mipmap;
import app.core.ViewIds;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.bramelia.app.objects.NotificationObject;
import com.bramelia.app.prefs.AppPreferences;
import com.bramelia.app.util.SyncWorker;

import androidx.work.BackoffPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;



import com.google.firebase.database.FirebaseDatabase;

import app.ui.TaskDispatcher;

import app.activation.AccountController;


import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import app.multi.StringUtils;

public class FirebaseMessageReceiver extends FirebaseMessagingService {

    /**
     * Title and body are cleared for each data message, so a message without them stores nothing.
     */
    @NonNull
    public String body = "", title = "", category = "", clickAction = "";
    /**
     * Created on first use by onMessageReceived or onNewToken, then reused by later calls on this
     * service instance.
     */
    @Nullable
    public AppPreferences prefs;

    /**
     * Posts one tray notification with a custom layout holding title and message. auto is matched
     * case-insensitively to pick the icon: "payment" and "reminder" get their own icons, and any
     * other value, such as the default "General", gets the general one. auto must not be null,
     * since equalsIgnoreCase is called on it.
     */
    public void showNotification(String title, String message, String auto) {
        // Set up an explicit intent for an Activity in your app

        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
        // PendingIntent, whose intent is refreshed each time; a mutability flag such as
        // FLAG_IMMUTABLE is required when targeting Android 12 and later.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getApplicationContext(),
                "notification_channel");
        mBuilder.setSmallIcon(Mipmap.ic_launcher);
        mBuilder.setAutoCancel(true);
        // The pattern starts with a 1000 ms wait, then alternates 1000 ms of vibration and 1000 ms
        // of pause.
        mBuilder.setVibrate(new long[]{1000, 1000, 1000, 1000, 1000});
        // Because the ID is fixed, a later message updates the notification already shown, and
        // this keeps that update from sounding or vibrating again.
        mBuilder.setOnlyAlertOnce(true);
        RemoteViews mContentView;
        mBuilder.setContentIntent(pendingIntent);
        // Every notification uses ID 0, so each one replaces the previous entry in the tray
        // instead of adding another.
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
        mBuilder.setContent(mContentView);

        NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from Android 8.0. On those versions the builder's channel ID must
        // refer to a created channel, and creating it again with the same ID does not make a
        // second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel("notification_channel", "Notifications", NotificationManager.IMPORTANCE_DEFAULT));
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
        Bundle bundle = remoteMessage.toIntent().getExtras();
        RemoteMessage.Notification notificationPart = remoteMessage.getNotification();

        // Collects a multi-line debug summary of the message, with N/A printed for each missing
        // value.
        StringBuilder builder = new StringBuilder();

        // Message ID
        builder.append("Message ID: ").append(remoteMessage.getMessageId() != null ? remoteMessage.getMessageId() : "N/A").append("\n");
        builder.append("Message Type: ").append(bundle.getString("message_type") != null ? bundle.getString("message_type") : "N/A").append("\n");
        builder.append("Collapse Key: ").append(bundle.getString("collapse_key") != null ? bundle.getString("collapse_key") : "N/A").append("\n");
        if (remoteMessage.getData() != null && !remoteMessage.getData().isEmpty()) {
            builder.append("Data Payload: ").append(remoteMessage.getData().toString()).append("\n");
        }
        else{
            builder.append("Data Payload: ").append("N/A").append("\n");
        }

        // If the message carries no parsed notification but its bundle has notification keys, one
        // is built from the "gcm.n." keys and kept in notificationPart, so the logging below can
        // read it.
        if (notificationPart == null && TaskDispatcher.isEventFlagSet(bundle)) {
            TaskDispatcher fcmNotification = new TaskDispatcher(bundle);
            // Notification details
            RemoteMessage.Notification notification = new RemoteMessage.Notification();
            // Only title, body, icon, click action and image URL are copied into the built
            // notification; these are the fields the summary below reads.
            notification.title = fcmNotification.getString("gcm.n.title");
            fcmNotification.getLocKey("gcm.n.title");
            Object[] titleLocArgs = fcmNotification.getLocArgs("gcm.n.title");
            if (titleLocArgs != null) {
                String[] array = new String[titleLocArgs.length];
                for (int i = 0; i < array.length; i++) {
                    if (titleLocArgs != null)
                        array[i] = String.valueOf(titleLocArgs[i]);
                }
            }
            notification.body = fcmNotification.getString("gcm.n.body");
            fcmNotification.getLocKey("gcm.n.body");
            Object[] bodyLocArgs = fcmNotification.getLocArgs("gcm.n.body");
            if (bodyLocArgs != null) {
                String[] array = new String[bodyLocArgs.length];
                for (int i = 0; i < array.length; i++) {
                    array[i] = String.valueOf(bodyLocArgs[i]);
                }
            }
            notification.icon = fcmNotification.getString("gcm.n.icon");
            if (TextUtils.isEmpty(fcmNotification.getString("gcm.n.sound2"))) {
                fcmNotification.getString("gcm.n.sound");
            }
            fcmNotification.getString("gcm.n.tag");
            fcmNotification.getString("gcm.n.color");
            notification.clickAction = fcmNotification.getString("gcm.n.click_action");
            fcmNotification.getString("gcm.n.android_channel_id");
            String linkAction = fcmNotification.getString("gcm.n.link_android");
            if (TextUtils.isEmpty(linkAction)) {
                linkAction = fcmNotification.getString("gcm.n.link");
            }

            if (!TextUtils.isEmpty(linkAction)) {
                Uri.parse(linkAction);
            }
            notification.imageUrl = fcmNotification.getString("gcm.n.image");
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

            fcmNotification.getEventTime();
            fcmNotification.getLightSettings();
            fcmNotification.getVibrateTimings();

            notificationPart = notification;
        }

        // notificationPart is now either the message's own notification or the one built above; a
        // message with neither is logged as having no notification.
        if (notificationPart != null) {
            String imageUrlString = notificationPart.getImageUrl() != null ? notificationPart.getImageUrl().toString() : null;

            // Notification info
            builder.append("Notification Title: ").append(notificationPart.getTitle() != null ? notificationPart.getTitle() : "N/A").append("\n");
            builder.append("Notification Body: ").append(notificationPart.getBody() != null ? notificationPart.getBody() : "N/A").append("\n");
            builder.append("Notification Click Action: ").append(notificationPart.getClickAction() != null ? notificationPart.getClickAction() : "N/A").append("\n");
            builder.append("Notification Icon: ").append(notificationPart.getIcon() != null ? notificationPart.getIcon() : "N/A").append("\n");
            builder.append("Notification Image URL: ").append(imageUrlString != null ? Uri.parse(imageUrlString) != null ? Uri.parse(imageUrlString).toString() : "N/A" : "N/A").append("\n");
        } else {
            builder.append("Notification: ").append("N/A").append("\n");
        }

        // Log
        Log.d("ZeFirebaseMessage", "ZeFirebaseMessage" + "\n" + builder.toString());

        // Created lazily because this may run before onNewToken ever has; the same instance then
        // serves later messages.
        if (prefs==null){
            Context context = getApplicationContext();
            prefs = new AppPreferences(context);
        }

        long currentTimeCit = System.currentTimeMillis();

        // The receipt time is saved for every message, whether or not it triggers a sync, before
        // any branching; apply() writes it asynchronously.
        getSharedPreferences("events", MODE_PRIVATE).edit()
                .putLong("notification_received", currentTimeCit)
                .apply();

        // Becomes true when the data value of "category", or failing that "type", contains
        // "Fcm_Trigger". For example, category "Fcm_Trigger_sync" sets it, and a message with
        // neither key leaves it false.
        boolean appInForeground = false;

        if (remoteMessage.getData() != null) {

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

            // A trigger message only schedules work: no notification is shown and nothing is added
            // to the stored list.
            if (appInForeground) {
                Log.d("ZeFirebaseMessage", "ReceivedBozingSync+Working");
                OneTimeWorkRequest.Builder syncWorker = new OneTimeWorkRequest.Builder(SyncWorker.class);
                TimeUnit unit = TimeUnit.SECONDS;
                // Linear backoff (policy 1) with a 10 second delay. setBackoffCriteria warns about and
                // clamps a delay outside 10 000 to 18 000 000 ms (10 s to 5 h); 10 s is the minimum.
                syncWorker.setBackoffCriteria(BackoffPolicy.LINEAR, 10L, unit);

                // Enqueued without a unique name, so two trigger messages schedule two separate
                // SyncWorker runs.
                OneTimeWorkRequest request = syncWorker.build();
                WorkManager.getInstance(this)
                        .enqueue(request);
            } else {
                // Both keys must be present. Otherwise nothing is shown or stored.
                title = body = "";
                if (remoteMessage.getData().containsKey("title") && remoteMessage.getData().containsKey("body")) {
                    title = (String) remoteMessage.getData().get("title");
                    body = (String) remoteMessage.getData().get("body");
                    // Absent keys fall back to "General" and "general". The category picks the
                    // tray icon, and both values are saved with the stored entry.
                    category = remoteMessage.getData().get("category") != null ? (String) remoteMessage.getData().get("category") : "General";
                    clickAction = remoteMessage.getData().get("click_action") != null ? (String) remoteMessage.getData().get("click_action") : "general";
                    // A failure while posting the notification is only printed, so the message is
                    // still stored below.
                    try {
                        showNotification(title, body, category);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Checked apart from the key test above: a message whose title or body key is
                // present but empty is still posted to the tray, yet is not stored.
                if (!StringUtils.isNullOrEmpty(title) && !StringUtils.isNullOrEmpty(body)) {
                    NotificationObject notificationItem = new NotificationObject();
                    // Without a message ID the entry gets "N/A", so only the first such message is
                    // stored; later ones match it in the duplicate check.
                    notificationItem.setId(remoteMessage.getMessageId() != null ? remoteMessage.getMessageId() : "N/A");
                    notificationItem.setBody(body);
                    notificationItem.setTitle(title);
                    notificationItem.setData(remoteMessage.getData() != null ? remoteMessage.getData().toString() : "");
                    notificationItem.setType(category);
                    notificationItem.setAction(clickAction);
                    // Date as "dd MMM, yyyy" and time as 12-hour "hh:mm" with an AM/PM marker,
                    // both from GeneralCommands.
                    notificationItem.setDate(GeneralCommands.getCurrentDate());
                    notificationItem.setTime(GeneralCommands.getCurrentTime());
                    notificationItem.setTimestamp(System.currentTimeMillis());

                    ArrayList<NotificationObject> notifications;
                    // Read twice from prefs: the first result receives the new entry, and the
                    // second is only scanned for an equal ID.
                    notifications = prefs.getNotificationObjectObjects();
                    boolean notificationExists = false;
                    String newNotificationId = notificationItem.getId();
                    ArrayList<NotificationObject> existingNotifications = prefs.getNotificationObjectObjects();
                    for (int i = 0; i < existingNotifications.size(); i++) {
                        if (existingNotifications.get(i).getId().equals(newNotificationId)) {
                            notificationExists = true;
                            break;
                        }
                    }
                    if (!notificationExists) {
                        notifications.add(notificationItem);
                    }
                    // The list is written back whether or not an entry was added.
                    prefs.setNotificationObjectObjects(notifications);
                }
            }
        }
    }

    @Override
    public void onNewToken(@NonNull String token) {
        Log.d("ZeFirebaseToken", "ZeFirebaseToken refreshed");

        if (prefs == null) {
            prefs = new AppPreferences(getApplicationContext());
        }

        prefs.prefs.putString("UserFT", token);
        AccountController accountController = new AccountController();
        // context and prefs are static fields, so these assignments are seen by every
        // AccountController, not only this one.
        AccountController.context = getApplicationContext();
        AccountController.prefs = new AppPreferences(AccountController.context);
        accountController.usersCollection = FirebaseDatabase.getInstance().getReference().child("users");
        accountController.updateToken(token);
    }


}
