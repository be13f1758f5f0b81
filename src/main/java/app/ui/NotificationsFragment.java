/*
 * Displays the stored notifications in an endless list with filter and pull-to-refresh controls.
 * onCreateView stores the activity, application context, preferences, list view and counter view
 * in static fields, which the static load and display methods read, so a view must exist before
 * showNotifications runs. showNotifications loads the list from preferences, narrows it by the
 * chosen type, removes stored welcome entries, sorts it, appends a freshly built welcome
 * notification, then installs a new adapter and recounts unread items. Further loading is started
 * on a separate thread when the view is created.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bramelia.app.GeneralCommands;
import com.bramelia.app.MainActivity;
import com.bramelia.app.adapters.NotificationsListAdapter;
import com.bramelia.app.font.FirmaTextView;
import com.bramelia.app.objects.NotificationObject;
import com.bramelia.app.prefs.AppPreferences;
import com.bramelia.app.view.EndlessListView;

import app.core.ActionClickListener2;
import app.core.Layout;
import app.core.StringIds;
import app.core.ViewIds;
import handlers.CompleteHandler;
import app.listeners.DefaultPhoneValidityListener;
import app.net.UiTask;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;

public class NotificationsFragment extends Fragment {

    public static androidx.fragment.app.FragmentActivity mainActivity;
    public static Context appContext;

    public static AppPreferences prefs;
    public static NotificationsListAdapter adapter;
    public static EndlessListView listView;
    public static int unreadCount = 0;
    public static FirmaTextView notificationCount;
    /**
     * Holds the list as last loaded and filtered, including the appended welcome entry;
     * updateUnreadCount counts over this list, not over everything stored.
     */
    public static ArrayList<NotificationObject> notifications;
    public SwipeRefreshLayout swipeRefresh;
    public View rootView;
    public boolean loading = false;

    public final HashSet<String> seenKeys = new HashSet<>();

    public NotificationsFragment() {
        new Handler();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(Layout.fragment_notifications, container, false);
        mainActivity = getActivity();
        appContext = mainActivity.getApplicationContext();
        prefs = new AppPreferences(appContext);
        RelativeLayout loadingLayout = (RelativeLayout) rootView.findViewById(ViewIds.loadingItems);

        notificationCount = (FirmaTextView) rootView.findViewById(ViewIds.notificationCount);


        RelativeLayout btnBack = (RelativeLayout) rootView.findViewById(ViewIds.btnBack);
        btnBack.setOnClickListener(new ActionClickListener2(20));

        RelativeLayout btnFilter = (RelativeLayout) rootView.findViewById(ViewIds.btnFilter);
        btnFilter.setOnClickListener(new NotificationClickListener(this, 0));

        RelativeLayout btnMarkAllAsRead = (RelativeLayout) rootView.findViewById(ViewIds.btnMarkAllAsRead);
        btnMarkAllAsRead.setOnClickListener(new NotificationClickListener(this, 1));


        listView = (EndlessListView) rootView.findViewById(ViewIds.listViewNotifications);
        listView.setLoadingView(Layout.list_item_loading);
        listView.setOnItemClickListener(new androidx.appcompat.widget.e0_2(this, 2));

        listView.setOnScrollListener(new androidx.appcompat.widget.t1_2(this, 1));

        new Thread(new UiTask(this, 29)).start();

        // setup SwipeRefreshLayout listeners
        swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(ViewIds.swipeRefreshLayout);
        // Pull-to-refresh is handled by a CompleteHandler in mode 26, and the child-scroll-up
        // callback decides whether a downward drag starts a refresh or scrolls the list.
        swipeRefresh.setOnRefreshListener(new CompleteHandler(this, 26));
        swipeRefresh.setOnChildScrollUpCallback(new DefaultPhoneValidityListener(12));
        return rootView;
    }

    /**
     * Returns the same list it stores in the static notifications field. The type is lowercased
     * before matching, and an unknown type yields an empty list that ends up holding only the
     * welcome entry. For example, "Unread" with five stored items, two of them unread, returns
     * those two plus the welcome entry.
     */
    public static ArrayList loadNotifications(String notificationType) {
        // loads notifications initially
        notifications = prefs.getNotificationObjectObjects();

        switch (notificationType.toLowerCase()) {
            case "all":
                // do nothing
                // returns entire list
                break;
            case "unread":
                // returns unread notifications
                // if the notification is unread
                ArrayList<NotificationObject> unreadNotifications = new ArrayList<>();

                for (NotificationObject notification : notifications) {
                    if(!notification.isRead()) {
                        unreadNotifications.add(notification);
                    }
                }
                notifications = unreadNotifications;

                break;
            // The filter key is plural, but the stored type it compares against is the singular
            // "reminder".
            case "reminders":
                notifications = filterByType("reminder", notifications);
                break;
            case "payment":
                notifications = filterByType("payment", notifications);
                break;
            case "general":
                notifications = filterByType("general", notifications);
                break;
            default:
                notifications = new ArrayList<>();
                break;
        }

        // Ensure no duplicate welcome notification exists
        Iterator<NotificationObject> it = notifications.iterator();
        while (it.hasNext()) {
            NotificationObject obj = it.next();
            if ("default_welcome".equals(obj.getType())) {
                it.remove();
            }
        }

        // Sort list
        Collections.sort(notifications, new androidx.viewpager.widget.b_2(4));

        // --- Add default welcome notification directly to bottom of sorted list ---
        String title = appContext.getResources().getString(StringIds.welcomeh);
        String message = appContext.getResources().getString(StringIds.didyouknowthewatuapp) + " " +
                appContext.getResources().getString(StringIds.watuwelcomebody);

        // Current date/time for welcome message
        Date now = new Date();
        // The welcome entry is rebuilt with the current clock on every load, so its shown date and
        // time change each time the list is refreshed.
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(now);
        String time = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(now);
        long timestamp = now.getTime();

        NotificationObject welcomeObj = new NotificationObject(
                "default_welcome",
                title,                    // title
                message,                  // message
                "default_welcome",
                "",
                date,                     // date
                time,                     // time
                "",
                timestamp                 // timestamp
        );
        // Always unread, so the unread count is at least one.
        welcomeObj.setRead(false);

        // Add welcome message to the end of the list
        if (notifications != null) {
            notifications.add(welcomeObj);
        }

        return notifications;
    }


    /**
     * Returns a new list of the items whose type equals the given one ignoring case; items with a
     * null type are skipped and the input list is left unchanged.
     */
    public static ArrayList<NotificationObject> filterByType(String type, ArrayList<NotificationObject> list) {
        ArrayList<NotificationObject> filtered = new ArrayList<>();
        for (NotificationObject notification : list) {
            // if the notification type matches this type
            if((notification.getType() != null && notification.getType().equalsIgnoreCase(type))) {
                filtered.add(notification);
            }
        }
        return filtered;
    }

    /**
     * Counts unread items in the loaded list and shows the total; because the welcome entry is
     * unread, three stored unread items under the "all" filter display 4.
     */
    public static void updateUnreadCount() {
        int unreadCount = 0;
        for (NotificationObject notification : notifications) {
            if(!notification.isRead()) {
                unreadCount++;
            }
        }
        // set the count of notifications
        notificationCount.setText(unreadCount+"");
    }

    public static void showNotifications(String notificationType) {
        // A new adapter is built around each loaded list rather than updating the old one, so the
        // list view always matches the latest filter.
        adapter = new NotificationsListAdapter(mainActivity, loadNotifications(notificationType));

        listView.setAdapter(adapter);

        updateUnreadCount();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Logs view_page only when the fragment is shown and the caller reports it visible to the
        // user.
        if (isVisible() && isVisibleToUser) {
            GeneralCommands.logEvent(mainActivity, "view_page", "view_page");
        }
    }
}
