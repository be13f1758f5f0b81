/*
 * Click handler for a notification dialog's done buttons. Mode 0 switches the main pager to page 1
 * and any other mode to page 2. Each path logs its own event, hides the keyboard and dismisses the
 * dialog.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;

import com.bramelia.app.GeneralCommands;
import com.bramelia.app.MainActivity;

public final class NotificationDoneListener implements View.OnClickListener {
    public final NotificationsFragment owner;

    public final DialogPlus callback;
    public final int mode;
    public NotificationDoneListener(NotificationsFragment notificationsFragment, DialogPlus cb, int mode) {
        this.mode = mode;
        this.owner = notificationsFragment;
        this.callback = cb;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                goToTransactions(callback, view);
                return;
            default:
                goToPayments(callback, view);
                return;
        }
    }


    private void goToPayments(DialogPlus cb, View view) {
        GeneralCommands.logEvent(NotificationsFragment.mainActivity, "click_notification_done_go_to_payments", "click_notification_done_go_to_payments");

        Intent intent = new Intent(NotificationsFragment.mainActivity, MainActivity.class);
        intent.putExtra("start_from", "user_accounts");
        try {
            // viewPager is a static field on MainActivity; any exception from setCurrentItem,
            // including one from a null pager, is printed and the dialog is still dismissed.
            MainActivity.viewPager.setCurrentItem(2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The cast is guarded, so a host activity of another type skips hiding the keyboard but
        // still closes the dialog.
        if (NotificationsFragment.mainActivity instanceof MainActivity) ((MainActivity) NotificationsFragment.mainActivity).hideKeyboard();
        cb.dismiss();
    }

    private void goToTransactions(DialogPlus cb, View view) {
        GeneralCommands.logEvent(NotificationsFragment.mainActivity, "click_notification_done_go_to_transactions", "click_notification_done_go_to_transactions");

        Intent intent = new Intent(NotificationsFragment.mainActivity, MainActivity.class);
        intent.putExtra("start_from", "user_accounts");
        try {
            // Apart from the logged event name, the page index (1 here, 2 in goToPayments) is the
            // only difference between the two paths.
            MainActivity.viewPager.setCurrentItem(1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (NotificationsFragment.mainActivity instanceof MainActivity) ((MainActivity) NotificationsFragment.mainActivity).hideKeyboard();
        cb.dismiss();
    }


}
