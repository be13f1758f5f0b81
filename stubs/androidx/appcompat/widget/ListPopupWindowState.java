// Stand-in for an appcompat library internal: ListPopupWindow's private popup (F), handler (B) and
// resize runnable (x), reached by its own touch interceptor. Compile-only.
package androidx.appcompat.widget;

import android.os.Handler;
import android.widget.PopupWindow;

public abstract class ListPopupWindowState {
    public PopupWindow F;
    public Handler B;
    public Runnable x;
}
