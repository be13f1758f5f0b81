/*
 * Binds the message input bar: attachment and send buttons, the text field with its
 * TextInputLayout, and a separator view, all placed into a caller-supplied parent. inflate adds
 * the layout's views to parent and bind looks them up from parent, so root is that parent rather
 * than a view created here. bind checks the five ids in declaration order and throws for the first
 * one absent.
 */
package org.brarotro.mobile.messaging.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.brarotro.mobile.messaging.chat.R;

public final class IbViewChatInputBinding {
  public final AppCompatImageButton attachmentButton;

  public final TextInputEditText messageInput;

  public final TextInputLayout messageInputLayout;

  public final AppCompatImageButton sendButton;

  /**
   * Held as a plain View and never cast, so any container type can serve as root.
   */
  public final View root;

  public final View topSeparator;

  public IbViewChatInputBinding(View root,
      AppCompatImageButton attachmentButton,
      TextInputEditText messageInput, TextInputLayout messageInputLayout,
      AppCompatImageButton sendButton, View topSeparator) {
    this.root = root;
    this.attachmentButton = attachmentButton;
    this.messageInput = messageInput;
    this.messageInputLayout = messageInputLayout;
    this.sendButton = sendButton;
    this.topSeparator = topSeparator;
  }

  public View getRoot() {
    return root;
  }

  public static IbViewChatInputBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null root attaches the views to parent and returns parent, which is why
    // bind receives parent.
    inflater.inflate(R.layout.ib_view_chat_input, parent);
    return bind(parent);
  }

  public static IbViewChatInputBinding bind(View rootView) {
    int id;
    missingId: {
      // These ids are camelCase, unlike the ib_ ids in the other bindings; the layout must keep
      // these exact names or bind throws.
      id = R.id.attachmentButton;
      AppCompatImageButton attachmentButton = (AppCompatImageButton) rootView.findViewById(id);
      if (attachmentButton == null) {
        break missingId;
      }

      id = R.id.messageInput;
      TextInputEditText messageInput = (TextInputEditText) rootView.findViewById(id);
      if (messageInput == null) {
        break missingId;
      }

      id = R.id.messageInputLayout;
      TextInputLayout messageInputLayout = (TextInputLayout) rootView.findViewById(id);
      if (messageInputLayout == null) {
        break missingId;
      }

      id = R.id.sendButton;
      AppCompatImageButton sendButton = (AppCompatImageButton) rootView.findViewById(id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.topSeparator;
      // No cast is applied, so a view of any class with this id satisfies the lookup; only its
      // absence throws.
      View topSeparator = rootView.findViewById(id);
      if (topSeparator == null) {
        break missingId;
      }

      return new IbViewChatInputBinding(rootView, attachmentButton, messageInput, messageInputLayout,
          sendButton, topSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
