/*
 * Shows a TransactionsFragment in the plain layout. It passes activity results and permission
 * results on to the fragments held by the support fragment manager and logs a transactions page
 * view on each start. The layout is set before the transaction so the main_fragment container
 * exists when the transaction runs.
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


import app.ui.TransactionsFragment;

public class TransactionsActivity extends BaseActivity {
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

        // A new fragment is built on every onCreate, so after recreation it replaces the one the
        // manager restored.
        Fragment fragment = new TransactionsFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(ViewIds.main_fragment, fragment, "fragment");
        // commit is asynchronous, so the fragment is not yet attached after this line.
        transaction.commit();
    }

    /**
     * Back finishes without super, so back callbacks registered by fragments are never called.
     */
    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Every fragment sees every request code and must filter for its own.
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
        // Logged on each start, so returning from another screen logs it again.
        GeneralCommands.logEvent(this, "view_transactions_page", "view_transactions_page");
    }
}
