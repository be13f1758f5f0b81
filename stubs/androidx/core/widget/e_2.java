// Stand-in for an androidx.core library internal: ListViewAutoScrollHelper's private state (its
// scroller, target list and animation flags). Compile-only.
package androidx.core.widget;

import android.widget.ListView;

import androidx.appcompat.widget.k1_2;

public abstract class e_2 {
    public a_2 a;
    public k1_2 c;
    public ListView w;
    public boolean s;
    public boolean t;
    public boolean u;

    public abstract boolean e();
}
