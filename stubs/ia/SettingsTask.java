// Stand-in for Remote Config's internal tasks (a library internal lambda class): kind 1 applies
// fetch settings to a FirebaseRemoteConfig.
package ia;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.concurrent.Callable;

public final class SettingsTask implements Callable<Void> {
    private final int kind;
    private final FirebaseRemoteConfig config;
    private final i2.FetchSettings settings;

    public SettingsTask(int kind, FirebaseRemoteConfig config, i2.FetchSettings settings) {
        this.kind = kind;
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Void call() {
        if (kind == 1) {
            config.settings = settings;
        }
        return null;
    }
}
