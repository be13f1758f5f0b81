/*
 * Runnable that reaches the PermissionsFragment held by the owning ActionClickListener and calls
 * showSetupComplete on it; every type does the same.
 */
package app.ui;

import app.core.ActionClickListener;

public final class RefreshRunnable implements Runnable {
    public final int type;
    public final ActionClickListener owner;

    public RefreshRunnable(ActionClickListener actionClickListener, int i) {
        this.type = i;
        this.owner = actionClickListener;
    }

    public final void run() {
        switch (this.type) {
            case 0:
                // The listener's owner field must hold a PermissionsFragment, or the cast throws
                // ClassCastException.
                PermissionsFragment permissionsFragment = (PermissionsFragment) this.owner.owner;
                permissionsFragment.showSetupComplete();
                return;
            default:
                PermissionsFragment permissionsFragment2 = (PermissionsFragment) this.owner.owner;
                permissionsFragment2.showSetupComplete();
                return;
        }
    }
}
