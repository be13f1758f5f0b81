package app.dialogs;

import android.app.Dialog;

/**
 * Holds the dialog that app.ui.ActionClickListener's default action closes.
 */
public final class DialogManager {
    public static Dialog dialog;

    private DialogManager() {
    }
}
