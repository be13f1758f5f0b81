/*
 * Hosts the OTP-choice screen: a toolbar titled with the "back" string, a back control using the
 * shared listener class with value 6, and a ChooseOtpFragment in the main container. Activity and
 * permission results are passed to each attached fragment. Page views are logged in both onStart
 * and onResume, and a flag shared by the two makes a single open log once.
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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.core.Layout;
import app.core.StringIds;
import app.core.ViewIds;

import app.ui.ChooseOtpFragment;


import java.util.Iterator;

public class ChooseOTPActivity extends BaseActivity {

	public Context context;
	public Toolbar toolbar;
	public RelativeLayout backButton;
	public TextView titleText;
	/**
	 * Set to true by onStart and cleared by every onResume, so it spans only the step from onStart
	 * to onResume of one visible start.
	 */
	private boolean loggedOnStart;
	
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
		// The toolbar, title and back views are looked up in this layout, so it must be set before
		// them.
		setContentView(Layout.activity_back);
		context = this.getApplicationContext();
		PreferenceManager.getDefaultSharedPreferences(context);
		applySecureFlags();
		
		toolbar = (Toolbar) findViewById(ViewIds.toolbar);
		titleText = (TextView) toolbar.findViewById(ViewIds.titleBarText);
		titleText.setTypeface(Common.boldTypeface);
		titleText.setText(context.getResources().getString(StringIds.back));
		backButton = (RelativeLayout) toolbar.findViewById(ViewIds.btnBack);
		
		Intent intent = getIntent();	
		String startFrom;
		if ( intent != null )	{
			startFrom = intent.getStringExtra("start_from");
			if (startFrom != null) {
				intent.getStringExtra("start_from").equalsIgnoreCase("activate_page");
			}
		}

		// The int 6 is this activity's value for the listener class shared with the other toolbar
		// screens.
		backButton.setOnClickListener(new b_2(this, 6));
		
		ChooseOtpFragment localView = new ChooseOtpFragment();
		FragmentManager localFragmentManager = getSupportFragmentManager();
		FragmentTransaction localFragmentTransaction = localFragmentManager.beginTransaction();
		localFragmentTransaction.replace(ViewIds.main_fragment, localView, "fragment");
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

	/**
	 * After onStart on a fresh open, this skips the event onStart already logged.
	 */
	public final void onResume() {
		super.onResume();
		// When the activity is paused and resumed without being stopped, onStart does not run and
		// the flag is false, so this call logs the single event.
		if (!loggedOnStart) {
			GeneralCommands.logEvent(this, "view_page",
					"view_activity_page");
		}
		// Clearing the flag here means the next resume logs unless another onStart sets the flag
		// first.
		loggedOnStart = false;
	}

	public final void onStart() {
		super.onStart();
		GeneralCommands.logEvent(this, "view_page",
				"view_activity_page");
		// The flag is set after logging so the onResume that follows this start skips its own log.
		loggedOnStart = true;
	}
}
