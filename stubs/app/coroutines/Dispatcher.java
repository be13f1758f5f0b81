// Stand-in for a library internal (renamed), reached only by app.tasks.DispatchRunnable's library
// cases (a kotlinx coroutines dispatcher). Compile-only.
package app.coroutines;

public abstract class Dispatcher {
    public abstract boolean isDispatchNeeded(Object context);
}
