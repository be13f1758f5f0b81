// Stand-in for a library internal (renamed), reached only by app.tasks.DispatchRunnable's library
// cases (a loader's live data (set on the main thread, post otherwise)). Compile-only.
package androidx.lifecycle;

public abstract class l0 {
    public abstract void h(Object value);

    public abstract void i(Object value);
}
