// Stand-in for an appcompat library internal: ToolbarActionBar's window callback (b) and its menu
// (v()), reached by its menu-rebuild runnable. Compile-only.
package androidx.appcompat.app;

import android.view.Menu;
import android.view.Window;

public abstract class u0_2 {
    public Window.Callback b;

    public abstract Menu v();
}
