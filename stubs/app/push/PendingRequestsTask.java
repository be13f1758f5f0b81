// Stand-in for a library internal (renamed), reached only by app.tasks.DispatchRunnable's library
// cases (the task sending a connection's queued requests). Compile-only.
package app.push;

public class PendingRequestsTask implements Runnable {
    public PendingRequestsTask(MessengerConnection connection, int kind) {
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException("library internal");
    }
}
