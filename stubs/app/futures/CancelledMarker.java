// Stand-in for a library internal (renamed), reached only by app.tasks.DispatchRunnable's library
// cases (a future's cancelled state). Compile-only.
package app.futures;

public final class CancelledMarker {
}
