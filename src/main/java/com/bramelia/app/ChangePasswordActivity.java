/*
 * Hosts the change-password screen. It sets up a toolbar whose title shows the "back" string and
 * whose back control uses the shared listener class, then puts a ChangePasswordFragment in the
 * main container. Activity results are passed to every attached fragment, the hardware back key
 * finishes the activity, and each start logs a page-view event under the change-pin names.
 */
package com.bramelia.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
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

import app.ui.ChangePasswordFragment;


import java.util.Iterator;

public class ChangePasswordActivity extends BaseActivity {
	
	public Context context;
	public Toolbar toolbar;
	public RelativeLayout backButton;
	public TextView titleText;

	public final void onActivityResult(int paramInt1, int paramInt2,
			Intent paramIntent) {
		super.onActivityResult(paramInt1, paramInt2, paramIntent);
		// Fragments receive every result, so each one must check the request code before acting on
		// it.
		Iterator localIterator = getSupportFragmentManager().getFragments()
				.iterator();
		while (localIterator.hasNext()){
			Fragment localFragment = (Fragment) localIterator.next();
			localFragment.onActivityResult(paramInt1, paramInt2, paramIntent);
		}
	}

	public final void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		// This layout holds the toolbar views fetched below, so it must be set before those
		// lookups.
		setContentView(Layout.activity_back);
		context = this.getApplicationContext();
		PreferenceManager.getDefaultSharedPreferences(context);
		
		applySecureFlags();
		
		toolbar = (Toolbar) findViewById(ViewIds.toolbar);
		titleText = (TextView) toolbar.findViewById(ViewIds.titleBarText);
		titleText.setTypeface(Common.boldTypeface);
		// The title is the "back" string resource, not a screen name, and its visibility is left
		// as the layout defines it.
		titleText.setText(context.getResources().getString(StringIds.back));
		backButton = (RelativeLayout) toolbar.findViewById(ViewIds.btnBack);
		
		Intent intent = getIntent();
		if (intent != null) {
			if (intent.getStringExtra("start_from") != null)
				intent.getStringExtra("start_from");
		}

		// The int 5 is this activity's value for the listener class it shares with the other
		// toolbar screens.
		backButton.setOnClickListener(new b_2(this, 5));
	
		ChangePasswordFragment localView = new ChangePasswordFragment();
		FragmentManager localFragmentManager = getSupportFragmentManager();
		FragmentTransaction localFragmentTransaction = localFragmentManager.beginTransaction();
		localFragmentTransaction.replace(ViewIds.main_fragment, localView, "fragment");
		localFragmentTransaction.commit();
	}

	/**
	 * Only KEYCODE_BACK is handled here: it finishes the activity and returns true, and every
	 * other key code falls through to super.onKeyDown, whose result is returned.
	 */
	public final boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent) {
		boolean res = false;
	    switch (paramInt) {
	    case KeyEvent.KEYCODE_BACK:
	    	finish();	    	
	    	res = true;
	    break;
	    }
	    
	    if (!res)
	    res = super.onKeyDown(paramInt, paramKeyEvent);
	    return res;
	  }

	public final void onStart() {
		super.onStart();
		GeneralCommands.logEvent(this, "view_change_pin_page", "view_change_pin_page");
	}
}
