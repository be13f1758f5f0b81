/*
 * Binds a chooser's title text and RecyclerView list, inflated directly into a caller-provided
 * parent that then serves as root. bind throws on a missing id. The list is checked before the
 * title, so when both are absent the message names the list's id.
 */
package org.brarotro.mobile.messaging.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.brarotro.mobile.messaging.chat.R;

public final class IbWidgetBottomSheetChooserBinding {
  public final RecyclerView ibLcChooserList;

  public final TextView ibLcChooserTitle;

  public final View root;

  public IbWidgetBottomSheetChooserBinding(View root,
      RecyclerView ibLcChooserList, TextView ibLcChooserTitle) {
    this.root = root;
    this.ibLcChooserList = ibLcChooserList;
    this.ibLcChooserTitle = ibLcChooserTitle;
  }

  public View getRoot() {
    return root;
  }

  public static IbWidgetBottomSheetChooserBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Returns parent rather than a new view, which is why the next step binds parent.
    inflater.inflate(R.layout.ib_widget_bottom_sheet_chooser, parent);
    return bind(parent);
  }

  public static IbWidgetBottomSheetChooserBinding bind(View rootView) {
    int id;
    missingId: {
      // These ids mix underscores with camelCase; the lookup needs this exact spelling.
      id = R.id.ib_lc_chooserList;
      RecyclerView ibLcChooserList = (RecyclerView) rootView.findViewById(id);
      if (ibLcChooserList == null) {
        break missingId;
      }

      id = R.id.ib_lc_chooserTitle;
      TextView ibLcChooserTitle = (TextView) rootView.findViewById(id);
      if (ibLcChooserTitle == null) {
        break missingId;
      }

      return new IbWidgetBottomSheetChooserBinding(rootView, ibLcChooserList, ibLcChooserTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
