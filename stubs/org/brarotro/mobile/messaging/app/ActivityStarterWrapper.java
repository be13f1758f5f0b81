// Stand-in for the chat SDK's activity starter.
package org.brarotro.mobile.messaging.app;

import android.content.Context;
import android.content.Intent;

public class ActivityStarterWrapper {
    private final Context context;

    public ActivityStarterWrapper(Context context) {
        this.context = context;
    }

    public void startCallbackActivity(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
