// Stand-in for a library internal (renamed), reached only by app.tasks.DispatchRunnable's library
// cases (a main-thread assertion). Compile-only.
package app.util;

public final class ThreadChecks {
    public static void assertMainThread() {
        throw new UnsupportedOperationException("library internal");
    }
}
