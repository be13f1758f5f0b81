/*
 * Callback that passes a stored visibility flag to the widget events listener given to invoke,
 * calling onControlsVisibilityChanged once and returning Unit.
 */
package app.chat.action;

import org.brarotro.mobile.messaging.chat.core.widget.LivechatWidgetApiImpl;
import org.brarotro.mobile.messaging.chat.core.widget.LivechatWidgetEventsListener;

/**
 * Notifies a {@link LivechatWidgetEventsListener} that the controls visibility changed.
 */
public final class ControlsVisibilityAction implements kotlin.jvm.functions.Function1 {

    /**
     * Set at construction and sent unchanged on every invoke, so one instance always reports the
     * same value.
     */
    public final boolean visible;

    public ControlsVisibilityAction(boolean visible) {
        this.visible = visible;
    }

    @Override
    public final Object invoke(Object obj) {
        LivechatWidgetEventsListener livechatWidgetEventsListener = (LivechatWidgetEventsListener) obj;
        LivechatWidgetApiImpl.Companion companion = LivechatWidgetApiImpl.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(livechatWidgetEventsListener, "$this$propagateEvent");
        livechatWidgetEventsListener.onControlsVisibilityChanged(visible);
        return kotlin.Unit.INSTANCE;
    }
}
