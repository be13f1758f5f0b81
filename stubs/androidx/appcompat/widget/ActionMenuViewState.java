// Stand-in for an appcompat library internal: ActionMenuView's private presenter callback (B) and
// item click listener (G). Compile-only.
package androidx.appcompat.widget;

import app.menu.MenuCallback;

public abstract class ActionMenuViewState {
    public MenuCallback B;
    public o_2 G;
}
