/*
 * Shows an UpgradeFragment under a toolbar with a "back" title. Back depends on the public
 * isChoosing flag: when it is false the activity finishes, and when it is true the flag is sent as
 * a fragment result under REFRESH_KEY and the activity stays open. Activity and permission results
 * go on to the hosted fragments, and each start logs a page view.
 */
package com.bramelia.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.core.Layout;
import app.core.StringIds;
import app.core.ViewIds;


import app.ui.UpgradeFragment;

public class UpgradeActivity extends BaseActivity {
    /**
     * Starts false, so back finishes until other code sets it. Nothing in this class sets it to
     * true.
     */
    public boolean isChoosing = false;
    public RelativeLayout upgradeBackButton;
    public Context upgradeContext;
    public Toolbar upgradeToolbar;
    public TextView upgradeTitleView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layout.activity_back);
        upgradeContext = getApplicationContext();
        PreferenceManager.getDefaultSharedPreferences(upgradeContext);
        applySecureFlags();
        upgradeToolbar = findViewById(ViewIds.toolbar);
        upgradeTitleView = (TextView) upgradeToolbar.findViewById(ViewIds.titleBarText);
        upgradeTitleView.setTypeface(Common.boldTypeface);
        String titulo = upgradeContext.getResources().getString(StringIds.back);
        upgradeTitleView.setText(titulo);
        // The back button is looked up here, but this class attaches no click listener to it.
        upgradeBackButton = (RelativeLayout) upgradeToolbar.findViewById(ViewIds.btnBack);
        Intent intent = getIntent();
        if (intent != null && intent.getStringExtra("start_from") != null) {
            intent.getStringExtra("start_from");
        }
        Fragment fragment = new UpgradeFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(ViewIds.main_fragment, fragment, "fragment");
        transaction.commit();
    }

    @Override
    public final void onBackPressed() {
        // While choosing, back never finishes the activity. Each press only sends the result
        // again, so leaving needs the flag cleared first.
        if (!isChoosing) {
            finish();
            return;
        }

        // Hands the choosing state to the listener registered for REFRESH_KEY, or keeps it until that listener is started.
        Bundle bundle = new Bundle();
        // Inside this branch the value stored is always true.
        bundle.putBoolean("isChoosing", isChoosing);
        // Delivered now to a started listener registered for REFRESH_KEY, else kept (replacing any
        // earlier undelivered bundle) until one starts.
        getSupportFragmentManager().setFragmentResult("REFRESH_KEY", bundle);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Forwarding goes to every fragment in the manager after super has run.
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
        GeneralCommands.logEvent(this, "view_page", "view_activity_page");
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
