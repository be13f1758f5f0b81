/*
 * Keeps two running counters in the private "events" preferences that the receivers also write to.
 * One goes up for each notification posted and the other for each one removed. Each callback reads
 * the current count, using 0 if absent, and stores that count plus one with apply(). Any exception
 * is printed rather than let out of the system callback.
 */
package com.bramelia.app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

public class MyNotificationListenerService extends NotificationListenerService {

    @Override
    public final void onNotificationPosted(StatusBarNotification notification) {
        SharedPreferences prefs = getSharedPreferences("events", Context.MODE_PRIVATE);

        try {
            long received = prefs.getLong("notification_received", 0);

            prefs.edit()
                    .putLong("notification_received", received + 1)
                    .apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirrors onNotificationPosted, but updates the separate "notification_dismissed" counter.
     */
    @Override
    public final void onNotificationRemoved(StatusBarNotification notification) {
        SharedPreferences prefs = getSharedPreferences("events", Context.MODE_PRIVATE);

        try {
            long dismissed = prefs.getLong("notification_dismissed", 0);

            prefs.edit()
                    .putLong("notification_dismissed", dismissed + 1)
                    .apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
