// Stand-in for a library internal (renamed), reached only by app.tasks.DispatchRunnable's library
// cases (kotlinx coroutines' exception handler). Compile-only.
package app.coroutines;

public final class ExceptionHandling {
    public static void handleException(Throwable error, Object context) {
        throw new UnsupportedOperationException("library internal");
    }
}
