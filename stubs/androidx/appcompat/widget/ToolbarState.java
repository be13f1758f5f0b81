// Stand-in for an appcompat library internal: Toolbar's private menu view (a, with its presenter
// z), menu host (M), menu callback (U) and window callback wrapper (O). Compile-only.
package androidx.appcompat.widget;

import android.view.MenuItem;

import app.menu.MenuCallback;

public abstract class ToolbarState {
    public MenuView a;
    public MenuHost M;
    public MenuCallback U;
    public p2_2 O;

    public abstract static class MenuView {
        public Presenter z;
    }

    public interface Presenter {
        boolean k();
    }

    public abstract static class MenuHost {
        public Object c;

        public abstract boolean n(MenuItem item);
    }
}
