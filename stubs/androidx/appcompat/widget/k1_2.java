// Stand-in for an appcompat library internal: DropDownListView's pending selector runnable (r).
// Compile-only.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.ListView;

public abstract class k1_2 extends ListView {
    public Object r;

    public k1_2(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}
