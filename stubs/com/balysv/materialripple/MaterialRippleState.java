// Stand-in for a library internal (renamed), reached only by app.tasks.DispatchRunnable's library
// cases (material-ripple's private pressed state, reached by its own pressed runnable). Compile-only.
package com.balysv.materialripple;

import android.view.View;

public abstract class MaterialRippleState {
    public boolean pressScheduled;
    public View childView;
    public boolean hoverEnabled;

    public abstract void startHover();
}
