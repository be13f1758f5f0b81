/*
 * Listens for remote config updates for the home fragment. On each update it fetches and activates
 * the new values through the fragment's remoteConfigTask and attaches a completion dispatcher
 * built from this listener. On an error it logs a warning with the error code.
 */
package app.ui;

import app.multi.MultiTypeDispatcher;

import android.util.Log;

import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

/**
 * Reacts to remote config updates of {@link HomeFragment}.
 */
public final class ConfigUpdateListener implements com.google.firebase.remoteconfig.ConfigUpdateListener {

    /**
     * Only 0 versus the rest matters: it picks dispatcher code 28 or 29, while both error branches
     * log the same message.
     */
    public final int kind;
    public final HomeFragment owner;

    public ConfigUpdateListener(HomeFragment owner, int renamedConst) {
        this.kind = renamedConst;
        this.owner = owner;
    }

    @Override
    public final void onError(FirebaseRemoteConfigException configUpdateError) {
        switch (kind) {
            case 0:
                Log.w("ZeConfigs", "Config update error with code: " + configUpdateError.getCode().value(), configUpdateError);
                return;
            default:
                Log.w("ZeConfigs", "Config update error with code: " + configUpdateError.getCode().value(), configUpdateError);
                return;
        }
    }

    @Override
    public final void onUpdate(ConfigUpdate configUpdate) {
        switch (kind) {
            case 0: {
                // fetchAndActivate runs asynchronously; this only registers the dispatcher, so
                // onUpdate returns at once.
                owner.remoteConfigTask.fetchAndActivate().addOnCompleteListener(new MultiTypeDispatcher(this, 28));
                return;
            }
            default: {
                owner.remoteConfigTask.fetchAndActivate().addOnCompleteListener(new MultiTypeDispatcher(this, 29));
                return;
            }
        }
    }
}
