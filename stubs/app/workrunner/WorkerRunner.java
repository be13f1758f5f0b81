// Stand-in for a library internal (renamed), reached only by app.tasks.DispatchRunnable's library
// cases (androidx.work's worker wrapper). Compile-only.
package app.workrunner;

import androidx.work.ListenableWorker;

import app.futures.SettableResult;
import app.multi.WorkSpec;
import app.work.WorkResult;

public abstract class WorkerRunner {
    public static String TAG;
    public SettableResult resultFuture;
    public WorkSpec spec;
    public ListenableWorker workerInstance;
    public WorkResult result;

    public abstract void onWorkFinished();
}
