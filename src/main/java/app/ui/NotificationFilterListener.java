package app.ui;

import android.content.DialogInterface;

/**
 * Item listener of the notification filter picker. The index follows the picker's item order:
 * all, unread, general, payment, reminders.
 */
public final class NotificationFilterListener implements DialogInterface.OnClickListener {
    private static final String[] TYPES = {"all", "unread", "general", "payment", "reminders"};

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        NotificationsFragment.showNotifications(TYPES[which]);
        dialog.dismiss();
    }
}
