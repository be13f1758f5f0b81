/*
 * Robolectric tests for the first-run path. The splash screen sends the user to the preview or the
 * login, depending on flags stored in preferences. The preview only goes on to activation once the
 * terms are accepted. The country picker stores its choice, and the sign-in hub routes to login or
 * activation. Every test starts a fresh Session before it runs and stops it afterwards. Tests
 * write flags into the session's preference store before launching screens, then read that store
 * back to check what the screens saved.
 */
package com.bramelia.app;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import app.core.PrefsStore;
import app.core.StringIds;
import app.core.ViewIds;

import com.synnapps.carouselview.CarouselView;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import settings.DefaultSettingsTransform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start (splash), the preview with the terms, the country picker and the sign-in hub. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
    /**
     * JUnit builds a new test instance for each test method, so each test gets its own Session.
     */
    private final Session session = new Session();
    /**
     * The preference store is taken from the session when the instance is built; tests use it both
     * to set up conditions and to check what screens stored.
     */
    private final PrefsStore store = session.prefs.prefs;

    @Before
    public void setUp() throws Exception {
        // Screens are only launched after this call, so each test sees a started session; stop in
        // tearDown pairs with it.
        session.start();
    }

    @After
    public void tearDown() {
        session.stop();
    }

    /**
     * Runs the full create-to-resume lifecycle, then idles the main looper so work the screen
     * posted during startup finishes before the caller asserts.
     */
    private static <T extends Activity> T launch(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** The next app screen the activity started (the system's permission prompt is passed over). */
    private static Intent started(Activity from) {
        // Each call takes the next intent from the activity's queue; the loop skips permission
        // requests, and returns null once the queue is empty. For example, a queue of [permission
        // request, preview] yields the preview intent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        while (intent != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            intent = shadowOf(from).getNextStartedActivity();
        }
        return intent;
    }

    /** The next screen the activity started, checked to be of the given type. */
    private static Intent next(Activity from, Class<?> expected) {
        Intent intent = started(from);
        // The message names the launching screen, so an empty queue reads clearly in a failure.
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Builds the splash without idling, checks that no screen has started yet, then moves the
     * clock forward to trigger the delayed handoff; returns the intent so callers can check
     * extras.
     */
    private static Intent splashLandsOn(Class<?> expected) {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        assertNotNull(splash.findViewById(ViewIds.logo));
        // Nothing is started straight after setup, which shows the navigation is delayed rather
        // than done during startup.
        assertNull(started(splash));
        // Advances the main looper's clock by 2000 ms and runs every task that falls due in that
        // window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        Intent intent = next(splash, expected);
        assertTrue(splash.isFinishing());
        return intent;
    }

    @Test
    public void splashOpensPreviewOnFirstRunAndLoginForRegisteredUserWithPin() {
        // Common.onCreate handed the application context to the API callbacks.
        assertNotNull(DefaultSettingsTransform.appContext);
        // With no flags stored, the splash opens the preview and marks it with start_from
        // "splash".
        assertEquals("splash", splashLandsOn(PreviewActivity.class).getStringExtra("start_from"));
        // Registered but no PIN stored yet: still the preview.
        store.putBoolean("IsRegistered", true);
        // The store keeps its values across the three splash runs, so each run adds one flag to
        // those set before it.
        splashLandsOn(PreviewActivity.class);
        store.putString("UserPassword", "1234");
        // IsRegistered together with a stored UserPassword is what switches the target from the
        // preview to the login.
        splashLandsOn(LoginActivity.class);
    }

    @Test
    public void previewShowsConfigSlidesTermsAcceptAndContinue() throws Exception {
        // The controller is kept so the test can pause and resume the same preview later.
        ActivityController<PreviewActivity> screen = Robolectric.buildActivity(PreviewActivity.class).setup();
        ShadowLooper.idleMainLooper();
        PreviewActivity preview = screen.get();
        // The slides come from Remote Config's carousel_view_v2 (three entries with their titles).
        CarouselView carousel = preview.findViewById(ViewIds.previewImagesView);
        assertEquals(3, carousel.getPageCount());
        assertTrue(texts(carousel).contains("Pay a little every day"));
        Session.waitForSlides(carousel);

        // Continue without the box ticked: only the acceptterms toast.
        preview.findViewById(ViewIds.btnGetStarted).performClick();
        assertEquals(preview.getString(StringIds.acceptterms), ShadowToast.getTextOfLatestToast());
        // The toast is the only effect: no screen is queued.
        assertNull(started(preview));

        // The terms link opens the terms; accepting stores the choice and closes them.
        preview.findViewById(ViewIds.btnTerms).performClick();
        // The intent the preview queued is launched as a real terms screen.
        TermsActivity terms = launch(TermsActivity.class, next(preview, TermsActivity.class));
        // The terms text comes from Remote Config.
        assertTrue(((TextView) terms.findViewById(ViewIds.termsContent)).getText().toString().startsWith("These are the terms"));
        terms.findViewById(ViewIds.btnAccept).performClick();
        assertTrue(store.getBoolean("IsAgreedToTerms"));
        assertTrue(terms.isFinishing());

        // Back on the preview the box shows the accepted terms; continue opens the activation.
        screen.pause().resume();
        assertTrue(((CheckBox) preview.findViewById(ViewIds.chkTerms)).isChecked());
        preview.findViewById(ViewIds.btnGetStarted).performClick();
        next(preview, ActivateAccountActivity.class);
        // Taking the activation path also stores IsRegisterFirst.
        assertTrue(store.getBoolean("IsRegisterFirst"));
    }

    @Test
    public void countryIsStoredAndSignInHubOpensLoginAndActivation() {
        // Opening the picker with an empty intent already stores KE as the country code.
        SelectCountryActivity select = launch(SelectCountryActivity.class, new Intent());
        assertEquals("KE", store.getString("UserCountryCode"));
        ListView list = select.findViewById(ViewIds.listView);
        // Clicks the list's second row (position 1), which stores both the country name and the
        // code.
        shadowOf(list).performItemClick(1);
        assertEquals("Uganda", store.getString("UserCountry"));
        assertEquals("UG", store.getString("UserCountryCode"));
        select.findViewById(ViewIds.btnContinue).performClick();

        SignInActivity signIn = launch(SignInActivity.class, next(select, SignInActivity.class));
        // Each next() takes one intent off the queue, so every click is checked before the next
        // click. Both login and activate-account lead to LoginActivity; only register leads to
        // ActivateAccountActivity.
        signIn.findViewById(ViewIds.btnLogin).performClick();
        next(signIn, LoginActivity.class);
        signIn.findViewById(ViewIds.btnRegister).performClick();
        next(signIn, ActivateAccountActivity.class);
        signIn.findViewById(ViewIds.btnActivateAccount).performClick();
        next(signIn, LoginActivity.class);
    }

    /**
     * Walks the tree depth first and joins every TextView's text, each followed by a newline, so a
     * title can be found with contains wherever it sits in the carousel.
     */
    private static String texts(android.view.View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.append(texts(group.getChildAt(i)));
            }
        }
        return out.toString();
    }
}
