// Stand-in for a library internal (renamed), reached only by app.tasks.DispatchRunnable's library
// cases (appcompat's activity recreation lifecycle callbacks). Compile-only.
package app.recreate;

import android.app.Application;

public abstract class RecreationCallbacks implements Application.ActivityLifecycleCallbacks {
    public Object currentActivity;
}
