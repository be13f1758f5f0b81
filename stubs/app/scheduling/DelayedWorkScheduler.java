// Stand-in for a library internal (renamed), reached only by app.tasks.DispatchRunnable's library
// cases (androidx.work's delayed work scheduler). Compile-only.
package app.scheduling;

import app.multi.WorkSpec;

public abstract class DelayedWorkScheduler {
    public static String TAG;
    public Scheduler scheduler;

    public interface Scheduler {
        void schedule(WorkSpec... specs);
    }
}
