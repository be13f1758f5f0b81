// Stands for a library internal: Crashlytics' parsed settings; reached only from app.push.ClientAdapter.parseSettings.
package app.settings;

public class SettingsResult {
}
