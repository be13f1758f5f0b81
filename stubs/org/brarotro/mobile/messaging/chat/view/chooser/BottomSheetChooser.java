// Stand-in for the chat SDK's attachment chooser sheet (attachments need the vendor's server):
// w is the pick callback, v the sheet's own value passed along with the pick.
package org.brarotro.mobile.messaging.chat.view.chooser;

import kotlin.jvm.functions.Function2;

public class BottomSheetChooser {
    public Function2 w;
    public Object v;
}
