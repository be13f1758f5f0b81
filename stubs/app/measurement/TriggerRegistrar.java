// Stand-in for a library internal (renamed), reached only by app.tasks.DispatchRunnable's library
// cases (measurement trigger URI registration). Compile-only.
package app.measurement;

import android.util.SparseArray;

public abstract class TriggerRegistrar {
    public Object host;
    public boolean registrationPending;
    public int registrationState;

    public abstract void ensureReady();

    public abstract Store store();

    public abstract Logger logger();

    public abstract void registerNextTrigger();

    public interface Store {
        SparseArray loadTriggerUris();

        void saveTriggerUris(SparseArray uris);
    }

    public abstract static class Logger {
        public Channel verbose;
    }

    public interface Channel {
        void log(String message, Object value);
    }
}
