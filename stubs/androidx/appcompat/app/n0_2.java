// Stand-in for an appcompat library internal: AppCompatDelegateImpl's private action bar state
// (the action bar, its lazy set-up and its themed context). Compile-only.
package androidx.appcompat.app;

import android.content.Context;

public abstract class n0_2 {
    public ActionBar u;

    public abstract void D();

    public abstract Context z();
}
