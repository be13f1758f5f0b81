// Stand-in for a library internal (renamed), reached only by app.tasks.DispatchRunnable's library
// cases (a socket reconnect task). Compile-only.
package app.socket;

public interface ReconnectTask extends Runnable {
}
