/*
 * Robolectric tests for the support screens: about, terms, feedback, language, settings, FAQ
 * carousels, live chat and the main screen's support tab with its help topics. Each test gets a
 * fresh Session, seeds preferences, Remote Config values or a registered user, then opens an
 * activity or signs in. It then clicks views and checks the intents started, the preferences
 * written, the fragments shown or the requests the fake server recorded. Helpers build activities
 * and flush the main looper, empty the queue of started activities before a click so the next one
 * read belongs to that click, and find fragments in the main screen's fragment manager.
 */
package com.bramelia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.bramelia.app.Session.idle;
import static com.bramelia.app.Session.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.core.StringIds;
import app.core.ViewIds;
import com.bramelia.app.prefs.AppPreferences;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Support, help topics, chat, FAQ, about, terms, feedback, settings and language. */
@RunWith(RobolectricTestRunner.class)
public class SupportTest {
    /**
     * Created anew in setUp and stopped in tearDown; app and prefs are read from it so all three
     * belong to the same test.
     */
    private Session session;
    private Application app;
    private AppPreferences prefs;

    @Before
    public void setUp() {
        session = new Session();
        app = session.app;
        prefs = session.prefs;
        // Granted for every test; tests that dial also grant CALL_PHONE themselves, as aboutUs
        // does.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // English is the default so text assertions compare against English strings;
        // languageEnglish overwrites it with "sw" before opening its screen.
        prefs.prefs.putString("Language", "en");
    }

    @After
    public void tearDown() {
        // feedback already calls stop and clears the server mid-test, so for that test this is a
        // second stop call.
        session.stop();
    }

    private static <T extends Activity> T open(Class<T> screen) {
        // setup() takes the activity through create, start and resume; idle() then runs queued
        // main-looper work so views show asynchronously loaded content before any assertion.
        T activity = Robolectric.buildActivity(screen).setup().get();
        idle();
        return activity;
    }

    /**
     * The view must exist and be a TextView or subclass, or this throws a NullPointerException or
     * ClassCastException.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private String string(int id) {
        // Resolved through the application's resources, so the result follows their current
        // configuration.
        return app.getResources().getString(id);
    }

    @Test
    public void aboutUs() throws Exception {
        // The dial intent checked below must carry "tel:" followed by exactly this stored number.
        prefs.prefs.putString("SupportNumber", "5551234567");
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        AboutUsActivity about = open(AboutUsActivity.class);
        View root = about.getWindow().getDecorView();
        // The app's own Remote Config defaults: about_us's title, message and picture.
        assertEquals("About the app", text(root, ViewIds.aboutText));
        assertEquals("The app lets you pay for your device a little at a time.", text(root, ViewIds.aboutContent));
        // The about screen's first fragment is taken to be AboutUsFragment; waitForPicture waits
        // on its image view.
        Session.waitForPicture(((app.ui.AboutUsFragment) about.getSupportFragmentManager().getFragments().get(0)).aboutImage);

        root.findViewById(ViewIds.btnCall).performClick();
        // getNextStartedActivity pops intents in start order, so each click's intent is read right
        // after its click.
        Intent dial = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:5551234567", dial.getDataString());

        root.findViewById(ViewIds.btnEmail).performClick();
        // The email button starts a chooser; the actual email intent is the chooser's EXTRA_INTENT
        // extra.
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
        // The "_es" key holds the text the Swahili tab shows, as the asserts below expect.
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
        // Accepting stores the agreement flag and finishes the screen.
        assertTrue(prefs.prefs.getBoolean("IsAgreedToTerms"));
        assertTrue(terms.isFinishing());
    }

    @Test
    public void feedback() throws Exception {
        session.start().register("525512345678", 'a');
        FeedbackActivity feedback = open(FeedbackActivity.class);
        View root = feedback.getWindow().getDecorView();
        ((android.widget.CheckBox) root.findViewById(ViewIds.rdTransactions)).setChecked(true);
        ((EditText) root.findViewById(ViewIds.commentEditText)).setText("The app is slow");
        root.findViewById(ViewIds.btnSubmit).performClick();
        // waitFor polls until the fake server has exactly one feedback request, whose body carries
        // the comment and the checked category.
        waitFor("the feedback to be sent", () -> session.server.feedback().size() == 1);
        assertEquals("The app is slow", session.server.feedback().get(0).get("feedback").getAsString());
        assertEquals("Transactions", session.server.feedback().get(0).get("category").getAsString());
        waitFor("the thank-you modal", () -> root.findViewById(ViewIds.resultSuccess).getVisibility() == View.VISIBLE);
        root.findViewById(ViewIds.btnSuccess).performClick();
        assertTrue(feedback.isFinishing());

        // With the backend gone the error modal shows and the screen stays.
        session.stop();
        session.server = null;
        // A new activity is opened because the first one is finishing after its success button.
        FeedbackActivity again = open(FeedbackActivity.class);
        View root2 = again.getWindow().getDecorView();
        ((EditText) root2.findViewById(ViewIds.commentEditText)).setText("Still slow");
        root2.findViewById(ViewIds.btnSubmit).performClick();
        // Only the error modal shows; the success modal stays gone.
        waitFor("the error modal", () -> root2.findViewById(ViewIds.resultError).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, root2.findViewById(ViewIds.resultSuccess).getVisibility());
        // Its button closes the modal and leaves the form.
        root2.findViewById(ViewIds.btnFailed).performClick();
        // Lets the modal's hiding run before its visibility is checked.
        idle();
        assertEquals(View.GONE, root2.findViewById(ViewIds.resultError).getVisibility());
    }

    @Test
    public void languageEnglish() throws Exception {
        prefs.prefs.putString("Language", "sw");
        LanguageActivity language = open(LanguageActivity.class);
        // The stored language changes from "sw" to "en" before the confirmation dialog's message
        // is read.
        language.findViewById(ViewIds.btnEnglish).performClick();
        assertEquals("en", prefs.getLanguage());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertEquals(string(R.string.english), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void supportTab() throws Exception {
        session.start().register("525512345678", 'a');
        Map<String, String> config = new HashMap<>();
        // phone_unlock true makes phoneUnlockRipple visible and device_stolen false hides
        // deviceStolenRipple, as checked below.
        config.put("support_page_configs", "{\"phone_unlock\": true, \"device_stolen\": false}");
        FirebaseRemoteConfig.getInstance().publish(config);
        MainActivity main = session.signIn();
        // Tab index 4 opens the support tab in these tests.
        main.tabLayout.getTabAt(4).performClick();
        idle();
        app.ui.SupportFragment support = null;
        // The loop keeps the last SupportFragment in the list if several exist.
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof app.ui.SupportFragment) {
                support = (app.ui.SupportFragment) f;
            }
        }
        assertNotNull(support);
        assertEquals(View.VISIBLE, support.phoneUnlockRipple.getVisibility());
        assertEquals(View.GONE, support.deviceStolenRipple.getVisibility());
        // Empties the queue of started activities so the next pop is the one the WhatsApp click
        // starts.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // what the main screen opened on its own
        }
        support.btnWhatsapp.performClick();
        Intent whatsApp = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, whatsApp.getAction());
        // The link is wa.me, the stored WhatsApp number, then a text parameter holding the hello
        // string URL-encoded as UTF-8, where URLEncoder turns spaces into "+".
        assertEquals("https://wa.me/" + prefs.getWhatsappNumber() + "?text=" + java.net.URLEncoder.encode(string(StringIds.hello), "UTF-8"),
                whatsApp.getDataString());

        support.btnLiveChat.performClick();
        Intent chat = shadowOf(app).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat screen receives where it was opened from through the start_from extra.
        assertEquals("resources_page", chat.getStringExtra("start_from"));
    }

    @Test
    public void liveChat() throws Exception {
        session.start().register("525512345678", 'a');
        MainActivity main = session.signIn();
        main.tabLayout.getTabAt(4).performClick();
        idle();
        // The user and name preferences are set before ChatActivity is built so its setup can read
        // them.
        com.bramelia.app.objects.User user = new com.bramelia.app.objects.User();
        user.setFirstName("Ana");
        user.setLastName("Lopez");
        user.setPhone_number("525512345678");
        prefs.setUser(user);
        prefs.prefs.putString("UserName", "Ana Lopez");
        prefs.prefs.putString("UserFirstName", "Ana");
        prefs.prefs.putString("UserGender", "female");
        Intent intent = new Intent(app, ChatActivity.class).putExtra("start_from", "resources_page");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        idle();
        View root = chat.getWindow().getDecorView();
        assertEquals("Ana", text(root, ViewIds.userName));
        // The initials are the first letter of the first name followed by the first letter of the
        // last name.
        assertEquals("AL", text(root, ViewIds.userInitials));
        // The messaging library's user mirrors the app user: the phone number as external id, the
        // first name, and gender Female from the "female" preference.
        org.brarotro.mobile.messaging.User chatUser = org.brarotro.mobile.messaging.MobileMessaging.getInstance(chat).getUser();
        assertEquals("525512345678", chatUser.getExternalUserId());
        assertEquals("Ana", chatUser.getFirstName());
        assertEquals(org.brarotro.mobile.messaging.UserAttributes.Gender.Female, chatUser.getAttributes().getGender());

        ((EditText) root.findViewById(org.brarotro.mobile.messaging.chat.R.id.messageInput)).setText("My phone is locked");
        root.findViewById(org.brarotro.mobile.messaging.chat.R.id.sendButton).performClick();
        idle();
        android.view.ViewGroup shown = root.findViewById(org.brarotro.mobile.messaging.chat.R.id.ib_lc_web_view);
        // The sent message sits in the second-to-last child of the chat view group, so at least
        // two children must be present.
        assertEquals("My phone is locked", ((TextView) shown.getChildAt(shown.getChildCount() - 2)).getText().toString());

        chat.findViewById(ViewIds.btnBack).performClick();
        assertTrue(chat.isFinishing());

        // The same intent is reused on a new activity because the first one is finishing.
        ChatActivity again = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        idle();
        again.findViewById(ViewIds.btnNotifications).performClick();
        assertTrue(again.isFinishing());
        // The notifications button finishes the chat and moves MainActivity's static viewPager to
        // page 3.
        assertEquals(3, MainActivity.viewPager.getCurrentItem());
    }

    @Test
    public void settings() throws Exception {
        android.app.NotificationManager manager = app.getSystemService(android.app.NotificationManager.class);
        // With notifications disabled the label shows the turn-on string and the button opens the
        // system app-notification settings for this package.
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
        // The carousels show the app's own Remote Config defaults.
        FAQsActivity faqs = open(FAQsActivity.class);
        // The FAQ screen's first fragment is taken to be FaqsFragment; its own view is searched,
        // not the window's.
        app.ui.FaqsFragment fragment = (app.ui.FaqsFragment) faqs.getSupportFragmentManager().getFragments().get(0);
        View root = fragment.getView();
        root.findViewById(ViewIds.btnSignup).performClick();
        idle();
        assertTrue(fragment.carouselB.isShown());
        // The page counts 3, 1 and 1 come from the app's Remote Config defaults, since this test
        // publishes nothing.
        assertEquals(3, fragment.carouselB.getPageCount());
        Session.waitForSlides(fragment.carouselB);
        root.findViewById(ViewIds.btnTemporaryUnlock).performClick();
        idle();
        assertEquals(1, fragment.carouselC.getPageCount());
        Session.waitForSlides(fragment.carouselC);
        root.findViewById(ViewIds.btnMakePayment).performClick();
        idle();
        assertEquals(1, fragment.carouselA.getPageCount());
        Session.waitForSlides(fragment.carouselA);
    }

    @Test
    public void helpTopics() throws Exception {
        session.start().register("525512345678", 'a');
        MainActivity main = session.signIn();
        main.tabLayout.getTabAt(4).performClick();
        idle();
        // topFragment throws an AssertionError naming the type when no fragment of that type is
        // held.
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
        // Back from the replacement topic resumes the same PhoneUnlockFragment; a second back
        // empties the container.
        assertTrue(topFragment(main, app.ui.PhoneUnlockFragment.class).isResumed());
        topFragment(main, app.ui.PhoneUnlockFragment.class).getView().findViewById(ViewIds.btnBack).performClick();
        idle();
        assertNull(shown(main));

        // Rows: the support entry, the topic it opens, a button there to another topic, that topic.
        prefs.setWhatsappNumber("525500001111");
        // Built after the new number is stored, so each topic's chat button must read the number
        // at click time to match.
        String waLink = "https://wa.me/525500001111?text=" + java.net.URLEncoder.encode(string(StringIds.hello), "UTF-8");
        Object[][] topics = {
                {ViewIds.btnDeviceStolen, app.ui.DeviceStolenFragment.class, ViewIds.btnReplacementProcess, app.ui.ReplacementProcessFragment.class},
                {ViewIds.btnReturns, app.ui.ReturnsFragment.class, ViewIds.btnDeviceStolen, app.ui.DeviceStolenFragment.class},
                {ViewIds.btnRecovery, app.ui.RecoveryProcessFragment.class, ViewIds.btnServiceCenter, app.ui.ServiceCenterFragment.class},
                {ViewIds.btnServiceCenter, app.ui.ServiceCenterFragment.class, ViewIds.btnReturns, app.ui.ReturnsFragment.class},
        };
        for (Object[] t : topics) {
            // The support view found earlier is reused; each entry must still be shown after the
            // previous row closed its topics.
            View entry = support.findViewById((int) t[0]);
            assertTrue(entry.isShown());
            entry.performClick();
            idle();
            Fragment topic = shown(main);
            // The class must match exactly, so a subclass of the expected topic fails.
            assertEquals(t[1], topic.getClass());
            // startedBy empties earlier intents first, so the intent compared is the chat button's
            // own.
            assertEquals(waLink, startedBy(topic.getView().findViewById(ViewIds.btnChatWithUs)).getDataString());
            topic.getView().findViewById((int) t[2]).performClick();
            idle();
            Fragment next = shown(main);
            assertEquals(t[3], next.getClass());
            next.getView().findViewById(ViewIds.btnBack).performClick();
            idle();
            // assertSame requires back to return to the very topic instance opened by the entry,
            // not a recreated one.
            assertSame(topic, shown(main));
            topic.getView().findViewById(ViewIds.btnBack).performClick();
            idle();
            // The container is empty after the second back, which leaves the support tab ready for
            // the next row.
            assertNull(shown(main));
        }

        // The FAQ topic: its sign-up carousel shows the slides from Remote Config.
        Map<String, String> config = new HashMap<>();
        // The list under the region and language keys has two entries, which gives the two pages
        // asserted below.
        config.put("translated_signup_help_carousel_faq", "{\"mexico\": {\"en\": [{\"image\": \"\"}, {\"image\": \"\"}]}}");
        FirebaseRemoteConfig.getInstance().publish(config);
        support.findViewById(ViewIds.btnCommonIssues).performClick();
        idle();
        app.ui.FaqsFragment2 faqs = topFragment(main, app.ui.FaqsFragment2.class);
        faqs.getView().findViewById(ViewIds.btnSignup).performClick();
        idle();
        assertTrue(faqs.previewCarousel.isShown());
        assertEquals(2, faqs.previewCarousel.getPageCount());
    }

    @Test
    public void drawerEntries() throws Exception {
        session.start().register("525512345678", 'a');
        MainActivity main = session.signIn();
        // The drawer layout's child at index 1 is the drawer panel holding the entry buttons.
        View drawer = main.drawerLayout.getChildAt(1);
        assertEquals(AboutUsActivity.class.getName(), startedBy(drawer.findViewById(ViewIds.btnAboutUs)).getComponent().getClassName());
        assertEquals(FAQsActivity.class.getName(), startedBy(drawer.findViewById(ViewIds.btnHelpAndSupport)).getComponent().getClassName());
        assertEquals(LanguageActivity.class.getName(), startedBy(drawer.findViewById(ViewIds.btnLanguage)).getComponent().getClassName());
    }

    /** The screen the tap on the button starts. */
    private Intent startedBy(View button) {
        // Drains everything started before the tap so the returned intent is the tap's.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // what was opened before the tap
        }
        button.performClick();
        // Null when the tap started no activity.
        return shadowOf(app).getNextStartedActivity();
    }

    /** The help screen in the main screen's fragment container, null when the tabs show. */
    private static Fragment shown(MainActivity main) {
        // Only a fragment placed in the main fragment container counts, so tab fragments never
        // match.
        return main.getSupportFragmentManager().findFragmentById(ViewIds.main_fragment);
    }

    /** The fragment of the given type that the main screen's fragment manager holds. */
    private static <T extends androidx.fragment.app.Fragment> T topFragment(MainActivity main, Class<T> type) {
        // The first fragment of that type in the manager's list order wins, including subclasses,
        // because isInstance is used.
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
