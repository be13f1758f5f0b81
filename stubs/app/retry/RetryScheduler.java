// Stand-in for a library internal (renamed), reached only by app.tasks.DispatchRunnable's library
// cases (a socket retry scheduler). Compile-only.
package app.retry;

public abstract class RetryScheduler {
    public Object pendingTask;
}
