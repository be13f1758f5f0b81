/*
 * Drives MainActivity and its HomeFragment under Robolectric against the server that Session
 * starts, checking the profile, tabs, drawer, back handling, service-down banner, rate prompt, the
 * home tab's loan views and the temporary unlock. Each test calls session.start, sometimes with a
 * server setting, then register(...).signIn() to get a signed-in MainActivity. It then polls with
 * waitFor until asynchronous results reach views, AppPreferences or the server's account record.
 * Every test instance gets its own Session, whose Application and preferences the fields share,
 * and tearDown stops it after each test.
 */
package com.bramelia.app;

import static com.bramelia.app.Session.idle;
import static com.bramelia.app.Session.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;

import app.core.StringIds;
import app.core.ViewIds;
import app.ui.HomeFragment;
import backend.BackendServer;
import com.bramelia.app.prefs.AppPreferences;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The main screen, its home tab and the temporary unlock, after a sign-in against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Local ten-digit numbers; tests prefix them with "52" before registering, and the drawer
     * check only expects the shown number to end with the local part.
     */
    private static final String ANA = "5512345678";
    private static final String LUIS = "5598765432";

    /**
     * Java runs field initialisers in order, so session must stay declared before app and prefs,
     * which read from it.
     */
    private final Session session = new Session();
    private final Application app = session.app;
    private final AppPreferences prefs = session.prefs;

    @Before
    public void setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    @After
    public void tearDown() {
        // Runs after every test, passing or failing; other tests call stop to cut the connection,
        // so here it ends the server before the next test builds its own.
        session.stop();
    }

    /**
     * setup() takes the activity through create, start and resume; idle then drains the main
     * looper so work posted during creation has run before the caller asserts.
     */
    private MainActivity openMain(Intent intent) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        return main;
    }

    /**
     * Returns the first HomeFragment held by the activity's fragment manager and fails the test
     * instead of returning null when none is attached.
     */
    private static HomeFragment home(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                return (HomeFragment) f;
            }
        }
        throw new AssertionError("no home tab");
    }

    /** Draws the drawer for a second of frames, so its slide runs to the end. */
    private static void frames(MainActivity main) {
        // The bitmap matches the drawer layout's size so draw() has a real target; 60 steps of 16
        // ms advance the clock 960 ms, and drawing after each step lets the drawer's scroll
        // advance, since its slide is computed during draw.
        Canvas canvas = new Canvas(Bitmap.createBitmap(main.drawerLayout.getWidth(), main.drawerLayout.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 60; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            main.getWindow().getDecorView().draw(canvas);
        }
    }

    /** The topmost view over the screen's content, where a DialogPlus dialog shows. */
    private static View overlay(MainActivity main) {
        // The last child of android.R.id.content is the most recently added view, so this returns
        // the dialog only while it is the newest view added there.
        ViewGroup content = main.findViewById(android.R.id.content);
        return content.getChildAt(content.getChildCount() - 1);
    }

    /**
     * The cast is unchecked: the id must name a TextView under root, otherwise a
     * NullPointerException or ClassCastException ends the test.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void mainScreen() throws Exception {
        session.start();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Map<String, String> config = new HashMap<>();
        // Published before sign-in; the test later expects prefs.getTempUnlockConfig() to return
        // 5.
        config.put("MOB_APP_UNLOCK_MAX_COUNT", "5");
        FirebaseRemoteConfig.getInstance().publish(config);
        MainActivity main = session.register("52" + ANA, 'a').signIn();
        // Child 1 of the drawer layout is taken as the drawer pane; the user name and number are
        // read from it.
        View drawer = main.drawerLayout.getChildAt(1);

        // The profile and the payment providers load; the drawer shows the user.
        waitFor("the profile", () -> text(drawer, ViewIds.userName).equals("Ana Lopez"));
        assertTrue(text(drawer, ViewIds.userNumber).endsWith(ANA));
        // The expected count comes from the server's seed JSON, so the check follows whatever the
        // seed lists instead of a fixed number.
        int providers = BackendServer.readSeed().getAsJsonArray("providers").size();
        waitFor("the providers", () -> prefs.getProvidersItemObjects().size() == providers);
        // Remote Config, the messaging token and the device signals reach their places.
        assertEquals(5, prefs.getTempUnlockConfig());
        // The match is on the serialized actions array, so any event text containing Auth_Success
        // satisfies the wait.
        waitFor("the device signals", () -> session.server.account(session.deviceId).get("actions").toString().contains("Auth_Success"));

        // Five tabs with their titles; a tab tap switches the page and restyles the tabs.
        for (int i = 0; i < 5; i++) {
            // viewPager is read statically from MainActivity, so every MainActivity built in a
            // test shares this one field.
            assertEquals(MainActivity.viewPager.getAdapter().getPageTitle(i), text(main.tabLayout.getTabAt(i), ViewIds.iconText));
        }
        // Selecting tab 4 must show its tabDot and hide tab 0's, so the restyle runs on selection
        // and not only on the first layout.
        main.tabLayout.getTabAt(4).performClick();
        assertEquals(4, MainActivity.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, main.tabLayout.getTabAt(4).findViewById(ViewIds.tabDot).getVisibility());
        assertEquals(View.GONE, main.tabLayout.getTabAt(0).findViewById(ViewIds.tabDot).getVisibility());
        main.tabLayout.getTabAt(0).performClick();
        assertEquals(0, MainActivity.viewPager.getCurrentItem());

        // Drawer entries: a tab entry and a screen entry.
        drawer.findViewById(ViewIds.btnResources).performClick();
        assertEquals(4, MainActivity.viewPager.getCurrentItem());
        drawer.findViewById(ViewIds.btnLanguage).performClick();
        assertEquals(LanguageActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // Back: closes the open drawer, then goes to the home tab, then asks before leaving.
        ImageButton menu = null;
        // The navigation button is found as the toolbar's ImageButton child; if there are several
        // the last one wins, and if none, menu stays null and the click throws.
        for (int i = 0; i < main.toolbar.getChildCount(); i++) {
            if (main.toolbar.getChildAt(i) instanceof ImageButton) {
                menu = (ImageButton) main.toolbar.getChildAt(i);
            }
        }
        menu.performClick();
        frames(main);
        assertTrue(main.drawerLayout.isDrawerOpen(GravityCompat.START));
        // Three presses are checked in order: the first closes the drawer and leaves the pager on
        // 4, the second moves it to 0, the third asks for confirmation.
        main.getOnBackPressedDispatcher().onBackPressed();
        frames(main);
        assertFalse(main.drawerLayout.isDrawerOpen(GravityCompat.START));
        assertEquals(4, MainActivity.viewPager.getCurrentItem());
        main.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(0, MainActivity.viewPager.getCurrentItem());
        main.getOnBackPressedDispatcher().onBackPressed();
        // Idling first lets the confirmation view attach before overlay reads the last content
        // child.
        idle();
        assertEquals(app.getString(StringIds.confirmlogout), text(overlay(main), ViewIds.confirmText));

        // The messaging token kept on this visit goes to the backend with the next one.
        waitFor("the messaging token", () -> !prefs.prefs.getString("UserFT").isEmpty());
        openMain(new Intent(app, MainActivity.class));
        waitFor("the token update", () -> prefs.prefs.getString("UserFT").equals(session.server.account(session.deviceId).get("fcmToken").getAsString()));
    }

    @Test
    public void serviceDownBannerAndRatePrompt() throws Exception {
        session.start();
        Map<String, String> config = new HashMap<>();
        // service_down is a JSON object encoded as a string; the banner's dialog later shows its
        // title field.
        config.put("service_down", "{\"service_down\": true, \"category\": \"server_down\", "
                + "\"title\": \"Planned maintenance\", \"title_description\": \"Back at noon\"}");
        config.put("has_rating_enabled", "true");
        FirebaseRemoteConfig.getInstance().publish(config);
        session.register("52" + ANA, 'b').signIn();

        // The third visit of the main screen: the banner of the stored service-down object and the rate prompt.
        openMain(new Intent(app, MainActivity.class));
        // The first openMain result is not kept; only the later instance's banner and dialog are
        // checked.
        MainActivity main = openMain(new Intent(app, MainActivity.class));
        assertEquals(View.VISIBLE, main.serviceDownRipple.getVisibility());
        main.findViewById(ViewIds.btnServiceDown).performClick();
        idle();
        View dialog = overlay(main);
        assertEquals("Planned maintenance", text(dialog, ViewIds.titleText));
        dialog.findViewById(ViewIds.btnClose).performClick();
        idle();
        // Closing removes the dialog view, so the topmost content child is no longer that same
        // object.
        assertTrue(overlay(main) != dialog);

        // The rate prompt is an AlertDialog recorded by Robolectric; the launch count is read
        // before the click so earlier launches do not affect the plus-one check.
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(prompt);
        int launched = ReviewManagerFactory.getLaunchCount();
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(launched + 1, ReviewManagerFactory.getLaunchCount());
    }

    @Test
    public void homeTab() throws Exception {
        session.start();
        MainActivity main = session.register("52" + LUIS, 'c').signIn();
        HomeFragment home = home(main);

        // Loans by asset category: a phone and a TV.
        waitFor("both loans", () -> home.assetCount == 2);
        // Ripples are shown for the phone and TV categories that have loans and hidden for the
        // category without one.
        assertEquals(View.VISIBLE, home.simuRipple.getVisibility());
        assertEquals(View.VISIBLE, home.tvRipple.getVisibility());
        assertEquals(View.GONE, home.bodaRipple.getVisibility());

        // The TV category lists its device and shows the loan's details.
        home.btnTv.performClick();
        assertEquals(1, home.secondaryDevicesContainer.getChildCount());
        assertEquals("Generic T43", ((TextView) home.secondaryDevicesContainer.getChildAt(0)).getText().toString());
        // Expected texts come from the server's LN-2002 record run through the same
        // GeneralCommands.formatAmount and home.dateFormat, so formatting is not hard-coded;
        // deviceActiveTill is read as epoch milliseconds.
        JsonObject tv = session.server.loan("LN-2002");
        assertEquals(GeneralCommands.formatAmount(tv.get("remainingBalance").getAsString()), home.loanBalanceText.getText().toString());
        assertEquals(GeneralCommands.formatAmount(tv.get("weeklyPayment").getAsString()), home.loanWeeklyAmountText.getText().toString());
        assertEquals(home.dateFormat.format(tv.get("deviceActiveTill").getAsLong()), home.deviceActiveDateText.getText().toString());

        // A plan button sets the period and goes to the pay tab with that loan.
        home.btnWeekly.performClick();
        // The plan button writes the static reportPeriod, moves the pager to index 2 and stores
        // LN-2002 as the current asset.
        assertEquals("weekly", MainActivity.reportPeriod);
        assertEquals(2, MainActivity.viewPager.getCurrentItem());
        assertEquals("LN-2002", prefs.getCurrentAssetObject().getLoanNumber());

        // The how-to-pay carousel opens with the pages of its Remote Config value.
        home.btnPayTip.performClick();
        idle();
        assertNotNull(home.primaryCarousel);
        // The page count must equal the length of the mexico.en array inside the
        // how_to_pay_tooltip_carousel Remote Config JSON.
        JSONObject slides = new JSONObject(FirebaseRemoteConfig.getInstance().getString("how_to_pay_tooltip_carousel"));
        assertEquals(slides.getJSONObject("mexico").getJSONArray("en").length(), home.primaryCarousel.getPageCount());

        // Refresh reloads the loans.
        home.btnRefreshAccount.performClick();
        // Both conditions are needed so a state in the middle of the refresh, still spinning,
        // cannot pass.
        waitFor("the refresh", () -> home.assetCount == 2 && !home.swipeRefreshLayout.isRefreshing());

        // Statement, documents and check progress.
        home.btnDownloadStatement.performClick();
        // awaitStart returns the start intent of the named screen; only the PDF check also
        // compares the component's class name.
        assertEquals(ViewPDFActivity.class.getName(), session.awaitStart(ViewPDFActivity.class).getComponent().getClassName());
        home.btnDownloadStatementComplete.performClick();
        session.awaitStart(DocumentsActivity.class);
        home.btnCheckProgress.performClick();
        session.awaitStart(UpgradeActivity.class);
    }

    @Test
    public void temporaryUnlock() throws Exception {
        // An unlock of 90 minutes, longer than an hour.
        session.start("temporaryUnlockMinutes", 90);
        MainActivity main = session.register("52" + ANA, 'd').signIn();
        HomeFragment home = home(main);
        waitFor("the loan", () -> home.selectedAsset.getLoanNumber() != null);

        home.btnUnlock.performClick();
        // The counter and expiry are read from the raw SharedPreferences; the one-minute margin
        // below allows for time passed between the unlock and this read.
        waitFor("the unlock", () -> prefs.prefs.sharedPreferences.getInt("TemporaryUnlockCount", 0) == 1);
        long till = prefs.prefs.sharedPreferences.getLong("TemporaryActiveTill", 0);
        assertTrue(till > System.currentTimeMillis() + 89 * 60000L);
        View loading = home.loadingItemsView;
        assertEquals(View.VISIBLE, loading.findViewById(ViewIds.remainingView).getVisibility());
        // The countdown shows the whole minutes left (89 of 90), and so does the home card.
        assertEquals("89", text(loading, ViewIds.tvMinutes));
        // 89 minutes split into 1 hour and 29 minutes, shown zero-padded as 01 and 29, and
        // unlockText carries the same value as 0:01:29: followed by more digits.
        assertEquals("01", home.hoursValueText.getText().toString());
        assertEquals("29", home.minutesValueText.getText().toString());
        assertTrue(home.unlockText.getText().toString().contains("0:01:29:"));
        // Advancing the main looper by 60 seconds lowers both counts by one: 89 to 88 and 29 to
        // 28.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals("88", text(loading, ViewIds.tvMinutes));
        assertEquals("28", home.minutesValueText.getText().toString());
    }

    @Test
    public void unlockRefusedAtTheMaximum() throws Exception {
        // The stand-in allows no more temporary unlocks for this loan.
        session.start("maxTemporaryUnlocks", 0);
        MainActivity main = session.register("52" + ANA, 'e').signIn();
        HomeFragment home = home(main);
        waitFor("the loan", () -> home.selectedAsset.getLoanNumber() != null);

        // A refused unlock shows maxunlockattempts in the loading view's error text, leaves
        // TemporaryActiveTill at its default 0 and shows unlockLimitView.
        home.btnUnlock.performClick();
        String refused = app.getString(StringIds.maxunlockattempts);
        waitFor("the refusal", () -> text(home.loadingItemsView, ViewIds.errorText).equals(refused));
        assertEquals(0, prefs.prefs.sharedPreferences.getLong("TemporaryActiveTill", 0));
        assertEquals(View.VISIBLE, home.unlockLimitView.getVisibility());
    }
}
