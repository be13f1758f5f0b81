/*
 * Hosts the chat screen in a layout without a toolbar, placing a ChatFragment into the main
 * container and keeping the "start_from" extra in a public field. Activity and permission results
 * are forwarded to every attached fragment, the back button finishes the activity, and each start
 * logs the generic page-view event.
 */
package com.bramelia.app;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.core.Layout;
import app.core.ViewIds;

import app.ui.ChatFragment;


import java.util.Iterator;

public class ChatActivity extends BaseActivity {
	/**
	 * This starts as "" but onCreate overwrites it with the extra, so it holds null when the
	 * intent lacks "start_from". Example: an extra of "home" gives "home", and no extras gives
	 * null.
	 */
	public String startFrom = "";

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

	/**
	 * finish() runs without calling super, so no fragment back stack is popped first.
	 */
	public final void onBackPressed() {
		finish();
	}

	public final void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		setContentView(Layout.activity_plain);
		PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		applySecureFlags();
		
		Toolbar toolbar = (Toolbar) findViewById(ViewIds.toolbar);
		Intent intent = getIntent();
		if (intent != null) {
			startFrom = intent.getStringExtra("start_from");
			if (startFrom != null) {
				startFrom = intent.getStringExtra("start_from");
			}
		}
		
		ChatFragment localView = new ChatFragment();
		FragmentManager localFragmentManager = getSupportFragmentManager();
		FragmentTransaction localFragmentTransaction = localFragmentManager.beginTransaction();
		localFragmentTransaction.replace(ViewIds.main_fragment, localView, "fragment");
		localFragmentTransaction.commit();
	}

	public final void onRequestPermissionsResult(int paramInt,
			String[] paramArrayOfString, int[] paramArrayOfInt) {
		super.onRequestPermissionsResult(paramInt, paramArrayOfString,
				paramArrayOfInt);
		// Permission results also go to each attached fragment, so the fragment that asked must
		// match the request code.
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
		GeneralCommands.logEvent(this, "view_page",
				"view_activity_page");
	}
}
