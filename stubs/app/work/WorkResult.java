// Stand-in for a library internal (renamed), reached only by app.tasks.DispatchRunnable's library
// cases (a worker's result). Compile-only.
package app.work;

public abstract class WorkResult {
}
