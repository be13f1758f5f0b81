/*
 * Drives the registration screens one after another under Robolectric against a BackendServer
 * started fresh for each test, checking both the screens and what the app stores. The private
 * helpers form a chain: activate() leads to chooseSmsAndRegister(), then confirmOtp(), then
 * setPin(). Each returns the next screen, built from the intent the previous one started, so a
 * test starts from whichever step it examines. A click only records an intent; Session.awaitStart
 * picks it up while running the main looper, and follow() then builds the activity from it. Values
 * the app saves are read back through AppPreferences.
 */
package com.bramelia.app;

import static com.bramelia.app.Session.idle;
import static com.bramelia.app.Session.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.core.StringIds;
import app.core.ViewIds;
import app.ui.PermissionsFragment;

import backend.BackendServer;

import com.bramelia.app.prefs.AppPreferences;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.time.Duration;
import java.util.Collections;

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

/** A new user taps from activation through OTP, PIN, fingerprint and permissions set-up to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {
    /**
     * Ten digits, which the activation screen accepts; the server's outbox records it with "52" in
     * front.
     */
    private static final String PHONE = "5512345678";
    /**
     * An ID number that passes the activation check, unlike the two-character "AB" in the first
     * test.
     */
    private static final String ID_NUMBER = "ABCD800101HDFXYZ01";

    /**
     * JUnit makes a new instance for each test, so each test gets its own Session and its own
     * server.
     */
    private final Session session = new Session();

    /**
     * Starts the server on a free port and sets the API URL property before any screen is built,
     * so the app's calls reach it.
     */
    @Before
    public void setUp() throws Exception {
        session.start();
    }

    @After
    public void tearDown() {
        session.stop();
    }

    // ---- shared steps ----

    private <T extends Activity> T follow(Class<T> cls) throws InterruptedException {
        // Waits for cls to be started, then builds and resumes it with that same intent so its
        // extras reach the new screen; fails after about 20 seconds if it never starts.
        return Robolectric.buildActivity(cls, session.awaitStart(cls)).setup().get();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Types one character per box and assumes the boxes' ids are consecutive: code "1234" with
     * firstId X puts "1" in X and "2" in X+1, up to "4" in X+3.
     */
    private static void typeEach(Activity a, int firstId, String code) {
        for (int i = 0; i < code.length(); i++) {
            type(a, firstId + i, code.substring(i, i + 1));
        }
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static AppPreferences prefs() {
        return new AppPreferences(RuntimeEnvironment.getApplication());
    }

    /**
     * First link of the chain: fills in a valid phone and ID, submits, and returns the channel
     * choice screen once the app starts it.
     */
    private ChooseOTPActivity activate() throws Exception {
        ActivateAccountActivity a = Robolectric.buildActivity(ActivateAccountActivity.class).setup().get();
        type(a, ViewIds.phoneNumberEditText, PHONE);
        type(a, ViewIds.idNumberEditText, ID_NUMBER);
        a.findViewById(ViewIds.btnSubmit).performClick();
        return follow(ChooseOTPActivity.class);
    }

    private OTPConfirmActivity chooseSmsAndRegister() throws Exception {
        ChooseOTPActivity c = activate();
        c.findViewById(ViewIds.smsContent).performClick();
        c.findViewById(ViewIds.btnContinue).performClick();
        return follow(OTPConfirmActivity.class);
    }

    private ChangePasswordActivity confirmOtp() throws Exception {
        OTPConfirmActivity o = chooseSmsAndRegister();
        // lastCode gives the code the server last issued for PHONE, so the test confirms without
        // reading any message.
        typeEach(o, ViewIds.codeEditText1, session.server.lastCode(PHONE));
        o.findViewById(ViewIds.btnNext).performClick();
        return follow(ChangePasswordActivity.class);
    }

    private SetFingerPrintActivity setPin() throws Exception {
        ChangePasswordActivity p = confirmOtp();
        typeEach(p, ViewIds.codeEditText1, "1234");
        typeEach(p, ViewIds.codeConfirmEditText1, "1234");
        p.findViewById(ViewIds.btnRegister).performClick();
        return follow(SetFingerPrintActivity.class);
    }

    // ---- one test per job ----

    @Test
    public void activateChecksPhoneAndIdThenFetchesChannels() throws Exception {
        ActivateAccountActivity a = Robolectric.buildActivity(ActivateAccountActivity.class).setup().get();
        type(a, ViewIds.phoneNumberEditText, "55 1234");
        a.findViewById(ViewIds.btnSubmit).performClick();
        assertEquals(string(StringIds.phone_number), ShadowToast.getTextOfLatestToast());
        type(a, ViewIds.phoneNumberEditText, PHONE);
        // With the phone now valid, the two-character ID is what fails, so the toast switches to
        // the ID message.
        type(a, ViewIds.idNumberEditText, "AB");
        a.findViewById(ViewIds.btnSubmit).performClick();
        assertEquals(string(StringIds.id_number), ShadowToast.getTextOfLatestToast());

        type(a, ViewIds.idNumberEditText, ID_NUMBER);
        a.findViewById(ViewIds.btnSubmit).performClick();
        // Valid input leads to the channel screen, and by then the phone and the channel list the
        // server returned are stored.
        session.awaitStart(ChooseOTPActivity.class);
        assertEquals(PHONE, prefs().getUserPhoneNumber());
        assertEquals("[\"sms\",\"whatsapp\"]", prefs().prefs.getString("UserChannels"));
    }

    @Test
    public void activationByPhoneAloneTakesAnOrdinaryNumber() throws Exception {
        ActivateAccountActivity a = Robolectric.buildActivity(ActivateAccountActivity.class).setup().get();
        type(a, ViewIds.phoneNumberEditText, PHONE);
        // The login button submits the phone without an ID number and still reaches the channel
        // choice.
        a.findViewById(ViewIds.btnLogin).performClick();
        session.awaitStart(ChooseOTPActivity.class);
    }

    @Test
    public void chosenChannelRegistersAndSendsTheCode() throws Exception {
        ChooseOTPActivity c = activate();
        // Tapping one channel and then another leaves SMS chosen; the outbox entry below shows the
        // code went by SMS.
        c.findViewById(ViewIds.knoxContent).performClick();
        c.findViewById(ViewIds.smsContent).performClick();
        c.findViewById(ViewIds.btnContinue).performClick();
        Intent otp = session.awaitStart(OTPConfirmActivity.class);

        // The generated API secret is 64 lowercase hex characters, that is 32 bytes, and the
        // server holds an account under the stored device ID.
        assertTrue(prefs().getApiSecret().matches("[0-9a-f]{64}"));
        assertNotNull(session.server.account(prefs().getDeviceId()));
        // The last outbox entry is the code sent by this registration.
        BackendServer.OutboxEntry sent = session.server.outbox().get(session.server.outbox().size() - 1);
        assertEquals("sms", sent.channel);
        assertEquals("52" + PHONE, sent.phoneNumber);
        assertEquals("60", otp.getStringExtra("60"));
    }

    @Test
    public void otpWrongCodeResendAndConfirm() throws Exception {
        OTPConfirmActivity o = chooseSmsAndRegister();
        // Each digit is shifted by one modulo ten, so every digit differs from the real code:
        // "4096" becomes "5107".
        StringBuilder wrong = new StringBuilder();
        for (char d : session.server.lastCode(PHONE).toCharArray()) {
            wrong.append((char) ('0' + (d - '0' + 1) % 10));
        }
        typeEach(o, ViewIds.codeEditText1, wrong.toString());
        o.findViewById(ViewIds.btnNext).performClick();
        // The error view appears only after the server answers, so the looper runs until it shows
        // rather than asserting at once.
        waitFor("the error", () -> o.findViewById(ViewIds.resultError).getVisibility() == View.VISIBLE);
        assertEquals(string(StringIds.confirmingotperror), text(o, ViewIds.errorText));

        // The first countdown brings the resend button; resend runs its own countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // Advancing the main looper's clock by 61 seconds runs the first countdown out without
        // waiting in real time.
        assertEquals(View.VISIBLE, o.findViewById(ViewIds.resendRips).getVisibility());
        // Outbox size before the resend, to prove that exactly one more code is sent.
        int sent = session.server.outbox().size();
        o.findViewById(ViewIds.btnResend).performClick();
        // The resend row hides as soon as the button is tapped, before the server has answered.
        assertEquals(View.GONE, o.findViewById(ViewIds.resendRips).getVisibility());
        waitFor("the resent code", () -> string(StringIds.requestingotpsuccesstitle).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(sent + 1, session.server.outbox().size());
        // The resend's own countdown ends the same way, showing the resend row again and hiding
        // the counter.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(View.VISIBLE, o.findViewById(ViewIds.resendRips).getVisibility());
        assertEquals(View.GONE, o.findViewById(ViewIds.countView).getVisibility());

        // The newest code, from the resend, is accepted, and the phone number is passed on to the
        // PIN screen.
        typeEach(o, ViewIds.codeEditText1, session.server.lastCode(PHONE));
        o.findViewById(ViewIds.btnNext).performClick();
        assertEquals(PHONE, session.awaitStart(ChangePasswordActivity.class).getStringExtra("phone_number"));
        // A non-empty Hash is stored once the code is confirmed.
        assertNotEquals("", prefs().prefs.getString("Hash"));
    }

    @Test
    public void otpScreenGoesBackToChannelChoice() throws Exception {
        OTPConfirmActivity o = chooseSmsAndRegister();
        // The channel button on the OTP screen returns to the channel choice.
        o.findViewById(ViewIds.btnKnox).performClick();
        session.awaitStart(ChooseOTPActivity.class);
    }

    @Test
    public void pinRowsMustMatchAndThePinIsStored() throws Exception {
        ChangePasswordActivity p = confirmOtp();
        typeEach(p, ViewIds.codeEditText1, "1234");
        // A mismatching confirmation is caught as its last box is typed, without tapping register:
        // the warning shows and the confirmation row is emptied.
        typeEach(p, ViewIds.codeConfirmEditText1, "1243");
        assertEquals(View.VISIBLE, p.findViewById(ViewIds.wrongView).getVisibility());
        assertEquals("", text(p, ViewIds.codeConfirmEditText1));

        // Retyping the confirmation to match hides the warning again.
        typeEach(p, ViewIds.codeConfirmEditText1, "1234");
        assertEquals(View.GONE, p.findViewById(ViewIds.wrongView).getVisibility());
        p.findViewById(ViewIds.btnRegister).performClick();
        session.awaitStart(SetFingerPrintActivity.class);
        // The PIN is stored exactly as typed.
        assertEquals("1234", prefs().getUserPassword());
    }

    @Test
    public void fingerprintIsEnabledThroughThePrompt() throws Exception {
        // Biometrics are set up before setPin() builds the fingerprint screen, so they are in
        // place whenever that screen checks them.
        ShadowBiometricManager biometrics = Shadow.extract(
                RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class));
        biometrics.setCanAuthenticate(true);
        biometrics.setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG);
        SetFingerPrintActivity f = setPin();
        f.findViewById(ViewIds.btnConfirm).performClick();
        // The first idle lets the confirm tap open the prompt before the test answers it; the
        // second runs what the successful answer posts, which stores the flag and starts the
        // permissions screen.
        idle();
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        idle();
        session.awaitStart(PermissionsActivity.class);
        assertTrue(prefs().prefs.getBoolean("UserFingerprintEnabled"));
    }

    @Test
    public void permissionsSetupCompletesAndLogsIn() throws Exception {
        SetFingerPrintActivity f = setPin();
        // Skipping fingerprint goes straight to the permissions screen.
        f.findViewById(ViewIds.btnSkip).performClick();
        PermissionsActivity p = follow(PermissionsActivity.class);
        p.findViewById(ViewIds.btnDone).performClick();
        // Done first shows the getting-ready header, and five seconds of looper time replace it
        // with the set-up-complete header.
        assertEquals(string(StringIds.gettingthingsready), text(p, ViewIds.header));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(string(StringIds.setupcomplete), text(p, ViewIds.header));

        p.findViewById(ViewIds.btnComplete).performClick();
        // Completing starts the main screen and caches the loan list from the server, which holds
        // LN-1001.
        session.awaitStart(MainActivity.class);
        assertTrue(prefs().prefs.getString("LoanListItemObjectObjects").contains("LN-1001"));
    }

    @Test
    public void forcedPermissionsMustAllBeOnBeforeSetup() throws Exception {
        SetFingerPrintActivity f = setPin();
        // The flag is published before skipping, so the permissions screen already sees it when it
        // is built.
        FirebaseRemoteConfig.getInstance().publish(Collections.singletonMap("should_force_all_permissions", "true"));
        f.findViewById(ViewIds.btnSkip).performClick();
        PermissionsActivity p = follow(PermissionsActivity.class);
        PermissionsFragment fragment = (PermissionsFragment) p.getSupportFragmentManager().findFragmentByTag("fragment");
        waitFor("the set-up", () -> fragment.setupStarted);
        p.findViewById(ViewIds.btnDone).performClick();
        // With the flag on and not every permission granted, Done shows the turn-on-all toast, and
        // five seconds later the content view is still shown, so set-up did not move on.
        assertEquals(string(StringIds.turnonallpermissions), ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.VISIBLE, p.findViewById(ViewIds.contentView).getVisibility());
    }
}
