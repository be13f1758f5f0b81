package com.bramelia.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import app.activation.ApiClient;
import app.api.ApiService;
import app.core.ViewIds;
import backend.BackendServer;
import com.bramelia.app.prefs.AppPreferences;
import com.google.gson.JsonObject;
import com.synnapps.carouselview.CarouselView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Test helper: the backend stand-in on this machine's loopback, a device registered with it the way
 * activation, OTP and set-PIN leave the prefs, and the sign-in on the login screen that the main
 * screen starts from.
 */
final class Session {
    static final String PIN = "2468";
    static final String PUBLIC_KEY = "test-public-key";

    final Application app = RuntimeEnvironment.getApplication();
    final AppPreferences prefs = new AppPreferences(app);
    BackendServer server;
    String secret;
    String deviceId;

    /** Starts the backend stand-in from its seed and points the app at it. */
    Session start() throws Exception {
        server = BackendServer.start(0);
        System.setProperty("bramelia.api.url", server.baseUrl());
        return this;
    }

    /** Starts the backend stand-in with one value of its seed's config changed. */
    Session start(String configKey, int value) throws Exception {
        JsonObject seed = BackendServer.readSeed();
        seed.getAsJsonObject("config").addProperty(configKey, value);
        File file = File.createTempFile("seed", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), seed.toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty("bramelia.backend.seed", file.getPath());
        try {
            return start();
        } finally {
            System.clearProperty("bramelia.backend.seed");
        }
    }

    void stop() {
        if (server != null) {
            server.stop();
        }
    }

    /** Registers the device for a phone number ("52" and ten digits) with the secret made of one character. */
    Session register(String phone, char secretChar) throws Exception {
        secret = String.valueOf(secretChar).repeat(64);
        JSONObject req = new JSONObject().put("phoneNumber", phone).put("publicKey", PUBLIC_KEY);
        String answer = api().register(secret, json(req)).execute().body().string();
        deviceId = new JSONObject(answer).getString("deviceId");
        prefs.prefs.putString("ApiSecret", secret);
        prefs.setUserKey(deviceId);
        prefs.prefs.putString("DeviceID", deviceId);
        prefs.prefs.putString("Token", PUBLIC_KEY);
        prefs.setUserPhoneNumber(phone);
        prefs.prefs.putBoolean("IsRegistered", true);
        prefs.prefs.putString("UserPassword", PIN);
        return this;
    }

    /** Types the PIN on the login screen and opens the main screen that the sign-in starts. */
    MainActivity signIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        idle();
        int[] boxes = {ViewIds.codeEditText1, ViewIds.codeEditText2, ViewIds.codeEditText3, ViewIds.codeEditText4};
        for (int i = 0; i < boxes.length; i++) {
            ((EditText) login.findViewById(boxes[i])).setText(PIN.substring(i, i + 1));
        }
        login.findViewById(ViewIds.btnLogin).performClick();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, awaitStart(MainActivity.class)).setup().get();
        idle();
        return main;
    }

    static ApiService api() {
        return ApiClient.getClient().create(ApiService.class);
    }

    static RequestBody json(JSONObject body) {
        return RequestBody.create(MediaType.get("application/json; charset=utf-8"), body.toString());
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper while the backend answers, until the condition holds (20 s at most). */
    static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** Waits for the image loader to put a picture of non-zero size into the view. */
    static void waitForPicture(ImageView view) throws InterruptedException {
        waitFor("a picture", () -> view.getDrawable() != null && view.getDrawable().getIntrinsicWidth() > 0);
    }

    /** Shows each slide of the carousel in turn and waits for the pictures of the slides it holds. */
    static void waitForSlides(CarouselView carousel) throws InterruptedException {
        for (int i = 0; i < carousel.getPageCount(); i++) {
            carousel.setCurrentItem(i);
            ViewGroup pager = (ViewGroup) carousel.getChildAt(0);
            for (int page = 0; page < pager.getChildCount(); page++) {
                waitForPicture(pager.getChildAt(page).findViewById(ViewIds.imageView));
            }
        }
    }

    /** Waits for the app to start the given screen and returns the intent that starts it. */
    Intent awaitStart(Class<?> screen) throws InterruptedException {
        Intent[] found = new Intent[1];
        waitFor(screen.getSimpleName() + " to start", () -> {
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }
}
