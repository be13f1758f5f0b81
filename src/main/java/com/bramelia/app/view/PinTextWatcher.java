package com.bramelia.app.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import app.ui.LoginFragment;

/**
 * One box of the login PIN: a typed digit enables the next box and moves the focus there.
 */
public final class PinTextWatcher implements TextWatcher {
    public final LoginFragment fragment;
    public final EditText nextField;

    public PinTextWatcher(LoginFragment fragment, EditText nextField) {
        this.fragment = fragment;
        this.nextField = nextField;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() == 1 && nextField != null) {
            nextField.setEnabled(true);
            nextField.requestFocus();
        }
    }
}
