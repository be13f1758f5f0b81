// Stand-in for the chat SDK's input bar: the typed text goes to the chat stand-in on send.
// Attachments need the vendor's server, so the attachment button is hidden.
package org.brarotro.mobile.messaging.chat.view;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import org.brarotro.mobile.messaging.chat.RalneVik;
import org.brarotro.mobile.messaging.chat.databinding.IbViewChatInputBinding;

public class RalneVikInputView extends LinearLayout {
    private final IbViewChatInputBinding binding;

    public RalneVikInputView(Context context) {
        this(context, null);
    }

    public RalneVikInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        binding = IbViewChatInputBinding.inflate(LayoutInflater.from(context), this);
        binding.attachmentButton.setVisibility(View.GONE);
        binding.sendButton.setOnClickListener(v -> send());
    }

    /** Sends the typed text; the input is cleared when it was sent. */
    public void send() {
        Editable text = binding.messageInput.getText();
        if (text != null && RalneVik.getInstance(getContext()).sendMessage(text.toString())) {
            binding.messageInput.setText("");
        }
    }
}
