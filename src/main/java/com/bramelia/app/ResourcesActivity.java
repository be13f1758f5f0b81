/*
 * Hosts a SupportFragment in the plain layout and passes activity results and permission results
 * on to the fragments held by the support fragment manager. onCreate sets the content view before
 * it queues the fragment transaction, because the main_fragment container must exist when the
 * transaction runs. Each onStart logs a page view, and back closes the activity directly.
 */
package com.bramelia.app;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.core.Layout;
import app.core.ViewIds;


import app.ui.SupportFragment;

public class ResourcesActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layout.activity_plain);
        PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        applySecureFlags();
        Intent intent = getIntent();
        if (intent != null && intent.getStringExtra("start_from") != null) {
            intent.getStringExtra("start_from");
        }

        Fragment fragment = new SupportFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace removes whatever is in main_fragment, including a fragment restored after
        // recreation. commit only schedules the change, so the new fragment is not attached yet
        // when onCreate returns.
        transaction.replace(ViewIds.main_fragment, fragment, "fragment");
        transaction.commit();
    }

    /**
     * Calling finish without super skips any back callbacks that fragments registered, so back
     * always leaves this screen.
     */
    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // getFragments lists only fragments added to this manager and not their child fragments,
        // so nested fragments get nothing from this loop.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * onStart runs each time the activity comes back from the stopped state, so one instance can
     * log this event many times.
     */
    @Override
    public final void onStart() {
        super.onStart();
        GeneralCommands.logEvent(this, "view_page", "view_activity_page");
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
