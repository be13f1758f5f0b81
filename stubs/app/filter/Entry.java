// Stand-in for a library internal (renamed), reached only by app.multi.DispatchHolder's library
// cases (a filtered entry). Compile-only.
package app.filter;

public abstract class Entry {
    public Scope scope;
    public Object key;
}
