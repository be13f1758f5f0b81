/*
 * Biometric prompt callback shared by two screens and chosen by type. Type 0 serves LoginFragment,
 * where only success acts: it marks fingerprint login as enabled and logs in with the stored
 * password. Any other value serves SetFingerprintFragment, where each outcome changes which of
 * three fingerprint icons is visible, and success also enables fingerprint login and opens
 * PermissionsActivity.
 */
package app.ui;

import android.content.Intent;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.Fragment;


import com.bramelia.app.GeneralCommands;
import com.bramelia.app.PermissionsActivity;

public final class FingerprintCallback extends BiometricPrompt.AuthenticationCallback {
    public final int type;
    /**
     * Cast to LoginFragment or SetFingerprintFragment according to type; a mismatched pairing
     * throws ClassCastException at the first callback that casts.
     */
    public final Fragment fragment;

    public FingerprintCallback(Fragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }

    @Override
    public final void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
        switch (this.type) {
            // On the login screen, errors leave that screen as it was.
            case 0:
                return;
            default:
                SetFingerprintFragment setFingerprintFragment = (SetFingerprintFragment) this.fragment;
                // Exactly one icon ends up visible: the error icon is shown (0 is View.VISIBLE)
                // and the plain and filled icons are removed (8 is View.GONE).
                setFingerprintFragment.iconFingerprint.setVisibility(8);
                setFingerprintFragment.iconFingerprintFilled.setVisibility(8);
                setFingerprintFragment.iconFingerprintError.setVisibility(0);
                return;
        }
    }

    @Override
    public final void onAuthenticationFailed() {
        switch (this.type) {
            case 0:
                return;
            default:
                // Unlike the error path, a failed match also shows a short "Auth failed" toast
                // before switching to the error icon.
                Toast.makeText(SetFingerprintFragment.activity, "Auth failed", 0).show();
                SetFingerprintFragment setFingerprintFragment = (SetFingerprintFragment) this.fragment;
                setFingerprintFragment.iconFingerprint.setVisibility(8);
                setFingerprintFragment.iconFingerprintFilled.setVisibility(8);
                setFingerprintFragment.iconFingerprintError.setVisibility(0);
                return;
        }
    }

    @Override
    public final void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
        switch (this.type) {
            case 0:
                GeneralCommands.logEvent(LoginFragment.appContext, "click_fingerprint_login", "click_fingerprint_login");
                // Login uses the password kept in prefs, not anything entered on screen.
                LoginFragment.prefs.prefs.putBoolean("UserFingerprintEnabled", true);
                ((LoginFragment) this.fragment).attemptLogin(LoginFragment.prefs.getUserPassword());
                return;
            default:
                SetFingerprintFragment setFingerprintFragment = (SetFingerprintFragment) this.fragment;
                setFingerprintFragment.iconFingerprint.setVisibility(8);
                setFingerprintFragment.iconFingerprintError.setVisibility(8);
                setFingerprintFragment.iconFingerprintFilled.setVisibility(0);
                SetFingerprintFragment.prefs.prefs.putBoolean("UserFingerprintEnabled", true);
                Intent intent = new Intent(SetFingerprintFragment.activity, PermissionsActivity.class);
                intent.putExtra("start_from", "splash");
                GeneralCommands.startActivityWithTransition(SetFingerprintFragment.activity, intent, true);
                return;
        }
    }
}
