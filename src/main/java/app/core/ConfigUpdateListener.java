/*
 * Receives Firebase Remote Config update callbacks for one of several screens, chosen by the
 * action code given together with a target object. On an update, codes 0–10 cast the target to the
 * matching activity or fragment, call activate() on that screen's config field and attach a
 * completion listener to the returned Task, so the screen's follow-up runs once activation
 * finishes. On an error, codes 0–10 only log a warning, while any other code passes the error to a
 * za.l_2 target. The target's runtime type must match its code, or the cast throws
 * ClassCastException.
 */
package app.core;

import android.util.Log;

import com.bramelia.app.MainActivity;
import com.bramelia.app.TermsActivity;

import app.multi.MultiTypeDispatcher;
import app.refresh.ResultDispatcher;
import app.ui.AboutUsFragment;
import app.ui.ActivateAccountFragment;
import app.ui.ChooseOtpFragment;
import app.ui.LoginFragment;
import app.ui.MakePaymentFragment;
import app.ui.OtpConfirmFragment;
import app.ui.PaymentFragment;
import app.ui.PermissionsFragment;
import app.ui.PreviewFragment;
import app.ui.TaskDispatcher;
import app.ui.DelegateReadyListener;

public final class ConfigUpdateListener implements com.google.firebase.remoteconfig.ConfigUpdateListener {
    public final int action;
    /**
     * Kept untyped so one class can serve every screen; each branch casts it to the single type
     * its code expects.
     */
    public final Object target;

    public ConfigUpdateListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    private final void handleResult(com.google.firebase.remoteconfig.ConfigUpdate config_update) {
        switch (action) {
        }
    }

    @Override
    public final void onError(com.google.firebase.remoteconfig.FirebaseRemoteConfigException error) {
        // Codes 0–10 all log the same message with the error's code, so only the default branch
        // behaves differently.
        switch (action) {
            case 0:
                Log.w("ZeConfigs", "Config update error with code: " + error.getCode(), error);
                break;
            case 1:
                Log.w("ZeConfigs", "Config update error with code: " + error.getCode(), error);
                break;
            case 2:
                Log.w("ZeConfigs", "Config update error with code: " + error.getCode(), error);
                break;
            case 3:
                Log.w("ZeConfigs", "Config update error with code: " + error.getCode(), error);
                break;
            case 4:
                Log.w("ZeConfigs", "Config update error with code: " + error.getCode(), error);
                break;
            case 5:
                Log.w("ZeConfigs", "Config update error with code: " + error.getCode(), error);
                break;
            case 6:
                Log.w("ZeConfigs", "Config update error with code: " + error.getCode(), error);
                break;
            case 7:
                Log.w("ZeConfigs", "Config update error with code: " + error.getCode(), error);
                break;
            case 8:
                Log.w("ZeConfigs", "Config update error with code: " + error.getCode(), error);
                break;
            case 9:
                Log.w("ZeConfigs", "Config update error with code: " + error.getCode(), error);
                break;
            case 10:
                Log.w("ZeConfigs", "Config update error with code: " + error.getCode(), error);
                break;
            default:
                // For codes outside 0–10 this sets d on the target while holding the target's
                // monitor, then calls g with the error after releasing it.
                za.l_2 psi = (za.l_2) this.target;
                synchronized (psi) {
                    psi.d = true;
                }
                ((za.l_2) this.target).g(error);
                break;
        }
    }

    @Override
    public final void onUpdate(com.google.firebase.remoteconfig.ConfigUpdate config_update) {
        // Codes outside 0–10 do nothing here. The numbers passed to the dispatchers (9, 16, 22 and
        // so on) pick branches inside those dispatcher classes, not in this one.
        switch (action) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.target;
                mainActivity.configTask.activate().addOnCompleteListener(new ResultDispatcher(this, 9));
                break;
            case 1:
                TermsActivity termsActivity = (TermsActivity) this.target;
                termsActivity.termsTask.activate().addOnCompleteListener(new MultiTypeDispatcher(this, 16));
                break;
            case 2:
                AboutUsFragment aboutUsFragment = (AboutUsFragment) this.target;
                aboutUsFragment.verificationTask.activate().addOnCompleteListener(new MultiTypeDispatcher(this, 22));
                break;
            case 3:
                ActivateAccountFragment activateAccountFragment = (ActivateAccountFragment) this.target;
                activateAccountFragment.remoteConfig.activate().addOnCompleteListener(new ResultDispatcher(this, 19));
                break;
            case 4:
                ChooseOtpFragment chooseOtpFragment = (ChooseOtpFragment) this.target;
                // Unlike the other branches, this dispatcher receives the fragment itself rather
                // than this listener.
                chooseOtpFragment.task.activate().addOnCompleteListener(new MultiTypeDispatcher(chooseOtpFragment, 24));
                break;
            case 5:
                LoginFragment loginFragment = (LoginFragment) this.target;
                loginFragment.authClient.activate().addOnCompleteListener(new TaskDispatcher(this, 0));
                break;
            case 6:
                MakePaymentFragment makePaymentFragment = (MakePaymentFragment) this.target;
                makePaymentFragment.paymentConfig.activate().addOnCompleteListener(new TaskDispatcher(this, 1));
                break;
            case 7:
                OtpConfirmFragment otpConfirmFragment = (OtpConfirmFragment) this.target;
                otpConfirmFragment.verificationTask.activate().addOnCompleteListener(new TaskDispatcher(this, 2));
                break;
            case 8:
                PaymentFragment paymentFragment = (PaymentFragment) this.target;
                paymentFragment.lastPaymentTask.activate().addOnCompleteListener(new ResultDispatcher(this, 28));
                break;
            case 9:
                PermissionsFragment permissionsFragment = (PermissionsFragment) this.target;
                permissionsFragment.locationTask.activate().addOnCompleteListener(new ResultDispatcher(this, 29));
                break;
            case 10:
                PreviewFragment previewFragment = (PreviewFragment) this.target;
                previewFragment.configTask.activate().addOnCompleteListener(new DelegateReadyListener(this, 0));
                break;
        }
    }
}
