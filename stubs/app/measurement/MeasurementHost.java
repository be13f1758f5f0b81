// Stand-in for a library internal (renamed), reached only by app.tasks.DispatchRunnable's library
// cases (the measurement service host and its flags). Compile-only.
package app.measurement;

public abstract class MeasurementHost {
    public Config config;

    public interface Config {
        boolean isEnabled(Object scope, Object flag);
    }
}
