// Stand-in for the chat widget's API implementation (its Kotlin companion is what the tree's
// merged lambdas reach).
package org.brarotro.mobile.messaging.chat.core.widget;

public class LivechatWidgetApiImpl implements LivechatWidgetApi {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }
}
