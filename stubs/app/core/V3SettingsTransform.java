// Stands for a library internal: Crashlytics' settings JSON transform (V3); reached only from app.push.ClientAdapter.parseSettings.
package app.core;

import app.settings.SettingsResult;
import app.settings.SettingsTransform;
import app.source.SettingsSource;

import org.json.JSONObject;

public final class V3SettingsTransform implements SettingsTransform {
    public final int cacheDurationSeconds;

    public V3SettingsTransform(int cacheDurationSeconds) {
        this.cacheDurationSeconds = cacheDurationSeconds;
    }

    @Override
    public SettingsResult transform(SettingsSource source, JSONObject json) {
        throw new UnsupportedOperationException("library internal");
    }
}
