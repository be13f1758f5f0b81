/*
 * Login entry screen on the plain layout: on Android 13 and later it asks for the notification
 * permission, then hosts a new LoginFragment in main_fragment. onCreate also builds an
 * AppHashHelper and writes its hash to the debug log. The back key finishes the activity, and
 * activity results are forwarded to every fragment the support FragmentManager holds.
 */
package com.bramelia.app;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.KeyEvent;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.core.Layout;
import app.core.ViewIds;

import app.ui.LoginFragment;

import java.util.List;

import app.sms.AppHashHelper;

public class LoginActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle state) {
        super.onCreate(state);

        setContentView(Layout.activity_plain);

        applySecureFlags();

        PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        Toolbar toolbar = this.findViewById(ViewIds.toolbar);
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU). Older versions
        // need no grant, so the check is skipped there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
                String[] permissions = {"android.permission.POST_NOTIFICATIONS"};
                // The request is asynchronous with request code 1. onCreate keeps going and the
                // fragment is shown before the user answers.
                ActivityCompat.requestPermissions(this, permissions, 1);
            }
        }

        Intent intent = getIntent();
        if (intent != null && intent.getStringExtra("start_from") != null) {
            String openFrom = intent.getStringExtra("start_from");
        }

        Fragment fragment = new LoginFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction  = fragmentManager.beginTransaction();
        String fragmentTag = "fragment";
        // replace swaps out any fragment already in main_fragment. commit runs later, after
        // onCreate returns.
        fragmentTransaction.replace(ViewIds.main_fragment, fragment, fragmentTag);
        fragmentTransaction.commit();

        AppHashHelper mAppHashHelper = new AppHashHelper(this);
        mAppHashHelper.getHash();
        // The hash is written to logcat at debug level under the tag ZeSMSAppHash.
        Log.d("ZeSMSAppHash", "ZeSMSAppHash" + mAppHashHelper.getHash().toString());
    }

    @Override
    public final void onStart() {
        super.onStart();
        GeneralCommands.logEvent(this, "view_login_page", "view_login_page");
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed: the activity finishes and true stops default handling. Every
        // other key falls through to super.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragmentList = fragmentManager.getFragments();
        // Each added fragment gets the result whatever its request code, so fragments must ignore
        // codes they did not start.
        for (Fragment fragment : fragmentList)
            fragment.onActivityResult(requestCode, resultCode, data);
    }
}
