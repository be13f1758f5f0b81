// Stand-in for the chat widget's API.
package org.brarotro.mobile.messaging.chat.core.widget;

public interface LivechatWidgetApi {
    interface ExecutionListener {
        void onResult(LivechatWidgetResult result);
    }
}
