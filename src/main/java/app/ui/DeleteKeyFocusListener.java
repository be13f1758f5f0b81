package app.ui;

import android.view.KeyEvent;
import android.view.View;

/**
 * Moves focus to a code input when delete is pressed. Index 0 goes to codeInput1, 1 to codeInput2,
 * 2 to codeInput3, and anything else to codeInput4.
 */
public final class DeleteKeyFocusListener implements View.OnKeyListener {

    public final int index;  // Represents the index determining which case to execute
    public final OtpConfirmFragment fragment;  // Reference to the OtpConfirmFragment instance

    public DeleteKeyFocusListener(OtpConfirmFragment fragment, int index) {
        this.index = index;  // Set the index for determining which case to execute
        this.fragment = fragment;  // Set the fragment instance to be used in the cases
    }

    public boolean onKey(View v, int keyCode, KeyEvent keyEvent) {
        switch (this.index) {
            case 0:
                // Only ACTION_DOWN is checked, so focus moves once per press. Returning false
                // leaves the event unconsumed, so the field still handles its own delete.
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
                    fragment.codeInput1.requestFocus();  // Handle case 0 separately
                }
                return false;

            case 1:
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
                    fragment.codeInput2.requestFocus();  // Handle case 1 separately
                }
                return false;

            case 2:
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
                    fragment.codeInput3.requestFocus();  // Handle case 2 separately
                }
                return false;

            default:
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
                    fragment.codeInput4.requestFocus();  // Handle default case for index > 2
                }
                return false;
        }
    }
}
