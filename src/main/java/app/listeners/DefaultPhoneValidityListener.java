package app.listeners;

import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.NotificationsFragment;

import com.bramelia.app.MainActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Kind 4: the messaging token task of the main screen; a token is stored under "UserFT", which the
 * main screen then sends with updateToken. Kind 12: the notifications list decides whether the pull
 * to refresh may start (only when the list is at its top).
 */
public final class DefaultPhoneValidityListener implements OnCompleteListener, SwipeRefreshLayout.OnChildScrollUpCallback {
    public final int kind;

    public DefaultPhoneValidityListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onComplete(@NonNull Task task) {
        if (!task.isSuccessful()) {
            Log.w("ZeFCM", "Fetching FCM registration token failed", task.getException());
            return;
        }
        String token = (String) task.getResult();
        if (token != null && MainActivity.sessionManager != null) {
            MainActivity.sessionManager.prefs.putString("UserFT", token);
        }
    }

    @Override
    public boolean canChildScrollUp(@NonNull SwipeRefreshLayout parent, View child) {
        return NotificationsFragment.listView != null && NotificationsFragment.listView.canScrollVertically(-1);
    }
}
