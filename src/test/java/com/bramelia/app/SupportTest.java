package com.bramelia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.activation.ApiClient;
import app.api.ApiService;
import app.core.StringIds;
import app.core.ViewIds;
import backend.BackendServer;
import com.bramelia.app.prefs.AppPreferences;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Issue 16: support, help topics, chat, FAQ, about, terms, feedback, settings and language. */
@RunWith(RobolectricTestRunner.class)
public class SupportTest {
    private BackendServer server;
    private Application app;
    private AppPreferences prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        prefs = new AppPreferences(app);
        prefs.prefs.putString("Language", "en");
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    /** Starts the backend stand-in and registers the device with it, keeping what activation stores. */
    private void registerDevice() throws Exception {
        server = BackendServer.start(0);
        System.setProperty("bramelia.api.url", server.baseUrl());
        String secret = "a".repeat(64);
        JSONObject req = new JSONObject().put("phoneNumber", "525512345678").put("publicKey", "test-public-key");
        String answer = ApiClient.getClient().create(ApiService.class).register(secret,
                RequestBody.create(MediaType.get("application/json; charset=utf-8"), req.toString()))
                .execute().body().string();
        String deviceId = new JSONObject(answer).getString("deviceId");
        prefs.prefs.putString("ApiSecret", secret);
        prefs.setUserKey(deviceId);
        prefs.prefs.putString("DeviceID", deviceId);
        prefs.prefs.putString("Token", "test-public-key");
        prefs.prefs.putBoolean("IsRegistered", true);
    }

    /** Signs in with the PIN on the login screen and opens the main screen that login starts. */
    private MainActivity signIn() throws Exception {
        prefs.prefs.putString("UserPassword", "2468");
        LoginActivity login = open(LoginActivity.class);
        int[] boxes = {ViewIds.codeEditText1, ViewIds.codeEditText2, ViewIds.codeEditText3, ViewIds.codeEditText4};
        for (int i = 0; i < boxes.length; i++) {
            ((EditText) login.findViewById(boxes[i])).setText("2468".substring(i, i + 1));
        }
        login.findViewById(ViewIds.btnLogin).performClick();
        Intent[] found = new Intent[1];
        waitFor("the main screen to start", () -> {
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(MainActivity.class.getName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        MainActivity main = Robolectric.buildActivity(MainActivity.class, found[0]).setup().get();
        idle();
        return main;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper while the backend answers, until the condition holds. */
    private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    private static <T extends Activity> T open(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        idle();
        return activity;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private String string(int id) {
        return app.getResources().getString(id);
    }

    @Test
    public void aboutUs() throws Exception {
        Map<String, String> config = new HashMap<>();
        config.put("about_us", "{\"mexico\": {\"title\": \"Who we are\", \"message\": \"We sell phones.\", \"image\": \"\"}}");
        FirebaseRemoteConfig.getInstance().publish(config);
        prefs.prefs.putString("SupportNumber", "5551234567");
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        AboutUsActivity about = open(AboutUsActivity.class);
        View root = about.getWindow().getDecorView();
        assertEquals("Who we are", text(root, ViewIds.aboutText));
        assertEquals("We sell phones.", text(root, ViewIds.aboutContent));

        root.findViewById(ViewIds.btnCall).performClick();
        Intent dial = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:5551234567", dial.getDataString());

        root.findViewById(ViewIds.btnEmail).performClick();
        Intent email = shadowOf(about).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("soporte@company.example", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        root.findViewById(ViewIds.btnFacebook).performClick();
        assertEquals("https://www.facebook.com/examplecompany", shadowOf(about).getNextStartedActivity().getDataString());
    }

    @Test
    public void termsAccept() throws Exception {
        Map<String, String> config = new HashMap<>();
        config.put("terms_and_conditions", "Pay on time.");
        config.put("terms_and_conditions_es", "Lipa kwa wakati.");
        FirebaseRemoteConfig.getInstance().publish(config);
        prefs.prefs.putString("Language", "en");
        TermsActivity terms = open(TermsActivity.class);
        View root = terms.getWindow().getDecorView();
        assertEquals("Pay on time.", text(root, ViewIds.termsContent));
        ((android.widget.RadioButton) root.findViewById(ViewIds.tabSwahili)).setChecked(true);
        assertEquals("Lipa kwa wakati.", text(root, ViewIds.termsContent));
        ((android.widget.RadioButton) root.findViewById(ViewIds.tabEnglish)).setChecked(true);
        assertEquals("Pay on time.", text(root, ViewIds.termsContent));

        root.findViewById(ViewIds.btnAccept).performClick();
        assertTrue(prefs.prefs.getBoolean("IsAgreedToTerms"));
        assertTrue(terms.isFinishing());
    }

    @Test
    public void feedback() throws Exception {
        registerDevice();
        FeedbackActivity feedback = open(FeedbackActivity.class);
        View root = feedback.getWindow().getDecorView();
        ((android.widget.CheckBox) root.findViewById(ViewIds.rdTransactions)).setChecked(true);
        ((EditText) root.findViewById(ViewIds.commentEditText)).setText("The app is slow");
        root.findViewById(ViewIds.btnSubmit).performClick();
        waitFor("the feedback to be sent", () -> server.feedback().size() == 1);
        assertEquals("The app is slow", server.feedback().get(0).get("feedback").getAsString());
        assertEquals("Transactions", server.feedback().get(0).get("category").getAsString());
        waitFor("the thank-you modal", () -> root.findViewById(ViewIds.resultSuccess).getVisibility() == View.VISIBLE);
        root.findViewById(ViewIds.btnSuccess).performClick();
        assertTrue(feedback.isFinishing());

        // With the backend gone the error modal shows and the screen stays.
        server.stop();
        server = null;
        FeedbackActivity again = open(FeedbackActivity.class);
        View root2 = again.getWindow().getDecorView();
        ((EditText) root2.findViewById(ViewIds.commentEditText)).setText("Still slow");
        root2.findViewById(ViewIds.btnSubmit).performClick();
        waitFor("the error modal", () -> root2.findViewById(ViewIds.resultError).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, root2.findViewById(ViewIds.resultSuccess).getVisibility());
    }

    @Test
    public void languageEnglish() throws Exception {
        prefs.prefs.putString("Language", "sw");
        LanguageActivity language = open(LanguageActivity.class);
        language.findViewById(ViewIds.btnEnglish).performClick();
        assertEquals("en", prefs.getLanguage());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertEquals(string(R.string.english), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void supportTab() throws Exception {
        registerDevice();
        Map<String, String> config = new HashMap<>();
        config.put("support_page_configs", "{\"phone_unlock\": true, \"device_stolen\": false}");
        FirebaseRemoteConfig.getInstance().publish(config);
        MainActivity main = signIn();
        main.tabLayout.getTabAt(4).performClick();
        idle();
        app.ui.SupportFragment support = null;
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof app.ui.SupportFragment) {
                support = (app.ui.SupportFragment) f;
            }
        }
        assertNotNull(support);
        assertEquals(View.VISIBLE, support.phoneUnlockRipple.getVisibility());
        assertEquals(View.GONE, support.deviceStolenRipple.getVisibility());
        while (shadowOf(app).getNextStartedActivity() != null) {
            // what the main screen opened on its own
        }
        support.btnWhatsapp.performClick();
        Intent whatsApp = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, whatsApp.getAction());
        assertEquals("https://wa.me/" + prefs.getWhatsappNumber() + "?text=" + java.net.URLEncoder.encode(string(StringIds.hello), "UTF-8"),
                whatsApp.getDataString());

        support.btnLiveChat.performClick();
        Intent chat = shadowOf(app).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("resources_page", chat.getStringExtra("start_from"));
    }

    @Test
    public void liveChat() throws Exception {
        com.bramelia.app.objects.User user = new com.bramelia.app.objects.User();
        user.setFirstName("Ana");
        user.setLastName("Lopez");
        user.setPhone_number("525512345678");
        prefs.setUser(user);
        prefs.prefs.putString("UserName", "Ana Lopez");
        prefs.prefs.putString("UserFirstName", "Ana");
        Intent intent = new Intent(app, ChatActivity.class).putExtra("start_from", "resources_page");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        idle();
        View root = chat.getWindow().getDecorView();
        assertEquals("Ana", text(root, ViewIds.userName));
        assertEquals("AL", text(root, ViewIds.userInitials));
        org.brarotro.mobile.messaging.User chatUser = org.brarotro.mobile.messaging.MobileMessaging.getInstance(chat).getUser();
        assertEquals("525512345678", chatUser.getExternalUserId());
        assertEquals("Ana", chatUser.getFirstName());

        ((EditText) root.findViewById(org.brarotro.mobile.messaging.chat.R.id.messageInput)).setText("My phone is locked");
        root.findViewById(org.brarotro.mobile.messaging.chat.R.id.sendButton).performClick();
        idle();
        android.view.ViewGroup shown = root.findViewById(org.brarotro.mobile.messaging.chat.R.id.ib_lc_web_view);
        assertEquals("My phone is locked", ((TextView) shown.getChildAt(shown.getChildCount() - 2)).getText().toString());

        chat.findViewById(ViewIds.btnBack).performClick();
        assertTrue(chat.isFinishing());
    }

    @Test
    public void settings() throws Exception {
        android.app.NotificationManager manager = app.getSystemService(android.app.NotificationManager.class);
        shadowOf(manager).setNotificationsEnabled(false);
        SettingsActivity settings = open(SettingsActivity.class);
        View root = settings.getWindow().getDecorView();
        assertEquals(string(StringIds.turnon), text(root, ViewIds.notificationText));
        root.findViewById(ViewIds.btnNotifications).performClick();
        Intent system = shadowOf(settings).getNextStartedActivity();
        assertEquals(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS, system.getAction());
        assertEquals(app.getPackageName(), system.getStringExtra(android.provider.Settings.EXTRA_APP_PACKAGE));

        root.findViewById(ViewIds.btnLanguage).performClick();
        Intent language = shadowOf(settings).getNextStartedActivity();
        assertEquals(LanguageActivity.class.getName(), language.getComponent().getClassName());
    }

    @Test
    public void faqCarousels() throws Exception {
        String slides = "{\"mexico\": {\"en\": [{\"image\": \"\"}, {\"image\": \"\"}]}}";
        Map<String, String> config = new HashMap<>();
        config.put("translated_signup_help_carousel_faq", slides);
        config.put("how_to_temporary_unlock_tooltip_carousel", slides);
        config.put("how_to_pay_tooltip_carousel", slides);
        FirebaseRemoteConfig.getInstance().publish(config);
        FAQsActivity faqs = open(FAQsActivity.class);
        app.ui.FaqsFragment fragment = (app.ui.FaqsFragment) faqs.getSupportFragmentManager().getFragments().get(0);
        View root = fragment.getView();
        root.findViewById(ViewIds.btnSignup).performClick();
        idle();
        assertTrue(fragment.carouselB.isShown());
        assertEquals(2, fragment.carouselB.getPageCount());
        root.findViewById(ViewIds.btnTemporaryUnlock).performClick();
        idle();
        assertEquals(2, fragment.carouselC.getPageCount());
        root.findViewById(ViewIds.btnMakePayment).performClick();
        idle();
        assertEquals(2, fragment.carouselA.getPageCount());
    }

    @Test
    public void helpTopics() throws Exception {
        registerDevice();
        MainActivity main = signIn();
        main.tabLayout.getTabAt(4).performClick();
        idle();
        View support = topFragment(main, app.ui.SupportFragment.class).getView();
        support.findViewById(ViewIds.btnPhoneUnlock).performClick();
        idle();
        View unlock = topFragment(main, app.ui.PhoneUnlockFragment.class).getView();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // what the main screen opened on its own
        }
        unlock.findViewById(ViewIds.btnChatWithUs).performClick();
        assertTrue(shadowOf(app).getNextStartedActivity().getDataString().startsWith("https://wa.me/" + prefs.getWhatsappNumber()));

        unlock.findViewById(ViewIds.btnReplacementProcess).performClick();
        idle();
        View replacement = topFragment(main, app.ui.ReplacementProcessFragment.class).getView();
        replacement.findViewById(ViewIds.btnBack).performClick();
        idle();
        assertTrue(topFragment(main, app.ui.PhoneUnlockFragment.class).isResumed());

        // The FAQ topic: its sign-up carousel shows the slides from Remote Config.
        Map<String, String> config = new HashMap<>();
        config.put("translated_signup_help_carousel_faq", "{\"mexico\": {\"en\": [{\"image\": \"\"}, {\"image\": \"\"}]}}");
        FirebaseRemoteConfig.getInstance().publish(config);
        main.getSupportFragmentManager().popBackStack();
        idle();
        support.findViewById(ViewIds.btnCommonIssues).performClick();
        idle();
        app.ui.FaqsFragment2 faqs = topFragment(main, app.ui.FaqsFragment2.class);
        faqs.getView().findViewById(ViewIds.btnSignup).performClick();
        idle();
        assertTrue(faqs.previewCarousel.isShown());
        assertEquals(2, faqs.previewCarousel.getPageCount());
    }

    /** The fragment of the given type that the main screen's fragment manager holds. */
    private static <T extends androidx.fragment.app.Fragment> T topFragment(MainActivity main, Class<T> type) {
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
