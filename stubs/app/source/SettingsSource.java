// Stands for a library internal: Crashlytics' current-time provider for settings; reached only from app.push.ClientAdapter.parseSettings.
package app.source;

public interface SettingsSource {
}
