/*
 * Binds the error view's action button, description, image and title, which its layout places
 * directly into a given parent. inflate requires a non-null parent, inflates into it and binds
 * that parent, so root is the container the caller supplied. bind throws a NullPointerException
 * naming the first of the four ids it cannot find.
 */
package org.brarotro.mobile.messaging.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import org.brarotro.mobile.messaging.chat.R;

public final class IbViewErrorBinding {
  public final ImageButton ibErrorViewActionBtn;

  public final TextView ibErrorViewDesc;

  public final ImageView ibErrorViewImage;

  public final TextView ibErrorViewTitle;

  public final View root;

  public IbViewErrorBinding(View root, ImageButton ibErrorViewActionBtn,
      TextView ibErrorViewDesc, ImageView ibErrorViewImage,
      TextView ibErrorViewTitle) {
    this.root = root;
    this.ibErrorViewActionBtn = ibErrorViewActionBtn;
    this.ibErrorViewDesc = ibErrorViewDesc;
    this.ibErrorViewImage = ibErrorViewImage;
    this.ibErrorViewTitle = ibErrorViewTitle;
  }

  public View getRoot() {
    return root;
  }

  public static IbViewErrorBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // Checked first because the later bind(parent) call would otherwise run findViewById on null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.ib_view_error, parent);
    return bind(parent);
  }

  public static IbViewErrorBinding bind(View rootView) {
    int id;
    missingId: {
      // Lookups run button, description, image, title; if several are missing, only the button's
      // id appears in the message.
      id = R.id.ib_error_view_action_btn;
      ImageButton ibErrorViewActionBtn = (ImageButton) rootView.findViewById(id);
      if (ibErrorViewActionBtn == null) {
        break missingId;
      }

      id = R.id.ib_error_view_desc;
      TextView ibErrorViewDesc = (TextView) rootView.findViewById(id);
      if (ibErrorViewDesc == null) {
        break missingId;
      }

      id = R.id.ib_error_view_image;
      ImageView ibErrorViewImage = (ImageView) rootView.findViewById(id);
      if (ibErrorViewImage == null) {
        break missingId;
      }

      id = R.id.ib_error_view_title;
      TextView ibErrorViewTitle = (TextView) rootView.findViewById(id);
      if (ibErrorViewTitle == null) {
        break missingId;
      }

      return new IbViewErrorBinding(rootView, ibErrorViewActionBtn, ibErrorViewDesc, ibErrorViewImage,
          ibErrorViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
