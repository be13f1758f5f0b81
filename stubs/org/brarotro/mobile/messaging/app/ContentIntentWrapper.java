// Stand-in for the chat SDK's notification tap intent builder.
package org.brarotro.mobile.messaging.app;

import android.content.Context;
import android.content.Intent;

import org.brarotro.mobile.messaging.Message;
import org.brarotro.mobile.messaging.NotificationSettings;

public class ContentIntentWrapper {
    private final Context context;

    public ContentIntentWrapper(Context context) {
        this.context = context;
    }

    /** The intent that opens the settings' callback activity for the message, or null. */
    public Intent createContentIntent(Message message, NotificationSettings settings) {
        if (settings == null || settings.getCallbackActivity() == null) {
            return null;
        }
        Intent intent = new Intent(context, settings.getCallbackActivity());
        intent.putExtra("org.brarotro.mobile.messaging.message_id", message.getMessageId());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }
}
