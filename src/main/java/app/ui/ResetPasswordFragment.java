/*
 * Sets up the password reset form: the host activity, context and preferences are stored in static
 * fields, the ID and phone fields are looked up, and the reset button is handed to a
 * SwitchClickListener in mode 9. The host must be a ResetPasswordActivity or the cast throws.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import app.core.Layout;
import app.core.ViewIds;

import com.bramelia.app.ResetPasswordActivity;
import com.bramelia.app.prefs.AppPreferences;

public class ResetPasswordFragment extends Fragment {

    public static AppPreferences prefs;
    public static Context appContext;
    public static ResetPasswordActivity activity;

    public View rootView;
    public RelativeLayout loadingLayout;
    public EditText idField;
    public EditText phoneField;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(Layout.fragment_reset_password, container, false);
        activity = (ResetPasswordActivity) getActivity();
        appContext = activity.getApplicationContext();
        prefs = new AppPreferences(appContext);

        loadingLayout = (RelativeLayout) rootView.findViewById(ViewIds.loadingItems);

        this.idField = rootView.findViewById(ViewIds.idNumberEditText);
        this.phoneField = rootView.findViewById(ViewIds.phoneNumberEditText);

        // The length filter drops typed or pasted characters beyond the tenth, so a 12-digit paste
        // keeps only its first 10.
        this.phoneField.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(10)  // restrict to 10 characters
        });

        RelativeLayout resetBtn = rootView.findViewById(ViewIds.btnResetPassword);
        resetBtn.setOnClickListener(new SwitchClickListener(this, 9));

        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        isVisible();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hiding the loading overlay on every resume clears a spinner that was left showing when
        // another screen opened; the null check covers a resume with no inflated view.
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.GONE);
        }
    }

}
