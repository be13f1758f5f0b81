/*
 * Shows the loan-complete screen, keeps its hosting activity in a static field for the page-view
 * log, and wires the home button to SwitchClickListener mode 3.
 */
package app.ui;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import app.core.Layout;
import app.core.ViewIds;
import com.bramelia.app.GeneralCommands;
import com.bramelia.app.LoanCompleteActivity;

public class LoanCompleteFragment extends Fragment {

    public static LoanCompleteActivity activity;
    public View rootView;
    public RelativeLayout btnHome;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup Container, Bundle savedInstanceState) {
        rootView = inflater.inflate(Layout.fragment_loan_complete, Container, false);

        // The cast throws ClassCastException if any activity other than LoanCompleteActivity hosts
        // this fragment; the static field keeps the activity of the last fragment created and is
        // not cleared here.
        activity = (LoanCompleteActivity) getActivity();
        PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());

        RelativeLayout loadingItems = rootView.findViewById(ViewIds.loadingItems);
        btnHome = rootView.findViewById(ViewIds.btnHome);

        ImageView imgAd = rootView.findViewById(ViewIds.adCard);

        btnHome.setOnClickListener(new SwitchClickListener(this,3));

        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Logs only when the visibility hint and isVisible are both true.
        if (isVisible() && isVisibleToUser) {
            GeneralCommands.logEvent(activity, "view_page", "view_page");
        }
    }
}
