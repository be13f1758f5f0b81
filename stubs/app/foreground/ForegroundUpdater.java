// Stand-in for a library internal (renamed), reached only by app.tasks.DispatchRunnable's library
// cases (androidx.work's foreground updater). Compile-only.
package app.foreground;

public abstract class ForegroundUpdater {
    public Object taskExecutor;
}
