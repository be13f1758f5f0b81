/*
 * Shows the details of one payment and picks one of three fragments according to the
 * payment_provider extra. onCreate copies the provider, amount, reference, days, CLABE, agreement
 * number and bank name extras into public fields. It then sets up the toolbar and gives the chosen
 * fragment to showFragment, which installs it in the main container. onStart logs a page view, and
 * results from activities and permission prompts are passed on to every attached fragment.
 */
package com.bramelia.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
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


import app.ui.StoreDetailsFragment;
import app.ui.BankDetailsFragment;
import app.ui.BankDetailsFragment2;

import java.util.List;

public class PaymentDetailsActivity extends BaseActivity {

    public Toolbar toolbar;
    public TextView titleText;
    public RelativeLayout backButton;
    public Context context;
    /**
     * Each of these starts as "" but becomes null in onCreate when the intent lacks the matching
     * extra, because getStringExtra returns null for a missing key.
     */
    public String paymentDays = "";
    public String startFrom = "";
    public String paymentProvider = "";
    public String amount = "";
    public String paymentRef = "";
    public String clabe = "";
    public String agreementNumber = "";
    public String bankName = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(Layout.activity_back);

        context = getApplicationContext();

        PreferenceManager.getDefaultSharedPreferences(context);

        applySecureFlags();

        toolbar = (Toolbar) findViewById(ViewIds.toolbar);

        titleText = toolbar.findViewById(ViewIds.titleBarText);
        titleText.setTypeface(Common.boldTypeface);
        titleText.setText(context.getResources().getString(StringIds.makepayment));
        titleText.setVisibility(View.VISIBLE);
        backButton = toolbar.findViewById(ViewIds.btnBack);

        final Intent intent = getIntent();

        // All fields are read only when an intent exists; without one, every field keeps "".
        if (intent != null) {

            // Retrieving Data
            startFrom = intent.getStringExtra("start_from");
            paymentProvider = intent.getStringExtra("payment_provider");
            amount = intent.getStringExtra("amount_key");
            paymentRef = intent.getStringExtra("payment_ref_key");
            paymentDays = intent.getStringExtra("payment_days_key");
            clabe = intent.getStringExtra("payment_clabe");
            agreementNumber = intent.getStringExtra("payment_agreement_number");
            bankName = intent.getStringExtra("payment_bank_name");

            if (startFrom != null) {
                startFrom = intent.getStringExtra("start_from");
            }
        }

        // Set up only after backButton has been found in the toolbar, because before that it is
        // null.
        backButton.setOnClickListener(new b_2(this, 17));

        // The payment provider decides which details screen is shown.
        if ("2".equals(paymentProvider)) {
            BankDetailsFragment fragment = new BankDetailsFragment();
            showFragment(fragment);
        } else if ("3".equals(paymentProvider)) {
            BankDetailsFragment2 fragment3 = new BankDetailsFragment2();
            showFragment(fragment3);
        } else {
            StoreDetailsFragment fragment2 = new StoreDetailsFragment();
            showFragment(fragment2);
        }
    }

    /**
     * Replaces the container content with the given fragment under the tag "fragment". commit
     * schedules the transaction instead of running it at once, so the fragment attaches after
     * onCreate returns.
     */
    public final void showFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(ViewIds.main_fragment, fragment, "fragment");
        transaction.commit();
    }

    @Override
    public final void onBackPressed() {
        // Closes the screen without popping anything, because showFragment never adds to a back
        // stack.
        finish();
    }

    @Override
    public final void onResume() {
        // Adds nothing beyond the default resume handling.
        super.onResume();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Runs on every onStart, so each return to this screen is logged.
        GeneralCommands.logEvent(this, "view_page", "view_activity_page");
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forward the result to every attached fragment.
        for (Fragment fragment : (List<Fragment>) getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forward the result to every attached fragment.
        for (Fragment fragment : (List<Fragment>) getSupportFragmentManager().getFragments()) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
