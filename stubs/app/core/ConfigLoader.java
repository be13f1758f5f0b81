// Stands for a library internal: Play services measurement's event logger; reached only from app.push.ClientAdapter.
package app.core;

import android.os.Bundle;

public abstract class ConfigLoader {
    public Object service;

    public abstract void logEvent(String origin, String name, Bundle params, boolean a, boolean b, long timestamp);
}
