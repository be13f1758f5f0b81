/*
 * Key listener that, when backspace is pressed in an empty field, moves focus to an earlier field
 * and clears that field.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

public final class EditTextBackspaceListener implements View.OnKeyListener {
        public final EditText emptyField;
        public final EditText previousField;

        public EditTextBackspaceListener(EditText emptyField, EditText previousField) {
            this.emptyField = emptyField;
            this.previousField = previousField;
        }

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only key-down events are handled, so the matching key-up passes through; every other
            // case returns false so the EditText deletes text normally, and a null previousField
            // also falls through unconsumed.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (emptyField.getText().length() == 0) {
                        if (previousField != null) {
                            previousField.requestFocus();
                            previousField.setText("");
                            return true;
                        }
                    }
                }
            }

            return false;
        }
    }
