// Stand-in for a library internal (renamed), reached only by app.tasks.DispatchRunnable's library
// cases (a web socket listener relaying to its connection). Compile-only.
package app.multi;

public abstract class SocketEventRelay {
    public Object connection;
}
