package com.bramelia.app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;



import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
// Common stays out of the build until its outside services compile (README)
@Config(application = android.app.Application.class)
public class BackgroundCountersTest {

    @Test
    public void bootAndClickBroadcastsStampTheEventsFile() {
        Context context = RuntimeEnvironment.getApplication();
        long before = System.currentTimeMillis();
        new BootReceiver().onReceive(context, new Intent(Intent.ACTION_BOOT_COMPLETED));
        new ClickReceiver().onReceive(context, new Intent());
        new ClickReceiver().onReceive(context, new Intent());

        SharedPreferences events = context.getSharedPreferences("events", Context.MODE_PRIVATE);
        assertTrue(events.getLong("boot_successful", 0) >= before);
        assertEquals(2L, events.getLong("notification_clicked", 0));
    }
}
