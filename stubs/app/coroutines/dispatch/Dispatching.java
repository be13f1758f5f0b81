// Stand-in for a library internal (renamed), reached only by app.tasks.DispatchRunnable's library
// cases (kotlinx coroutines' safe dispatch). Compile-only.
package app.coroutines.dispatch;

import app.coroutines.Dispatcher;

public final class Dispatching {
    public static void safeDispatch(Dispatcher dispatcher, Object context, Runnable block) {
        throw new UnsupportedOperationException("library internal");
    }
}
