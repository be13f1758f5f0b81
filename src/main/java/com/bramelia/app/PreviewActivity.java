/*
 * Shows PreviewFragment in a plain layout. On Android 13 and newer, it asks for the notification
 * permission when that permission has not been granted yet. The secure flags are applied and the
 * fragment is installed in the main container. The hardware back key closes the screen, and
 * onStart logs an onboarding page view.
 */
package com.bramelia.app;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.core.Layout;
import app.core.ViewIds;


import app.ui.PreviewFragment;

import androidx.core.app.ActivityCompat;

import androidx.core.content.ContextCompat;

public class PreviewActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(Layout.activity_plain);

        PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        // Ask for the notification permission on Android 13 and newer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // POST_NOTIFICATIONS exists only from API 33, which is why the version check above is
            // needed. The prompt, with request code 1, appears only when the permission is not
            // already granted, and it can appear again on every onCreate.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(
                        this,
                        new String[]{Manifest.permission.POST_NOTIFICATIONS},
                        1
                );
            }
        }

        applySecureFlags();

        // Show the fragment in the main container.
        PreviewFragment fragment = new PreviewFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(ViewIds.main_fragment, fragment, "fragment");
        // The commit is scheduled, not run at once, and replaces any fragment already in the
        // container.
        transaction.commit();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {


        // Takes the back key for itself: the activity finishes, and returning true skips the
        // default handling. Other keys go to super.
        if  (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Fires on every onStart, not only the first time.
        GeneralCommands.logEvent(this, "view_onboarding_page", "view_onboarding_page");
    }
}
