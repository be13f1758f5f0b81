// Stand-in for the chat widget's web view (the real one loads the vendor's chat page): it lists
// the messages the user has sent, oldest first.
package org.brarotro.mobile.messaging.chat.core.widget;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.brarotro.mobile.messaging.chat.ChatMessage;

import java.util.Date;
import java.util.List;

public class LivechatWidgetWebView extends LinearLayout {
    public LivechatWidgetWebView(Context context) {
        this(context, null);
    }

    public LivechatWidgetWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void showMessages(List<ChatMessage> messages) {
        removeAllViews();
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        for (ChatMessage message : messages) {
            TextView bubble = new TextView(getContext());
            bubble.setText(message.text);
            bubble.setGravity(Gravity.END);
            bubble.setPadding(pad, pad, pad, 0);
            TextView time = new TextView(getContext());
            time.setText(DateFormat.getTimeFormat(getContext()).format(new Date(message.sentAt)));
            time.setGravity(Gravity.END);
            time.setTextSize(10);
            time.setPadding(pad, 0, pad, pad);
            addView(bubble, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            addView(time, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }
}
