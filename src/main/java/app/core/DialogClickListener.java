/*
 * Runs one of three dialog-button actions chosen by kind. 0 asks MainActivity for its storage
 * permissions with request code 1. 1 flags the negative button on a weakly held
 * BiometricViewModel. Any other value flags it on the view model of a BiometricHostFragment.
 */
package app.core;

import android.content.DialogInterface;

import com.bramelia.app.MainActivity;

import androidx.core.app.ActivityCompat;

import biometric.BiometricViewModel;
import biometric.BiometricHostFragment;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final Object target;
    public final int kind;

    /**
     * target must have the type that its kind expects, or onClick fails with a ClassCastException.
     */
    public DialogClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public DialogClickListener(BiometricViewModel vm) {
        this.kind = 1;
        this.target = new WeakReference<>(vm);
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        switch (kind) {
            case 0: {
                MainActivity act = (MainActivity) target;
                ActivityCompat.requestPermissions(act, act.storagePermissions, 1);
                break;
            }
            case 1: {
                Reference ref = (WeakReference) target;
                // If the view model has already been collected, the click does nothing.
                if (ref.get() != null) {
                    BiometricViewModel vm = (BiometricViewModel) ref.get();
                    vm.setNegativeButtonPressed(true);
                }
                break;
            }
            default: {
                BiometricViewModel vm = ((BiometricHostFragment) target).viewModel;
                vm.setNegativeButtonPressed(true);
            }
        }
    }
}
