// Stand-in for a library internal: a menu provider entry of a menu host (its owner a, which gets
// the prepared menu through s). Compile-only.
package androidx.fragment.app;

import android.view.Menu;

public abstract class l0 implements app.view.MenuListener {
    public Owner a;

    public interface Owner {
        void s(Menu menu);
    }
}
