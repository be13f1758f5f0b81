/*
 * Robolectric tests for paying: the pay tab's provider buttons and plan buttons, the make-payment
 * screen reached from a loan card, the payment details with its copy buttons, the receipt PDF
 * download and share, and a settled payment as it appears in the balance and transactions. Each
 * test starts the session and grants the notification permission. It then registers a fixed phone
 * number and signs in, waiting until providers and loans are in preferences. Screens a click
 * starts are caught with session.awaitStart and, where the test goes further, built as real
 * activities from that intent. A shadow of PdfDocument gives the receipt test a PDF writer that
 * works under Robolectric.
 */
package com.bramelia.app;

import static com.bramelia.app.Session.idle;
import static com.bramelia.app.Session.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.ViewIds;
import app.core.StringIds;
import app.ui.LoansFragment;
import app.ui.StoreDetailsFragment;
import app.ui.TransactionsFragment;
import com.bramelia.app.objects.Payment;
import com.bramelia.app.prefs.AppPreferences;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/** The pay tab, the make-payment screen, payment details and the receipt, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PaymentsTest {
    /**
     * Every test registers with this number.
     */
    private static final String PHONE = "525512345678";

    private final Session session = new Session();
    /**
     * The application and preferences are taken from the session when the test instance is built,
     * and are shared by all helpers.
     */
    private final Application app = session.app;
    private final AppPreferences prefs = session.prefs;

    @Before
    public void setUp() throws Exception {
        session.start();
        // Granted up front in every test, after the session starts.
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
    }

    @After
    public void tearDown() {
        session.stop();
    }

    /** Signs in and waits until the payment providers and the loans are loaded. */
    private MainActivity signIn() throws Exception {
        MainActivity main = session.register(PHONE, 'f').signIn();
        // Waits until both the provider list and the asset list are non-empty.
        waitFor("the providers and loans", () -> !prefs.getProvidersItemObjects().isEmpty() && !prefs.getAssetObjects().isEmpty());
        return main;
    }

    /** The newest dialog shown over the screen (DialogPlus adds its holder to the content view). */
    private static View dialog(android.app.Activity screen) {
        // Returns the content frame's last child; if the frame has no children, getChildAt(-1)
        // returns null.
        ViewGroup content = screen.findViewById(android.R.id.content);
        return content.getChildAt(content.getChildCount() - 1);
    }

    /** Opens the pay tab with an amount typed in. */
    private MainActivity payTab(String amount) throws Exception {
        MainActivity main = signIn();
        // viewPager is a static field on MainActivity; index 2 is the pay tab.
        MainActivity.viewPager.setCurrentItem(2);
        idle();
        ((EditText) main.findViewById(ViewIds.amountEditText)).setText(amount);
        return main;
    }

    @Test
    public void payTabStartsStoreBankAndBbvaPayments() throws Exception {
        MainActivity main = payTab("140");

        // At a store: the store dialog first, its done button goes on to the payment.
        main.findViewById(ViewIds.btnPayOpen).performClick();
        // The store dialog's done button is what actually starts the payment.
        dialog(main).findViewById(ViewIds.btnDone).performClick();
        Intent store = session.awaitStart(PaymentDetailsActivity.class);
        assertEquals("1", store.getStringExtra("payment_provider"));
        // The typed "140" arrives as "140.0", so the amount is passed on in floating-point form.
        assertEquals("140.0", store.getStringExtra("amount_key"));

        main.findViewById(ViewIds.btnPayBank).performClick();
        Intent bank = session.awaitStart(PaymentDetailsActivity.class);
        assertEquals("2", bank.getStringExtra("payment_provider"));
        // The bank payment uses provider "2" and carries a CLABE that starts with 646.
        assertTrue(bank.getStringExtra("payment_clabe").startsWith("646"));

        main.findViewById(ViewIds.btnPayBBVA).performClick();
        assertEquals("3", session.awaitStart(PaymentDetailsActivity.class).getStringExtra("payment_provider"));

        // USSD instructions: the dial button dials the provider's code.
        shadowOf(app).grantPermissions("android.permission.CALL_PHONE");
        main.findViewById(ViewIds.btnAirtel).performClick();
        dialog(main).findViewById(ViewIds.btnSubmit).performClick();
        // The dial intent is read from the application's queue, not the main screen's.
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The URI is decoded first, because the encoded form escapes characters such as #.
        assertEquals("tel:*150*60#", Uri.decode(dial.getData().toString()));

        // The plan buttons: Monthly, Daily, Monthly again, each shows its own rate with the slider at its days.
        app.ui.PaymentFragment pay = null;
        // Finds the PaymentFragment among the main screen's fragments; if there were several, the
        // last one found would be used.
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof app.ui.PaymentFragment) pay = (app.ui.PaymentFragment) f;
        }
        // Monthly, then Daily, then Monthly again checks that switching back restores the monthly
        // rate and sets the slider back to 30 (Daily sets it to 1).
        pay.btnMonthly.performClick();
        assertEquals(pay.monthlyRate + "", pay.amountEditText.getText().toString());
        assertEquals(30, pay.planSeekBar.getProgress());
        pay.btnDaily.performClick();
        assertEquals(pay.dailyRate + "", pay.amountEditText.getText().toString());
        assertEquals(1, pay.planSeekBar.getProgress());
        pay.btnMonthly.performClick();
        assertEquals(pay.monthlyRate + "", pay.amountEditText.getText().toString());
        assertEquals(30, pay.planSeekBar.getProgress());
    }

    @Test
    public void makePaymentFromLoanCard() throws Exception {
        MainActivity main = signIn();
        // The loan cards (LoansFragment) joined to their host, MainActivity, whose five-tab pager holds HomeFragment.
        LoansFragment loans = new LoansFragment();
        // commitNow attaches the fragment at once, so its view exists on the next line.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, loans).commitNow();
        idle();
        RecyclerView cards = loans.getView().findViewById(ViewIds.listView);
        // Plain ints passed as measure specs have zero mode bits, which is UNSPECIFIED with those
        // sizes. The following layout gives the list bounds so it binds its first card.
        cards.measure(1080, 1920);
        cards.layout(0, 0, 1080, 1920);
        cards.getChildAt(0).findViewById(ViewIds.btnPay).performClick();
        MakePaymentActivity screen = Robolectric.buildActivity(MakePaymentActivity.class,
                session.awaitStart(MakePaymentActivity.class)).setup().get();
        idle();

        // Below the minimum nothing is sent.
        ((EditText) screen.findViewById(ViewIds.amountEditText)).setText("400");
        screen.findViewById(ViewIds.btnPayTigo).performClick();
        assertEquals(app.getString(StringIds.enteramountgreaterthanfive), ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(ViewIds.amountEditText)).setText("600");
        screen.findViewById(ViewIds.btnPayTigo).performClick();
        Intent details = session.awaitStart(PaymentDetailsActivity.class);
        // The payment started from the loan card's screen uses provider "5", and "600" is passed
        // on as "600.0".
        assertEquals("5", details.getStringExtra("payment_provider"));
        assertEquals("600.0", details.getStringExtra("amount_key"));
    }

    @Test
    public void paymentDetailsShowAndCopyTheBankReference() throws Exception {
        MainActivity main = payTab("140");
        main.findViewById(ViewIds.btnPayBank).performClick();
        PaymentDetailsActivity details = Robolectric.buildActivity(PaymentDetailsActivity.class,
                session.awaitStart(PaymentDetailsActivity.class)).setup().get();
        idle();
        String clabe = details.clabe;
        // The regex puts a space after every group of four characters except one that ends the
        // string. For example, "646180123456" becomes "6461 8012 3456".
        assertEquals(clabe.replaceAll("(.{4})(?!$)", "$1 "),
                ((TextView) details.findViewById(ViewIds.clabeNumber)).getText().toString());
        assertEquals("STP", ((TextView) details.findViewById(ViewIds.bankName)).getText().toString());

        details.findViewById(ViewIds.btnCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // Each copy button replaces the clip, so after the second click the clipboard holds the
        // reference and no longer the CLABE.
        assertEquals(clabe, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        details.findViewById(ViewIds.btnCopyReference).performClick();
        assertEquals(details.paymentRef, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        details.findViewById(ViewIds.btnDone).performClick();
        assertTrue(details.isFinishing());

        // Without a provider the store details are shown.
        Intent noProvider = new Intent(app, PaymentDetailsActivity.class).putExtra("payment_ref_key", "REF1")
                .putExtra("payment_days_key", "1").putExtra("amount_key", "20");
        PaymentDetailsActivity store = Robolectric.buildActivity(PaymentDetailsActivity.class, noProvider).setup().get();
        assertTrue(store.getSupportFragmentManager().findFragmentByTag("fragment") instanceof StoreDetailsFragment);
    }

    /** The device's native PDF writer (android.graphics.pdf), which Robolectric lacks: pages drawn on bitmaps. */
    @Implements(PdfDocument.class)
    public static class NativePdfWriter {
        /**
         * Counts finished pages for this document; writeTo uses the count.
         */
        private int pages;

        @Implementation
        protected PdfDocument.Page startPage(PdfDocument.PageInfo info) throws Exception {
            // Page's constructor taking (Canvas, PageInfo) is reached by reflection, so every page
            // draws onto a bitmap sized from its PageInfo.
            Constructor<PdfDocument.Page> page = PdfDocument.Page.class.getDeclaredConstructor(Canvas.class, PdfDocument.PageInfo.class);
            page.setAccessible(true);
            return page.newInstance(new Canvas(Bitmap.createBitmap(info.getPageWidth(), info.getPageHeight(),
                    Bitmap.Config.ARGB_8888)), info);
        }

        @Implementation
        protected void finishPage(PdfDocument.Page page) {
            // Finishing a page only counts it; the pixels drawn on its bitmap are not kept.
            pages++;
        }

        @Implementation
        protected void writeTo(OutputStream out) throws IOException {
            // Writes a header, one object line per counted page and an end marker, all in ASCII.
            // Two pages give "%PDF-1.4", then "1 0 obj << /Type /Page >> endobj" and "2 0 obj <<
            // /Type /Page >> endobj", then "%%EOF".
            StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
            for (int i = 0; i < pages; i++) {
                pdf.append(i + 1).append(" 0 obj << /Type /Page >> endobj\n");
            }
            out.write(pdf.append("%%EOF\n").toString().getBytes(StandardCharsets.US_ASCII));
        }

        /**
         * The writer holds no open resources, so there is nothing to release.
         */
        @Implementation
        protected void close() {
        }
    }

    /**
     * The PDF shadow is in effect only for this test.
     */
    @Test
    @Config(shadows = NativePdfWriter.class)
    public void receiptDownloadsAndSharesAsPdf() throws Exception {
        MainActivity main = payTab("140");
        main.findViewById(ViewIds.btnPayBank).performClick();
        Intent bank = session.awaitStart(PaymentDetailsActivity.class);

        PaymentDetailsActivity details = Robolectric.buildActivity(PaymentDetailsActivity.class, bank).setup().get();
        idle();
        details.findViewById(ViewIds.btnDownload).performClick();
        Intent pdf = session.awaitStart(ViewPDFActivity.class);
        assertEquals("download", pdf.getStringExtra("pdfFileAction"));
        // The viewer is built from the download intent so that it runs the save and shows its
        // toast.
        Robolectric.buildActivity(ViewPDFActivity.class, pdf).setup();
        idle();
        assertEquals(app.getString(StringIds.pdfsavedtodownloads), ShadowToast.getTextOfLatestToast());

        // A second details screen is built from the same bank intent, so the share path starts
        // from a fresh screen.
        details = Robolectric.buildActivity(PaymentDetailsActivity.class, bank).setup().get();
        idle();
        details.findViewById(ViewIds.btnShare).performClick();
        pdf = session.awaitStart(ViewPDFActivity.class);
        assertEquals("share", pdf.getStringExtra("pdfFileAction"));
        ViewPDFActivity viewer = Robolectric.buildActivity(ViewPDFActivity.class, pdf).setup().get();
        idle();
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Sharing starts a chooser that wraps an ACTION_SEND intent.
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }

    @Test
    public void settledPaymentLowersTheBalanceAndShowsInTransactions() throws Exception {
        MainActivity main = payTab("140");
        // Records the first loan's remaining balance before the payment is settled.
        double before = Double.parseDouble(prefs.getAssetObjects().get(0).getRemainingBalance());
        main.findViewById(ViewIds.btnPayBank).performClick();
        String reference = session.awaitStart(PaymentDetailsActivity.class).getStringExtra("payment_ref_key");
        // The server confirms the settlement by returning true for this reference.
        assertTrue(session.server.settlePayment(reference));

        // A fresh main screen loads the loan and its payments again; the transactions tab lists the payment.
        Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity.viewPager.setCurrentItem(1);
        // TransactionsFragment.adapter is static and stays null until the tab has loaded, so it is
        // checked before its count.
        waitFor("the payment in the transactions", () -> TransactionsFragment.adapter != null
                && TransactionsFragment.adapter.getCount() != 0 && !prefs.getAssetObjects().isEmpty());
        // The balance falls by exactly the paid amount, within 0.001; for example, 1000 becomes
        // 860.
        assertEquals(before - 140, Double.parseDouble(prefs.getAssetObjects().get(0).getRemainingBalance()), 0.001);
        assertEquals(1, TransactionsFragment.adapter.getCount());
        assertEquals(reference, ((Payment) TransactionsFragment.adapter.getItem(0)).getTrxId());
    }
}
