/*
 * Builds a screen with two rows of four single-character code boxes, one for a code and one for
 * its confirmation, plus a submit button. setupCodeInputs links each box to its neighbours through
 * OtpTextWatcher and BackspaceFocusListener and enables only the first box of each row.
 * concatTexts joins a row back into one string. onCreateView also stores the host activity, its
 * application context and a new AppPreferences in static fields, so every instance shares them and
 * the latest creation wins.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import app.core.Layout;
import app.core.ViewIds;
import com.bramelia.app.ChangePasswordActivity;
import com.bramelia.app.prefs.AppPreferences;

public class ChangePasswordFragment extends androidx.fragment.app.Fragment {
    public EditText[] codeEditTexts;
    public EditText[] codeConfirmEditTexts;
    public RelativeLayout registerButton;

    public View rootView;

    public RelativeLayout loadingLayout, wrongLayout;
    public String cachedCode;

    /**
     * These are static, so each onCreateView overwrites them and they can be read without an
     * instance. They stay null until a view has been created.
     */
    public static Context appContext;
    public static ChangePasswordActivity activity;
    public static AppPreferences prefs;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView=inflater.inflate(Layout.fragment_change_password, container, false);

        // Throws ClassCastException unless the host is a ChangePasswordActivity.
        activity= (ChangePasswordActivity) getActivity();
        appContext=activity.getApplicationContext();

        prefs=new AppPreferences(appContext);

        codeEditTexts = new EditText[4];
        codeEditTexts[0] = (EditText) rootView.findViewById(ViewIds.codeEditText1);
        codeEditTexts[1] = (EditText) rootView.findViewById(ViewIds.codeEditText2);
        codeEditTexts[2] = (EditText) rootView.findViewById(ViewIds.codeEditText3);
        codeEditTexts[3] = (EditText) rootView.findViewById(ViewIds.codeEditText4);

        codeConfirmEditTexts = new EditText[4];
        codeConfirmEditTexts[0] = (EditText) rootView.findViewById(ViewIds.codeConfirmEditText1);
        codeConfirmEditTexts[1] = (EditText) rootView.findViewById(ViewIds.codeConfirmEditText2);
        codeConfirmEditTexts[2] = (EditText) rootView.findViewById(ViewIds.codeConfirmEditText3);
        codeConfirmEditTexts[3] = (EditText) rootView.findViewById(ViewIds.codeConfirmEditText4);

        setupCodeInputs(codeEditTexts, false);
        setupCodeInputs(codeConfirmEditTexts, true);

        registerButton = (RelativeLayout) rootView.findViewById(ViewIds.btnRegister);

        wrongLayout = (RelativeLayout) rootView.findViewById(ViewIds.wrongView);

        // Looked up in the activity's view tree rather than in rootView, so it may be null;
        // onResume checks for that.
        loadingLayout = (RelativeLayout) activity.findViewById(ViewIds.loadingItems);

        registerButton.setOnClickListener(new androidx.appcompat.app.b_2(this,29));

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the activity's loading overlay each time this fragment resumes, but only if the
        // overlay was found.
        if(loadingLayout!=null)
        loadingLayout.setVisibility(View.GONE);
    }

    public void setupCodeInputs(final EditText[] editTexts, final boolean isConfirm) {
        for (int i = 0; i < editTexts.length; i++) {
            final int index = i;
            EditText currentEditText = editTexts[index];
            // The last box gets a null next box and the first box gets a null previous box, so the
            // watcher and the key listener receive null at the two ends of the row.
            EditText nextEditText = index < editTexts.length - 1 ? editTexts[index + 1] : null;
            EditText previousEditText = index > 0 ? editTexts[index - 1] : null;

            // Only index 0 starts enabled; the later boxes start disabled.
            currentEditText.setEnabled(index == 0);
            currentEditText.addTextChangedListener(new OtpTextWatcher(this,nextEditText,isConfirm,editTexts));
            currentEditText.setOnKeyListener(new BackspaceFocusListener(currentEditText,previousEditText));
        }
    }

    /**
     * Joins the boxes' text in array order, and empty boxes add nothing: boxes holding 1, 2, empty
     * and 4 give "124". The builder's capacity of 4 is only a starting size, and it grows if the
     * text is longer.
     */
    public static String concatTexts(EditText[] edits) {
        StringBuilder builder = new StringBuilder(4);
        for (EditText editText : edits) {
            builder.append(editText.getText().toString());
        }
        return builder.toString();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(this.isVisible() && isVisibleToUser){

        }
    }
}
