// Stand-in for a library internal (renamed), reached only by app.multi.DispatchHolder's library
// cases (Crashlytics' deferred request). Compile-only.
package app.report;

public interface DeferredRequest {
    void request(boolean force, app.multi.ResultSink sink);
}
