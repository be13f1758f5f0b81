/*
 * Hosts one MakePaymentFragment below a toolbar that shows the make-payment title. onCreate
 * inflates the layout, applies the secure flags, sets up the toolbar title and back button, reads
 * an optional start_from extra and then puts the fragment in the main container. onStart logs a
 * page-view event each time the screen becomes visible. Results from started activities and from
 * permission prompts are passed on to the attached fragments, so the fragment receives them too.
 */
package com.bramelia.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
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


import app.ui.MakePaymentFragment;

import java.util.List;

public class MakePaymentActivity extends BaseActivity {

    public Toolbar toolbar;
    public TextView titleText;
    public RelativeLayout backButton;
    public Context context;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // This must run before any findViewById call below, because the toolbar lookup needs the
        // inflated layout and would otherwise return null.
        setContentView(Layout.activity_back);

        context = getApplicationContext();

        PreferenceManager.getDefaultSharedPreferences(context);

        applySecureFlags();

        toolbar = (Toolbar) findViewById(ViewIds.toolbar);

        titleText = toolbar.findViewById(ViewIds.titleBarText);
        titleText.setTypeface(Common.boldTypeface);
        titleText.setText(context.getResources().getString(StringIds.makepayment));
        titleText.setVisibility(View.VISIBLE);
        backButton = toolbar.findViewById(ViewIds.btnBack);

        final Intent intent = getIntent();

        // Stays "" when the launching intent has no start_from extra, since getStringExtra returns
        // null for a missing key.
        String startFrom = "";

        if (intent != null) {

            // Retrieving Data
            if (intent.getStringExtra("start_from") != null) {
                startFrom = intent.getStringExtra("start_from");
            }
        }

        backButton.setOnClickListener(new b_2(this, 14));

        // Show the fragment in the main container.
        MakePaymentFragment fragment = new MakePaymentFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace removes whatever fragment is already in the container. Nothing checks
        // savedInstanceState, so a recreated activity installs a new fragment instance. commit
        // schedules the change instead of running it at once.
        transaction.replace(ViewIds.main_fragment, fragment, "fragment");
        transaction.commit();
    }

    @Override
    public final void onBackPressed() {
        // Ends the activity directly, because the transaction above is never added to a back stack
        // that could be popped.
        finish();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Runs on every onStart, so coming back to this screen from another activity logs the
        // event again.
        GeneralCommands.logEvent(this, "view_make_payment_page", "view_make_payment_page");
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
