/*
 * Shows the OTP channel picker. onCreateView inflates the layout, keeps each row, icon, check mark
 * and label in a public field, and gives each row and the continue button a ChannelOptionListener
 * that reads and restyles those same fields. updateChannelVisibility decides which rows appear,
 * using stored flags and the user's channel list. The activity, application context and
 * preferences live in static fields that the listener reads, and a Firebase Remote Config fetch
 * and update listener are started at the end of view creation.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.bramelia.app.ChooseOTPActivity;
import com.bramelia.app.GeneralCommands;
import com.bramelia.app.font.FirmaTextView;
import com.bramelia.app.prefs.AppPreferences;

import com.google.firebase.remoteconfig.ConfigUpdateListenerRegistration;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import app.core.Layout;
import app.core.PrefsStore;
import app.core.ConfigUpdateListener;
import app.core.StringIds;
import app.core.ViewIds;
import app.multi.MultiTypeDispatcher;

import java.util.Arrays;

public class ChooseOtpFragment extends Fragment {

    public View rootView;
    public RelativeLayout loadingLayout, continueButton, knoxContent, smsContent, whatsAppContent, whatsAppContainer, knoxContainer, smsContainer;
    public static ChooseOTPActivity activity;
    public static Context appContext;
    public ImageView iconWhatsApp, iconKnox, iconSms, chkWhatsApp, chkKnox, chkSms;
    public FirmaTextView whatsAppDesc, knoxDesc, smsDesc, whatsAppExtraText;
    public boolean done, firstRun = true, active = true;
    /**
     * Starts as "whatsapp", so the continue check passes without a tap until something sets this
     * to "".
     */
    public String selectedChannel = "whatsapp";
    public FirebaseRemoteConfig task;
    public boolean knoxOtpEnabled, smsOtpEnabled, whatsAppOtpEnabled;
    public static AppPreferences prefs;
    /**
     * Set in onCreateView and removed in onDestroyView, which ties config update delivery to the
     * view's lifetime.
     */
    private ConfigUpdateListenerRegistration configRegistration;

    public ChooseOtpFragment() {
    }

    @Override
    public void onDestroyView() {
        if (configRegistration != null) {
            configRegistration.remove();
            // Nulling the registration makes a repeated onDestroyView skip the remove call.
            configRegistration = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // The static field is cleared only while it still points at this fragment's activity, so a
        // newer instance that already stored its own activity keeps it.
        if (activity == getActivity()) {
            activity = null;
        }
        super.onDestroy();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(Layout.fragment_choose_otp, container, false);
        activity = (ChooseOTPActivity) getActivity();
        // appContext and prefs are static, so each new instance overwrites the values earlier
        // instances set.
        appContext = activity.getApplicationContext();
        prefs = new AppPreferences(appContext);

        loadingLayout = rootView.findViewById(ViewIds.loadingItems);
        iconWhatsApp = rootView.findViewById(ViewIds.iconWhatsApp);
        iconKnox = rootView.findViewById(ViewIds.iconKnox);
        iconSms = rootView.findViewById(ViewIds.iconSMS);
        chkKnox = rootView.findViewById(ViewIds.chkKnox);
        chkSms = rootView.findViewById(ViewIds.chkSMS);
        chkWhatsApp = rootView.findViewById(ViewIds.chkWhatsApp);
        whatsAppDesc = rootView.findViewById(ViewIds.whatsAppDesc);
        knoxDesc = rootView.findViewById(ViewIds.knoxDesc);
        smsDesc = rootView.findViewById(ViewIds.smsDesc);
        continueButton = rootView.findViewById(ViewIds.btnContinue);
        smsContent = rootView.findViewById(ViewIds.smsContent);
        knoxContent = rootView.findViewById(ViewIds.knoxContent);
        whatsAppContent = rootView.findViewById(ViewIds.whatsAppContent);
        whatsAppContainer = rootView.findViewById(ViewIds.whatsAppContainer);
        smsContainer = rootView.findViewById(ViewIds.smsContainer);
        knoxContainer = rootView.findViewById(ViewIds.knoxContainer);
        whatsAppExtraText = rootView.findViewById(ViewIds.whatsAppExtra);
        // The instructions string is formatted with the user's phone number and then parsed as
        // HTML before display.
        whatsAppExtraText.setText(Html.fromHtml(appContext.getResources().getString(StringIds.whatsappinstructions,
                prefs.getUserPhoneNumber())));
        whatsAppContent.setOnClickListener(new ChannelOptionListener(this,0));
        knoxContent.setOnClickListener(new ChannelOptionListener(this,1));
        smsContent.setOnClickListener(new ChannelOptionListener(this,2));
        // Index 3 makes this listener run the continue action instead of a row selection.
        continueButton.setOnClickListener(new ChannelOptionListener(this,3));

        // Runs before the remote config fetch, so the rows first reflect flags already stored on
        // the device.
        updateChannelVisibility();

        try {
            // If any step here throws, the exception is swallowed, configRegistration stays null
            // and the view is still returned.
            task = (FirebaseRemoteConfig) new TaskDispatcher(11, (byte) 0).target;
            task.fetchAndActivate().addOnCompleteListener(activity, new MultiTypeDispatcher(this,24));
            configRegistration = task.addOnConfigUpdateListener(new ConfigUpdateListener(this,4));
        } catch (Exception e) {

        }
        return rootView;
    }

    /**
     * Sets the visibility of the knox, sms and whatsapp rows in three passes, where each pass can
     * override the one before it.
     */
    public void updateChannelVisibility() {
        // Each flag read assigns a new PrefsStore to prefs.prefs and then calls getBoolean on it.
        if ((prefs.prefs = new PrefsStore(prefs.context, 0)).getBoolean("OTPKnoxEnabled")) {
            knoxContent.setVisibility(View.VISIBLE);
        } else {
            knoxContent.setVisibility(View.GONE);
        }
        if ((prefs.prefs = new PrefsStore(prefs.context, 0)).getBoolean("OTPSMSEnabled")) {
            smsContent.setVisibility(View.VISIBLE);
        } else {
            smsContent.setVisibility(View.GONE);
        }
        if ((prefs.prefs = new PrefsStore(prefs.context, 0)).getBoolean("OTPWhatsAppEnabled")) {
            whatsAppContent.setVisibility(View.VISIBLE);
        } else {
            whatsAppContent.setVisibility(View.GONE);
        }

        // The user's channel list overrides the flags for the knox and whatsapp rows only; the sms
        // row keeps what its flag decided. An empty list keeps whatsapp visible.
        String[] userChannels = prefs.getUserChannels();
        boolean containsDevice = Arrays.asList(userChannels).contains("device");
        boolean containsWhatsApp = Arrays.asList(userChannels).contains("whatsapp");

        if (containsDevice) {
            knoxContent.setVisibility(View.VISIBLE);
        } else {
            knoxContent.setVisibility(View.GONE);
        }
        if (containsWhatsApp || userChannels.length == 0) {
            whatsAppContent.setVisibility(View.VISIBLE);
        } else {
            whatsAppContent.setVisibility(View.GONE);
        }

        // When all three flags are false, every row is shown whatever the earlier passes set.
        // Example: all flags false and an empty channel list give knox GONE and whatsapp VISIBLE
        // after the list pass, then all three VISIBLE here.
        if (!(prefs.prefs = new PrefsStore(prefs.context, 0)).getBoolean("OTPKnoxEnabled")
                && !(prefs.prefs = new PrefsStore(prefs.context, 0)).getBoolean("OTPSMSEnabled")
                && !(prefs.prefs = new PrefsStore(prefs.context, 0)).getBoolean("OTPWhatsAppEnabled")) {
            knoxContent.setVisibility(View.VISIBLE);
            smsContent.setVisibility(View.VISIBLE);
            whatsAppContent.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        // Logs the page view only when the fragment is already visible and the hint turns on.
        if (isVisible() && visible) {
            GeneralCommands.logEvent(activity, "view_page", "view_page");
        }
    }
}
