package com.bramelia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;

import app.activation.ApiClient;
import app.api.ApiService;
import app.core.StringIds;
import app.core.ViewIds;
import backend.BackendServer;
import com.bramelia.app.prefs.AppPreferences;

import java.io.File;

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
import org.robolectric.shadows.ShadowToast;

/** Issue 14: the loan agreement and statement downloaded, viewed, shared and saved. */
@RunWith(RobolectricTestRunner.class)
public class DocumentsTest {
    private static final String PHONE = "525512345678";
    private static final String PIN = "2468";

    private BackendServer server;
    private Application app;
    private AppPreferences prefs;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start(0);
        System.setProperty("bramelia.api.url", server.baseUrl());
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        prefs = new AppPreferences(app);
        // FileProvider keeps its roots in a static map across tests; each test has its own cache dir.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Registers this device with the backend and signs in with the PIN, as far as the main screen. */
    private MainActivity signIn() throws Exception {
        JSONObject req = new JSONObject().put("phoneNumber", PHONE).put("publicKey", "test-public-key");
        String secret = "f".repeat(64);
        String answer = ApiClient.getClient().create(ApiService.class).register(secret,
                RequestBody.create(MediaType.get("application/json; charset=utf-8"), req.toString()))
                .execute().body().string();
        String deviceId = new JSONObject(answer).getString("deviceId");
        prefs.prefs.putString("ApiSecret", secret);
        prefs.setUserKey(deviceId);
        prefs.prefs.putString("DeviceID", deviceId);
        prefs.prefs.putString("Token", "test-public-key");
        prefs.setUserPhoneNumber(PHONE);
        prefs.prefs.putBoolean("IsRegistered", true);
        prefs.prefs.putString("UserPassword", PIN);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        idle();
        int[] boxes = {ViewIds.codeEditText1, ViewIds.codeEditText2, ViewIds.codeEditText3, ViewIds.codeEditText4};
        for (int i = 0; i < boxes.length; i++) {
            ((EditText) login.findViewById(boxes[i])).setText(PIN.substring(i, i + 1));
        }
        login.findViewById(ViewIds.btnLogin).performClick();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, awaitStart(MainActivity.class)).setup().get();
        for (int i = 0; i < 400 && prefs.getAssetObjects().isEmpty(); i++) {
            idle();
            Thread.sleep(50);
        }
        return main;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper while the backend answers, until the given screen is started. */
    private Intent awaitStart(Class<?> screen) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            idle();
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
    public void documentsLoanAgreementOpensInPdfViewer() throws Exception {
        signIn();
        prefs.prefs.putBoolean("HasLoanAgreement", false);
        DocumentsActivity documents = Robolectric.buildActivity(DocumentsActivity.class).setup().get();
        idle();
        documents.findViewById(ViewIds.btnLoanAgreement).performClick();
        Intent view = awaitStart(ViewPDFActivity.class);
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
        Intent view = awaitStart(ViewPDFActivity.class);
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
        assertEquals("content", awaitStart(ViewPDFActivity.class).getData().getScheme());
        // The transactions tab's statement button goes through the documents screen.
        tab(main, app.ui.TransactionsFragment.class).requireView().findViewById(ViewIds.btnDownloadStatement).performClick();
        awaitStart(DocumentsActivity.class);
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
