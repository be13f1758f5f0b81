package com.bramelia.app;

import static com.bramelia.app.Session.idle;
import static com.bramelia.app.Session.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import app.core.StringIds;
import app.core.ViewIds;
import com.bramelia.app.prefs.AppPreferences;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The loan agreement and statement downloaded, viewed, shared and saved. */
@RunWith(RobolectricTestRunner.class)
public class DocumentsTest {
    private static final String PHONE = "525512345678";

    private final Session session = new Session();
    private final Application app = session.app;
    private final AppPreferences prefs = session.prefs;

    @Before
    public void setUp() throws Exception {
        session.start();
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        // FileProvider keeps its roots in a static map across tests; each test has its own cache dir.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
    }

    @After
    public void tearDown() {
        session.stop();
    }

    /** Signs in and waits until the loans are loaded. */
    private MainActivity signIn() throws Exception {
        MainActivity main = session.register(PHONE, 'f').signIn();
        waitFor("the loans", () -> !prefs.getAssetObjects().isEmpty());
        return main;
    }

    @Test
    public void documentsLoanAgreementOpensInPdfViewer() throws Exception {
        signIn();
        prefs.prefs.putBoolean("HasLoanAgreement", false);
        DocumentsActivity documents = Robolectric.buildActivity(DocumentsActivity.class).setup().get();
        idle();
        documents.findViewById(ViewIds.btnLoanAgreement).performClick();
        Intent view = session.awaitStart(ViewPDFActivity.class);
        Uri pdf = view.getData();
        assertNotNull(pdf);
        assertEquals("content", pdf.getScheme());
        assertTrue(prefs.prefs.getBoolean("HasLoanAgreement"));
    }

    @Test
    public void pdfFromContentUriIsSavedAndShared() throws Exception {
        signIn();
        DocumentsActivity documents = Robolectric.buildActivity(DocumentsActivity.class).setup().get();
        idle();
        documents.findViewById(ViewIds.btnLoanAgreement).performClick();
        Intent view = session.awaitStart(ViewPDFActivity.class);
        ViewPDFActivity viewer = Robolectric.buildActivity(ViewPDFActivity.class, view).setup().get();
        idle();

        viewer.findViewById(ViewIds.btnDownload).performClick();
        assertEquals(app.getString(StringIds.pdfsavedtodownloads), ShadowToast.getTextOfLatestToast());
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).listFiles();
        assertTrue(saved != null && saved.length > 0);

        viewer.findViewById(ViewIds.btnShare).performClick();
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(view.getData(), share.getParcelableExtra(Intent.EXTRA_STREAM));
    }
    private static androidx.fragment.app.Fragment tab(MainActivity main, Class<?> type) {
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    @Test
    public void statementFromHomeAndTransactionsTabs() throws Exception {
        MainActivity main = signIn();
        tab(main, app.ui.HomeFragment.class).requireView().findViewById(ViewIds.btnDownloadStatement).performClick();
        assertEquals("content", session.awaitStart(ViewPDFActivity.class).getData().getScheme());
        // The transactions tab's statement button goes through the documents screen.
        tab(main, app.ui.TransactionsFragment.class).requireView().findViewById(ViewIds.btnDownloadStatement).performClick();
        session.awaitStart(DocumentsActivity.class);
    }
    @Test
    public void pdfFromBase64AndFilePathIsSavedAndShared() throws Exception {
        byte[] pdf = "%PDF-1.4\n%%EOF\n".getBytes(java.nio.charset.StandardCharsets.US_ASCII);
        File path = new File(app.getCacheDir(), "statement.pdf");
        java.nio.file.Files.write(path.toPath(), pdf);
        Intent[] sources = {
                new Intent().putExtra("pdfString", android.util.Base64.encodeToString(pdf, android.util.Base64.DEFAULT)),
                new Intent().putExtra("pdfFilePath", Uri.fromFile(path).toString())};
        for (Intent source : sources) {
            ViewPDFActivity viewer = Robolectric.buildActivity(ViewPDFActivity.class, source).setup().get();
            idle();
            assertTrue(!viewer.isFinishing());
            viewer.findViewById(ViewIds.btnDownload).performClick();
            assertEquals(app.getString(StringIds.pdfsavedtodownloads), ShadowToast.getTextOfLatestToast());
            viewer.findViewById(ViewIds.btnShare).performClick();
            Intent chooser = shadowOf(viewer).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Uri shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
            assertNotNull(shared);
        }
    }
}
