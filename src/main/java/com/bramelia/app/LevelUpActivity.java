/*
 * Shows the level-up screen: onCreate inflates the shared back-button layout, titles the toolbar,
 * wires its back button, then puts a fresh LevelUpFragment into the main_fragment container. The
 * toolbar lookups depend on setContentView having run first. Back, from the button or the system,
 * just finishes the activity. Activity results and permission results are passed on to every
 * fragment the support FragmentManager currently holds.
 */
package com.bramelia.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.core.Layout;
import app.core.StringIds;
import app.core.ViewIds;

import app.ui.LevelUpFragment;

import java.util.List;

public class LevelUpActivity extends BaseActivity {
    public Context context;
    public Toolbar toolbar;
    public TextView titleText;
    public RelativeLayout backButton;

    @Override
    public final void onCreate(Bundle state) {
        super.onCreate(state);
        // This must come before any findViewById below, since the toolbar, title and back button
        // are all read from this layout.
        setContentView(Layout.activity_back);

        context = getApplicationContext();
        PreferenceManager.getDefaultSharedPreferences(context);

        applySecureFlags();

        toolbar = findViewById(ViewIds.toolbar);

        // The title and back button are looked up inside the toolbar, so their ids must sit under
        // the toolbar view in activity_back.
        titleText = toolbar.findViewById(ViewIds.titleBarText);
        titleText.setTypeface(Common.boldTypeface);
        titleText.setText(context.getResources().getString(StringIds.levelup));
        titleText.setVisibility(View.VISIBLE);

        backButton = toolbar.findViewById(ViewIds.btnBack);

        Intent intent = getIntent();
        if (intent != null && intent.getStringExtra("start_from") != null) {
            String openFrom = intent.getStringExtra("start_from");
        }
        // The button goes through onBackPressed, which is overridden below to finish, so it
        // behaves the same as the system back key.
        backButton.setOnClickListener(v -> {
            onBackPressed();
        });

        Fragment fragment = new LevelUpFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction  = fragmentManager.beginTransaction();
        String fragmentTag = "fragment";
        // replace drops whatever is already in main_fragment. commit is asynchronous, so the
        // fragment is attached after onCreate returns. This runs on every onCreate, including
        // recreation with saved state.
        fragmentTransaction.replace(ViewIds.main_fragment, fragment, fragmentTag);
        fragmentTransaction.commit();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // onStart runs each time the screen becomes visible, so coming back from another activity
        // logs the event again.
        GeneralCommands.logEvent(this, "view_page", "view_activity_page");
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onBackPressed() {
        // The activity closes outright, with no call to super and no fragment back-stack pop.
        this.finish();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every added fragment gets every result whatever the request code, so each fragment must
        // ignore codes it did not issue.
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragmentList = fragmentManager.getFragments();
        for (Fragment fragment : fragmentList)
            fragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragmentList = fragmentManager.getFragments();
        // This uses the same fan-out as onActivityResult: every fragment in the manager sees every
        // permission answer.
        for (Fragment fragment : fragmentList)
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
