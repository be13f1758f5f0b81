/*
 * Handles taps in two lists, with the branch chosen by kind. The notification branch marks the
 * tapped entry read both in the shown list and in the saved copy, refreshes the adapter and unread
 * count, then opens a centred DialogPlus with the entry's title, body, date and time and its done,
 * delete and pay buttons. The country branch moves the selected flag to the tapped row, stores its
 * name and code in preferences and redraws the list. Both branches read static fields of their
 * fragments, which must be set before a tap arrives.
 */
package androidx.appcompat.widget;

import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bramelia.app.objects.Country;
import com.bramelia.app.objects.NotificationObject;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;

import app.core.Layout;
import app.core.ViewIds;
import app.net.ClickHandler;
import app.ui.MultiClickListener;
import app.ui.NotificationDoneListener;
import app.ui.NotificationsFragment;
import app.ui.SelectCountryFragment;

/**
 * The app's list item listener. Kind 2 opens a tapped notification in the read dialog and marks
 * it read; kind 3 selects a country on the country screen.
 */
public final class e0_2 implements AdapterView.OnItemClickListener {
    public final int kind;
    public final Object target;

    public e0_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (this.kind) {
            case 2: {
                NotificationsFragment fragment = (NotificationsFragment) this.target;
                // A position at or past the shown list's size returns without marking or showing
                // anything.
                if (position >= NotificationsFragment.notifications.size()) {
                    return;
                }
                NotificationObject notification = NotificationsFragment.notifications.get(position);
                // The read state is written to the stored list, not to the filtered one shown.
                ArrayList<NotificationObject> stored = NotificationsFragment.prefs.getNotificationObjectObjects();
                // Matches by id, so every saved entry sharing that id is marked; entries with a
                // null id are never matched.
                for (NotificationObject item : stored) {
                    if (item.getId() != null && item.getId().equals(notification.getId())) {
                        item.setRead(true);
                    }
                }
                NotificationsFragment.prefs.setNotificationObjectObjects(stored);
                // The shown object is marked on its own, so the row updates even when no saved
                // entry matched.
                notification.setRead(true);
                NotificationsFragment.adapter.notifyDataSetChanged();
                NotificationsFragment.updateUnreadCount();

                View content = NotificationsFragment.mainActivity.getLayoutInflater().inflate(Layout.dialog_content_read_notification, null);
                DialogPlus dialog = DialogPlus.newDialog(NotificationsFragment.mainActivity)
                        .setContentHolder(new ViewHolder(content))
                        .setGravity(Gravity.CENTER)
                        .create();
                View root = dialog.getHolderView();
                ((TextView) root.findViewById(ViewIds.title)).setText(notification.getTitle());
                ((TextView) root.findViewById(ViewIds.message)).setText(notification.getBody());
                ((TextView) root.findViewById(ViewIds.date)).setText(notification.getDate());
                ((TextView) root.findViewById(ViewIds.time)).setText(notification.getTime());
                root.findViewById(ViewIds.btnDone).setOnClickListener(new ClickHandler(13, dialog));
                // The delete listener gets the same list position used above to fetch the
                // notification.
                root.findViewById(ViewIds.btnDeleteNotification).setOnClickListener(new MultiClickListener(position, dialog));
                // A payment notice leads to the transactions, any other to the pay tab.
                int target = "payment".equalsIgnoreCase(notification.getType()) ? 0 : 1;
                // equalsIgnoreCase returns false on null, so a notification with no type gets 1,
                // like any non-payment one.
                root.findViewById(ViewIds.btnPay).setOnClickListener(new NotificationDoneListener(fragment, dialog, target));
                dialog.show();
                return;
            }
            default: {
                SelectCountryFragment fragment = (SelectCountryFragment) this.target;
                // Sets the flag on the tapped row and clears it everywhere else, so exactly one
                // country is selected; tapping row 2 of 5 leaves only row 2 set.
                for (int i = 0; i < parent.getCount(); i++) {
                    ((Country) parent.getItemAtPosition(i)).setSelected(i == position);
                }
                Country country = (Country) parent.getItemAtPosition(position);
                // Each tap overwrites both keys, so only the latest choice is kept.
                SelectCountryFragment.sharedPrefs.prefs.putString("UserCountry", country.getName());
                SelectCountryFragment.sharedPrefs.prefs.putString("UserCountryCode", country.getCode());
                ((BaseAdapter) fragment.countriesList.getAdapter()).notifyDataSetChanged();
                return;
            }
        }
    }
}
