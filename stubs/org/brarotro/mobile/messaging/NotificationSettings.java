// Stand-in for the chat SDK's notification settings: the activity a tapped notification opens.
package org.brarotro.mobile.messaging;

import android.app.Activity;

public class NotificationSettings {
    private final Class<? extends Activity> callbackActivity;

    public NotificationSettings(Class<? extends Activity> callbackActivity) {
        this.callbackActivity = callbackActivity;
    }

    public Class<? extends Activity> getCallbackActivity() {
        return callbackActivity;
    }
}
