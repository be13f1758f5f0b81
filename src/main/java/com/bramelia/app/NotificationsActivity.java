/*
 * Shows NotificationsFragment in a plain layout without a toolbar, after applying the secure
 * flags. onCreate reads an optional start_from extra and installs the fragment. onStart records a
 * page view. Results from started activities and from permission prompts are passed on to each
 * attached fragment.
 */
package com.bramelia.app;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.core.Layout;
import app.core.ViewIds;


import app.ui.NotificationsFragment;

import java.util.List;

public class NotificationsActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(Layout.activity_plain);

        PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        applySecureFlags();

        final Intent intent = getIntent();

        // Keeps "" unless the intent carries a non-null start_from extra.
        String startFrom = "";

        if (intent != null) {

            // Retrieving Data
            if (intent.getStringExtra("start_from") != null) {
                startFrom = intent.getStringExtra("start_from");
            }
        }

        // Show the fragment in the main container.
        NotificationsFragment fragment = new NotificationsFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Puts the fragment in the main container under the tag "fragment". The commit runs after
        // onCreate returns, and it happens again on every onCreate, including after recreation.
        transaction.replace(ViewIds.main_fragment, fragment, "fragment");
        transaction.commit();
    }

    @Override
    public final void onBackPressed() {
        // Closes the screen straight away, because the transaction was not added to a back stack.
        finish();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Logged on every onStart, not only on first creation.
        GeneralCommands.logEvent(this, "view_page", "view_activity_page");
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forward the result to every attached fragment.
        for (Fragment fragment : (List<Fragment>) getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forward the result to every attached fragment.
        for (Fragment fragment : (List<Fragment>) getSupportFragmentManager().getFragments()) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
