/*
 * Single-argument callback that delivers one widget event, built from a stored string payload, to
 * the events listener passed to invoke. The kind set at construction picks the listener method and
 * decides whether the payload is passed raw, wrapped in a success result, or first parsed into a
 * message, thread or thread list. Each branch null-checks the listener, makes exactly one listener
 * call and returns Unit.
 */
package app.chat.action;

import org.brarotro.mobile.messaging.chat.core.widget.LivechatWidgetApiImpl;
import org.brarotro.mobile.messaging.chat.core.widget.LivechatWidgetEventsListener;
import org.brarotro.mobile.messaging.chat.core.widget.LivechatWidgetMessage;
import org.brarotro.mobile.messaging.chat.core.widget.LivechatWidgetResult;
import org.brarotro.mobile.messaging.chat.core.widget.LivechatWidgetThread;
import org.brarotro.mobile.messaging.chat.core.widget.LivechatWidgetThreads;

/**
 * Dispatches widget events to a {@link LivechatWidgetEventsListener}, selected by {@code kind}.
 */
public final class WidgetEventAction implements kotlin.jvm.functions.Function1 {

    /**
     * Raw string from the widget; depending on kind it is forwarded as is, wrapped, or parsed.
     */
    public final String payload;
    /**
     * 0 theme changed, 1 sent, 2 thread created, 3 raw message, 4 page started, 5 page finished, 6
     * contextual data sent, 7 language changed, 8 threads received, 9 thread shown; any other
     * value reports the active thread.
     */
    public final int kind;

    public WidgetEventAction(String payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object obj) {
        int currentKind = kind;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        String str = payload;
        LivechatWidgetEventsListener livechatWidgetEventsListener = (LivechatWidgetEventsListener) obj;
        switch (currentKind) {
            case 0: {
                LivechatWidgetApiImpl.Companion companion = LivechatWidgetApiImpl.Companion;
                // A null listener fails here with an exception naming the parameter, before the
                // result object is built.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(livechatWidgetEventsListener, "$this$propagateEvent");
                // Theme, contextual data and language events wrap the payload string itself in a
                // success result, with no parsing.
                LivechatWidgetResult.Success success = new LivechatWidgetResult.Success(str);
                livechatWidgetEventsListener.onThemeChanged(success);
                return unit;
            }
            case 1: {
                LivechatWidgetApiImpl.Companion companion = LivechatWidgetApiImpl.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(livechatWidgetEventsListener, "$this$propagateEvent");
                // Sent and thread-created events parse the payload into a message through the
                // parseOrNull entry point and wrap whatever it returns, so the success result
                // carries null whenever that call returns null.
                LivechatWidgetResult.Success success = new LivechatWidgetResult.Success(LivechatWidgetMessage.Companion.parseOrNull$brarotro_mobile_messaging_android_chat_sdk_release(str));
                livechatWidgetEventsListener.onSent(success);
                return unit;
            }
            case 2: {
                LivechatWidgetApiImpl.Companion companion = LivechatWidgetApiImpl.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(livechatWidgetEventsListener, "$this$propagateEvent");
                LivechatWidgetResult.Success success = new LivechatWidgetResult.Success(LivechatWidgetMessage.Companion.parseOrNull$brarotro_mobile_messaging_android_chat_sdk_release(str));
                livechatWidgetEventsListener.onThreadCreated(success);
                return unit;
            }
            case 3: {
                LivechatWidgetApiImpl.Companion companion = LivechatWidgetApiImpl.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(livechatWidgetEventsListener, "$this$propagateEvent");
                // Raw message and page events pass the string directly, without a result wrapper.
                livechatWidgetEventsListener.onRawMessageReceived(str);
                return unit;
            }
            case 4: {
                LivechatWidgetApiImpl.Companion companion = LivechatWidgetApiImpl.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(livechatWidgetEventsListener, "$this$propagateEvent");
                livechatWidgetEventsListener.onPageStarted(str);
                return unit;
            }
            case 5: {
                LivechatWidgetApiImpl.Companion companion = LivechatWidgetApiImpl.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(livechatWidgetEventsListener, "$this$propagateEvent");
                livechatWidgetEventsListener.onPageFinished(str);
                return unit;
            }
            case 6: {
                LivechatWidgetApiImpl.Companion companion = LivechatWidgetApiImpl.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(livechatWidgetEventsListener, "$this$propagateEvent");
                LivechatWidgetResult.Success success = new LivechatWidgetResult.Success(str);
                livechatWidgetEventsListener.onContextualDataSent(success);
                return unit;
            }
            case 7: {
                LivechatWidgetApiImpl.Companion companion = LivechatWidgetApiImpl.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(livechatWidgetEventsListener, "$this$propagateEvent");
                LivechatWidgetResult.Success success = new LivechatWidgetResult.Success(str);
                livechatWidgetEventsListener.onLanguageChanged(success);
                return unit;
            }
            case 8: {
                LivechatWidgetApiImpl.Companion companion = LivechatWidgetApiImpl.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(livechatWidgetEventsListener, "$this$propagateEvent");
                // Threads and thread-shown events use the parse entry point rather than
                // parseOrNull; parsing happens before the listener is called, so anything it
                // throws stops delivery.
                LivechatWidgetResult.Success success = new LivechatWidgetResult.Success(LivechatWidgetThreads.Companion.parse$brarotro_mobile_messaging_android_chat_sdk_release(str));
                livechatWidgetEventsListener.onThreadsReceived(success);
                return unit;
            }
            case 9: {
                LivechatWidgetApiImpl.Companion companion = LivechatWidgetApiImpl.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(livechatWidgetEventsListener, "$this$propagateEvent");
                LivechatWidgetResult.Success success = new LivechatWidgetResult.Success(LivechatWidgetThread.Companion.parse$brarotro_mobile_messaging_android_chat_sdk_release(str));
                livechatWidgetEventsListener.onThreadShown(success);
                return unit;
            }
            default: {
                LivechatWidgetApiImpl.Companion companion = LivechatWidgetApiImpl.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(livechatWidgetEventsListener, "$this$propagateEvent");
                // The active-thread event uses the thread parser's parseOrNull entry point and
                // wraps its return value, null or not, in a success result.
                LivechatWidgetResult.Success success = new LivechatWidgetResult.Success(LivechatWidgetThread.Companion.parseOrNull$brarotro_mobile_messaging_android_chat_sdk_release(str));
                livechatWidgetEventsListener.onActiveThreadReceived(success);
                return unit;
            }
        }
    }
}
