// Stand-in for a library internal (renamed), reached only by app.tasks.DispatchRunnable's library
// cases (androidx.work's foreground updater runnable). Compile-only.
package app.foreground;

import android.content.Context;

import androidx.work.ListenableWorker;

import app.futures.SettableResult;
import app.multi.WorkSpec;

public abstract class ForegroundRunnable {
    public static String TAG;
    public SettableResult future;
    public WorkSpec spec;
    public ForegroundUpdater updater;
    public Context context;
    public ListenableWorker worker;
}
