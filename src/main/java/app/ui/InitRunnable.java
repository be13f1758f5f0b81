/*
 * Either starts the payment screen's Remote Config work or reposts itself. Mode 0 stores a
 * FirebaseRemoteConfig on the owner, fetches and activates it, registers an update listener and
 * posts a BackgroundTask. Any other mode posts a UiTask wrapping this runnable to the owner's root
 * view.
 */
package app.ui;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import app.core.BackgroundTask;
import app.core.ConfigUpdateListener;
import app.refresh.ResultDispatcher;
import app.net.UiTask;

public final class InitRunnable implements Runnable {

    public final int mode;
    public final MakePaymentFragment owner;

    public InitRunnable(MakePaymentFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (mode) {
           case 0: {
                FirebaseRemoteConfig config = (FirebaseRemoteConfig) new TaskDispatcher(11, (byte) 0).target;
                MakePaymentFragment owner2 = owner;


                owner2.paymentConfig = config;
                // Completion is scoped to MakePaymentFragment.activity, so the listener is dropped
                // if that activity stops first.
                config.fetchAndActivate().addOnCompleteListener(MakePaymentFragment.activity, new ResultDispatcher(owner2, 25));
                owner2.paymentConfig.addOnConfigUpdateListener(new ConfigUpdateListener(owner2, 6));
                owner2.rootView.post(new BackgroundTask(2));

                break;
            }

           default: {
                // Posting defers the work to the view's message queue, and owner.rootView must
                // already be set.
                owner.rootView.post(new UiTask(this, 27));
               break;
            }
        }
    }
}
