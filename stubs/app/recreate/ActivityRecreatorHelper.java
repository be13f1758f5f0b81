// Stand-in for a library internal (renamed), reached only by app.tasks.DispatchRunnable's library
// cases (appcompat's activity recreator reflection handles). Compile-only.
package app.recreate;

import java.lang.reflect.Method;

public final class ActivityRecreatorHelper {
    public static Method performStopWithReason;
    public static Method performStop;
}
