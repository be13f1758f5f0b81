// Stand-in for a library internal (renamed), reached only by app.tasks.DispatchRunnable's library
// cases (kotlinx coroutines' dispatch exception). Compile-only.
package app.coroutines;

public class DispatchException extends RuntimeException {
    public DispatchException(Throwable cause, Dispatcher dispatcher, Object context) {
        super(cause);
    }
}
