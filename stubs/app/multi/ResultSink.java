// Stand-in for a library internal (renamed), reached only by app.multi.DispatchHolder's library
// cases (a deferred request's result sink). Compile-only.
package app.multi;

public interface ResultSink {
    void submit(Object result);
}
