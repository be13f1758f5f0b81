/*
 * Shows a SettingsFragment under a toolbar with a "back" title and a back button listener.
 * Activity and permission results go on to the hosted fragments, and each start logs a page view.
 * Views are found inside the toolbar after setContentView, so the layout must provide the toolbar,
 * the title text and the back button.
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


import app.ui.SettingsFragment;

public class SettingsActivity extends BaseActivity {
    public RelativeLayout backButton;
    public Context context;
    public Toolbar toolbar;
    public TextView titleView;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(Layout.activity_back);
        this.context = getApplicationContext();
        PreferenceManager.getDefaultSharedPreferences(this.context);
        applySecureFlags();
        this.toolbar = findViewById(ViewIds.toolbar);
        // The lookups are scoped to the toolbar, so views with these ids outside it are not found
        // here.
        this.titleView = this.toolbar.findViewById(ViewIds.titleBarText);
        this.titleView.setTypeface(Common.boldTypeface);
        this.titleView.setText(this.context.getResources().getString(StringIds.back));
        this.backButton = this.toolbar.findViewById(ViewIds.btnBack);
        Intent intent = getIntent();
        if (intent != null && intent.getStringExtra("start_from") != null) {
            intent.getStringExtra("start_from");
        }
        // This listener, built by b_2 with the value 22, is the only handler attached to the
        // toolbar back button.
        this.backButton.setOnClickListener(new b_2(this, 22));
        Fragment settingsFragment = new SettingsFragment();
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // After recreation this swaps the fragment the manager restored for a fresh
        // SettingsFragment. The swap happens only when the committed transaction runs later.
        transaction.replace(ViewIds.main_fragment, settingsFragment, "fragment");
        transaction.commit();
    }

    /**
     * finish is called without super, so back leaves the screen even if a fragment has registered
     * a back callback.
     */
    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Results are forwarded after super, to every fragment the manager currently holds.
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
        // Logged on every start, including returns from screens this activity opened.
        GeneralCommands.logEvent(this, "view_page", "view_activity_page");
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
