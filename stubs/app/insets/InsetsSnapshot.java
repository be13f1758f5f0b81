// Stand-in for an androidx.core library internal (renamed): window insets with their typed
// implementation. Compile-only.
package app.insets;

import android.graphics.Insets;

public abstract class InsetsSnapshot {
    public Impl impl;

    public abstract int getSystemWindowBottom();

    public abstract static class Impl {
        public abstract Insets getInsets(int typeMask);
    }
}
