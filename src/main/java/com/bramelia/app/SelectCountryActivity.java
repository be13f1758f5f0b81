/*
 * Shows a SelectCountryFragment in the plain layout. It passes activity and permission results to
 * every fragment in the support fragment manager and logs a country-selection page view on each
 * start. The container exists once setContentView has run, and the fragment transaction depends on
 * that.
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


import app.ui.SelectCountryFragment;

public class SelectCountryActivity extends BaseActivity {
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

        Fragment fragment = new SelectCountryFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The "fragment" tag lets other code find this fragment with findFragmentByTag. The change
        // takes effect only after commit runs asynchronously.
        transaction.replace(ViewIds.main_fragment, fragment, "fragment");
        transaction.commit();
    }

    /**
     * Back calls finish without super, so fragment back callbacks and any back stack are bypassed.
     */
    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results reach the hosted fragment only through this loop. Removing it would stop the
        // fragment from seeing results of activities it started through this activity.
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

    @Override
    public final void onStart() {
        super.onStart();
        // onStart runs again after every return from the stopped state, so one instance can log
        // this event more than once.
        GeneralCommands.logEvent(this, "view_select_country_page", "view_select_country_page");
    }
}
