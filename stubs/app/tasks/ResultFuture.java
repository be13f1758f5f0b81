// Stand-in for a library internal (renamed), reached only by app.tasks.DispatchRunnable's library
// cases (a listenable future). Compile-only.
package app.tasks;

import java.util.concurrent.ExecutionException;

public interface ResultFuture {
    Object get() throws InterruptedException, ExecutionException;
}
