/*
 * Shows the account-activation screen by placing an ActivateAccountFragment into a layout without
 * a toolbar and passing activity results on to the attached fragments. The hardware back key
 * finishes the activity directly, and each start logs a sign-up page-view event.
 */
package com.bramelia.app;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.core.Layout;
import app.core.ViewIds;

import app.ui.ActivateAccountFragment;


import java.util.Iterator;

public class ActivateAccountActivity extends BaseActivity {

	public final void onActivityResult(int paramInt1, int paramInt2,
			Intent paramIntent) {
		super.onActivityResult(paramInt1, paramInt2, paramIntent);
		// Each attached fragment gets the result regardless of which one asked, so the fragments
		// have to filter by request code.
		Iterator<Fragment> localIterator = getSupportFragmentManager().getFragments().iterator();
		while (localIterator.hasNext()){
			Fragment localFragment = (Fragment) localIterator.next();
			localFragment.onActivityResult(paramInt1, paramInt2, paramIntent);
		}
	}

	public final void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		setContentView(Layout.activity_plain);
		 PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		 applySecureFlags();
		
		Intent intent = getIntent();		
		if ( intent != null ) {
			if ( intent.getStringExtra("start_from") != null )
				intent.getStringExtra("start_from");
		}
		
		ActivateAccountFragment localView = new ActivateAccountFragment();
		FragmentManager localFragmentManager = getSupportFragmentManager();
		FragmentTransaction localFragmentTransaction = localFragmentManager.beginTransaction();
		localFragmentTransaction.replace(ViewIds.main_fragment, localView, "fragment");
		localFragmentTransaction.commit();
	}
	
	/**
	 * Example: KEYCODE_BACK calls finish() and returns true, so the event is consumed here; any
	 * other key, say KEYCODE_VOLUME_UP, leaves res false and is handed to the superclass, whose
	 * answer is returned.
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
		GeneralCommands.logEvent(this, "view_sign_up_page", "view_sign_up_page");
	}
}
