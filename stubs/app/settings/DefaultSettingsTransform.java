// Stand-in for a library internal (renamed), reached only by app.tasks.DispatchRunnable's library
// cases (Firebase Performance's app start state). Compile-only.
package app.settings;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class DefaultSettingsTransform {
    public AtomicBoolean ready;

    public static DefaultSettingsTransform getInstance() {
        throw new UnsupportedOperationException("library internal");
    }
}
