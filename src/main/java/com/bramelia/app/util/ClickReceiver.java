/*
 * Counts the broadcasts this receiver gets by adding one to "notification_clicked" in the private
 * "events" preferences. The counter starts from 0 when the key has never been written.
 */
package com.bramelia.app.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public class ClickReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        SharedPreferences prefs = context.getSharedPreferences("events", Context.MODE_PRIVATE);

        long clicked = prefs.getLong("notification_clicked", 0);

        prefs.edit()
                .putLong("notification_clicked", clicked + 1)
                .apply();
    }
}
