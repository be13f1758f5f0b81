// Stand-in for a library internal (renamed), reached only by app.tasks.DispatchRunnable's library
// cases (a kotlinx coroutines job node). Compile-only.
package app.coroutines;

public abstract class JobNode {
    public abstract void handleState(JobState state);
}
