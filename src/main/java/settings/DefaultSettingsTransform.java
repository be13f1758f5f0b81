package settings;

import android.content.Context;

/**
 * Holds the application context that Common sets in onCreate, for code that has no context of
 * its own (API callbacks, model helpers).
 */
public final class DefaultSettingsTransform {
    public static Context appContext;

    private DefaultSettingsTransform() {
    }
}
