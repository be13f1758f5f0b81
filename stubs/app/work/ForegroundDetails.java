// Stand-in for a library internal (renamed), reached only by app.tasks.DispatchRunnable's library
// cases (a worker's foreground info). Compile-only.
package app.work;

public abstract class ForegroundDetails {
}
