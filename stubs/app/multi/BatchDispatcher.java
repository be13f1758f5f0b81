// Stand-in for a library internal (renamed), reached only by app.tasks.DispatchRunnable's library
// cases (a batching event dispatcher). Compile-only.
package app.multi;

public abstract class BatchDispatcher {
    public Object registry;
}
