/*
 * Hosts the about-us screen: a toolbar activity that sets the title and back control, then places
 * an AboutUsFragment into the main container, which does the screen's own work. Activity results
 * and permission results that arrive here are passed on to every fragment the support
 * FragmentManager holds. Each start logs a page-view event.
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

import app.ui.AboutUsFragment;


import java.util.Iterator;

public class AboutUsActivity extends BaseActivity {

	public Context context;

	public Toolbar toolbar;
	public RelativeLayout backButton;
	public TextView titleText;

	/**
	 * Every attached fragment receives the result, not only the one that made the request, so each
	 * fragment has to check the request code itself.
	 */
	public final void onActivityResult(int paramInt1, int paramInt2,
			Intent paramIntent) {
		super.onActivityResult(paramInt1, paramInt2, paramIntent);
		Iterator localIterator = getSupportFragmentManager().getFragments()
				.iterator();
		while (localIterator.hasNext()){
			Fragment localFragment = (Fragment) localIterator.next();
			localFragment.onActivityResult(paramInt1, paramInt2, paramIntent);
		}
	}

	public final void onBackPressed() {
		finish();
	}

	public final void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		// The toolbar, title and back views looked up below live in this layout, so setContentView
		// has to run before any findViewById call.
		setContentView(Layout.activity_back);
		context = getApplicationContext();
		PreferenceManager.getDefaultSharedPreferences(context);
		applySecureFlags();
		
		toolbar = (Toolbar) findViewById(ViewIds.toolbar);

		titleText = (TextView) toolbar.findViewById(ViewIds.titleBarText);
		titleText.setTypeface(Common.boldTypeface);
		titleText.setText(context.getResources().getString(StringIds.aboutus));
		// Unlike the other toolbar screens here, this one makes the title visible explicitly after
		// setting its text.
		titleText.setVisibility(View.VISIBLE);
		backButton = (RelativeLayout) toolbar.findViewById(ViewIds.btnBack);

		Intent intent = getIntent();
		if (intent != null) {
			if (intent.getStringExtra("start_from") != null)
				intent.getStringExtra("start_from");
		}

		// The int passed here (4) is this activity's own value; the other toolbar screens pass 5
		// and 6 to the same listener class.
		backButton.setOnClickListener(new b_2(this, 4));

		AboutUsFragment localView = new AboutUsFragment();
		FragmentManager localFragmentManager = getSupportFragmentManager();
		FragmentTransaction localFragmentTransaction = localFragmentManager.beginTransaction();
		// This runs on every onCreate, so after a recreation a fresh fragment replaces whatever
		// the container held; commit only schedules the change rather than applying it before the
		// next line.
		localFragmentTransaction.replace(ViewIds.main_fragment,
				localView, "fragment");
		localFragmentTransaction.commit();
	}

	public final void onRequestPermissionsResult(int paramInt,
			String[] paramArrayOfString, int[] paramArrayOfInt) {
		super.onRequestPermissionsResult(paramInt, paramArrayOfString,
				paramArrayOfInt);
		Iterator localIterator = getSupportFragmentManager().getFragments()
				.iterator();
		while (localIterator.hasNext()){
			Fragment localFragment = (Fragment) localIterator.next();
			localFragment.onRequestPermissionsResult(paramInt,
					paramArrayOfString, paramArrayOfInt);
		}
	}

	public final void onResume() {
		super.onResume();
	}

	public final void onStart() {
		super.onStart();
		// The same generic event pair is sent by ChatActivity and ChooseOTPActivity, so these logs
		// do not tell those screens apart.
		GeneralCommands.logEvent(this, "view_page",
				"view_activity_page");
	}
}
