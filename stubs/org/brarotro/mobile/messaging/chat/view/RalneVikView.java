// Stand-in for the chat SDK's chat view: shows the conversation kept by the chat stand-in and
// follows it as the user sends messages.
package org.brarotro.mobile.messaging.chat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import org.brarotro.mobile.messaging.chat.ChatMessage;
import org.brarotro.mobile.messaging.chat.RalneVik;
import org.brarotro.mobile.messaging.chat.databinding.IbViewChatBinding;

import java.util.List;

public class RalneVikView extends LinearLayout implements RalneVik.Listener {
    private final IbViewChatBinding binding;

    public RalneVikView(Context context) {
        this(context, null);
    }

    public RalneVikView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        binding = IbViewChatBinding.inflate(LayoutInflater.from(context), this);
        binding.ibLcConnectionError.setVisibility(View.GONE);
        binding.ibLcErrorView.setVisibility(View.GONE);
        binding.ibLcSpinner.setVisibility(View.GONE);
        binding.ibLcWebView.showMessages(RalneVik.getInstance(context).getMessages());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        RalneVik chat = RalneVik.getInstance(getContext());
        chat.addListener(this);
        binding.ibLcWebView.showMessages(chat.getMessages());
    }

    @Override
    protected void onDetachedFromWindow() {
        RalneVik.getInstance(getContext()).removeListener(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onMessagesChanged(List<ChatMessage> messages) {
        post(() -> binding.ibLcWebView.showMessages(messages));
    }
}
