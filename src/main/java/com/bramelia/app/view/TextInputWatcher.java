package com.bramelia.app.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.Locale;

/**
 * Writes the amount typed into editText with thousands separators ("1500" shows as "1,500"); the
 * payment code strips the commas again before it parses the amount.
 */
public class TextInputWatcher implements TextWatcher {
    public EditText editText;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String digits = s.toString().replace(",", "");
        if (digits.isEmpty()) {
            return;
        }
        String formatted;
        try {
            formatted = String.format(Locale.US, "%,d", Long.parseLong(digits));
        } catch (NumberFormatException e) {
            return;
        }
        if (!formatted.equals(s.toString())) {
            editText.removeTextChangedListener(this);
            editText.setText(formatted);
            editText.setSelection(formatted.length());
            editText.addTextChangedListener(this);
        }
    }
}
