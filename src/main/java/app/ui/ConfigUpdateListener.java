package app.ui;

import app.multi.MultiTypeDispatcher;

import logging.ErrorLogger;

import ya.b_2;
import ya.c_2;
import ya.g_2;

/**
 * Reacts to remote config updates of {@link HomeFragment}.
 */
public final class ConfigUpdateListener implements c_2 {

    public final int kind;
    public final HomeFragment owner;

    public ConfigUpdateListener(HomeFragment owner, int renamedConst) {
        this.kind = renamedConst;
        this.owner = owner;
    }

    @Override
    public final void onError(g_2 configUpdateError) {
        // Both kinds log the error with the same message and tag.
        switch (kind) {
            case 0:
                ErrorLogger.log(configUpdateError.a, "Config update error with code: ", "ZeConfigs", configUpdateError);
                return;
            default:
                ErrorLogger.log(configUpdateError.a, "Config update error with code: ", "ZeConfigs", configUpdateError);
                return;
        }
    }

    @Override
    public final void onUpdate(b_2 configUpdate) {
        // Kind 0 chains dispatcher kind 28 to the config task's completion, and every other kind
        // chains kind 29.
        switch (kind) {
            case 0: {
                owner.remoteConfigTask.getTask().addOnCompleteListener(new MultiTypeDispatcher(this, 28));
                return;
            }
            default: {
                owner.remoteConfigTask.getTask().addOnCompleteListener(new MultiTypeDispatcher(this, 29));
                return;
            }
        }
    }
}
