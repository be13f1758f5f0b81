/*
 * Downloads screen that shows DocumentsFragment under a toolbar with a bold title and a back
 * button. Both the toolbar button and the system back press finish the activity. Each start logs a
 * page view. Activity results and permission results are passed on to every fragment held by the
 * support fragment manager.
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

import java.util.List;

import app.ui.DocumentsFragment;

public class DocumentsActivity extends BaseActivity {

    public RelativeLayout backButton;
    public TextView titleView;
    public Context context;
    public Toolbar toolbar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back);

        context  = getApplicationContext();
        PreferenceManager.getDefaultSharedPreferences(context);
        applySecureFlags();

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        titleView = toolbar.findViewById(R.id.titleBarText);
        // Relies on Common.onCreate having set boldTypeface before any activity is created.
        titleView.setTypeface(Common.boldTypeface);
        titleView.setText(context.getResources().getString(R.string.downloads));
        titleView.setVisibility(View.VISIBLE);
        backButton = toolbar.findViewById(R.id.btnBack);

        Intent intent = getIntent();
        if ( (intent != null) && (intent.getStringExtra("start_from") != null) ) {
            String label = intent.getStringExtra("start_from");
        }

        backButton.setOnClickListener(view -> finish());

        Fragment fragment = new DocumentsFragment();
        FragmentManager fManager = getSupportFragmentManager();
        FragmentTransaction ft = fManager.beginTransaction();
        // Runs on every onCreate, including recreation after a configuration change. A fresh
        // DocumentsFragment therefore replaces any fragment restored into main_fragment.
        ft.replace(R.id.main_fragment , fragment, "fragment");
        ft.commit();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // onStart runs each time the screen becomes visible again, so returning to it logs another
        // page view.
        GeneralCommands.logEvent(this, "view_page", "view_activity_page");
    }

    @Override
    public final void onBackPressed() {
        // Finishes directly instead of calling super, so the fragment back stack is never popped
        // first.
        finish();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        FragmentManager fm = getSupportFragmentManager();
        List<Fragment> fragments = fm.getFragments();
        // Every attached fragment receives every result, so each must check requestCode itself and
        // ignore codes it did not issue.
        for (Fragment fragment : fragments) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        FragmentManager fm = getSupportFragmentManager();
        List<Fragment> fragments = fm.getFragments();
        for (Fragment fragment : fragments) {
            // Same broadcast as for activity results: each fragment must filter permission results
            // by requestCode.
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
