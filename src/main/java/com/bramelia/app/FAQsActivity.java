/*
 * FAQ screen that places FaqsFragment into a plain layout with no toolbar. It logs a page view on
 * each start and finishes on back press. Activity results and permission results are passed on to
 * every attached fragment.
 */
package com.bramelia.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

import app.ui.FaqsFragment;

public class FAQsActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);

        Context context  = getApplicationContext();
        PreferenceManager.getDefaultSharedPreferences(context);
        applySecureFlags();

        Intent intent = getIntent();
        if ( (intent != null) && (intent.getStringExtra("start_from") != null) ) {
            String label = intent.getStringExtra("start_from");
        }

        Fragment fragment = new FaqsFragment();

        FragmentManager fManager = getSupportFragmentManager();
        FragmentTransaction ft = fManager.beginTransaction();
        // Runs on every onCreate, so after recreation a new FaqsFragment replaces the restored
        // one.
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
        // Logged on every start, including each return to this screen.
        GeneralCommands.logEvent(this, "view_page", "view_activity_page");
    }

    @Override
    public final void onBackPressed() {
        // Skips super, so back always closes the activity rather than popping fragments.
        finish();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        FragmentManager fm = getSupportFragmentManager();
        List<Fragment> fragments = fm.getFragments();
        for (Fragment fragment : fragments) {
            // Every fragment gets each result and must filter by requestCode itself.
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        FragmentManager fm = getSupportFragmentManager();
        List<Fragment> fragments = fm.getFragments();
        for (Fragment fragment : fragments) {
            // Permission results are broadcast the same way, so fragments must ignore codes they
            // did not request.
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
