package app.core;

import androidx.appcompat.widget.SwitchCompat;

import com.bramelia.app.MainActivity;

import app.ui.PermissionsFragment;

/**
 * Marks the fingerprint setting enabled when m() runs. k() and l() have no effect for any code.
 */
public final class FingerprintToggleCallback extends n3.f_2 {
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
    public final void k() {
        switch (action) {
            case 0:
            default:
                return;
        }
    }

    @Override
    public final void l() {
        switch (action) {
            case 0:
            default:
                return;
        }
    }

    /**
     * Code 0 stores the flag in MainActivity's session; any other code stores it in
     * PermissionsFragment's prefs. Both store it before checking the switch, so the switch never
     * shows on without the stored flag.
     */
    @Override
    public final void m() {
        switch (action) {
            case 0:
                MainActivity.sessionManager.storage.putBoolean("UserFingerprintEnabled", true);
                switchView.setChecked(true);
                return;
            default:
                PermissionsFragment.prefs.storage.putBoolean("UserFingerprintEnabled", true);
                switchView.setChecked(true);
                return;
        }
    }
}
