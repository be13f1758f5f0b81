/*
 * Two-argument callback that runs one string-taking widget API call. Invoke receives the widget
 * client and an execution listener, casts both, checks each for null, and then passes the stored
 * payload and the listener to the client. The kind chosen at construction picks which client
 * method is called, and the return value is always Unit.
 */
package app.chat.action;

import org.brarotro.mobile.messaging.chat.core.widget.LivechatWidgetApi;
import org.brarotro.mobile.messaging.chat.core.widget.LivechatWidgetApiImpl;
import org.brarotro.mobile.messaging.chat.core.widget.LivechatWidgetClient;

/**
 * Executes widget API calls taking a string argument on a {@link LivechatWidgetClient}.
 */
public final class WidgetApiCallAction implements kotlin.jvm.functions.Function2 {

    public final String payload;
    /**
     * Kind 0 calls setTheme, and every other value, negatives included, calls showThread.
     */
    public final int kind;

    public WidgetApiCallAction(String payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object client, Object listener) {
        int currentKind = this.kind;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        String str = payload;
        LivechatWidgetClient livechatWidgetClient = (LivechatWidgetClient) client;
        LivechatWidgetApi.ExecutionListener executionListener = (LivechatWidgetApi.ExecutionListener) listener;
        switch (currentKind) {
            case 0: {
                LivechatWidgetApiImpl.Companion companion = LivechatWidgetApiImpl.Companion;
                // A null client or listener fails here with an exception naming the parameter,
                // before any client call is made.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(livechatWidgetClient, "$this$executeApiCall");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(executionListener, "listener");
                livechatWidgetClient.setTheme(str, executionListener);
                return unit;
            }
            default: {
                LivechatWidgetApiImpl.Companion companion = LivechatWidgetApiImpl.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(livechatWidgetClient, "$this$executeApiCall");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(executionListener, "listener");
                livechatWidgetClient.showThread(str, executionListener);
                return unit;
            }
        }
    }
}
