// Stand-in for a library internal (renamed), reached only by app.multi.DispatchHolder's library
// cases (a constraint solver row). Compile-only.
package app.support;

public abstract class SolverEntry {
    public float[] weights;
}
