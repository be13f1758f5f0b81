/*
 * Click handler for the fingerprint setup screen, whose behaviour depends on the mode given at
 * construction. Modes 0 to 3 all log the same confirm event, then open the owner's fingerprint
 * prompt when checkFingerprintAvailable returns true, or show a not-supported toast otherwise. Any
 * other mode logs a skip event and opens PermissionsActivity with a transition. The static
 * activity and appContext of SetFingerprintFragment are read here, so they must already be set
 * when a click arrives.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.core.StringIds;
import com.bramelia.app.GeneralCommands;
import com.bramelia.app.PermissionsActivity;

public final class FingerprintClickListener
implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; 0, 1, 2 and 3 lead to the same confirm path, every other
     * value to the skip path.
     */
    public final int mode;
    public final SetFingerprintFragment owner;

    public FingerprintClickListener(SetFingerprintFragment owner, int n) {
        this.mode = n;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            // Skip path, taken for every mode outside 0 to 3; it logs through the owner's own
            // context but builds and starts the intent from the static activity.
            default: {
                GeneralCommands.logEvent(this.owner.getContext(), "click_fingerprint_skip", "click_fingerprint_skip");
                Intent fingerIntent = new Intent(SetFingerprintFragment.activity, PermissionsActivity.class);
                // Marks the launch as coming from "splash" for the PermissionsActivity that
                // receives the intent.
                fingerIntent.putExtra("start_from", "splash");
                GeneralCommands.startActivityWithTransition(SetFingerprintFragment.activity, fingerIntent, true);
                return;
            }
            case 1: {
                GeneralCommands.logEvent(SetFingerprintFragment.activity, "click_fingerprint_confirm", "click_fingerprint_confirm");
                // The prompt is shown only after availability is confirmed; otherwise the toast is
                // the only response to the click.
                if (this.owner.checkFingerprintAvailable()) {
                    this.owner.showFingerprintPrompt();
                    return;
                }else {
                    Toast.makeText(SetFingerprintFragment.activity, SetFingerprintFragment.appContext.getResources()
                            .getString(StringIds.fingeprintnotsupported), Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 0: {
                GeneralCommands.logEvent(SetFingerprintFragment.activity, "click_fingerprint_confirm", "click_fingerprint_confirm");
                if (this.owner.checkFingerprintAvailable()) {
                    this.owner.showFingerprintPrompt();
                    return;
                }
                Toast.makeText(SetFingerprintFragment.activity, SetFingerprintFragment.appContext.getResources()
                        .getString(StringIds.fingeprintnotsupported), Toast.LENGTH_SHORT).show();
                return;
            }
            case 3: {
                GeneralCommands.logEvent(SetFingerprintFragment.activity, "click_fingerprint_confirm", "click_fingerprint_confirm");
                if (this.owner.checkFingerprintAvailable()) {
                    this.owner.showFingerprintPrompt();
                    return;
                }
                Toast.makeText(SetFingerprintFragment.activity, SetFingerprintFragment.appContext.getResources()
                        .getString(StringIds.fingeprintnotsupported), Toast.LENGTH_SHORT).show();
                return;
            }
            case 2: {
                GeneralCommands.logEvent(SetFingerprintFragment.activity, "click_fingerprint_confirm", "click_fingerprint_confirm");
                if (this.owner.checkFingerprintAvailable()) {
                    this.owner.showFingerprintPrompt();
                    return;
                }
                Toast.makeText(SetFingerprintFragment.activity, SetFingerprintFragment.appContext.getResources()
                        .getString(StringIds.fingeprintnotsupported), Toast.LENGTH_SHORT).show();

            }
        }
    }
}
