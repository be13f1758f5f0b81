// Stand-in for a library internal (renamed), reached only by app.multi.DispatchHolder's library
// cases (a bottom sheet insets callback's state (its behavior c, gesture flag b)). Compile-only.
package androidx.appcompat.app;

public abstract class t0_2 {
    public Object c;
    public boolean b;
}
