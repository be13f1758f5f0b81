/*
 * Reacts to remote config update events for the owning FaqsFragment2. Errors are logged as
 * warnings. Updates call activate() on the owner's faqAdapter and attach a completion listener
 * chosen by the type selector given at construction.
 */
package app.ui;

import android.util.Log;
import app.multi.MultiTypeDispatcher;
import app.refresh.ResultDispatcher;
import handlers.CompleteHandler;

public final class ConfigUpdateListener3 implements com.google.firebase.remoteconfig.ConfigUpdateListener {
    public final int type;
    public final FaqsFragment2 owner;

    @Override
    public final void onError(com.google.firebase.remoteconfig.FirebaseRemoteConfigException configUpdateError) {
        // Every type logs the same warning under the "ZeConfigs" tag, with the numeric error code
        // and the exception for its stack trace.
        switch (this.type) {
            case 0:
                Log.w("ZeConfigs", "Config update error with code: " + configUpdateError.getCode().value(), configUpdateError);
                return;
            case 1:
                Log.w("ZeConfigs", "Config update error with code: " + configUpdateError.getCode().value(), configUpdateError);
                return;
            default:
                Log.w("ZeConfigs", "Config update error with code: " + configUpdateError.getCode().value(), configUpdateError);
                return;
        }
    }

    @Override
    public final void onUpdate(com.google.firebase.remoteconfig.ConfigUpdate configUpdate) {
        // Only the attached listener differs by type: 0 gets a ResultDispatcher, 1 gets a
        // CompleteHandler, and any other value gets a MultiTypeDispatcher; each receives this
        // listener plus its own fixed selector.
        switch (this.type) {
            case 0:
                this.owner.faqAdapter.activate().addOnCompleteListener(new ResultDispatcher(this, 22));
                return;
            case 1:
                this.owner.faqAdapter.activate().addOnCompleteListener(new CompleteHandler(this, 23));
                return;
            default:
                this.owner.faqAdapter.activate().addOnCompleteListener(new MultiTypeDispatcher(this, 26));
                return;
        }
    }

    public ConfigUpdateListener3(FaqsFragment2 faqsFragment2, int i) {
        this.type = i;
        this.owner = faqsFragment2;
    }
}
