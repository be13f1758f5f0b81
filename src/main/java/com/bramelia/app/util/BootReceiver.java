/*
 * Records in the private "events" preferences the wall-clock time, in milliseconds, at which this
 * receiver last got a broadcast. Each receipt overwrites the previous value.
 */
package com.bramelia.app.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public class BootReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        SharedPreferences prefs = context.getSharedPreferences("events", Context.MODE_PRIVATE);

        prefs.edit()
                .putLong("boot_successful", System.currentTimeMillis())
                .apply();
    }
}
