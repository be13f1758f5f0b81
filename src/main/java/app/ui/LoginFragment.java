/*
 * Builds the login screen: a phone number field, four single-digit PIN boxes, a greeting for a
 * stored user, and buttons whose click handlers are separate listener objects given this fragment.
 * onCreateView fills the static activity, context and preference fields, starts a Remote Config
 * fetch and live-update listener, and shows a biometric prompt when the stored fingerprint flag is
 * set. attemptLogin checks the PIN length and lets a demo login through first. Otherwise it sends
 * unregistered users to activation and compares the PIN with the stored password. A connectivity
 * receiver is registered in onStart and removed in onStop, and the config listener is removed in
 * onDestroyView.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bramelia.app.ActivateAccountActivity;
import com.bramelia.app.GeneralCommands;
import com.bramelia.app.LoginActivity;
import com.bramelia.app.font.FirmaTextView;
import com.bramelia.app.prefs.AppPreferences;
import com.bramelia.app.view.PinTextWatcher;
import app.activation.AccountController;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import com.google.firebase.remoteconfig.ConfigUpdateListenerRegistration;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import app.core.ActionClickListener2;
import app.core.ConfigUpdateListener;
import app.core.Layout;
import app.core.PrefsStore;
import app.core.StringIds;
import app.core.ViewIds;
import app.multi.StringUtils;
import app.refresh.ResultDispatcher;

import java.util.concurrent.Executor;

public class LoginFragment extends androidx.fragment.app.Fragment {

    public RelativeLayout registerButton,loginButton,forgotPasswordButton;
    /**
     * activity, appContext and prefs are static and set in onCreateView, so each new view replaces
     * them for every instance of the class.
     */
    public static LoginActivity activity;
    public boolean fingerprintEnabled,registrationRequired,biometricPromptShown,pinVerified,fingerprintRequested;
    public static Context appContext;
    public static AppPreferences prefs;
    public FirmaTextView userNameText,userInitials;

    public RelativeLayout  loadingItems,loggedInView;
    public FirebaseRemoteConfig authClient;
    private ConfigUpdateListenerRegistration configUpdateRegistration;
    // Remote Config values read by TaskDispatcher 0.
    public String supportNumber, whatsappNumber, supportPageConfigs, serviceDownConfig;
    public boolean logDataUsageEnabled, upgradeEnabled, whatsappOnError, callSupportOnError, ratingEnabled, paymentFlowTwoEnabled;
    public int minRatingDays;

    public RelativeLayout wrongPinView;
    public EditText phoneNumberEdit;
    /**
     * The four PIN boxes, in entry order, are filled in onCreateView; only the first starts
     * enabled.
     */
    public EditText[] codeEditTexts;
    public androidx.appcompat.app.i0_2 networkReceiver;
    /**
     * Tracks whether networkReceiver is registered now, so onStart never registers it twice and
     * onStop only unregisters what was registered.
     */
    public boolean receiverRegistered = false;
    public View rootView;
    public String pendingPin = "",lastResult="";
    public boolean autoLoginEnabled = false;
    public String lastPhoneNumber = "";
    public int timeoutSeconds = 30;
    public String networkMessage="";
    public ImageView networkProgressWheel;
    public RelativeLayout networkView,networkButtonView;
    /**
     * Tries settings screens from most to least specific: network operator, then wireless, then
     * the general settings page. Each intent is first checked with resolveActivity. A failing
     * startActivity is logged and the next screen is tried, and the first success returns.
     */
    public static void openNetworkSettings(LoginActivity context) {
        Intent intent = new Intent(Settings.ACTION_NETWORK_OPERATOR_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            try {
                context.startActivity(intent);
                return; // Exit if successful
            } catch (Exception e) {
                Log.e("Error", "Failed to open Network Operator settings: " + e.getMessage());
            }
        }
        intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (intent.resolveActivity(context.getPackageManager()) != null) {
            try {
                context.startActivity(intent);
                return; // Exit if successful
            } catch (Exception e) {
                Log.e("Error", "Failed to open Wireless settings: " + e.getMessage());
            }
        }

        intent = new Intent(Settings.ACTION_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (intent.resolveActivity(context.getPackageManager()) != null) {
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                Log.e("Error", "Failed to open General settings: " + e.getMessage());
            }
        } else {
            // Reached only when even the general settings intent does not resolve; nothing is
            // opened in that case.
            Log.e("Error", "No Activity found to handle General settings intent");
        }
    }
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the fragment manager adds rootView to the container itself.
        rootView=inflater.inflate(Layout.fragment_login, container, false);
        activity=(LoginActivity)getActivity();

        appContext=activity.getApplicationContext();
        prefs=new AppPreferences(appContext);

        // loadingItems lives in the activity layout, not in this fragment's view, so it is looked
        // up on the activity.
        loadingItems=activity.findViewById(ViewIds.loadingItems);
        userInitials=rootView.findViewById(ViewIds.userInitials);
        userNameText=rootView.findViewById(ViewIds.userName);
        loggedInView=rootView.findViewById(ViewIds.inView);
        EditText emailEditText = rootView.findViewById(ViewIds.emailEditText);
        forgotPasswordButton=rootView.findViewById(ViewIds.btnForgotPassword);
        loginButton=rootView.findViewById(ViewIds.btnLogin);
        registerButton=rootView.findViewById(ViewIds.btnRegister);
        wrongPinView=rootView.findViewById(ViewIds.wrongView);

        // Initialize code input fields
        codeEditTexts = new EditText[4];
        codeEditTexts[0] = rootView.findViewById(ViewIds.codeEditText1);
        codeEditTexts[1] = rootView.findViewById(ViewIds.codeEditText2);
        codeEditTexts[2] = rootView.findViewById(ViewIds.codeEditText3);
        codeEditTexts[3] = rootView.findViewById(ViewIds.codeEditText4);

        // Setup text watchers for code input
        for (int i = 0; i < codeEditTexts.length; i++) {
            EditText currentEditText = codeEditTexts[i];
            EditText nextEditText = (i < codeEditTexts.length - 1) ? codeEditTexts[i + 1] : null;
            EditText previousEditText = (i > 0) ? codeEditTexts[i - 1] : null;

            currentEditText.setEnabled(i == 0);

            currentEditText.addTextChangedListener(new PinTextWatcher(this, nextEditText));
            currentEditText.setOnKeyListener(new EditTextBackspaceListener(currentEditText, previousEditText));
        }

        // The greeting panel appears only when a user name is stored; the initials come from that
        // name and the greeting from the stored first name.
        if(!StringUtils.isEmpty(prefs.getUserName())){
            loggedInView.setVisibility(View.VISIBLE);

            userInitials.setText(GeneralCommands.getInitials(prefs.getUserName()));

            userNameText.setText(appContext.getResources().getString(StringIds.hiname,prefs.prefs.getString("UserFirstName")));
        }else {
            loggedInView.setVisibility(View.GONE);
        }

        networkView=loadingItems.findViewById(ViewIds.networkView);
        networkButtonView=loadingItems.findViewById(ViewIds.btnNetwork);
        networkProgressWheel=loadingItems.findViewById(ViewIds.progressWheelNetwork);

        phoneNumberEdit = rootView.findViewById(ViewIds.phoneNumberEditText);
        phoneNumberEdit.setText(prefs.getUserPhoneNumber());
        // Caps the phone field at 10 characters; spaces typed in still count toward the cap,
        // though attemptLogin strips them later.
        phoneNumberEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(10) });
        loadingItems=activity.findViewById(ViewIds.loadingItems);

        forgotPasswordButton.setOnClickListener(new ActionClickListener2(this,17));



        // Any exception during Remote Config setup is caught and ignored, so the rest of the view
        // setup still runs.
        try {
            // The Remote Config instance is taken from the target of a TaskDispatcher built with
            // mode 11.
            TaskDispatcher callWeb = new TaskDispatcher(11,(byte)0);
            authClient = (FirebaseRemoteConfig) callWeb.target;
            // Passing the activity scopes the completion listener to it, so the Tasks API drops
            // the listener when the activity stops.
            authClient.fetchAndActivate().addOnCompleteListener(activity, new ResultDispatcher(this,24));
            // An earlier registration is removed before a new one is added, so this fragment holds
            // at most one live config-update listener.
            if (configUpdateRegistration != null) {
                configUpdateRegistration.remove();
            }
            configUpdateRegistration = authClient.addOnConfigUpdateListener(new ConfigUpdateListener(this,5));

        }catch (Exception exception){

        }



        loginButton.setOnClickListener(new SwitchClickListener(this,4));
        registerButton.setOnClickListener(new ActionClickListener2(this,18));
        // The receiver is only created here; onStart registers it.
        networkReceiver = new androidx.appcompat.app.i0_2(this,3);


        networkButtonView.setOnClickListener(new ActionClickListener2(this,19));


        prefs.prefs=new PrefsStore(prefs.context, Context.MODE_PRIVATE);

        // Biometric setup runs only when the stored fingerprint flag is on. The canAuthenticate
        // result picks the branch: 0 shows the prompt, 11 sends the user to enrollment, and any
        // other value only shows a short not-supported toast.
        if(prefs.prefs.getBoolean("UserFingerprintEnabled")){
            switch (BiometricManager.from(activity).canAuthenticate(15)) {
                case 0:
                    // Set up fingerprint authentication
                    Executor executor = ContextCompat.getMainExecutor(activity);
                    // The prompt is tied to this fragment, and the main executor makes
                    // FingerprintCallback run on the main thread for success, error and failure
                    // events.
                    BiometricPrompt biometricPrompt = new BiometricPrompt(this,executor, new FingerprintCallback(this,0));

                    BiometricPrompt.PromptInfo.Builder biometricPromptInfo = new BiometricPrompt.PromptInfo.Builder();
                    biometricPromptInfo.setTitle(appContext.getResources().getString(StringIds.loginwithfingerprint));
                    biometricPromptInfo.setSubtitle(appContext.getResources().getString(StringIds.touchfingerprinttoauthenticate));
                    biometricPromptInfo.setNegativeButtonText(appContext.getResources().getString(StringIds.cancel)); // Allow user to cancel

                    // Show the biometric prompt
                    biometricPrompt.authenticate( biometricPromptInfo.build());
                    break;
                case 11:
                    // No fingerprint enrolled yet: send the user to enrollment
                    Toast.makeText(activity, appContext.getResources().getString(StringIds.fingeprintnotsetup), Toast.LENGTH_LONG).show();


                    // Enrollment is asked for the same authenticator value, 15, that
                    // canAuthenticate was checked with.
                    Intent enrollIntent = new Intent(Settings.ACTION_BIOMETRIC_ENROLL);
                    enrollIntent.putExtra(Settings.EXTRA_BIOMETRIC_AUTHENTICATORS_ALLOWED,
                            15);
                    // If no activity handles enrollment, the stack trace is printed and the view
                    // is still returned without biometrics.
                    try {
                        startActivity(enrollIntent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    Toast.makeText(activity, appContext.getResources().getString(StringIds.fingeprintnotsupported),Toast.LENGTH_SHORT).show();
                    break;
            }
        }


        return rootView;
    }
    @Override
    public void onDestroyView() {
        // Removing the registration stops config updates from reaching a fragment whose views are
        // gone; nulling it lets the next onCreateView start fresh.
        if (configUpdateRegistration != null) {
            configUpdateRegistration.remove();
            configUpdateRegistration = null;
        }
        super.onDestroyView();
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible();


    }


    @Override
    public final void onStart() {
        super.onStart();
        // Register network receiver when fragment starts
        if (!receiverRegistered && getContext() != null) {
            try {
                IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
                getContext().registerReceiver(networkReceiver, filter);
                receiverRegistered = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Unregister network receiver when fragment stops
        if (receiverRegistered && getContext() != null) {
            // Unregistering a receiver that is not registered throws IllegalArgumentException,
            // which the flag avoids; if unregister still fails, the flag stays true.
            try {
                getContext().unregisterReceiver(networkReceiver);
                receiverRegistered = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    public final void attemptLogin(String pin) {
        // Whitespace is removed, so for example "12 34 56" becomes "123456" before any check or
        // save.
        String phoneNumber=phoneNumberEdit.getText().toString().replaceAll("\\s+", "");

        GeneralCommands.isDemoLogin(phoneNumber,pin);
        // A PIN shorter than four characters stops here with a toast; nothing is sent or saved.
        if(pin.length()<4){
            Toast.makeText(activity, appContext.getResources().getString(StringIds.enterpin),Toast.LENGTH_SHORT).show();
            return;
        }
        // getCurrentFocus() can be null, and this first keyboard hide is then skipped.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        AccountController accountController=new AccountController();
        // Hide the keyboard again; fails silently when nothing has focus
        try {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The controller gets the activity and loading views before either login call below.
        accountController.bindViews(activity,loadingItems);


        // A demo login goes straight to the controller without checking the stored password or
        // saving the phone number.
        if(GeneralCommands.isDemoLogin(phoneNumberEdit.getText().toString().replaceAll("\\s+", ""),pin)){
            GeneralCommands.logEvent(activity,"click_login","click_login");
            wrongPinView.setVisibility(View.GONE);

            accountController.login(phoneNumberEdit.getText().toString().replaceAll("\\s+", ""),pin);

            return;
        }else {
            // An empty stored password means no activated account. The user is then sent to
            // ActivateAccountActivity with start_from set to "splash" instead of logging in.
            if(prefs.getUserPassword().equals("")){
                Toast.makeText(appContext,appContext.getResources().getString(StringIds.registrationneeded),Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(activity, ActivateAccountActivity.class);

                intent.putExtra("start_from", "splash");

                GeneralCommands.startActivityWithTransition(activity, intent,true);
                return;
            }

            // The phone number is saved before the PIN comparison, so it is kept even when the PIN
            // is wrong.
            prefs.setUserPhoneNumber(phoneNumberEdit.getText().toString().replaceAll("\\s+", ""));

            // The PIN must equal the stored password exactly; a mismatch only shows the wrong-PIN
            // view.
            if(pin.equals(prefs.getUserPassword())){
                GeneralCommands.logEvent(activity,"click_login","click_login");
                wrongPinView.setVisibility(View.GONE);

                accountController.login(phoneNumberEdit.getText().toString().replaceAll("\\s+", ""),pin);
            }else {
                wrongPinView.setVisibility(View.VISIBLE);
            }
        }

    }
}
