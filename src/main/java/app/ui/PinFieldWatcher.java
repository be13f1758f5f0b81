/*
 * Moves focus along a row of single-digit code fields as the user types. Each watcher is given a
 * mode that names the field it follows; when that field holds exactly one character, the next
 * field is enabled and focused. The final step enables the fifth field and hides the soft
 * keyboard. Only onTextChanged acts, and the other two callbacks do nothing in any mode.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class PinFieldWatcher implements android.text.TextWatcher {
    public final int mode;
    public final OtpConfirmFragment owner;


    public PinFieldWatcher(OtpConfirmFragment fragment, int mode) {
        this.mode = mode;

        this.owner = fragment;
    }



    @Override
    public void afterTextChanged(Editable editable) {
        switch (this.mode) {
            case 1: {
                break;
            }
            case 5: {
                break;
            }
            case 4: {
                break;
            }
            case 6: {
                break;
            }
        }
    }

    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
        switch (this.mode) {
            case 1: {
                break;
            }
            case 5: {
                break;
            }
            case 4: {
                break;
            }
            case 6: {
                break;
            }
        }
    }

    /**
     * Mode 3 moves from field 1 to 2, any unlisted mode from 2 to 3, 0 from 3 to 4, and 1 from 4
     * to 5. The check uses the field's full text length rather than count, so deleting back to
     * empty or pasting two characters leaves focus where it is.
     */
    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {

        switch (this.mode) {
            case 0: {
                if (this.owner.codeInput3.getText().toString().length() == 1) {
                    this.owner.codeInput4.setEnabled(true);
                    this.owner.codeInput4.requestFocus();
                }

                return;
            }
            case 1: {
                if (this.owner.codeInput4.getText().toString().length() == 1) {
                    this.owner.codeInput5.setEnabled(true);
                    this.owner.codeInput5.requestFocus();
                }
                return;
            }
            case 2: {
                (this.owner).codeInput5.setEnabled(true);

                // The keyboard is hidden on any change, with no length check, using the window
                // token of whichever view has focus; nothing happens when no view is focused.
                final View view = OtpConfirmFragment.activity.getCurrentFocus();
                if (view != null) {
                    ((InputMethodManager) OtpConfirmFragment.activity.getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                return;
            }
            case 3: {
                if (this.owner.codeInput1.getText().toString().length() == 1) {
                    this.owner.codeInput2.setEnabled(true);
                    this.owner.codeInput2.requestFocus();
                }
                return;
            }
            default: {
                if (this.owner.codeInput2.getText().toString().length() == 1) {
                    this.owner.codeInput3.setEnabled(true);
                    this.owner.codeInput3.requestFocus();
                }
                return;
            }
        }
    }
}
