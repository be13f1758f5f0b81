// Stand-in for the chat widget's client (the calls the widget's web page takes).
package org.brarotro.mobile.messaging.chat.core.widget;

public interface LivechatWidgetClient {
    void setTheme(String theme, LivechatWidgetApi.ExecutionListener listener);

    void showThread(String threadId, LivechatWidgetApi.ExecutionListener listener);

    void pauseConnection(LivechatWidgetApi.ExecutionListener listener);

    void resumeConnection(LivechatWidgetApi.ExecutionListener listener);

    void openNewThread(LivechatWidgetApi.ExecutionListener listener);

    void showThreadList(LivechatWidgetApi.ExecutionListener listener);

    void getThreads(LivechatWidgetApi.ExecutionListener listener);

    void getActiveThread(LivechatWidgetApi.ExecutionListener listener);
}
