/*
 * Runs the app from its launcher screen against a local BackendServer and reports where it ends
 * up. Each hop advances the main looper, takes the next intent the current screen started, skips
 * system permission requests and builds that screen. The loop stops when nothing new is started or
 * after five hops. The final screen's visible texts are printed and its window is drawn into
 * target/start.png. Setting start.user to registered first stores a registration flag and a PIN,
 * so the splash sees a registered user.
 */
package com.bramelia.app;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.core.PrefsStore;

import backend.BackendServer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): brings up the backend stand-in, launches the launcher activity as the host does,
 * lets its timers run, follows the activities it opens, prints where it lands and the texts on screen and
 * writes target/start.png. -Dstart.user=registered starts as a registered user with a stored PIN.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // Port 0 picks a free port, and the URL property is set before the splash is built so its
        // calls reach this server.
        BackendServer backend = BackendServer.start(0);
        System.setProperty("bramelia.api.url", backend.baseUrl());
        if ("registered".equals(System.getProperty("start.user"))) {
            // The splash (UiTask 11) reads these through AppPreferences' PrefsStore.
            PrefsStore store = new PrefsStore(RuntimeEnvironment.getApplication(), 0);
            store.putBoolean("IsRegistered", true);
            store.putString("UserPassword", "1234");
        }
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity activity = Robolectric.buildActivity(SplashScreenActivity.class, launch).setup().get();
        for (int hops = 0; hops < 5; hops++) {
            // Three seconds of looper time per hop let the splash and other timers fire.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            Intent next = shadowOf(activity).getNextStartedActivity();
            // The system's permission prompt is not one of the app's screens.
            while (next != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                next = shadowOf(activity).getNextStartedActivity();
            }
            // Nothing new was started, so the current screen is where the app lands.
            if (next == null) {
                break;
            }
            // Builds the started screen by its class name with the started intent, so its extras
            // arrive.
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        System.out.println("Landed on: " + activity.getClass().getSimpleName());
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // 1080 by 1920 pixels is the configured 360 by 640 dp at xxhdpi, which has three pixels
        // per dp.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap shot = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // The target directory must already exist, or opening the stream throws.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
        backend.stop();
    }

    /**
     * Walks depth first; an invisible or gone view hides its whole subtree, and EditTexts and
     * Buttons print too because they are TextViews.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
