// Stand-in for a library internal (renamed), reached only by app.tasks.DispatchRunnable's library
// cases (kotlinx coroutines' limited parallelism dispatcher). Compile-only.
package app.coroutines.dispatch;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import app.coroutines.Dispatcher;

public abstract class LimitedDispatcher {
    public static AtomicIntegerFieldUpdater RUNNING_WORKERS;
    public Dispatcher dispatcher;
    public Object lock;

    public abstract Runnable obtainTask();
}
