/*
 * Completes a fingerprint opt-in: when BiometricPrompt authentication succeeds,
 * UserFingerprintEnabled is stored as true and the given switch is checked. Code 0 writes through
 * MainActivity's session manager preferences and any other code through PermissionsFragment's
 * preferences. Errors and failed attempts return without touching the switch or the preference, so
 * the switch keeps its previous state.
 */
package app.core;

import androidx.appcompat.widget.SwitchCompat;
import androidx.biometric.BiometricPrompt;

import com.bramelia.app.MainActivity;

import app.ui.PermissionsFragment;

public final class FingerprintToggleCallback extends BiometricPrompt.AuthenticationCallback {
    public final int action;
    public final SwitchCompat switchView;

    public FingerprintToggleCallback(SwitchCompat switchView, int action) {
        this.action = action;
        this.switchView = switchView;
    }

    private final void onResumeHook() {
        switch (action) {
            case 0:
            default:
                break;
        }
    }

    private final void onStopHook() {
        switch (action) {
            case 0:
            default:
                break;
        }
    }

    private final void onCancelHook() {
        switch (action) {
            case 0:
            default:
                break;
        }
    }

    private final void onDestroyHook() {
        switch (action) {
            case 0:
            default:
                break;
        }
    }

    @Override
    public final void onAuthenticationError(int errorCode, CharSequence errString) {
        switch (action) {
            case 0:
            default:
                return;
        }
    }

    @Override
    public final void onAuthenticationFailed() {
        switch (action) {
            case 0:
            default:
                return;
        }
    }

    @Override
    public final void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        switch (action) {
            case 0:
                // The preference is written before the switch is checked.
                MainActivity.sessionManager.prefs.putBoolean("UserFingerprintEnabled", true);
                switchView.setChecked(true);
                return;
            default:
                PermissionsFragment.prefs.prefs.putBoolean("UserFingerprintEnabled", true);
                switchView.setChecked(true);
                return;
        }
    }
}
