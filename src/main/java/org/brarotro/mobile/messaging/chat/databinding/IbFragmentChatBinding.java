/*
 * Binds the chat fragment layout, exposing its app bar, toolbar, the RalneVikView and the
 * RalneVikInputView as typed fields over a ConstraintLayout root. Both inflate overloads go
 * through bind, which checks the four ids in a fixed order and throws on the first one absent.
 * Callers therefore receive either a complete binding or an exception. The inflate overloads
 * differ only in whether and where the root is attached.
 */
package org.brarotro.mobile.messaging.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import org.brarotro.mobile.messaging.chat.R;
import org.brarotro.mobile.messaging.chat.view.RalneVikInputView;
import org.brarotro.mobile.messaging.chat.view.RalneVikView;

public final class IbFragmentChatBinding {
  public final AppBarLayout ibLcAppbar;

  public final RalneVikView ibLcChat;

  public final RalneVikInputView ibLcChatInput;

  public final MaterialToolbar ibLcChatToolbar;

  public final ConstraintLayout root;

  public IbFragmentChatBinding(ConstraintLayout root, AppBarLayout ibLcAppbar,
      RalneVikView ibLcChat, RalneVikInputView ibLcChatInput,
      MaterialToolbar ibLcChatToolbar) {
    this.root = root;
    this.ibLcAppbar = ibLcAppbar;
    this.ibLcChat = ibLcChat;
    this.ibLcChatInput = ibLcChatInput;
    this.ibLcChatToolbar = ibLcChatToolbar;
  }

  public ConstraintLayout getRoot() {
    return root;
  }

  public static IbFragmentChatBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false and then calling addView keeps attachment under the caller's
   * control; with attachToParent false the returned root has no parent and must be added
   * elsewhere.
   */
  public static IbFragmentChatBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ib_fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static IbFragmentChatBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.ib_lc_appbar;
      AppBarLayout ibLcAppbar = (AppBarLayout) rootView.findViewById(id);
      if (ibLcAppbar == null) {
        break missingId;
      }

      // The result is cast to the custom view class, so a view with this id but another class
      // fails with a ClassCastException instead of the missing-view exception.
      id = R.id.ib_lc_chat;
      RalneVikView ibLcChat = (RalneVikView) rootView.findViewById(id);
      if (ibLcChat == null) {
        break missingId;
      }

      id = R.id.ib_lc_chat_input;
      RalneVikInputView ibLcChatInput = (RalneVikInputView) rootView.findViewById(id);
      if (ibLcChatInput == null) {
        break missingId;
      }

      id = R.id.ib_lc_chat_toolbar;
      MaterialToolbar ibLcChatToolbar = (MaterialToolbar) rootView.findViewById(id);
      if (ibLcChatToolbar == null) {
        break missingId;
      }

      return new IbFragmentChatBinding((ConstraintLayout) rootView, ibLcAppbar, ibLcChat,
          ibLcChatInput, ibLcChatToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
