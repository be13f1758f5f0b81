/*
 * Hosts LanguageFragment in the main_fragment container under a toolbar with a back button. Both
 * that button and the system back finish the activity. A page-view event is logged on every start.
 * Activity results and permission results are passed on to every fragment attached to the
 * activity.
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


import app.ui.LanguageFragment;

import java.util.List;

public class LanguageActivity extends BaseActivity {

    public Toolbar toolbar;
    public TextView titleView;
    public RelativeLayout backButton;
    public Context appContext;

    /**
     * System back only finishes, the same as the toolbar back button.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(Layout.activity_back);
        PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        appContext = getApplicationContext();
        applySecureFlags();

        toolbar = findViewById(ViewIds.toolbar);
        titleView = toolbar.findViewById(ViewIds.titleBarText);
        titleView.setTypeface(Common.boldTypeface);
        titleView.setText(appContext.getResources().getString(StringIds.back));
        backButton = toolbar.findViewById(ViewIds.btnBack);

        Intent intent = getIntent();
        if (intent != null) {
            if (intent.getStringExtra("start_from") != null) {
                String from = intent.getStringExtra("start_from");
            }
        }

        // replace swaps out whatever sits in main_fragment, so a recreated activity ends up
        // holding one new LanguageFragment.
        LanguageFragment fragment = new LanguageFragment();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(ViewIds.main_fragment, fragment, "fragment");
        ft.commit();

        backButton.setOnClickListener(v -> {
            finish();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so coming back to this screen from another one logs the page view
        // again.
        GeneralCommands.logEvent(this, "view_page", "view_activity_page");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<Fragment> fragList = getSupportFragmentManager()
                .getFragments();
        // Every attached fragment gets the result, whichever of them started the request.
        for (Fragment f : fragList) {
            f.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        List<Fragment> fragList = getSupportFragmentManager()
                .getFragments();
        for (Fragment f : fragList) {
            // Likewise, every attached fragment receives each permission result.
            f.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

}
