// Stand-in for a library internal (renamed), reached only by app.multi.DispatchHolder's library
// cases (a filter scope). Compile-only.
package app.filter;

public interface Scope {
    boolean includes(Scope other);
}
