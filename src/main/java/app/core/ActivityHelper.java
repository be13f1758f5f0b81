/*
 * Static helpers for activities and class loading: an empty method, letting a BaseActivity show
 * over the lock screen, and building a DelegateLastClassLoader over a dex path.
 */
package app.core;

import com.bramelia.app.BaseActivity;

import dalvik.system.DelegateLastClassLoader;

public abstract class ActivityHelper {

    public static void noop() {}

    public static void showOverLockScreen(final BaseActivity activity) {
        activity.setShowWhenLocked(true);
    }

    public static DelegateLastClassLoader createClassLoader(ClassLoader parent, String dexFilesDir) {
        return new DelegateLastClassLoader(dexFilesDir, parent);
    }
}
