/*
 * Handles the two buttons on the notifications screen. Action 0 logs an event and opens a dialog
 * listing five filters, and a tap on one is passed to `NotificationFilterListener`. Any other
 * action marks every notification as read, both in the fragment's displayed list and in the stored
 * list. It saves the stored list back, refreshes the adapter, and sets the unread badge to "0" and
 * hides it. Everything goes through static fields on `NotificationsFragment`.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.core.StringIds;

import com.bramelia.app.GeneralCommands;
import com.bramelia.app.objects.NotificationObject;

public final class NotificationClickListener implements View.OnClickListener {

    public final NotificationsFragment owner;
    /**
     * 0 opens the filter dialog; every other value runs "mark all as read".
     */
    public final int action;

    public NotificationClickListener(final NotificationsFragment owner, final int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                GeneralCommands.logEvent(NotificationsFragment.mainActivity, "click_filter_notifications", "click_filter_notifications");

                // The dialog reports the tapped item's index, so this order fixes what each index
                // means: 0 is all, 1 is unread, 2 is general, 3 is payment and 4 is reminders.
                String[] filters = new String[]{
                        owner.getString(StringIds.filter_all),
                        owner.getString(StringIds.filter_unread),
                        owner.getString(StringIds.filter_general_notifications),
                        owner.getString(StringIds.filter_payment_notifications),
                        owner.getString(StringIds.filter_reminders) };

                AlertDialog.Builder dialog = new AlertDialog.Builder(NotificationsFragment.mainActivity);
                String title = NotificationsFragment.appContext.getResources().getString(StringIds.filternotifications);
                // Title, items and item listener are set on the builder
                dialog.setTitle(title);
                dialog.setItems(filters, new NotificationFilterListener());
                dialog.create().show();
                break;
            default:
                GeneralCommands.logEvent(NotificationsFragment.mainActivity, "click_mark_all_as_read_notification", "click_mark_all_as_read_notification");
                // Each element is cast to `NotificationObject`, so any other element type would
                // throw a `ClassCastException`.
                for (Object n : NotificationsFragment.notifications) {
                    ((NotificationObject) n).setRead(true);
                }
                // The whole stored list is marked and saved, not only the filtered entries shown.
                java.util.ArrayList<NotificationObject> stored = NotificationsFragment.prefs.getNotificationObjectObjects();
                for (NotificationObject n : stored) {
                    n.setRead(true);
                }
                // The stored list is written back only after every entry has been changed, in a
                // single save.
                NotificationsFragment.prefs.setNotificationObjectObjects(stored);
                // The adapter is notified after both lists are updated, so the redraw shows the
                // read state.
                NotificationsFragment.adapter.notifyDataSetChanged();

                // The badge text is reset before it is hidden, so it reads "0" if something makes
                // it visible again.
                NotificationsFragment.notificationCount.setText("0");

                NotificationsFragment.notificationCount.setVisibility(View.GONE);
        }
    }
}
