/*
 * Binds one chooser row: a LinearLayout root holding a single TextView. Rows are inflated
 * standalone, or against a parent without attaching by default, and then bound. bind throws if the
 * text id is missing and fails at the cast if the root is not a LinearLayout.
 */
package org.brarotro.mobile.messaging.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.brarotro.mobile.messaging.chat.R;

public final class IbWidgetBottomSheetChooserRowBinding {
  public final LinearLayout root;

  public final TextView ibLcText;

  public IbWidgetBottomSheetChooserRowBinding(LinearLayout root,
      TextView ibLcText) {
    this.root = root;
    this.ibLcText = ibLcText;
  }

  public LinearLayout getRoot() {
    return root;
  }

  public static IbWidgetBottomSheetChooserRowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToParent false gives the row layout parameters generated by parent
   * while leaving it unattached.
   */
  public static IbWidgetBottomSheetChooserRowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ib_widget_bottom_sheet_chooser_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static IbWidgetBottomSheetChooserRowBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.ib_lc_text;
      TextView ibLcText = (TextView) rootView.findViewById(id);
      if (ibLcText == null) {
        break missingId;
      }

      return new IbWidgetBottomSheetChooserRowBinding((LinearLayout) rootView, ibLcText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
