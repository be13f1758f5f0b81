/*
 * Binds four views (connection-error text, ErrorView, spinner and the LivechatWidgetWebView) that
 * a layout inflates straight into an existing parent. Unlike the self-rooted bindings, no new root
 * view is created. inflate adds the layout's views to parent and bind then searches parent, so
 * root is the caller's container.
 */
package org.brarotro.mobile.messaging.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.brarotro.mobile.messaging.chat.R;
import org.brarotro.mobile.messaging.chat.core.widget.LivechatWidgetWebView;
import org.brarotro.mobile.messaging.chat.view.ErrorView;

public final class IbViewChatBinding {
  public final View root;

  public final TextView ibLcConnectionError;

  public final ErrorView ibLcErrorView;

  public final ProgressBar ibLcSpinner;

  public final LivechatWidgetWebView ibLcWebView;

  public IbViewChatBinding(View root, TextView ibLcConnectionError,
      ErrorView ibLcErrorView, ProgressBar ibLcSpinner,
      LivechatWidgetWebView ibLcWebView) {
    this.root = root;
    this.ibLcConnectionError = ibLcConnectionError;
    this.ibLcErrorView = ibLcErrorView;
    this.ibLcSpinner = ibLcSpinner;
    this.ibLcWebView = ibLcWebView;
  }

  public View getRoot() {
    return root;
  }

  /**
   * The two-argument inflate attaches the inflated views to parent and returns parent, so a null
   * parent is rejected up front with an exception naming the argument.
   */
  public static IbViewChatBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.ib_view_chat, parent);
    return bind(parent);
  }

  /**
   * Accepts any view that contains the four ids and never casts the root, so it can be called
   * directly on a container already holding these views.
   */
  public static IbViewChatBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.ib_lc_connection_error;
      TextView ibLcConnectionError = (TextView) rootView.findViewById(id);
      if (ibLcConnectionError == null) {
        break missingId;
      }

      id = R.id.ib_lc_error_view;
      ErrorView ibLcErrorView = (ErrorView) rootView.findViewById(id);
      if (ibLcErrorView == null) {
        break missingId;
      }

      id = R.id.ib_lc_spinner;
      ProgressBar ibLcSpinner = (ProgressBar) rootView.findViewById(id);
      if (ibLcSpinner == null) {
        break missingId;
      }

      id = R.id.ib_lc_web_view;
      LivechatWidgetWebView ibLcWebView = (LivechatWidgetWebView) rootView.findViewById(id);
      if (ibLcWebView == null) {
        break missingId;
      }

      return new IbViewChatBinding(rootView, ibLcConnectionError, ibLcErrorView, ibLcSpinner,
          ibLcWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
