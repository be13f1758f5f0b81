// Stand-in for Remote Config's config cache as its rollouts code reads it (a library internal).
package app.config;

public class ConfigStore {
    private volatile ConfigSnapshot snapshot;

    public ConfigSnapshot getSnapshot() {
        return snapshot;
    }

    public void setSnapshot(ConfigSnapshot snapshot) {
        this.snapshot = snapshot;
    }
}
