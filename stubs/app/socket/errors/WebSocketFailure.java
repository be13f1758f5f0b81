// Stand-in for a library internal (renamed), reached only by app.tasks.DispatchRunnable's library
// cases (a web socket failure). Compile-only.
package app.socket.errors;

public class WebSocketFailure extends Exception {
}
