package app.tasks;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Runs on the messaging executor. Kind 0 completes source with the device's messaging token, or
 * with the error that getting it threw.
 */
public final class MessagingTask implements Runnable {
    public final FirebaseMessaging messaging;
    public final TaskCompletionSource source;
    public final int kind;

    public MessagingTask(FirebaseMessaging messaging, TaskCompletionSource source, int kind) {
        this.messaging = messaging;
        this.source = source;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            source.setResult(messaging.blockingGetToken());
        } catch (Exception e) {
            source.setException(e);
        }
    }
}
