// Stand-in for a library internal: the crash reporter's fetched settings. Compile-only.
package settings;

public class SettingsResult {
}
