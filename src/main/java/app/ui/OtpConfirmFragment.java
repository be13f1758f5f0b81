/*
 * Runs the OTP confirmation screen. onCreateView binds five code fields to PinFieldWatcher and
 * DeleteKeyFocusListener instances and adds a ProgressRingView sized by the activity's otpTimeout.
 * It also starts ResendCountdownTimer instances, wires the next, resend and Knox buttons, and
 * starts a Firebase Remote Config fetch. onStart asks the SMS Retriever to listen for the code and
 * registers smsReceiver for the SMS_RETRIEVED broadcast. onDestroyView unregisters it, and
 * receiverRegistered keeps the two sides paired. The Knox resend path runs only when two stored
 * flags are set, and it waits for a stored delay.
 */
package app.ui;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import app.core.Color2;
import app.core.ConfigUpdateListener;
import app.core.Layout;
import app.core.ViewIds;
import app.lists.EndlessListListener;
import app.refresh.ResultDispatcher;
import app.ui2.MultiCallback;
import com.google.android.gms.internal.auth_api_phone.zzab;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.Task;
import com.bramelia.app.OTPConfirmActivity;
import com.bramelia.app.font.FirmaTextView;
import com.bramelia.app.prefs.AppPreferences;
import com.balysv.materialripple.MaterialRippleLayout;
import com.bramelia.app.view.ProgressRingView;

public class OtpConfirmFragment extends Fragment
{

    /**
     * These are static, so all instances share whatever the latest onCreateView assigned.
     */
    public static OTPConfirmActivity activity;
    public static Context appContext;
    public static AppPreferences sharedPrefs;

    /**
     * These are the view objects for the current page
     */

    public EditText codeInput1;
    public EditText codeInput2;
    public EditText codeInput3;
    public EditText codeInput4;
    public EditText codeInput5;
    public ProgressRingView progressView;
    public RelativeLayout nextButton;
    public RelativeLayout resendButton;
    public FirmaTextView resendKnoxText;
    public FirmaTextView phoneText;
    public LinearLayout countContainer;
    public MaterialRippleLayout resendRipple;
    public RelativeLayout wrongView;
    public RelativeLayout knoxButton;
    public RelativeLayout knoxHeader;
    public RelativeLayout resendKnoxView;
    public RelativeLayout loadingOverlay;
    public FirmaTextView shieldText;
    public ImageView divider;
    public ImageView knoxIcon;
    public View rootView;
    public FirebaseRemoteConfig verificationTask;

    /**
     *
     * These are the variables for the current page
     *
     */

    public Integer resendDelaySeconds = 10;
    /**
     * Set when smsReceiver is registered and cleared when it is unregistered. This way onStart
     * never registers it twice, and onDestroyView only unregisters what was registered.
     */
    public boolean receiverRegistered = false;
    public Boolean resendEnabled = true;

    /**
     * Built with this fragment and index 4. It is the receiver that onStart registers for
     * SMS_RETRIEVED broadcasts.
     */
    public final androidx.appcompat.app.i0_2 smsReceiver = new androidx.appcompat.app.i0_2(this, 4);


    /**
     * Empty Constructor for this fragment
     */

    public OtpConfirmFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(Layout.fragment_otp_confirm, container, false);
        // Throws ClassCastException unless the host is OTPConfirmActivity.
        activity = (OTPConfirmActivity) getActivity();
        appContext = activity.getApplicationContext();
        sharedPrefs = new AppPreferences(appContext);

        // Begin object hooks

        codeInput1 = (EditText) rootView.findViewById(ViewIds.codeEditText1);
        codeInput2 = (EditText) rootView.findViewById(ViewIds.codeEditText2);
        codeInput3 = (EditText) rootView.findViewById(ViewIds.codeEditText3);
        codeInput4 = (EditText) rootView.findViewById(ViewIds.codeEditText4);
        codeInput5 = (EditText) rootView.findViewById(ViewIds.codeEditText5);
        wrongView = (RelativeLayout) rootView.findViewById(ViewIds.wrongView);

        shieldText = rootView.findViewById(ViewIds.icShieldText);
        divider = rootView.findViewById(ViewIds.div);



        // end object hooks

        codeInput1.addTextChangedListener(new PinFieldWatcher(this, 3));
        codeInput2.addTextChangedListener(new PinFieldWatcher(this, 4));
        codeInput3.addTextChangedListener(new PinFieldWatcher(this, 0));
        codeInput4.addTextChangedListener(new PinFieldWatcher(this, 1));
        codeInput5.addTextChangedListener(new PinFieldWatcher(this, 2));

        // The first field gets no key listener; fields 2 to 5 get indexes 0 to 3, one less than
        // their position.
        codeInput2.setOnKeyListener(new DeleteKeyFocusListener(this, 0));
        codeInput3.setOnKeyListener(new DeleteKeyFocusListener(this, 1));
        codeInput4.setOnKeyListener(new DeleteKeyFocusListener(this, 2));
        codeInput5.setOnKeyListener(new DeleteKeyFocusListener(this, 3));

        resendRipple = (MaterialRippleLayout) rootView.findViewById(ViewIds.resendRips);
        resendButton = (RelativeLayout) rootView.findViewById(ViewIds.btnResend);
        phoneText = (FirmaTextView) rootView.findViewById(ViewIds.btnPhoneText);
        nextButton = (RelativeLayout) rootView.findViewById(ViewIds.btnNext);
        countContainer = (LinearLayout) rootView.findViewById(ViewIds.countView);
        // These views are looked up in the activity's layout rather than the fragment's, so they
        // exist only if the host layout contains them.
        loadingOverlay= (RelativeLayout) activity.findViewById(ViewIds.loadingItems);

        RelativeLayout activeLoadingOverlay= (RelativeLayout) activity.findViewById(ViewIds.loadingActive);
        FirmaTextView progressText = (FirmaTextView) activity.findViewById(ViewIds.progressText);

        // Appending "" turns a null phone number into the text "null" instead of throwing.
        String resendPhoneText = sharedPrefs.getUserPhoneNumber() + "";
        phoneText.setText("" + resendPhoneText);

        // otpTimeout is a string of seconds. A null or non-numeric value throws
        // NumberFormatException, and view creation fails.
        int timeout = Integer.parseInt(activity.otpTimeout);
        // The configuration carries the activity, the timeout and two ring colors. The black
        // defaults are replaced by the theme colors two lines later.
        androidx.datastore.preferences.protobuf.i_2 configuration = new androidx.datastore.preferences.protobuf.i_2();
        configuration.d = activity;
        configuration.a = timeout;
        configuration.b = Color.BLACK;
        configuration.c = Color.BLACK;
        configuration.b = appContext.getResources().getColor(Color2.theme_color);
        configuration.c = appContext.getResources().getColor(Color2.theme_orange);
        progressView = new ProgressRingView(configuration);
        countContainer.addView(progressView);

        // For an otpTimeout of "60", this mode-1 timer runs 60000 ms. Modes 0 and 2 are used by
        // the Knox timers.
        new ResendCountdownTimer(this, timeout * 1000, 1).start();

        nextButton.setOnClickListener(new OtpClickListener(this, 0));
        // The resend listener receives the timeout in seconds, index 1 and this fragment.
        resendButton.setOnClickListener(new MultiClickListener(timeout, 1, this));
        //Assigning references to the knox widgets
        knoxButton = (RelativeLayout) rootView.findViewById(ViewIds.btnKnox);
        knoxHeader = (RelativeLayout) rootView.findViewById(ViewIds.knoxH);
        resendKnoxView = (RelativeLayout) rootView.findViewById(ViewIds.resendKnoxView);
        knoxIcon = (ImageView) rootView.findViewById(ViewIds.icShield);
        resendKnoxText = (FirmaTextView) rootView.findViewById(ViewIds.resendKnoxText);

        knoxButton = (RelativeLayout) rootView.findViewById(ViewIds.btnKnox);
        knoxHeader = (RelativeLayout) rootView.findViewById(ViewIds.knoxH);
        resendKnoxView = (RelativeLayout) rootView.findViewById(ViewIds.resendKnoxView);
        knoxIcon = (ImageView) rootView.findViewById(ViewIds.icShield);
        //END KNOX ASSIGNMENTS
         try {
           // Any exception from obtaining, fetching or listening to Remote Config is caught, so a
           // config failure does not stop the screen from loading.
           verificationTask = (FirebaseRemoteConfig) new TaskDispatcher(11, (byte) 0).target;
           verificationTask.fetchAndActivate().addOnCompleteListener(activity, new ResultDispatcher(this, 26));
           verificationTask.addOnConfigUpdateListener(new ConfigUpdateListener(this, 7));
         } catch (Exception e) {
             }
        knoxButton.setOnClickListener(new OtpClickListener(this, 1));
        // Must run after the Knox views above are looked up, because it uses resendKnoxView and
        // knoxButton.
        startResendTimer(timeout);
        return rootView;

    }

















    /**
     * A positive timeout shows the Knox resend view and starts a mode-2 countdown of timeout ×
     * 1000 ms. Zero or a negative value skips the wait and enables the Knox button at once.
     */
    public void startResendTimer(int timeout) {
        if (timeout > 0) {
            resendKnoxView.setVisibility(View.VISIBLE);
            new ResendCountdownTimer(this, timeout * 1000, 2).start();
        } else {
            knoxButton.setEnabled(true);
        }
    }
    public void startKnoxResendTimer() {

        // KnoxFeatureStatus and IsKnoxOTPEnabled must both be true; otherwise the Knox header is
        // hidden and no timer starts.
        if (sharedPrefs != null && sharedPrefs.prefs.getBoolean("KnoxFeatureStatus") && sharedPrefs.prefs.getBoolean("IsKnoxOTPEnabled")) {

            // A stored KnoxOTPDelay of 30 gives a 30000 ms countdown. A value of 0 or a missing
            // key keeps the current resendDelaySeconds, which starts at 10. The chosen value stays
            // in the field for later calls.
            resendDelaySeconds = sharedPrefs.prefs.sharedPreferences.getInt("KnoxOTPDelay", 0) > 0 ? Integer.valueOf(sharedPrefs.prefs.sharedPreferences.getInt("KnoxOTPDelay", 0)) : resendDelaySeconds;
            (new ResendCountdownTimer(this, resendDelaySeconds * 1000, 0)).start();

        } else {
            knoxHeader.setVisibility(View.GONE);
        }


    }








    @Override
    public void onResume() {
        super.onResume();
        // Hides the activity's loading overlay each time the fragment returns to the foreground.
        // The null check covers host layouts without the overlay.
        if (loadingOverlay != null) {
            loadingOverlay.setVisibility(View.GONE);
        }
    }
    @Override
    public void onStart() {
        super.onStart();
        Context context = requireContext();
        zzab client = new zzab(context);
        Log.d("ZeSMS", "Attempting to start SMS Retriever");
        // This task only reports whether listening started. The code itself arrives later as a
        // broadcast to smsReceiver.
        Task<Void> task = client.startSmsRetriever();
        task.addOnSuccessListener(new MultiCallback(12));
        task.addOnFailureListener(new EndlessListListener(12));
        // onStart runs on every return to the foreground, but this flag keeps the receiver
        // registered once until onDestroyView.
        if (!receiverRegistered) {
            IntentFilter intentFilter = new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
            int version = Build.VERSION.SDK_INT;
            // From API 26 the overload with a flags argument is used, marking the receiver
            // exported. SmsRetriever.SEND_PERMISSION limits senders to apps holding that
            // permission.
            if (version >= Build.VERSION_CODES.O) { // API 26
                requireContext().registerReceiver(smsReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null, Context.RECEIVER_EXPORTED);
            } else {
                requireContext().registerReceiver(smsReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null);
            }
            receiverRegistered = true;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (receiverRegistered) {
            try {
                // unregisterReceiver throws IllegalArgumentException for a receiver it does not
                // know. Catching it keeps teardown from crashing, and the flag is reset either
                // way.
                requireContext().unregisterReceiver(smsReceiver);
            } catch (IllegalArgumentException e) {
                Log.w("ZeSMS", "Receiver was not registered or already unregistered.");
            }
            receiverRegistered = false;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible();
    }
}
