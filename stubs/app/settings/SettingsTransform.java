// Stands for a library internal: Crashlytics' settings JSON transform; reached only from app.push.ClientAdapter.parseSettings.
package app.settings;

import app.source.SettingsSource;

import org.json.JSONException;
import org.json.JSONObject;

public interface SettingsTransform {
    SettingsResult transform(SettingsSource source, JSONObject json) throws JSONException;
}
