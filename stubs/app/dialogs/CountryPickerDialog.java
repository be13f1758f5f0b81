// Stands for a library internal: the country code picker's own country dialog (internal in
// com.hbb20), reached only by the picker's row click (app.ui.MultiClickListener default case) and
// search reset (app.ui.SwitchClickListener). Called members only.
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;

import java.util.ArrayList;

public class CountryPickerDialog {
    public ArrayList countries;
    public ccp.PickerState picker;
    public Context context;
    public Dialog dialog;
    public EditText searchField;
}
