/*
 * Shows the splash layout, creates the shared AppPreferences and sends an App_Launch device signal
 * report. It then posts a UiTask to run two seconds later on the main thread's handler. The back
 * key finishes the activity.
 */
package com.bramelia.app;

import device.signals.DeviceSignalsCollector;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.ImageView;

import app.core.ViewIds;
import app.core.Layout;
import app.net.UiTask;

import com.bramelia.app.prefs.AppPreferences;

import okhttp3.MediaType;

public class SplashScreenActivity extends BaseActivity {
    /**
     * Static, so each new splash instance replaces it and other classes can read the latest one.
     */
    public static AppPreferences prefsHelper;

    static {
        // Parses the JSON media type once when the class is loaded.
        MediaType.get("application/json; charset=utf-8");
    }

    public SplashScreenActivity() {
        new Handler();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layout.activity_splash_screen);
        Handler handler = new Handler();
        applySecureFlags();
        prefsHelper = new AppPreferences(this);
        ImageView logoView = (ImageView) findViewById(ViewIds.logo);
        // Any Exception from the signal collector is only printed, so a failure there still lets
        // the delayed task be posted.
        try {
            new DeviceSignalsCollector(this, "App_Launch").collectAndSend();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The handler was created on the main thread in onCreate, so the task runs there 2000 ms,
        // that is 2 seconds, later.
        handler.postDelayed(new UiTask(this, 11), 2000L);
    }

    @Override
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        if (i != 4) {
            return super.onKeyDown(i, keyEvent);
        }
        finish();
        return true;
    }
}
