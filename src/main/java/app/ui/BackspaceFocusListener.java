/*
 * Moves focus backward through a row of single-character boxes: pressing delete in an empty box
 * focuses and empties the box before it.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

public final class BackspaceFocusListener implements View.OnKeyListener {
    public BackspaceFocusListener(EditText currentBox, EditText previousBox) {
        this.currentBox = currentBox;
        this.previousBox = previousBox;
    }
    public final EditText currentBox;

    public final EditText previousBox;

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // backspace on an empty box moves to the previous box and clears it
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL
                && this.currentBox.getText().length() == 0) {
            EditText previousBox = this.previousBox;
            // The first box has no previous box, so the key is left unconsumed; otherwise
            // returning true keeps the delete from reaching the empty current box.
            if (previousBox != null) {
                previousBox.requestFocus();
                previousBox.setText("");
                return true;
            }
        }
        return false;
    }
}
