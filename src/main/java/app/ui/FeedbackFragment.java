/*
 * Builds the feedback screen and wires its controls. onCreateView inflates the layout and looks up
 * five category check boxes, a comment box, a submit button and a loading overlay. Each check box
 * gets a FaqFilterListener with its own index from 0 to 4, and the submit button gets a
 * SwitchClickListener of kind 2; both listeners are given this fragment so they can reach its
 * public fields. The host activity and its application context go into static fields, shared by
 * every instance and overwritten each time a view is created.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import app.core.Layout;
import app.core.ViewIds;

import com.bramelia.app.FeedbackActivity;
import com.bramelia.app.GeneralCommands;

public class FeedbackFragment extends Fragment {

	public View rootView;
	public RelativeLayout loadingLayout;
	/**
	 * Static and only assigned in onCreateView, so the logging in setUserVisibleHint depends on a
	 * view having been created first.
	 */
	public static FeedbackActivity feedbackActivity;
	public RelativeLayout submitButton;
	public CheckBox paymentCheck;
	public CheckBox accountDetailsCheck;
	public CheckBox otherCheck;
	public CheckBox transactionsCheck;
	public CheckBox userExperienceCheck;
	public EditText commentEditText;
	/**
	 * Starts as "payment"; paymentCheck is the box given index 0 below.
	 */
	public String category = "payment";
	public static Context appContext;
	
	public FeedbackFragment() {
		
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {

		super.setUserVisibleHint(isVisibleToUser);

		// isVisible() is false until the fragment is added and its view is shown, so a hint that
		// arrives before then logs nothing.
		if (this.isVisible()) {
			if (isVisibleToUser) {

				GeneralCommands.logEvent(feedbackActivity, "view_page", "view_page");
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		rootView = inflater.inflate(Layout.fragment_feedback, container, false);
		// The cast throws ClassCastException if this fragment is hosted by any other activity
		// type.
		feedbackActivity = (FeedbackActivity) getActivity();
		appContext =feedbackActivity.getApplicationContext();
		PreferenceManager.getDefaultSharedPreferences(appContext);
		loadingLayout = (RelativeLayout) rootView.findViewById(ViewIds.loadingItems);
		paymentCheck = (CheckBox) rootView.findViewById(ViewIds.rdPayment);
		accountDetailsCheck = (CheckBox) rootView.findViewById(ViewIds.rdAccountDetails);
		otherCheck = (CheckBox) rootView.findViewById(ViewIds.rdOther);
		transactionsCheck = (CheckBox) rootView.findViewById(ViewIds.rdTransactions);
		userExperienceCheck = (CheckBox) rootView.findViewById(ViewIds.rdUserExperience);
		submitButton = (RelativeLayout) rootView.findViewById(ViewIds.btnSubmit);
		commentEditText = (EditText) rootView.findViewById(ViewIds.commentEditText);

		// The index lets one listener class tell which of the five boxes changed.
		paymentCheck.setOnCheckedChangeListener(new FaqFilterListener(this, 0));
		accountDetailsCheck.setOnCheckedChangeListener(new FaqFilterListener(this, 1));
		otherCheck.setOnCheckedChangeListener(new FaqFilterListener(this, 2));
		transactionsCheck.setOnCheckedChangeListener(new FaqFilterListener(this, 3));
		userExperienceCheck.setOnCheckedChangeListener(new FaqFilterListener(this, 4));

		submitButton.setOnClickListener(new SwitchClickListener(this, 2));

		return rootView;
	}
}
