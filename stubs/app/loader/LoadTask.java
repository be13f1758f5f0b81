// Stand-in for a library internal (renamed), reached only by app.tasks.DispatchRunnable's library
// cases (a loader's load task). Compile-only.
package app.loader;

import java.util.concurrent.atomic.AtomicBoolean;

import app.remote.RemoteCallbackBinder;

public abstract class LoadTask {
    public AtomicBoolean cancelled;
    public RemoteCallbackBinder loader;
    public int status;
}
