/*
 * Builds the documents screen. onCreateView inflates fragment_documents, saves the host
 * DocumentsActivity and a new AppPreferences in static fields, and keeps the loading overlay and
 * the loan-agreement button. Loan-agreement clicks go to a SwitchClickListener with index 1.
 * setUserVisibleHint logs a page-view event only when the page is actually visible.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import app.core.Layout;
import app.core.ViewIds;
import com.bramelia.app.DocumentsActivity;
import com.bramelia.app.GeneralCommands;
import com.bramelia.app.prefs.AppPreferences;

public class DocumentsFragment extends Fragment
{
    
    /**
     * These are the view objects for the current page
     */
    public static DocumentsActivity activity;
    /**
     * Static, so each onCreateView replaces it and every instance of this fragment shares it.
     */
    public static AppPreferences sharedPrefs;
    public View rootView;
    public RelativeLayout loadingOverlay;
    public RelativeLayout loanAgreementButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        
        rootView = inflater.inflate(Layout.fragment_documents, container, false);
        // Throws ClassCastException if the fragment is hosted outside DocumentsActivity.
        activity = (DocumentsActivity) getActivity();
        Context appContext = activity.getApplicationContext();
        sharedPrefs = new AppPreferences(appContext);
        
        // begin hook
        
        loadingOverlay=(RelativeLayout) rootView.findViewById(ViewIds.loadingItems);
        loanAgreementButton = (RelativeLayout) rootView.findViewById(ViewIds.btnLoanAgreement);
        RelativeLayout statementButton = (RelativeLayout) rootView.findViewById(ViewIds.btnStatement);
        loanAgreementButton.setOnClickListener(new SwitchClickListener(this, 1));

        // end hook
        
        
        return rootView;
        
    }

   @Override
   public void setUserVisibleHint(boolean isVisibleToUser)
   {
       super.setUserVisibleHint(isVisibleToUser);
       boolean nowVisible = isVisible();
       // Before onCreateView, isVisible() is false, so logEvent is never called with a null
       // activity or for an off-screen page.
       if (nowVisible && isVisibleToUser)
       {
           GeneralCommands.logEvent(activity, "view_page", "view_page");
       }
   }
   
}
