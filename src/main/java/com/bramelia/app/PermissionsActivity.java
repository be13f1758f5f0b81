/*
 * Shows PermissionsFragment below a toolbar titled with the back string, after applying the secure
 * flags. onCreate inflates the layout, sets up the title and back button, reads an optional
 * start_from extra and installs the fragment. onStart logs a page view. Permission results and
 * activity results are passed on to each attached fragment, so the fragment sees the outcome of
 * any prompt it makes.
 */
package com.bramelia.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.b_2;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.core.Layout;
import app.core.StringIds;
import app.core.ViewIds;


import app.ui.PermissionsFragment;

import java.util.List;

public class PermissionsActivity extends BaseActivity {

    public Toolbar toolbar;
    public TextView titleText;
    public RelativeLayout backButton;
    public Context context;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Has to come before the toolbar lookups, because those need the inflated views.
        setContentView(Layout.activity_back);

        context = getApplicationContext();

        PreferenceManager.getDefaultSharedPreferences(context);

        applySecureFlags();

        toolbar = (Toolbar) findViewById(ViewIds.toolbar);

        titleText = toolbar.findViewById(ViewIds.titleBarText);
        titleText.setTypeface(Common.boldTypeface);
        titleText.setText(context.getResources().getString(StringIds.back));
        backButton = toolbar.findViewById(ViewIds.btnBack);

        final Intent intent = getIntent();

        // Stays "" unless the launching intent has a non-null start_from.
        String startFrom = "";

        if (intent != null) {

            // Retrieving Data
            if (intent.getStringExtra("start_from") != null) {
                startFrom = intent.getStringExtra("start_from");
            }
        }

        backButton.setOnClickListener(new b_2(this, 18));

        // Show the fragment in the main container.
        PermissionsFragment fragment = new PermissionsFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(ViewIds.main_fragment, fragment, "fragment");
        // Replaces the container content and schedules the commit. This repeats on recreation,
        // because savedInstanceState is not checked.
        transaction.commit();
    }

    @Override
    public final void onBackPressed() {
        // Finishes directly, because nothing was added to a back stack.
        finish();
    }

    @Override
    public final void onResume() {
        // Adds nothing beyond the default resume handling.
        super.onResume();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Logged on every onStart, including returns from other screens.
        GeneralCommands.logEvent(this, "view_page", "view_activity_page");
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
            // Each attached fragment gets the same request code, permissions and grant results
            // after the activity's own handling.
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
