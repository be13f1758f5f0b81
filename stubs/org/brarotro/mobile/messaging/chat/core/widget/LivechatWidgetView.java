// Stand-in for the chat widget's current view.
package org.brarotro.mobile.messaging.chat.core.widget;

public enum LivechatWidgetView {
    LOADING, THREAD_LIST, LOADING_THREAD, THREAD, CLOSED_THREAD, SINGLE_MODE_THREAD
}
