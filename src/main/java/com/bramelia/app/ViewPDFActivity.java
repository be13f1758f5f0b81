/*
 * Shows a ViewPdfFragment under a toolbar titled with the viewdocument string. It copies the
 * start_from, pdfString, pdfFilePath and pdfFileAction extras from the launching intent into
 * public fields. Activity and permission results go on to the hosted fragments, and each start
 * logs a page view.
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
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.core.Layout;
import app.core.StringIds;
import app.core.ViewIds;


import app.ui.ViewPdfFragment;

public class ViewPDFActivity extends BaseActivity {
    public RelativeLayout backButton;
    public Context context;
    public String pdfFileAction;
    public String pdfFilePath;
    public String pdfString;
    public Toolbar toolbar;
    public TextView titleView;
    /**
     * Starts empty but is overwritten from the intent in onCreate, so it ends null when the extra
     * is missing. It stays empty only when there is no intent.
     */
    public String startFrom = "";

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
        String titulo = context.getResources().getString(StringIds.viewdocument);
        titleView.setText(titulo);
        // The title is made visible explicitly in case the shared back layout hides it.
        titleView.setVisibility(View.VISIBLE);
        backButton = (RelativeLayout) toolbar.findViewById(ViewIds.btnBack);

        Intent intent = getIntent();
        if (intent != null) {
            startFrom = intent.getStringExtra("start_from");
            // Each extra becomes null when the intent lacks it. No defaults are applied.
            pdfString = intent.getStringExtra("pdfString");
            pdfFilePath = intent.getStringExtra("pdfFilePath");
            pdfFileAction = intent.getStringExtra("pdfFileAction");
            String from = "start_from";
            if (startFrom != null) {
                startFrom = intent.getStringExtra(from);
            }
        }
        // b_2 with the value 24 is the only handler attached to the toolbar back button.
        backButton.setOnClickListener(new b_2(this, 24));

        Fragment fragment = new ViewPdfFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The fields above are set before this transaction runs, so they are filled in by the time
        // the fragment attaches.
        transaction.replace(ViewIds.main_fragment, fragment, "fragment");
        transaction.commit();
    }

    /**
     * Back finishes at once and skips fragment back callbacks.
     */
    @Override
    public final void onBackPressed() {
        finish();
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
        GeneralCommands.logEvent(this, "view_page", "view_activity_page");
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
