/*
 * Shows a SetFingerprintFragment under a toolbar whose title reads "back" and whose back button
 * gets a click listener. Activity and permission results are passed on to the hosted fragments. A
 * page view is logged once per start or resume, and the viewLoggedInStart flag links onStart and
 * onResume so that one pass through both logs only once.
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
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.core.Layout;
import app.core.StringIds;
import app.core.ViewIds;


import app.ui.SetFingerprintFragment;

public class SetFingerPrintActivity extends BaseActivity {
    public Context context;
    public RelativeLayout backButton;
    public Toolbar toolbar;
    public TextView titleView;
    /**
     * Set by onStart and cleared by onResume. It is true only in the short gap between the two
     * calls.
     */
    private boolean viewLoggedInStart;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layout.activity_back);
        context = getApplicationContext();
        PreferenceManager.getDefaultSharedPreferences(context);
        applySecureFlags();
        toolbar = findViewById(ViewIds.toolbar);
        // The title, the font and the back button are all looked up inside the toolbar, so the
        // layout must place them there. A view of another type makes the cast throw.
        titleView = (TextView) toolbar.findViewById(ViewIds.titleBarText);
        titleView.setTypeface(Common.boldTypeface);
        String titulo = context.getResources().getString(StringIds.back);
        titleView.setText(titulo);
        backButton = (RelativeLayout) toolbar.findViewById(ViewIds.btnBack);
        Intent intent = getIntent();
        if (intent != null && intent.getStringExtra("start_from") != null) {
            intent.getStringExtra("start_from");
        }
        // Only this listener reacts to the toolbar back button; what it does is decided by b_2
        // with the value 21.
        backButton.setOnClickListener(new b_2(this, 21));
        Fragment fragment = new SetFingerprintFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // This replaces any fragment restored into main_fragment after recreation with a new
        // instance.
        transaction.replace(ViewIds.main_fragment, fragment, "fragment");
        transaction.commit();
    }

    /**
     * The system back key finishes at once and skips fragment back callbacks.
     */
    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Each fragment in the manager gets the raw request code, so each one must ignore codes it
        // did not use.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(i, i2, intent);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onRequestPermissionsResult(i, strArr, iArr);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        GeneralCommands.logEvent(this, "view_page", "view_activity_page");
        // Example: on first launch onStart logs and sets true, then onResume skips the log and
        // clears the flag. After a pause and resume with no stop, onResume alone logs, because the
        // flag is false.
        viewLoggedInStart = true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // onStart logs the same event, so only log here when onStart did not just log it.
        if (!viewLoggedInStart) {
            GeneralCommands.logEvent(this, "view_page", "view_activity_page");
        }
        viewLoggedInStart = false;
    }
}
