/*
 * Watches one box of a multi-box code entry in ChangePasswordFragment. Once a box holds a
 * character, focus moves to the next box. At the last box the code is cached on first entry or
 * compared with the cache on confirmation. A mismatch clears the confirmation boxes and shows the
 * wrong-code layout; a match hides that layout and closes the keyboard.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public final class OtpTextWatcher implements TextWatcher {
    public OtpTextWatcher(ChangePasswordFragment changePasswordFragment, EditText nextBox, boolean confirmMode, EditText[] boxes) {
        this.owner = changePasswordFragment;
        this.nextBox = nextBox;
        this.confirmMode = confirmMode;
        this.boxes = boxes;
    }
    public final ChangePasswordFragment owner;

    public final EditText nextBox;

    public final boolean confirmMode;

    public final EditText[] boxes;

    @Override
    public final void afterTextChanged(Editable editable) {
        // Only a length of exactly 1 acts, so clearing a box to length 0 changes nothing here.
        if (editable.length() == 1) {
            EditText nextBox = this.nextBox;
            // A non-null nextBox marks a box that is not last; it is enabled before focusing
            // because confirmation boxes get disabled below.
            if (nextBox != null) {
                nextBox.setEnabled(true);
                nextBox.requestFocus();
                return;
            }
            ChangePasswordFragment changePasswordFragment = this.owner;
            if (!this.confirmMode) {
                // The comparison in confirm mode reads this cachedCode, so the first entry must be
                // completed before confirmation.
                changePasswordFragment.cachedCode = ChangePasswordFragment.concatTexts(this.boxes);
                return;
            }
            // the confirmation does not match: clear the confirm boxes and start over
            if (!ChangePasswordFragment.concatTexts(this.boxes).equals(changePasswordFragment.cachedCode)) {
                changePasswordFragment.wrongLayout.setVisibility(View.VISIBLE);
                for (EditText box : changePasswordFragment.codeConfirmEditTexts) {
                    box.setText("");
                    box.setEnabled(false);
                }
                // Only the first confirmation box is re-enabled, so entry restarts there and each
                // later box is enabled as the one before it fills.
                changePasswordFragment.codeConfirmEditTexts[0].setEnabled(true);
                changePasswordFragment.codeConfirmEditTexts[0].requestFocus();
                return;
            }
            changePasswordFragment.wrongLayout.setVisibility(View.GONE);
            View currentFocus = ChangePasswordFragment.activity.getCurrentFocus();
            if (currentFocus != null) {
                ((InputMethodManager) ChangePasswordFragment.activity.getSystemService("input_method"))
                        .hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
