/*
 * Shows a SignInFragment in the login layout, passes activity results on to it and logs a sign-in
 * page view on each start. Unlike the other screens, it handles back in onKeyDown instead of
 * onBackPressed. It does not forward permission results to its fragments.
 */
package com.bramelia.app;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.core.Layout;
import app.core.ViewIds;


import app.ui.SignInFragment;

public class SignInActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layout.activity_login);
        PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        applySecureFlags();
        Fragment fragment = new SignInFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace puts the new fragment in the main_fragment container of the login layout. commit
        // runs the change after onCreate returns.
        transaction.replace(ViewIds.main_fragment, fragment, "fragment");
        transaction.commit();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Forwarding reaches only fragments directly in this manager, and each one sees every
        // request code.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Key code 4 is KEYCODE_BACK. Every other key goes to the default handling.
        if (keyCode != 4) {
            return super.onKeyDown(keyCode, keyEvent);
        }
        finish();
        // Returning true marks the back key as handled after finish.
        return true;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Runs each time the activity comes back from the stopped state.
        GeneralCommands.logEvent(this, "view_signin_page", "view_signin_page");
    }
}
