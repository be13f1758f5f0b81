/*
 * Hosts OtpConfirmFragment below a toolbar titled with the back string, and keeps the OTP timeout
 * and delivery mode given by the launching intent. onCreate applies the secure flags, sets up the
 * toolbar, reads the extras and shows the fragment. The hardware back key closes the screen
 * through onKeyDown. Activity results are passed on to attached fragments, and a page-view event
 * is logged each time the screen starts.
 */
package com.bramelia.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.b_2;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.core.Layout;
import app.core.StringIds;
import app.core.ViewIds;


import app.ui.OtpConfirmFragment;

import java.util.List;

import app.multi.StringUtils;

public class OTPConfirmActivity extends BaseActivity {

    public Toolbar toolbar;

    public TextView titleText;

    public RelativeLayout backButton;

    public Context context;

    /**
     * Hides the soft keyboard for the window of the focused view. When no view has focus,
     * getCurrentFocus returns null and the token lookup throws. That exception is only printed, so
     * callers never see an error.
     */
    public final void hideKeyboard() {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * These defaults of "60" and "sms" stay unless onCreate reads non-empty values from the
     * intent.
     */
    public String otpTimeout = "60";
    public String otpMode = "sms";

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(Layout.activity_back);

        applySecureFlags();

        context = getApplicationContext();

        PreferenceManager.getDefaultSharedPreferences(context);

        toolbar = (Toolbar) findViewById(ViewIds.toolbar);

        titleText = toolbar.findViewById(ViewIds.titleBarText);
        titleText.setTypeface(Common.boldTypeface);
        titleText.setText(context.getResources().getString(StringIds.back));
        backButton = toolbar.findViewById(ViewIds.btnBack);

        final Intent intent = getIntent();

        String startFrom = "";

        if (intent != null) {

            // Retrieving Data
            if (intent.getStringExtra("start_from") != null) {
                startFrom = intent.getStringExtra("start_from");
                // These reads happen only when start_from is present. The timeout comes from the
                // extra stored under the key "60", and the mode comes from "otp_mode".
                otpTimeout = intent.getStringExtra("60");
                otpMode = intent.getStringExtra("otp_mode");
                // When StringUtils.isEmpty reports a value as empty, the field is reset to its
                // default, so neither field keeps that empty value.
                if (StringUtils.isEmpty(otpTimeout)) {
                    otpTimeout = "60";
                }
                if (StringUtils.isEmpty(otpMode)) {
                    otpMode = "sms";
                }
            }
        }

        // Set up only after the toolbar lookup, because backButton is null until then.
        backButton.setOnClickListener(new b_2(this, 15));

        // Show the fragment in the main container.
        OtpConfirmFragment fragment = new OtpConfirmFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Replaces the container content with a new fragment on every onCreate. The commit is
        // scheduled, not run at once.
        transaction.replace(ViewIds.main_fragment, fragment, "fragment");
        transaction.commit();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Fires on every onStart, so returning from another activity logs the view again.
        GeneralCommands.logEvent(this, "view_otp_confirm_page", "view_otp_confirm_page");
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {


        // Takes the back key for itself: the activity finishes, and returning true stops the
        // default key handling from running. Every other key goes to super.
        if  (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forward the result to every attached fragment.
        for (Fragment fragment : (List<Fragment>) getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
