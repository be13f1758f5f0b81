// Stand-in for the chat widget's call result (the widget is the vendor's web chat).
package org.brarotro.mobile.messaging.chat.core.widget;

public abstract class LivechatWidgetResult<T> {
    public static final class Success<T> extends LivechatWidgetResult<T> {
        private final T payload;

        public Success(T payload) {
            this.payload = payload;
        }

        public T getPayload() {
            return payload;
        }
    }

    public static final class Error<T> extends LivechatWidgetResult<T> {
        private final Throwable throwable;

        public Error(Throwable throwable) {
            this.throwable = throwable;
        }

        public Throwable getThrowable() {
            return throwable;
        }
    }
}
