/*
 * Shows OpenFragment below a toolbar that shows the app name in the light typeface. onCreate
 * inflates the layout, sets up the title and back button, reads an optional start_from extra and
 * installs the fragment. Unlike its siblings, onStart builds its own Firebase Analytics event,
 * with a page id and the current time, and sends it on every start. Results from activities and
 * permission prompts are passed on to every attached fragment.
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

import com.google.firebase.analytics.FirebaseAnalytics;


import app.ui.OpenFragment;

import java.util.List;

public class PlacesActivity extends BaseActivity {

    public Toolbar toolbar;
    public TextView titleText;
    public RelativeLayout backButton;
    public Context context;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(Layout.activity_back);

        context = getApplicationContext();

        PreferenceManager.getDefaultSharedPreferences(context);

        toolbar = (Toolbar) findViewById(ViewIds.toolbar);

        titleText = toolbar.findViewById(ViewIds.titleBarText);
        // Uses the light typeface and the app name for the title.
        titleText.setTypeface(Common.lightTypeface);
        titleText.setText(context.getResources().getString(StringIds.app_name));
        backButton = toolbar.findViewById(ViewIds.btnBack);

        final Intent intent = getIntent();

        // Stays "" unless the intent supplies a non-null start_from.
        String startFrom = "";

        if (intent != null) {

            // Retrieving Data
            if (intent.getStringExtra("start_from") != null) {
                startFrom = intent.getStringExtra("start_from");
            }
        }

        backButton.setOnClickListener(new b_2(this, 19));

        // Show the fragment in the main container.
        OpenFragment fragment = new OpenFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(ViewIds.main_fragment, fragment, "fragment");
        // Replaces the container content with a new OpenFragment and schedules the commit. This
        // also happens on recreation.
        transaction.commit();
    }

    @Override
    public final void onBackPressed() {
        // Finishes directly, because the transaction never joined a back stack.
        finish();
    }

    @Override
    public final void onStart() {

        super.onStart();

        // Custom analytics parameter implementation.
        Bundle params = new Bundle();

        // page_id marks this event as coming from the places location screen.
        params.putString("page_id", "view_places_location_page");

        // open_time is the wall-clock time in milliseconds since the epoch when onStart ran, so
        // each visit gets its own value.
        params.putLong("open_time", System.currentTimeMillis());

        // Sending Firebase event.
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(PlacesActivity.this);
        // FirebaseAnalytics.getInstance returns the one shared instance, so repeated visits reuse
        // it. The event name and the two parameters above are sent on every onStart.
        firebaseAnalytics.a.zza("select_content", params);

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forward the result to every attached fragment.
        for (Fragment fragment : (List<Fragment>) getSupportFragmentManager().getFragments()) {
            // super runs first, then each attached fragment receives the same result.
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forward the result to every attached fragment.
        for (Fragment fragment : (List<Fragment>) getSupportFragmentManager().getFragments()) {
            // Permission results reach the fragment only through this loop.
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
