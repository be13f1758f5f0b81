/*
 * Wraps a RelativeLayout root and the single FragmentContainerView inside it, built by the same
 * inflate-then-bind path as the other self-rooted bindings. bind throws a NullPointerException
 * naming the id when the container is absent, and a root of any other type fails at the
 * RelativeLayout cast.
 */
package org.brarotro.mobile.messaging.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentContainerView;

import org.brarotro.mobile.messaging.chat.R;

public final class IbActivityChatBinding {
  public final RelativeLayout root;

  /**
   * Filled from the view with id ib_in_app_chat_fragment, not from an id matching this field name.
   */
  public final FragmentContainerView ibRalneVikFragment;

  public IbActivityChatBinding(RelativeLayout root,
      FragmentContainerView ibRalneVikFragment) {
    this.root = root;
    this.ibRalneVikFragment = ibRalneVikFragment;
  }

  public RelativeLayout getRoot() {
    return root;
  }

  public static IbActivityChatBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static IbActivityChatBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true; the root is added by the
    // explicit addView below instead.
    View root = inflater.inflate(R.layout.ib_activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static IbActivityChatBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.ib_in_app_chat_fragment;
      FragmentContainerView ibRalneVikFragment = (FragmentContainerView) rootView.findViewById(id);
      if (ibRalneVikFragment == null) {
        break missingId;
      }

      return new IbActivityChatBinding((RelativeLayout) rootView, ibRalneVikFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
