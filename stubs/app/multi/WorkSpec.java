// Stand-in for a library internal (renamed), reached only by app.tasks.DispatchRunnable's library
// cases (androidx.work's work spec). Compile-only.
package app.multi;

public abstract class WorkSpec {
    public String id;
    public String workerClassName;

    public abstract boolean hasConstraints();
}
