// Stand-in for a library internal (renamed), reached only by app.tasks.DispatchRunnable's library
// cases (an async task loader's task slots). Compile-only.
package app.remote;

import androidx.lifecycle.l0;

public abstract class RemoteCallbackBinder {
    public Object cancellingTask;
    public Object currentTask;
    public boolean abandoned;
    public l0 listener;

    public abstract void executePendingTask();
}
