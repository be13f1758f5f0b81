/*
 * Drives the activation, OTP, sign-in, home, payment and documents screens into their failure
 * paths: a request the server refuses, a session token it rejects, and a server already shut down
 * by s.stop(). Each test starts the session, reaches a screen through helpers that fill fields and
 * build the next activity from the intent that was started, then polls with Session.waitFor until
 * errorShown finds the resultError view visible with the expected string. Some tests also check
 * what did not happen: no OTPConfirmActivity start, an empty server outbox, a cleared token.
 */
package com.bramelia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.core.StringIds;
import app.core.ViewIds;
import app.ui.HomeFragment;
import app.ui.PaymentFragment;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The refused, 401 and no-connection branches of the network callbacks, as the screens meet them. */
@RunWith(RobolectricTestRunner.class)
public class NetworkErrorsTest {
    /**
     * Already carries the 52 prefix, so it goes to register unchanged.
     */
    private static final String ANA = "525512345678";

    private final Session s = new Session();

    @Before
    public void setUp() {
        shadowOf(s.app).grantPermissions("android.permission.POST_NOTIFICATIONS");
    }

    @After
    public void tearDown() {
        s.stop();
    }

    private String string(int id) {
        return s.app.getString(id);
    }

    /** The error modal of the given root is up with the given text. */
    private boolean errorShown(View root, int textId) {
        // Both must hold: resultError visible and errorText equal to the resolved string; a root
        // lacking resultError throws instead of returning false.
        return root.findViewById(ViewIds.resultError).getVisibility() == View.VISIBLE
                && ((TextView) root.findViewById(ViewIds.errorText)).getText().toString().equals(string(textId));
    }

    /**
     * Matches by isInstance, so a subclass of the requested fragment type also qualifies; the
     * first match in the manager's list is returned.
     */
    private static <T extends Fragment> T tab(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /** Activation with the phone, then the given channel picked on the channel screen. */
    private ChooseOTPActivity choose(String phone, int channel) throws Exception {
        // The ID number is fixed, so the phone alone decides which customer the server finds.
        ActivateAccountActivity a = Robolectric.buildActivity(ActivateAccountActivity.class).setup().get();
        ((EditText) a.findViewById(ViewIds.phoneNumberEditText)).setText(phone);
        ((EditText) a.findViewById(ViewIds.idNumberEditText)).setText("ABCD800101HDFXYZ01");
        a.findViewById(ViewIds.btnSubmit).performClick();
        // The channel screen is built from the very intent the activation screen started, so it
        // receives whatever extras that intent carries.
        ChooseOTPActivity c = Robolectric.buildActivity(ChooseOTPActivity.class, s.awaitStart(ChooseOTPActivity.class)).setup().get();
        // channel is a view id such as smsContent or whatsAppContent, clicked to pick how the code
        // is delivered.
        c.findViewById(channel).performClick();
        return c;
    }

    /** Signs in and waits until the loan and the payment providers are loaded. */
    private MainActivity signIn(char secretChar) throws Exception {
        MainActivity main = s.register(ANA, secretChar).signIn();
        HomeFragment home = tab(main, HomeFragment.class);
        // All three must hold so later steps start from a loaded loan and a non-empty provider
        // list.
        Session.waitFor("the loan and the providers", () -> home.selectedAsset != null
                && home.selectedAsset.getLoanNumber() != null && !s.prefs.getProvidersItemObjects().isEmpty());
        return main;
    }

    /** Types the amount on the pay tab and taps the bank button; returns the payment dialog. */
    private static View payByBank(MainActivity main, String amount) {
        // Switches the shared static pager to the pay page and idles so its amount field and bank
        // button exist before findViewById.
        MainActivity.viewPager.setCurrentItem(2);
        Session.idle();
        ((EditText) main.findViewById(ViewIds.amountEditText)).setText(amount);
        main.findViewById(ViewIds.btnPayBank).performClick();
        ViewGroup content = main.findViewById(android.R.id.content);
        // The last child of the content view is the newest one added, taken here as the payment
        // dialog.
        return content.getChildAt(content.getChildCount() - 1);
    }

    private static void noScreenStarted(Activity from, Class<?> screen) {
        // Drains the application's started-activity queue; each intent must have no component or
        // name another screen, and the queue is left empty.
        for (Intent i; (i = shadowOf(from.getApplication()).getNextStartedActivity()) != null; ) {
            assertTrue(i.getComponent() == null || !i.getComponent().getClassName().equals(screen.getName()));
        }
    }

    @Test
    public void refusedOrUnreachableRegisterKeepsTheUserOnTheChannelScreen() throws Exception {
        s.start();
        // A phone the backend has no customer for.
        ChooseOTPActivity refused = choose("5511112222", ViewIds.smsContent);
        refused.findViewById(ViewIds.btnContinue).performClick();
        Session.waitFor("the refusal", () -> errorShown(refused.getWindow().getDecorView(), StringIds.registererror));
        // The same registererror text is also shown as a toast.
        assertEquals(string(StringIds.registererror), ShadowToast.getTextOfLatestToast());
        noScreenStarted(refused, OTPConfirmActivity.class);
        // The outbox stays empty, so nothing was queued for sending to the refused phone.
        assertTrue(s.server.outbox().isEmpty());

        ChooseOTPActivity offline = choose("5512345678", ViewIds.smsContent);
        // Stopping the server after the channel screen is up, but before Continue, makes the same
        // request fail for lack of a connection, with the same registererror text.
        s.stop();
        offline.findViewById(ViewIds.btnContinue).performClick();
        Session.waitFor("the error", () -> errorShown(offline.getWindow().getDecorView(), StringIds.registererror));
        noScreenStarted(offline, OTPConfirmActivity.class);
    }

    @Test
    public void otpOnAChannelTheCustomerLacksIsRefused() throws Exception {
        s.start();
        ChooseOTPActivity choose = choose("5598765432", ViewIds.whatsAppContent);
        choose.findViewById(ViewIds.btnContinue).performClick();
        // This refusal uses requestingotperror rather than registererror.
        Session.waitFor("the refusal", () -> errorShown(choose.getWindow().getDecorView(), StringIds.requestingotperror));
        noScreenStarted(choose, OTPConfirmActivity.class);
        assertTrue(s.server.outbox().isEmpty());
    }

    @Test
    public void otpResendWithoutConnectionShowsTheError() throws Exception {
        s.start();
        ChooseOTPActivity choose = choose("5512345678", ViewIds.smsContent);
        choose.findViewById(ViewIds.btnContinue).performClick();
        OTPConfirmActivity otp = Robolectric.buildActivity(OTPConfirmActivity.class, s.awaitStart(OTPConfirmActivity.class)).setup().get();
        // The clock moves past 60 seconds before the resend tap, and the server is stopped only
        // after that, so the resend meets no connection.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        s.stop();
        otp.findViewById(ViewIds.btnResend).performClick();
        Session.waitFor("the error", () -> errorShown(otp.getWindow().getDecorView(), StringIds.requestingotperror));
    }

    @Test
    public void refusedSessionOnFetchAndDownloadLogsOutToTheStart() throws Exception {
        s.start();
        MainActivity main = signIn('a');
        // A token the server rejects; the refresh must lead to PreviewActivity with the stored
        // token cleared to an empty string.
        s.prefs.prefs.putString("Token", "expired");
        tab(main, HomeFragment.class).btnRefreshAccount.performClick();
        s.awaitStart(PreviewActivity.class);
        assertEquals("", s.prefs.getToken());

        // The token is set again because the first logout cleared it; the loan agreement download
        // must then log out the same way.
        s.prefs.prefs.putString("Token", "expired");
        DocumentsActivity documents = Robolectric.buildActivity(DocumentsActivity.class).setup().get();
        documents.findViewById(ViewIds.btnLoanAgreement).performClick();
        s.awaitStart(PreviewActivity.class);
        assertEquals("", s.prefs.getToken());
    }

    @Test
    public void refusedPaymentShowsItsReason() throws Exception {
        // With maxPaymentsForAnotherNumber at 0, a payment for another phone is refused; the first
        // attempt instead uses 99999 and expects initiatepaymenterror.
        s.start("maxPaymentsForAnotherNumber", 0);
        MainActivity main = signIn('b');
        View aboveBalance = payByBank(main, "99999");
        Session.waitFor("the refusal", () -> errorShown(aboveBalance, StringIds.initiatepaymenterror));
        // btnFailed closes the first result before the second attempt opens its own dialog.
        aboveBalance.findViewById(ViewIds.btnFailed).performClick();

        PaymentFragment pay = tab(main, PaymentFragment.class);
        // otherNumberButton switches to paying for another phone, which the server then refuses
        // with maxpayforanother.
        pay.otherNumberButton.performClick();
        pay.phoneEdit.setText("5598765432");
        View forAnother = payByBank(main, "140");
        Session.waitFor("the refusal", () -> errorShown(forAnother, StringIds.maxpayforanother));
    }

    @Test
    public void noConnectionShowsTheErrorInsteadOfHanging() throws Exception {
        s.start();
        MainActivity main = signIn('c');
        HomeFragment home = tab(main, HomeFragment.class);
        // The server is stopped once; each screen after it must show its own error text.
        s.stop();

        home.btnRefreshAccount.performClick();
        Session.waitFor("the loan error", () -> errorShown(home.loadingItemsView, StringIds.getloandetailsserror));

        View payment = payByBank(main, "140");
        Session.waitFor("the payment error", () -> errorShown(payment, StringIds.initiatepaymenterror));

        DocumentsActivity documents = Robolectric.buildActivity(DocumentsActivity.class).setup().get();
        documents.findViewById(ViewIds.btnLoanAgreement).performClick();
        Session.waitFor("the agreement error", () -> errorShown(documents.getWindow().getDecorView(), StringIds.downloadloanagreementerror));

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        int[] boxes = {ViewIds.codeEditText1, ViewIds.codeEditText2, ViewIds.codeEditText3, ViewIds.codeEditText4};
        // Each of the four code boxes gets one character of Session.PIN, the substring from i to i
        // + 1.
        for (int i = 0; i < boxes.length; i++) {
            ((EditText) login.findViewById(boxes[i])).setText(Session.PIN.substring(i, i + 1));
        }
        login.findViewById(ViewIds.btnLogin).performClick();
        Session.waitFor("the login error", () -> errorShown(login.getWindow().getDecorView(), StringIds.getloanserror));
    }
}
