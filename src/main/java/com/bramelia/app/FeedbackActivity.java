/*
 * Feedback screen that shows FeedbackFragment under a toolbar whose bold title uses the back
 * string. The toolbar button and the system back press both finish the activity. Each start logs a
 * page view. Activity results and permission results are passed on to every attached fragment.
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

import java.util.List;

import app.ui.FeedbackFragment;

public class FeedbackActivity extends BaseActivity {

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
        // Depends on Common.onCreate having assigned boldTypeface before this activity starts.
        titleView.setTypeface(Common.boldTypeface);
        titleView.setText(context.getResources().getString(R.string.back));
        backButton = toolbar.findViewById(R.id.btnBack);

        Intent intent = getIntent();
        if ( (intent != null) && (intent.getStringExtra("start_from") != null) ) {
            String label = intent.getStringExtra("start_from");
        }

        // Closes the activity the same way as the system back press.
        backButton.setOnClickListener(view -> finish());

        Fragment fragment = new FeedbackFragment();
        FragmentManager fManager = getSupportFragmentManager();
        FragmentTransaction ft = fManager.beginTransaction();
        ft.replace(R.id.main_fragment , fragment, "fragment");
        // Executed on each onCreate, so a recreated activity swaps in a new FeedbackFragment over
        // any restored one.
        ft.commit();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Fires whenever the activity becomes visible, not only on first creation.
        GeneralCommands.logEvent(this, "view_page", "view_activity_page");
    }

    @Override
    public final void onBackPressed() {
        // Calls finish without super, so no fragment back stack entry is popped first.
        finish();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        FragmentManager fm = getSupportFragmentManager();
        List<Fragment> fragments = fm.getFragments();
        for (Fragment fragment : fragments) {
            // All fragments receive every result, so each must match requestCode before acting.
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        FragmentManager fm = getSupportFragmentManager();
        List<Fragment> fragments = fm.getFragments();
        for (Fragment fragment : fragments) {
            // Permission results go to every fragment too, so each must check requestCode before
            // acting.
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
