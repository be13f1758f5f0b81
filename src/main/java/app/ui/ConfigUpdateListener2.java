package app.ui;

import app.logging.ErrorLogger;
import ya.b_2;
import ya.c_2;
import ya.g_2;
import app.refresh.ResultDispatcher;
import app.tasks.CompleteHandler;
import app.multi.MultiTypeDispatcher;

/**
 * kind only changes which completion handler onUpdate attaches. Errors are logged the same way for
 * every kind.
 */
public final class ConfigUpdateListener2 implements c_2 {
    // Selects which completion handler is attached after a config update
    public final int kind;
    public final FaqsFragment owner;

    public ConfigUpdateListener2(FaqsFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onError(g_2 error) {
        switch (kind) {
            case 0:
                ErrorLogger.logWithCode(error.a, "Config update error with code: ", "ZeConfigs", error);
                return;
            case 1:
                ErrorLogger.logWithCode(error.a, "Config update error with code: ", "ZeConfigs", error);
                return;
            default:
                ErrorLogger.logWithCode(error.a, "Config update error with code: ", "ZeConfigs", error);
                return;
        }
    }

    @Override
    public final void onUpdate(b_2 configUpdate) {
        // Each kind attaches a different handler class to the task returned by
        // owner.pendingTask.a(). Each handler gets this listener and its own fixed code.
        switch (kind) {
            case 0:
                owner.pendingTask.a().addOnCompleteListener(new ResultDispatcher(this, 21));
                return;
            case 1:
                owner.pendingTask.a().addOnCompleteListener(new CompleteHandler(this, 22));
                return;
            default:
                owner.pendingTask.a().addOnCompleteListener(new MultiTypeDispatcher(this, 25));
        }
    }
}
