/*
 * Click listener for a DialogPlus whose mode decides what happens before the dialog closes: mode 0
 * does nothing and leaves it open, mode 13 logs an event first, mode 14 first switches the main
 * pager, and every other value only dismisses.
 */
package app.net;

import com.orhanobut.dialogplus.DialogPlus;
import android.view.View;

import app.ui.NotificationsFragment;

import com.bramelia.app.GeneralCommands;
import com.bramelia.app.MainActivity;

public final class ClickHandler implements View.OnClickListener {
    public final DialogPlus owner;
    /**
     * Any int is accepted; values outside 0 to 16 take the default branch and dismiss.
     */
    public final int mode;

    public ClickHandler(int mode, DialogPlus owner) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // No action for this mode.
                return;
            case 1:
                this.owner.dismiss();
                return;
            case 2:
                this.owner.dismiss();
                return;
            case 3:
                this.owner.dismiss();
                return;
            case 4:
                this.owner.dismiss();
                return;
            case 5:
                this.owner.dismiss();
                return;
            case 6:
                this.owner.dismiss();
                return;
            case 7:
                this.owner.dismiss();
                return;
            case 8:
                this.owner.dismiss();
                return;
            case 9:
                this.owner.dismiss();
                return;
            case 10:
                this.owner.dismiss();
                return;
            case 11:
                this.owner.dismiss();
                return;
            case 12:
                this.owner.dismiss();
                return;
            case 13:
                // The event is logged before dismissing, using the fragment's static context, and
                // the same string is given for both arguments.
                GeneralCommands.logEvent(NotificationsFragment.appContext, "click_notification_done", "click_notification_done");
                this.owner.dismiss();
                return;
            case 14:
                try {
                    // A failure to change the page, such as an unset pager, is only printed, so
                    // the dialog still closes below.
                    MainActivity.viewPager.setCurrentItem(4);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                this.owner.dismiss();
                return;
            case 15:
                this.owner.dismiss();
                return;
            case 16:
                this.owner.dismiss();
                return;
            default:
                this.owner.dismiss();
                return;
        }
    }
}
