/*
 * Runs one of two start-up steps for a PaymentFragment, chosen by mode. Mode 0 posts a
 * DelayedViewRunnable with index 2 to the fragment's root view. Any other mode obtains a
 * FirebaseRemoteConfig, stores it in lastPaymentTask, and starts fetchAndActivate with a
 * CompleteHandler. It then listens for config updates and posts a BackgroundTask to the root view.
 */
package app.ui;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import app.core.BackgroundTask;
import app.core.ConfigUpdateListener;
import handlers.CompleteHandler;

public final class StartupRunnable implements java.lang.Runnable {
    public final int mode;
    public final PaymentFragment fragment;

    public StartupRunnable(PaymentFragment paymentFragment, int n) {
        mode = n;
        this.fragment = paymentFragment;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                // Posting to rootView queues the work on the UI thread. rootView must be non-null
                // when run() executes.
                this.fragment.rootView.post(new DelayedViewRunnable(this, 2));
                return;
            }
            default: {
                FirebaseRemoteConfig configTask = (FirebaseRemoteConfig) new TaskDispatcher(11, (byte) 0).target;
                PaymentFragment paymentFragment = this.fragment;
                paymentFragment.lastPaymentTask = configTask;
                // The completion listener is scoped to the static PaymentFragment.activity, which
                // must already be set when this runs.
                configTask.fetchAndActivate().addOnCompleteListener(PaymentFragment.activity, new CompleteHandler(paymentFragment, 28));
                paymentFragment.lastPaymentTask.addOnConfigUpdateListener(new ConfigUpdateListener(paymentFragment, 8));
                paymentFragment.rootView.post(new BackgroundTask(3));
                return;
            }
        }
    }
}
