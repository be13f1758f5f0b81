/*
 * Shared base for the app's activities: before any resources load, it applies the stored language,
 * defaulting to "en", and pins the font scale to 0.8. It then adds the lock-screen display flags
 * as onCreate starts.
 */
package com.bramelia.app;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import app.core.ActivityHelper;
import app.core.PrefsStore;

import locale.LocaleHelper;

public class BaseActivity extends AppCompatActivity {

    @Override
    public final void attachBaseContext(Context newBase) {
        new PrefsStore(newBase, 0);
        PrefsStore prefs = new PrefsStore(newBase, 0);
        String lang = prefs.getString("Language");

        // An empty stored value means no language has been chosen yet; "en" is saved so later
        // launches read it back.
        if (lang.equals("")) {
            lang = "en";
            prefs.putString("Language", "en");
        }

        LocaleHelper.setLocale(newBase, lang);

        Configuration conf = newBase.getResources().getConfiguration();
        // Example: a device font scale of 1.3 is replaced by 0.8, so text size ignores the system
        // setting; when it already equals 0.8, the original context is kept.
        if(conf.fontScale != 0.8f) {
            conf.fontScale = 0.8f;
            newBase = newBase.createConfigurationContext(conf);
        }

        super.attachBaseContext(new ContextWrapper(newBase));
    }

    // Lets the activity be shown over the lock screen.
    public final void applySecureFlags() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1)
            ActivityHelper.showOverLockScreen(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This runs before super.onCreate so the window flags exist before any subclass sets its
        // content; subclasses call it again, which repeats the same flag additions.
        applySecureFlags();
        super.onCreate(savedInstanceState);
    }
}
