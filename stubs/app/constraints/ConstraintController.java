// Stand-in for a library internal (renamed), reached only by app.tasks.DispatchRunnable's library
// cases (androidx.work's constraint tracker). Compile-only.
package app.constraints;

import java.util.List;
import java.util.Map;

public abstract class ConstraintController {
    public Runtime runtime;
    public Object lock;
    public Map specsById;
    public List trackedSpecs;
    public Tracker constraintsTracker;

    public abstract static class Runtime {
        public SpecStore specStore;
    }

    public interface SpecStore {
        app.multi.WorkSpec getSpec(String id);
    }

    public interface Tracker {
        void replace(Iterable specs);
    }
}
