// Stand-in for an outside SDK internal (renamed): a socket connection manager's idle check state,
// reached only by its own idle runnable. Compile-only.
package app.connection;

public abstract class ConnectionManager {
    public Object idleTask;
    public long lastActivityTime;

    public abstract boolean isConnected();

    public abstract void disconnect(String reason);

    public abstract void scheduleIdleCheck();
}
