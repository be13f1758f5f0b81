// Stand-in for a library internal (renamed), reached only by app.tasks.DispatchRunnable's library
// cases (a serial executor entry: its lock (d) and next step (c)). Compile-only.
package androidx.appcompat.app;

public abstract class s_2 {
    public Object d;

    public abstract void c();
}
