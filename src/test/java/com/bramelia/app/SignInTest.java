/*
 * Checks login by PIN and by fingerprint, the forgotten-PIN route and logout, each against a fresh
 * BackendServer. Session.register sets the device up with the server and fills the preferences the
 * way registration would, with a different secret in each test. The tests then drive LoginActivity
 * and follow the screens it starts through Session.awaitStart. The app and prefs fields are the
 * Session's own, so assertions read the same store that register writes.
 */
package com.bramelia.app;

import static com.bramelia.app.Session.PIN;
import static com.bramelia.app.Session.PUBLIC_KEY;
import static com.bramelia.app.Session.idle;
import static com.bramelia.app.Session.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.view.View;
import android.widget.EditText;

import app.core.StringIds;
import app.core.ViewIds;
import com.bramelia.app.prefs.AppPreferences;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowToast;

/** PIN and fingerprint login, forgotten PIN and logout, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * "52" followed by ten digits, the form Session.register expects.
     */
    private static final String PHONE = "525512345678";

    private final Session session = new Session();
    private final Application app = session.app;
    private final AppPreferences prefs = session.prefs;

    @Before
    public void setUp() throws Exception {
        session.start();
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
    }

    @After
    public void tearDown() {
        session.stop();
    }

    /**
     * Idles after building so that work the login screen posts on creation, such as the
     * fingerprint prompt, has run before the test acts.
     */
    private LoginActivity openLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        idle();
        return login;
    }

    /**
     * Expects a four-character pin: one character per box, then the login tap.
     */
    private static void logInWith(Activity login, String pin) {
        int[] boxes = {ViewIds.codeEditText1, ViewIds.codeEditText2, ViewIds.codeEditText3, ViewIds.codeEditText4};
        for (int i = 0; i < boxes.length; i++) {
            ((EditText) login.findViewById(boxes[i])).setText(pin.substring(i, i + 1));
        }
        login.findViewById(ViewIds.btnLogin).performClick();
    }

    @Test
    public void pinLogin() throws Exception {
        // Nothing stored yet: the user is sent to activation.
        logInWith(openLogin(), PIN);
        // Nothing is registered yet, so login gives the registration-needed toast and starts
        // activation.
        assertEquals(app.getString(StringIds.registrationneeded), ShadowToast.getTextOfLatestToast());
        session.awaitStart(ActivateAccountActivity.class);

        session.register(PHONE, 'a');
        LoginActivity login = openLogin();
        // A wrong PIN shows the warning view.
        logInWith(login, "1357");
        assertEquals(View.VISIBLE, login.findViewById(ViewIds.wrongView).getVisibility());

        logInWith(login, PIN);
        // The right PIN reaches the main screen, hides the warning and caches the single loan the
        // server returns.
        session.awaitStart(MainActivity.class);
        assertEquals(View.GONE, login.findViewById(ViewIds.wrongView).getVisibility());
        assertEquals(1, prefs.getLoanListItemObjects().size());
        // The session token the backend issued replaces the registration key.
        assertNotEquals(PUBLIC_KEY, prefs.getToken());
        // requestScreenUnlock and updateLanguage reach the backend with that token.
        waitFor("the language and the unlock", () -> !session.server.account(session.deviceId).get("language").isJsonNull()
                && session.server.account(session.deviceId).get("actions").toString().contains("screenUnlock"));
        // Both server-side effects arrive asynchronously, so these checks follow the wait; the
        // language stored on the server must equal the app's.
        JsonObject account = session.server.account(session.deviceId);
        assertEquals(prefs.getLanguage(), account.get("language").getAsString());
        assertTrue(account.get("actions").toString().contains("screenUnlock"));
    }

    @Test
    public void fingerprintLogin() throws Exception {
        session.register(PHONE, 'b');
        // Fingerprint login is switched on in the prefs and the biometric manager reports a strong
        // sensor, so the login screen offers the prompt.
        prefs.prefs.putBoolean("UserFingerprintEnabled", true);
        BiometricManager biometrics = app.getSystemService(BiometricManager.class);
        ShadowBiometricManager shadowBiometrics = Shadow.extract(biometrics);
        shadowBiometrics.setCanAuthenticate(true);
        shadowBiometrics.setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG);

        openLogin();
        // Succeeding at the prompt opened during openLogin() signs in without typing the PIN.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        session.awaitStart(MainActivity.class);
        assertEquals(1, prefs.getLoanListItemObjects().size());
    }

    @Test
    public void forgottenPinGoesBackToOtp() throws Exception {
        session.register(PHONE, 'c');
        openLogin().findViewById(ViewIds.btnForgotPassword).performClick();
        Intent reset = session.awaitStart(ResetPasswordActivity.class);

        ResetPasswordActivity screen = Robolectric.buildActivity(ResetPasswordActivity.class, reset).setup().get();
        ((EditText) screen.findViewById(ViewIds.phoneNumberEditText)).setText("5598765432");
        ((EditText) screen.findViewById(ViewIds.idNumberEditText)).setText("EFGH850505HDFXYZ02");
        // Resetting with a different phone and ID stores both and leads back to the channel
        // choice, which must build from the started intent.
        screen.findViewById(ViewIds.btnResetPassword).performClick();

        Intent otp = session.awaitStart(ChooseOTPActivity.class);
        assertEquals("5598765432", prefs.getUserPhoneNumber());
        assertEquals("EFGH850505HDFXYZ02", prefs.prefs.getString("UserIDNumber"));
        assertNotNull(Robolectric.buildActivity(ChooseOTPActivity.class, otp).setup().get());
    }

    @Test
    public void logoutFromDrawerAndOnRefusedSession() throws Exception {
        MainActivity main = session.register(PHONE, 'd').signIn();
        // Sets a non-zero outstanding amount so the check below can see that logout reset it.
        prefs.prefs.putInt(500, "UserOutStandingAmount");

        main.findViewById(ViewIds.btnLogout).performClick();
        main.getWindow().getDecorView().findViewById(ViewIds.btnYes).performClick();
        session.awaitStart(PreviewActivity.class);
        assertEquals("", prefs.getToken());
        // The -1 default tells a missing key from one that logout wrote: reading 0 means the
        // amount was set to zero.
        assertEquals(0, prefs.prefs.sharedPreferences.getInt("UserOutStandingAmount", -1));
        assertTrue(prefs.getUser().getId() == null || prefs.getUser().getId().isEmpty());

        // A call the backend refuses (401) logs out the same way.
        prefs.prefs.putString("Token", PUBLIC_KEY);
        prefs.prefs.putString("ApiSecret", "e".repeat(64));
        logInWith(openLogin(), PIN);
        session.awaitStart(PreviewActivity.class);
        assertEquals("", prefs.getToken());
    }
}
