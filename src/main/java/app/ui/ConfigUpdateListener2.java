/*
 * Reacts to Remote Config updates for the FAQ screen: an update calls activate() on the owner's
 * scheduledTask and attaches a completion handler chosen by kind, while an error is only logged.
 * kind 0 attaches ResultDispatcher, 1 attaches CompleteHandler and any other value attaches
 * MultiTypeDispatcher, each built with this listener and a fixed number.
 */
package app.ui;

import android.util.Log;
import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import app.refresh.ResultDispatcher;
import handlers.CompleteHandler;
import app.multi.MultiTypeDispatcher;

public final class ConfigUpdateListener2 implements com.google.firebase.remoteconfig.ConfigUpdateListener {
    // Selects which completion handler is attached after a config update
    public final int kind;
    public final FaqsFragment owner;

    public ConfigUpdateListener2(FaqsFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onError(FirebaseRemoteConfigException error) {
        // All three branches log the same warning under the tag ZeConfigs with the numeric error
        // code, so kind has no effect on error handling.
        switch (kind) {
            case 0:
                Log.w("ZeConfigs", "Config update error with code: " + error.getCode().value(), error);
                return;
            case 1:
                Log.w("ZeConfigs", "Config update error with code: " + error.getCode().value(), error);
                return;
            default:
                Log.w("ZeConfigs", "Config update error with code: " + error.getCode().value(), error);
                return;
        }
    }

    @Override
    public final void onUpdate(ConfigUpdate configUpdate) {
        switch (kind) {
            case 0:
                // A new handler is created for every update, and onUpdate returns without waiting
                // for activation to finish.
                owner.scheduledTask.activate().addOnCompleteListener(new ResultDispatcher(this, 21));
                return;
            case 1:
                owner.scheduledTask.activate().addOnCompleteListener(new CompleteHandler(this, 22));
                return;
            default:
                owner.scheduledTask.activate().addOnCompleteListener(new MultiTypeDispatcher(this, 25));
        }
    }
}
