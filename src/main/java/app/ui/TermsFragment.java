/*
 * Builds the terms screen. onCreateView inflates the layout and looks up the text views, the
 * accept and decline buttons and the language tabs. It picks one of two HTML strings from the host
 * TermsActivity by the saved language, renders it with AppUtils.fromHtml and sets it as the
 * content. It wires the tabs to a LanguageTabListener and the buttons to ActionClickListener2
 * kinds 27 and 28. The activity, context and preferences live in static fields that are shared by
 * every instance and replaced on each view creation.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import app.core.ActionClickListener2;
import app.core.Layout;
import app.core.ViewIds;

import com.bramelia.app.TermsActivity;
import com.bramelia.app.font.FirmaTextView;
import com.bramelia.app.prefs.AppPreferences;
import com.bramelia.app.view.UITabs;

import util.AppUtils;

public class TermsFragment extends Fragment {

	public View rootView;
	public static TermsActivity activity;
	public static Context appContext;
	public static AppPreferences prefs;
	public FirmaTextView contentText;
	public FirmaTextView titleText;
	public FirmaTextView declineText;
	public FirmaTextView acceptText;
	public RelativeLayout acceptButton;
	public RelativeLayout declineButton;
	public UITabs tabs;
	/**
	 * Holds the rendered text currently shown in contentText.
	 */
	public Spanned content;


	public TermsFragment() {
		
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {

		super.setUserVisibleHint(isVisibleToUser);

		this.isVisible();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		rootView = inflater.inflate(Layout.fragment_terms, container, false);

		activity = (TermsActivity) getActivity();
		appContext =activity.getApplicationContext();
		// A new AppPreferences is made on every view creation and replaces the shared static one.
		prefs = new AppPreferences(appContext);
		RelativeLayout loadingItems = (RelativeLayout) rootView.findViewById(ViewIds.loadingItems);
		contentText = (FirmaTextView) rootView.findViewById(ViewIds.termsContent);
		titleText = (FirmaTextView) rootView.findViewById(ViewIds.termsTitle);
		declineText = (FirmaTextView) rootView.findViewById(ViewIds.declineText);
		acceptText = (FirmaTextView) rootView.findViewById(ViewIds.acceptText);
		acceptButton = (RelativeLayout) rootView.findViewById(ViewIds.btnAccept);
		declineButton = (RelativeLayout) rootView.findViewById(ViewIds.btnDecline);
		tabs = (UITabs) rootView.findViewById(ViewIds.chooseTabs);

		// getLanguage() must not return null here, and the case-sensitive check sends any value
		// other than exactly "en", such as "EN", to the else branch.
		if (prefs.getLanguage().equals("en"))
			content = AppUtils.fromHtml(63, activity.termsTitle);
		else
			content = AppUtils.fromHtml(63, activity.termsText);
		contentText.setText(content);

		// The listener receives this fragment, so it can reach fields such as contentText and
		// content.
		tabs.setOnCheckedChangeListener(new LanguageTabListener(this));

		// These listeners get only a kind number, not the fragment.
		acceptButton.setOnClickListener(new ActionClickListener2(27));
		declineButton.setOnClickListener(new ActionClickListener2(28));

		return rootView;
	}

}
