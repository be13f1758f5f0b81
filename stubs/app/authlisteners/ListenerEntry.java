// Stand-in for a library internal (renamed), reached only by app.tasks.DispatchRunnable's library
// cases (Firebase Auth's registered listener entry). Compile-only.
package app.authlisteners;

import java.util.concurrent.Executor;

public abstract class ListenerEntry {
    public Executor executor;
    public Object listener;
}
