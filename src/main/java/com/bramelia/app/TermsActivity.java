/*
 * Shows the terms screen with a toolbar back button. It loads remote config values and listens for
 * live config updates through a registration that onDestroy removes. onCreate adds no fragment
 * itself; the static showFragment is the code here that puts a TermsFragment into main_fragment.
 * The termsTitle and termsText fields start empty.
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

import app.core.ConfigUpdateListener;
import app.core.Layout;
import app.core.StringIds;
import app.core.ViewIds;

import app.ui.TaskDispatcher;
import app.ui.TermsFragment;

import app.refresh.ResultDispatcher;

import com.google.firebase.remoteconfig.ConfigUpdateListenerRegistration;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class TermsActivity extends BaseActivity {
    /**
     * Any exception from the transaction is swallowed, for example the IllegalStateException that
     * commit throws after the activity's state has been saved. In that case the screen keeps its
     * current content.
     */
    public static void showFragment(TermsActivity activity, TermsFragment fragment) {
        try {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            // Builds the transaction directly, as the other screens do.
            FragmentTransaction backStackRecord = fragmentManager.beginTransaction();
            backStackRecord.replace(ViewIds.main_fragment, fragment, "fragment");
            backStackRecord.commit();
        } catch (Exception unused) {
        }
    }

    public RelativeLayout backButton;
    public Context context;
    /**
     * The remote config instance, taken from the TaskDispatcher target in onCreate and used for
     * the fetch and the update listener.
     */
    public FirebaseRemoteConfig termsTask;
    /**
     * Kept so onDestroy can remove the update listener. It is null before onCreate and after
     * removal.
     */
    private ConfigUpdateListenerRegistration termsUpdateRegistration;
    public TextView titleView;
    public Toolbar toolbar;
    /**
     * Both start as empty strings, not null, until other code assigns them.
     */
    public String termsTitle = "";
    public String termsText = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layout.activity_back);
        context = getApplicationContext();
        PreferenceManager.getDefaultSharedPreferences(context);
        applySecureFlags();
        toolbar = findViewById(ViewIds.toolbar);
        titleView = (TextView) toolbar.findViewById(ViewIds.titleBarText);
        titleView.setTypeface(Common.boldTypeface);
        String titulo = context.getResources().getString(StringIds.back);
        titleView.setText(titulo);
        backButton = (RelativeLayout) toolbar.findViewById(ViewIds.btnBack);
        Intent intent = getIntent();
        if (intent != null && intent.getStringExtra("start_from") != null) {
            intent.getStringExtra("start_from");
        }
        backButton.setOnClickListener(new b_2(this, 23));
        // The cast throws ClassCastException if the dispatcher's target is not a FirebaseRemoteConfig.
        termsTask = (FirebaseRemoteConfig) new TaskDispatcher(11, (byte) 0).target;
        // The listener is tied to this activity, so the Tasks API drops it when the activity stops
        // and then skips it if the fetch completes later.
        termsTask.fetchAndActivate().addOnCompleteListener(this, new ResultDispatcher(this, 10));
        // Registered after the fetch is started. The returned registration is the only handle for
        // removing the listener.
        termsUpdateRegistration = termsTask.addOnConfigUpdateListener(new ConfigUpdateListener(this, 1));
    }

    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public void onDestroy() {
        // The null check and the reset make a second onDestroy, or a destroy before registration,
        // do nothing.
        if (termsUpdateRegistration != null) {
            termsUpdateRegistration.remove();
            termsUpdateRegistration = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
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
        GeneralCommands.logEvent(this, "view_terms_page", "view_terms_page");
    }
}
