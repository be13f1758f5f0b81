// Stand-in for a library internal (renamed), reached only by app.tasks.DispatchRunnable's library
// cases (a settable future). Compile-only.
package app.futures;

public class SettableResult {
    public Object value;

    public boolean set(Object value) {
        throw new UnsupportedOperationException("library internal");
    }

    public boolean setException(Throwable error) {
        throw new UnsupportedOperationException("library internal");
    }

    public boolean setFuture(Object future) {
        throw new UnsupportedOperationException("library internal");
    }

    public Object get() throws InterruptedException, java.util.concurrent.ExecutionException {
        throw new UnsupportedOperationException("library internal");
    }
}
