/*
 * Shows the loan-complete screen: onCreate inflates the back-button layout, sets the toolbar title
 * from StringIds.back, wires the back button and places a new LoanCompleteFragment in
 * main_fragment. The layout must be set before the toolbar lookups that follow it. Both back paths
 * finish the activity. Results from started activities and permission requests are forwarded to
 * each fragment in the support FragmentManager.
 */
package com.bramelia.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.core.Layout;
import app.core.StringIds;
import app.core.ViewIds;

import app.ui.LoanCompleteFragment;

import java.util.List;

public class LoanCompleteActivity extends BaseActivity {
    public Context context;
    public Toolbar toolbar;
    public TextView titleText;
    public RelativeLayout backButton;

    @Override
    public final void onCreate(Bundle state) {
        super.onCreate(state);
        // The toolbar, title and back-button lookups below rely on this layout having been
        // inflated first.
        setContentView(Layout.activity_back);

        context = getApplicationContext();
        PreferenceManager.getDefaultSharedPreferences(context);

        applySecureFlags();

        toolbar = findViewById(ViewIds.toolbar);

        titleText = toolbar.findViewById(ViewIds.titleBarText);
        titleText.setTypeface(Common.boldTypeface);
        // Unlike the level-up screen, visibility is not set here, so the title shows only if the
        // layout leaves it visible by default.
        titleText.setText(context.getResources().getString(StringIds.back));

        backButton = toolbar.findViewById(ViewIds.btnBack);

        Intent intent = getIntent();
        if (intent != null && intent.getStringExtra("start_from") != null) {
            String openFrom = intent.getStringExtra("start_from");
        }
        // A tap goes through the overridden onBackPressed, which simply finishes.
        backButton.setOnClickListener(v -> {
            onBackPressed();
        });

        Fragment fragment = new LoanCompleteFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction  = fragmentManager.beginTransaction();
        String fragmentTag = "fragment";
        // Any existing fragment in main_fragment is replaced, including one restored after
        // recreation. The commit completes asynchronously after onCreate.
        fragmentTransaction.replace(ViewIds.main_fragment, fragment, fragmentTag);
        fragmentTransaction.commit();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // This fires on every transition to visible, not once per creation.
        GeneralCommands.logEvent(this, "view_page", "view_activity_page");
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onBackPressed() {
        // super is skipped, so the activity closes at once without popping any fragment back
        // stack.
        this.finish();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragmentList = fragmentManager.getFragments();
        // Each fragment receives the result regardless of request code and must filter the codes
        // it owns.
        for (Fragment fragment : fragmentList)
            fragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragmentList = fragmentManager.getFragments();
        // Permission answers are broadcast to all current fragments, just as activity results are.
        for (Fragment fragment : fragmentList)
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
