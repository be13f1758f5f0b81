/*
 * Exercises the transactions list, the notifications screen, FirebaseMessageReceiver, the boot,
 * click and notification-listener counters, and the device signals the server records. setUp
 * starts the session before every test; signIn registers the phone and stores an AssetObject for
 * LN-1001 so screens and payments have a current loan. Payments go straight through the API client
 * and are settled on the server, and pushes are built as RemoteMessage bundles handed to a freshly
 * created receiver service. Results are read from views, AppPreferences, the events
 * SharedPreferences, WorkManager and the server's account record.
 */
package com.bramelia.app;

import static com.bramelia.app.Session.PUBLIC_KEY;
import static com.bramelia.app.Session.api;
import static com.bramelia.app.Session.idle;
import static com.bramelia.app.Session.json;
import static com.bramelia.app.Session.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.startup.InitializationProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.work.BackoffPolicy;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import app.core.StringIds;
import app.core.ViewIds;

import com.bramelia.app.objects.AssetObject;
import com.bramelia.app.objects.NotificationObject;
import com.bramelia.app.prefs.AppPreferences;
import com.bramelia.app.util.ClickReceiver;
import com.bramelia.app.util.MyNotificationListenerService;
import com.bramelia.app.util.SyncWorker;
import com.bramelia.app.view.EndlessListView;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.Executors;

import org.json.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Transactions, notifications, push messages, background counters, device signals. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsAndSignalsTest {
    private static final String PHONE = "525512345678";
    /**
     * The loan number stored as the current asset and paid against in pay.
     */
    private static final String LOAN = "LN-1001";

    private final Session session = new Session();
    private final Context context = session.app;

    @Before
    public void setUp() throws Exception {
        // Started for every test here, so each test has the server running from its first line.
        session.start();
    }

    @After
    public void tearDown() {
        session.stop();
    }

    @Test
    public void transactionsShowEmptyStateThenPaymentsOnSwipe() throws Exception {
        signIn();
        TransactionsActivity activity = Robolectric.buildActivity(TransactionsActivity.class).setup().get();
        View noItems = activity.findViewById(ViewIds.noItemsView);
        // With no payments the empty state shows the notransactions text.
        waitFor("the empty state", () -> noItems.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(StringIds.notransactions),
                ((TextView) activity.findViewById(ViewIds.noItemsText)).getText().toString());

        pay(40);
        // A settled payment appears only after a refresh; the listener is called directly instead
        // of by a gesture.
        refreshListener(activity.findViewById(ViewIds.swipeRefreshLayout)).onRefresh();
        ListView list = activity.findViewById(ViewIds.listViewTransactions);
        waitFor("the payment", () -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(View.GONE, noItems.getVisibility());

        // a scroll that stops on the last row loads more: the payment settled since is listed first, with its cents
        pay(25.5);
        ((EndlessListView) list).onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        waitFor("the next payment", () -> list.getFooterViewsCount() == 0 && list.getAdapter().getCount() == 2);
        assertEquals(2, list.getAdapter().getCount());
        // getView at position 0 builds the first row; 25.5 shows as "25.5", so the newer payment
        // comes first with its cents kept.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("25.5", ((TextView) row.findViewById(ViewIds.transactionAmount)).getText().toString());

        // The statement button starts DocumentsActivity, read from this activity's own started
        // queue; btnBack finishes the screen.
        activity.findViewById(ViewIds.btnDownloadStatement).performClick();
        assertEquals(DocumentsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(ViewIds.btnBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void notificationsFilterReadAndMarkAllReadKeepTheStoredHistory() throws Exception {
        push("m1", "Payment received", "Thanks for paying", "payment");
        NotificationsActivity activity = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        ListView list = activity.findViewById(ViewIds.listViewNotifications);
        TextView unread = activity.findViewById(ViewIds.notificationCount);
        waitFor("the notifications", () -> list.getAdapter() != null);
        // One push yields two rows, the push and a welcome entry.
        assertEquals(2, list.getAdapter().getCount());

        // a push arrives while the screen is open: a swipe refresh lists it (two and the welcome entry)
        push("m2", "News", "Something new", "general");
        SwipeRefreshLayout swipe = activity.findViewById(ViewIds.swipeRefreshLayout);
        refreshListener(swipe).onRefresh();
        waitFor("the new notification", () -> list.getAdapter().getCount() == 3);
        assertEquals(3, list.getAdapter().getCount());
        // The counter reads 3 for three rows, so the welcome entry counts as unread as well.
        assertEquals("3", unread.getText().toString());

        // filter: payment (the picker's fourth item)
        activity.findViewById(ViewIds.btnFilter).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // The picker's item is clicked with a null view at position 3; two rows remain, the
        // payment push first.
        picker.getListView().performItemClick(null, 3, 3);
        idle();
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Payment received", ((NotificationObject) list.getAdapter().getItem(0)).getTitle());

        // tap it: the read dialog shows it and the stored entry is read
        ViewGroup content = activity.findViewById(android.R.id.content);
        list.performItemClick(null, 0, 0);
        idle();
        // The read dialog is the newest content child; after Done the counter shows 1, m1 is
        // stored as read and m2 is not.
        View read = content.getChildAt(content.getChildCount() - 1);
        assertEquals("Thanks for paying", ((TextView) read.findViewById(ViewIds.message)).getText().toString());
        read.findViewById(ViewIds.btnDone).performClick();
        assertEquals("1", unread.getText().toString());
        assertTrue(stored("m1").isRead());
        assertFalse(stored("m2").isRead());

        // mark all read marks the whole stored history, not only the filtered list
        activity.findViewById(ViewIds.btnMarkAllAsRead).performClick();
        // The stored history still holds two entries, m1 and m2, and m2, outside the payment
        // filter, is read too.
        assertEquals(2, new AppPreferences(context).getNotificationObjectObjects().size());
        assertTrue(stored("m2").isRead());
        assertEquals("0", unread.getText().toString());

        activity.findViewById(ViewIds.btnBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pushShowsAndStoresOnceTriggerEnqueuesLinearSyncAndTokenReachesBackend() throws Exception {
        signIn();
        // The service is created and onMessageReceived is then called directly, as the messaging
        // host would call it.
        FirebaseMessageReceiver service = Robolectric.buildService(FirebaseMessageReceiver.class).create().get();
        service.onMessageReceived(message("m1", "Payment received", "Thanks for paying", "payment"));
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        // One notification on notification_channel whose content PendingIntent opens MainActivity;
        // the message's category is stored as its type, and the events prefs gain
        // notification_received.
        assertEquals(1, posted.size());
        assertEquals("notification_channel", posted.get(0).getChannelId());
        assertEquals(MainActivity.class.getName(),
                shadowOf(posted.get(0).contentIntent).getSavedIntent().getComponent().getClassName());
        assertEquals("payment", stored("m1").getType());
        assertTrue(context.getSharedPreferences("events", Context.MODE_PRIVATE).contains("notification_received"));

        // the same id again, and a message without title and body, store nothing more
        service.onMessageReceived(message("m1", "Payment received", "Thanks for paying", "payment"));
        service.onMessageReceived(message("m2", null, null, "general"));
        assertEquals(1, new AppPreferences(context).getNotificationObjectObjects().size());

        // a sync trigger enqueues the worker with linear backoff and shows nothing (the platform starts
        // the manifest's providers, WorkManager's startup one among them, with the app; here the test does)
        Robolectric.setupContentProvider(InitializationProvider.class, "com.bramelia.app.androidx-startup");
        service.onMessageReceived(message("m3", null, null, "Fcm_Trigger"));
        // The worker is found by its class-name tag; its WorkSpec is read on a separate executor
        // because Room refuses queries on the main thread by default.
        List<WorkInfo> work = WorkManager.getInstance(context).getWorkInfosByTag(SyncWorker.class.getName()).get();
        assertEquals(1, work.size());
        String id = work.get(0).getId().toString();
        assertEquals(BackoffPolicy.LINEAR, Executors.newSingleThreadExecutor().submit(() -> WorkManagerImpl
                .getInstance(context).getWorkDatabase().workSpecDao().getWorkSpec(id).backoffPolicy).get());
        // The count stays at one, so the sync trigger posted nothing.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());

        // onNewToken stores the token as UserFT, and the server's fcmToken must reach the same
        // value.
        service.onNewToken("token-1");
        assertEquals("token-1", new AppPreferences(context).prefs.getString("UserFT"));
        waitFor("the token", () -> "token-1".equals(string(session.server.account(session.deviceId).get("fcmToken"))));
        assertEquals("token-1", string(session.server.account(session.deviceId).get("fcmToken")));
    }

    @Test
    public void bootClicksAndNotificationListenerKeepTheirCounters() {
        // a push stamps the counters first (as longs), the receivers then count on from there
        push("m1", "Payment received", "Thanks for paying", "payment");
        SharedPreferences events = context.getSharedPreferences("events", Context.MODE_PRIVATE);
        // Baselines are read after the push, so the checks compare increases: two clicks, two
        // posts, one removal.
        long clicked = events.getLong("notification_clicked", 0);
        long received = events.getLong("notification_received", 0);
        long dismissed = events.getLong("notification_dismissed", 0);

        long before = System.currentTimeMillis();
        // setPackage limits the boot broadcast to this app; ClickReceiver is addressed by class
        // twice, and idle runs the receivers.
        context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(context.getPackageName()));
        context.sendBroadcast(new Intent(context, ClickReceiver.class));
        context.sendBroadcast(new Intent(context, ClickReceiver.class));
        idle();

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification posted by the push is passed to the listener as posted twice and
        // removed once.
        StatusBarNotification notification = shadowOf(manager).getActiveNotifications()[0];
        MyNotificationListenerService listener = Robolectric.buildService(MyNotificationListenerService.class).create().get();
        listener.onNotificationPosted(notification);
        listener.onNotificationPosted(notification);
        listener.onNotificationRemoved(notification);

        // boot_successful must hold a time no earlier than the one taken before the broadcasts.
        assertTrue(events.getLong("boot_successful", 0) >= before);
        assertEquals(clicked + 2, events.getLong("notification_clicked", 0));
        assertEquals(received + 2, events.getLong("notification_received", 0));
        assertEquals(dismissed + 1, events.getLong("notification_dismissed", 0));
    }

    @Test
    public void deviceSignalsReachTheBackendAtLaunchAndAfterSignIn() throws Exception {
        signIn();
        // A SplashScreenActivity launch must add App_Launch to this device's actions; location
        // permissions are granted before MainActivity is built, which must add Auth_Success.
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        waitFor("the launch signal", () -> hasAction("App_Launch"));
        assertTrue(hasAction("App_Launch"));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor("the sign-in signal", () -> hasAction("Auth_Success"));
        assertTrue(hasAction("Auth_Success"));
    }

    // ---- helpers ----

    /** Registers this device with the backend stand-in and keeps what activation and sign-in store. */
    private void signIn() throws Exception {
        // The sign-in activity register returns is not used; only the stored state is kept, plus
        // an AssetObject carrying LOAN as the current asset.
        session.register(PHONE, 'a');
        AssetObject asset = new AssetObject();
        asset.setLoanNumber(LOAN);
        session.prefs.setCurrentAssetObject(asset);
    }

    /** A payment made at a store and confirmed by the bank. */
    private void pay(double amount) throws Exception {
        // Calls initiatePayment with the session secret and a Bearer header built from PUBLIC_KEY;
        // the reference from the JSON answer goes to settlePayment, which must return true.
        JSONObject req = new JSONObject().put("loanNumber", LOAN).put("providerId", "1").put("amount", amount);
        String answer = api().initiatePayment(session.secret, "Bearer " + PUBLIC_KEY, json(req)).execute().body().string();
        assertTrue(session.server.settlePayment(new JSONObject(answer).getString("reference")));
    }

    /** A data message as the messaging host hands it over. */
    private static RemoteMessage message(String id, String title, String body, String category) {
        Bundle bundle = new Bundle();
        // google.message_id supplies the id; title and body are set only for a non-null title, so
        // a null title gives a message with neither, which the receiver does not store.
        bundle.putString("google.message_id", id);
        if (title != null) {
            bundle.putString("title", title);
            bundle.putString("body", body);
        }
        bundle.putString("category", category);
        return new RemoteMessage(bundle);
    }

    private void push(String id, String title, String body, String category) {
        // A fresh receiver service is built and created for each push.
        Robolectric.buildService(FirebaseMessageReceiver.class).create().get()
                .onMessageReceived(message(id, title, body, category));
    }

    private NotificationObject stored(String id) {
        // A new AppPreferences is read on each call so the lookup sees what is stored now; the
        // test fails instead of getting null when the id is absent.
        for (NotificationObject n : new AppPreferences(context).getNotificationObjectObjects()) {
            if (id.equals(n.getId())) {
                return n;
            }
        }
        throw new AssertionError("not stored: " + id);
    }

    private boolean hasAction(String event) {
        JsonObject account = session.server.account(session.deviceId);
        // Scans this device's actions array for an object whose event equals the name; entries
        // without an event field are skipped.
        for (JsonElement action : account.getAsJsonArray("actions")) {
            JsonObject o = action.getAsJsonObject();
            if (o.has("event") && event.equals(o.get("event").getAsString())) {
                return true;
            }
        }
        return false;
    }

    private static String string(JsonElement e) {
        // Maps a missing or JSON null field to null, so the token comparison yields false instead
        // of throwing.
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static SwipeRefreshLayout.OnRefreshListener refreshListener(SwipeRefreshLayout layout) throws Exception {
        // SwipeRefreshLayout exposes no getter for its listener, so the private mListener field is
        // read by reflection; the lookup relies on that field name.
        Field field = SwipeRefreshLayout.class.getDeclaredField("mListener");
        field.setAccessible(true);
        return (SwipeRefreshLayout.OnRefreshListener) field.get(layout);
    }
}
