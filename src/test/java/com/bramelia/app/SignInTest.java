package com.bramelia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import app.activation.ApiClient;
import app.api.ApiService;
import app.core.StringIds;
import app.core.ViewIds;
import backend.BackendServer;
import com.bramelia.app.prefs.AppPreferences;
import com.google.gson.JsonObject;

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
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowToast;

/** Issue 11: PIN and fingerprint login, forgotten PIN and logout, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private static final String PHONE = "5512345678";
    private static final String PIN = "2468";
    private static final String PUBLIC_KEY = "test-public-key";

    private BackendServer server;
    private Application app;
    private AppPreferences prefs;
    private String deviceId;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start(0);
        System.setProperty("bramelia.api.url", server.baseUrl());
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        prefs = new AppPreferences(app);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The device registers with the backend and keeps what activation, OTP and set-PIN store. */
    private void registerDevice(String secret) throws Exception {
        JSONObject req = new JSONObject().put("phoneNumber", "52" + PHONE).put("publicKey", PUBLIC_KEY);
        String answer = ApiClient.getClient().create(ApiService.class).register(secret,
                RequestBody.create(MediaType.get("application/json; charset=utf-8"), req.toString()))
                .execute().body().string();
        deviceId = new JSONObject(answer).getString("deviceId");
        prefs.prefs.putString("ApiSecret", secret);
        prefs.setUserKey(deviceId);
        prefs.prefs.putString("DeviceID", deviceId);
        prefs.prefs.putString("Token", PUBLIC_KEY);
        prefs.setUserPhoneNumber("52" + PHONE);
        prefs.prefs.putBoolean("IsRegistered", true);
        prefs.prefs.putString("UserPassword", PIN);
    }

    private static String secret(char c) {
        return String.valueOf(c).repeat(64);
    }

    private LoginActivity openLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return login;
    }

    private static void logInWith(Activity login, String pin) {
        int[] boxes = {ViewIds.codeEditText1, ViewIds.codeEditText2, ViewIds.codeEditText3, ViewIds.codeEditText4};
        for (int i = 0; i < boxes.length; i++) {
            ((EditText) login.findViewById(boxes[i])).setText(pin.substring(i, i + 1));
        }
        login.findViewById(ViewIds.btnLogin).performClick();
    }

    /** Runs the main looper while the backend answers, until the given screen is started. */
    private Intent awaitStart(Class<?> screen) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                    return next;
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError(screen.getSimpleName() + " was not started");
    }

    @Test
    public void pinLogin() throws Exception {
        // Nothing stored yet: the user is sent to activation.
        logInWith(openLogin(), PIN);
        assertEquals(app.getString(StringIds.registrationneeded), ShadowToast.getTextOfLatestToast());
        awaitStart(ActivateAccountActivity.class);

        registerDevice(secret('a'));
        LoginActivity login = openLogin();
        logInWith(login, "1357");
        assertEquals(View.VISIBLE, login.findViewById(ViewIds.wrongView).getVisibility());

        logInWith(login, PIN);
        awaitStart(MainActivity.class);
        assertEquals(View.GONE, login.findViewById(ViewIds.wrongView).getVisibility());
        assertEquals(1, prefs.getLoanListItemObjects().size());
        // The session token the backend issued replaces the registration key.
        assertNotEquals(PUBLIC_KEY, prefs.getToken());
        // requestScreenUnlock and updateLanguage reach the backend with that token.
        JsonObject account = null;
        for (int i = 0; i < 400 && (account == null || account.get("language").isJsonNull()
                || !account.get("actions").toString().contains("screenUnlock")); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            account = server.account(deviceId);
        }
        assertEquals(prefs.getLanguage(), account.get("language").getAsString());
        assertTrue(account.get("actions").toString().contains("screenUnlock"));
    }

    @Test
    public void fingerprintLogin() throws Exception {
        registerDevice(secret('b'));
        prefs.prefs.putBoolean("UserFingerprintEnabled", true);
        BiometricManager biometrics = app.getSystemService(BiometricManager.class);
        ShadowBiometricManager shadowBiometrics = Shadow.extract(biometrics);
        shadowBiometrics.setCanAuthenticate(true);
        shadowBiometrics.setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG);

        openLogin();
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        awaitStart(MainActivity.class);
        assertEquals(1, prefs.getLoanListItemObjects().size());
    }

    @Test
    public void forgottenPinGoesBackToOtp() throws Exception {
        registerDevice(secret('c'));
        openLogin().findViewById(ViewIds.btnForgotPassword).performClick();
        Intent reset = awaitStart(ResetPasswordActivity.class);

        ResetPasswordActivity screen = Robolectric.buildActivity(ResetPasswordActivity.class, reset).setup().get();
        ((EditText) screen.findViewById(ViewIds.phoneNumberEditText)).setText("5598765432");
        ((EditText) screen.findViewById(ViewIds.idNumberEditText)).setText("EFGH850505HDFXYZ02");
        screen.findViewById(ViewIds.btnResetPassword).performClick();

        Intent otp = awaitStart(ChooseOTPActivity.class);
        assertEquals("5598765432", prefs.getUserPhoneNumber());
        assertEquals("EFGH850505HDFXYZ02", prefs.prefs.getString("UserIDNumber"));
        assertNotNull(Robolectric.buildActivity(ChooseOTPActivity.class, otp).setup().get());
    }

    @Test
    public void logoutFromDrawerAndOnRefusedSession() throws Exception {
        registerDevice(secret('d'));
        logInWith(openLogin(), PIN);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, awaitStart(MainActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        prefs.prefs.putInt(500, "UserOutStandingAmount");

        main.findViewById(ViewIds.btnLogout).performClick();
        main.getWindow().getDecorView().findViewById(ViewIds.btnYes).performClick();
        awaitStart(PreviewActivity.class);
        assertEquals("", prefs.getToken());
        assertEquals(0, prefs.prefs.sharedPreferences.getInt("UserOutStandingAmount", -1));
        assertTrue(prefs.getUser().getId() == null || prefs.getUser().getId().isEmpty());

        // A call the backend refuses (401) logs out the same way.
        prefs.prefs.putString("Token", PUBLIC_KEY);
        prefs.prefs.putString("ApiSecret", secret('e'));
        logInWith(openLogin(), PIN);
        awaitStart(PreviewActivity.class);
        assertEquals("", prefs.getToken());
    }
}
