// Stand-in for a library internal (renamed), reached only by app.tasks.DispatchRunnable's library
// cases (a database write completion). Compile-only.
package app.dbtasks;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class CompletionHolder {
    public TaskCompletionSource source;
}
