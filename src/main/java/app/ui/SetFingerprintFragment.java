/*
 * Fingerprint setup screen that checks for strong biometric support and shows a system prompt.
 * onCreateView stores the activity, application context and preferences in static fields, then
 * gives the confirm button, the three fingerprint icons and the skip button to
 * FingerprintClickListener with modes 0 to 4. checkFingerprintAvailable reports whether a prompt
 * can run, sending the user to enrolment or showing a toast when it cannot, and
 * showFingerprintPrompt opens the prompt with a FingerprintCallback. Both methods read the static
 * fields, so onCreateView must run before either of them.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.core.Layout;
import app.core.StringIds;
import app.core.ViewIds;
import com.bramelia.app.GeneralCommands;
import com.bramelia.app.SetFingerPrintActivity;
import com.bramelia.app.prefs.AppPreferences;

import java.util.concurrent.Executor;

import static android.provider.Settings.ACTION_BIOMETRIC_ENROLL;
import static android.provider.Settings.ACTION_SECURITY_SETTINGS;
import static android.provider.Settings.EXTRA_BIOMETRIC_AUTHENTICATORS_ALLOWED;
import static androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG;

public class SetFingerprintFragment extends Fragment {

    public static SetFingerPrintActivity activity;
    public View rootView;
    public static Context appContext;
    public static AppPreferences prefs;
    public RelativeLayout btnConfirm, btnSkip;
    public ImageView iconFingerprint, iconFingerprintFilled, iconFingerprintError;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(Layout.fragment_set_fingerprint, container, false);

        // The cast throws ClassCastException if any activity other than SetFingerPrintActivity
        // hosts this fragment.
        activity = (SetFingerPrintActivity) getActivity();
        appContext = activity.getApplicationContext();
        prefs = new AppPreferences(appContext);

        RelativeLayout loadingItems = rootView.findViewById(ViewIds.loadingItems);

        btnConfirm = rootView.findViewById(ViewIds.btnConfirm);
        btnSkip = rootView.findViewById(ViewIds.btnSkip);

        iconFingerprint = rootView.findViewById(ViewIds.fingerprintIcon);
        iconFingerprintFilled = rootView.findViewById(ViewIds.fingerprintIconFilled);
        iconFingerprintError = rootView.findViewById(ViewIds.fingerprintIconError);

        btnConfirm.setOnClickListener(new FingerprintClickListener(this,0));
        iconFingerprint.setOnClickListener(new FingerprintClickListener(this,1));
        iconFingerprintFilled.setOnClickListener(new FingerprintClickListener(this,2));
        iconFingerprintError.setOnClickListener(new FingerprintClickListener(this,3));
        btnSkip.setOnClickListener(new FingerprintClickListener(this,4));

        return rootView;
    }

    /**
     * Returns true only when BiometricManager reports BIOMETRIC_SUCCESS. The not-enrolled case is
     * tested before the generic failure, so it gets its own toast and the enrolment screen instead
     * of the not-supported toast; any other code, such as no hardware, gets the not-supported
     * toast.
     */
    public boolean checkFingerprintAvailable() {
        GeneralCommands.logEvent(getContext(), "click_fingerprint_activate", "click_fingerprint_activate");

        boolean result = true;

        // BIOMETRIC_STRONG leaves out weak-class biometrics, so a device whose only biometric is
        // weak-class gets a non-success code and the method returns false.
        int canAuthenticate = BiometricManager.from(activity).canAuthenticate(BIOMETRIC_STRONG);
        switch (canAuthenticate) {
            case BiometricManager.BIOMETRIC_SUCCESS:
                break;
            default:
                result = false;
                break;
        }

        if(canAuthenticate == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED){

            Toast.makeText(activity, appContext.getResources().getString(StringIds.fingeprintnotsetup), Toast.LENGTH_LONG).show();

            Intent enrollIntent = new Intent(ACTION_BIOMETRIC_ENROLL);
            // The extra asks the enrolment screen for a strong biometric, which matches the check
            // above.
            enrollIntent.putExtra(EXTRA_BIOMETRIC_AUTHENTICATORS_ALLOWED, BIOMETRIC_STRONG);
            try {
                startActivity(enrollIntent);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(ACTION_SECURITY_SETTINGS));
            }

            // Returns false even after launching enrolment, so the caller does not prompt until
            // the user comes back and tries again.
            return false;
        }

        if(!result){

            Toast.makeText(activity, appContext.getResources().getString(StringIds.fingeprintnotsupported), Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    public void showFingerprintPrompt(){

        // A main-thread executor lets the callback touch views directly.
        Executor executor = ContextCompat.getMainExecutor(activity);
        // Passing the fragment ties the prompt to its lifecycle; FingerprintCallback gets this
        // fragment and mode 1.
        BiometricPrompt wrapper = new BiometricPrompt(this, executor, new FingerprintCallback(this, 1));

        BiometricPrompt.PromptInfo.Builder builder = new BiometricPrompt.PromptInfo.Builder();
        builder.setTitle(appContext.getResources().getString(StringIds.loginwithfingerprint));
        builder.setSubtitle(appContext.getResources().getString(StringIds.touchfingerprinttoauthenticate));
        // When device credentials are not allowed, build throws IllegalArgumentException unless a
        // negative button text is set.
        builder.setNegativeButtonText(appContext.getResources().getString(StringIds.cancel));

        wrapper.authenticate(builder.build());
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
