// Stand-in for a library internal (renamed), reached only by app.tasks.DispatchRunnable's library
// cases (a task executor registry). Compile-only.
package app.imageloader;

public abstract class BackendRegistry {
    public abstract boolean hasPending();

    public abstract void executeTask(Runnable task);
}
