// Stand-in for a library internal (renamed), reached only by app.tasks.DispatchRunnable's library
// cases (androidx.work's work id helper). Compile-only.
package app.workids;

public final class WorkIds {
    public static Object idOf(app.multi.WorkSpec spec) {
        throw new UnsupportedOperationException("library internal");
    }
}
