/*
 * Holds typed references to the app bar, progress bar, toolbar and web view of an
 * attachment-preview layout whose root is a ConstraintLayout. Both inflate overloads funnel into
 * bind, which looks each view up by id under the root and passes all four to the constructor
 * together. An instance built by bind therefore has every field set. A layout lacking any of the
 * four ids makes bind throw rather than return a partial binding.
 */
package org.brarotro.mobile.messaging.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import org.brarotro.mobile.messaging.chat.R;

public final class IbActivityChatAttachPreviewBinding {
  public final AppBarLayout ibLcAppbar;

  public final ProgressBar ibLcChatAttachPb;

  public final MaterialToolbar ibLcChatAttachTb;

  public final WebView ibLcChatAttachWv;

  public final ConstraintLayout root;

  public IbActivityChatAttachPreviewBinding(ConstraintLayout root,
      AppBarLayout ibLcAppbar, ProgressBar ibLcChatAttachPb,
      MaterialToolbar ibLcChatAttachTb, WebView ibLcChatAttachWv) {
    this.root = root;
    this.ibLcAppbar = ibLcAppbar;
    this.ibLcChatAttachPb = ibLcChatAttachPb;
    this.ibLcChatAttachTb = ibLcChatAttachTb;
    this.ibLcChatAttachWv = ibLcChatAttachWv;
  }

  public ConstraintLayout getRoot() {
    return root;
  }

  public static IbActivityChatAttachPreviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false, so parent only supplies layout parameters and
   * attaching is a separate step; attachToParent true with a null parent fails with a
   * NullPointerException at addView.
   */
  public static IbActivityChatAttachPreviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ib_activity_chat_attach_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static IbActivityChatAttachPreviewBinding bind(View rootView) {
    // id is set before each lookup so that, after a break out of the labeled block, it still holds
    // the id of the first missing view; ids after it are never checked.
    int id;
    missingId: {
      id = R.id.ib_lc_appbar;
      AppBarLayout ibLcAppbar = (AppBarLayout) rootView.findViewById(id);
      if (ibLcAppbar == null) {
        break missingId;
      }

      id = R.id.ib_lc_chat_attach_pb;
      ProgressBar ibLcChatAttachPb = (ProgressBar) rootView.findViewById(id);
      if (ibLcChatAttachPb == null) {
        break missingId;
      }

      id = R.id.ib_lc_chat_attach_tb;
      MaterialToolbar ibLcChatAttachTb = (MaterialToolbar) rootView.findViewById(id);
      if (ibLcChatAttachTb == null) {
        break missingId;
      }

      id = R.id.ib_lc_chat_attach_wv;
      WebView ibLcChatAttachWv = (WebView) rootView.findViewById(id);
      if (ibLcChatAttachWv == null) {
        break missingId;
      }

      return new IbActivityChatAttachPreviewBinding((ConstraintLayout) rootView, ibLcAppbar,
          ibLcChatAttachPb, ibLcChatAttachTb, ibLcChatAttachWv);
    }
    // getResourceName turns the numeric id into its full resource name so the message names the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
