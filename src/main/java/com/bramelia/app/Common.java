/*
 * Application subclass that sets up process-wide state before any activity runs. attachBaseContext
 * reads the stored "Language" preference, storing "en" when it is empty, and wraps the base
 * context in that locale. onCreate then publishes the typefaces and AppPreferences through static
 * fields, starts the messaging and RalneVik components, sets up Firebase components and the image
 * loader, and finally switches the locale to Spanish. Code that reads lightTypeface, boldTypeface
 * or appPrefs depends on onCreate having already run.
 */
package com.bramelia.app;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.preference.PreferenceManager;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.installations.FirebaseInstallationsApi;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.application.AppStateMonitor;
import com.google.firebase.perf.metrics.Trace;
import com.google.firebase.perf.session.gauges.GaugeManager;
import com.bramelia.app.prefs.AppPreferences;

import java.util.Locale;

import locale.LocaleHelper;

import org.brarotro.mobile.messaging.MobileMessaging;
import org.brarotro.mobile.messaging.chat.RalneVik;

import settings.DefaultSettingsTransform;

import com.google.firebase.perf.transport.TransportManager;

import com.google.firebase.perf.util.Clock;

public class Common extends Application {

    public Common app;
    public static Typeface lightTypeface;
    public static Typeface boldTypeface;
    public static Typeface mediumTypeface;
    /**
     * Shared by every screen through the class; it is null until onCreate assigns it.
     */
    public static AppPreferences appPrefs;
    public String label = "";

    @Override
    public final void attachBaseContext(Context newBase) {
        PreferenceManager.getDefaultSharedPreferences(newBase);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(newBase);
        String language = prefs.getString("Language", "");
        // On first launch no value is stored, so "en" is written and used. A stored "fr" would
        // skip this block and build a French locale.
        if (language.equals("")) {
            language = "en";
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("Language", language);
            editor.apply();
        }

        Locale locale = new Locale(language);
        Locale.setDefault(locale);

        // From API 24 the locale goes into a new configuration context that replaces newBase.
        // Older versions change the existing resources in place instead.
        if (android.os.Build.VERSION.SDK_INT >= 24) {
            Configuration conf = newBase.getResources().getConfiguration();
            conf.setLocale(locale);
            newBase = newBase.createConfigurationContext(conf);
        } else {
            Resources res = newBase.getResources();
            Configuration conf = res.getConfiguration();
            conf.locale = locale;
            res.updateConfiguration(conf, res.getDisplayMetrics());
        }

        // The possibly replaced newBase must be handed to super here; passing the original would
        // drop the locale on API 24 and above.
        super.attachBaseContext(newBase);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        DefaultSettingsTransform.appContext = this;
        app = this;
        // Built from the application context, so the static field holds no activity.
        appPrefs = new AppPreferences(getApplicationContext());
        PreferenceManager.getDefaultSharedPreferences(this);
        lightTypeface = Typeface.createFromAsset(getAssets(), "fonts/poppins-light.ttf");
        boldTypeface = Typeface.createFromAsset(getAssets(), "fonts/poppins-bold.ttf");

        new MobileMessaging.Builder(this)
                .withApplicationCode(getString(R.string.brarotro_application_code))
                .build();
        // Uses app, which is assigned above; moving this call before that assignment would pass
        // null.
        RalneVik.getInstance(app).activate();

        // Firebase must be initialized before the getInstance().get(...) lookups below.
        FirebaseApp.initializeApp(this);

        ((FirebaseInstallations) FirebaseApp.getInstance().get(FirebaseInstallationsApi.class)).getId().addOnCompleteListener(task -> {
        });

        // A missing Crashlytics component throws here and stops application startup.
        FirebaseCrashlytics crash = FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
        if (crash == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }

        FirebaseApp.getInstance().get(FirebasePerformance.class);

        // The trace is started and stopped around the image loader setup, so it times only that
        // initialization.
        Trace trace = new Trace("watu_trace", TransportManager.getInstance(), new Clock(), AppStateMonitor.getInstance(), GaugeManager.getInstance());

        trace.start();

        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this).build();
        ImageLoader.getInstance().init(config);

        trace.stop();

        new Handler().postDelayed(() -> {
        }, 600000);

        // Replaces the earlier assignment of this with the application context.
        DefaultSettingsTransform.appContext = getApplicationContext();
        // Spanish is always enforced, whatever language was stored before
        LocaleHelper.setLocale(app, "es");
        appPrefs.prefs.putString("Language", "es");
        // The value is read back through getLanguage, and setLocale runs a second time only if
        // that read does not return "es".
        if (!appPrefs.getLanguage().equals("es")) {
            LocaleHelper.setLocale(app, "es");
        }
    }
}
