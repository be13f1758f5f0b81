// Stand-in for the chat widget's event listener.
package org.brarotro.mobile.messaging.chat.core.widget;

public interface LivechatWidgetEventsListener {
    void onControlsVisibilityChanged(boolean visible);

    void onThemeChanged(LivechatWidgetResult result);

    void onSent(LivechatWidgetResult result);

    void onThreadCreated(LivechatWidgetResult result);

    void onRawMessageReceived(String message);

    void onPageStarted(String url);

    void onPageFinished(String url);

    void onContextualDataSent(LivechatWidgetResult result);

    void onLanguageChanged(LivechatWidgetResult result);

    void onThreadsReceived(LivechatWidgetResult result);

    void onThreadShown(LivechatWidgetResult result);

    void onActiveThreadReceived(LivechatWidgetResult result);

    void onLoadingFinished(LivechatWidgetResult result);

    void onWidgetViewChanged(LivechatWidgetView view);
}
