// Stand-in for a library internal (renamed), reached only by app.tasks.DispatchRunnable's library
// cases (Guava's sequential executor state). Compile-only.
package app.sequential;

import java.util.ArrayDeque;
import java.util.logging.Logger;

public abstract class SequentialExecutor {
    public static Logger log;
    public ArrayDeque queue;
    public int workerRunningState;
    public long workerRunCount;
}
