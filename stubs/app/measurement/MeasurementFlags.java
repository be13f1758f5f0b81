// Stand-in for a library internal (renamed), reached only by app.tasks.DispatchRunnable's library
// cases (measurement feature flags). Compile-only.
package app.measurement;

public final class MeasurementFlags {
    public static Object TRIGGER_URI_REGISTRATION;
}
