/*
 * Builds the support hub screen. It inflates the layout, looks up each entry button and its ripple
 * wrapper, shows or hides entries from a JSON config held in preferences, and attaches click
 * listeners that carry an index. Back uses NavigationClickListener3 with index 0 and the seven
 * entries use 1 to 7, while WhatsApp and live chat use ResourcesClickListener with 0 and 1.
 * onCreateView also overwrites the static activity and prefs fields, which setUserVisibleHint
 * reads, so those statics reflect the most recently created instance.
 */
package app.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import app.core.Layout;
import app.core.ViewIds;

import com.bramelia.app.GeneralCommands;
import com.bramelia.app.MainActivity;
import com.bramelia.app.prefs.AppPreferences;
import com.balysv.materialripple.MaterialRippleLayout;

import org.json.JSONObject;

public class SupportFragment extends Fragment {
    /**
     * Static and shared by all instances; onCreateView reassigns it each time a view is created.
     */
    public static AppPreferences prefs;
    public static androidx.fragment.app.FragmentActivity activity;
    public View rootView;
    public RelativeLayout btnCommonIssues;
    public RelativeLayout btnDeviceStolen;
    public RelativeLayout btnPhoneUnlock;
    public RelativeLayout btnRecovery;
    public RelativeLayout btnReplacement;
    public RelativeLayout btnReturns;
    public RelativeLayout btnServiceCenter;
    public LinearLayout btnWhatsapp;
    public LinearLayout btnLiveChat;
    public MaterialRippleLayout phoneUnlockRipple, deviceStolenRipple, replacementRipple,
            returnsRipple, recoveryProcessRipple, serviceCenterRipple, commonAppIssuesRipple;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(Layout.fragment_resources, viewGroup, false);
        this.rootView = inflate;
        // setUserVisibleHint reads this static activity when it logs the page view.
        activity = getActivity();
        prefs = new AppPreferences(activity.getApplicationContext());
        RelativeLayout loadingLayout = (RelativeLayout) this.rootView.findViewById(ViewIds.loadingItems);
        this.btnPhoneUnlock = (RelativeLayout) this.rootView.findViewById(ViewIds.btnPhoneUnlock);
        this.btnDeviceStolen = (RelativeLayout) this.rootView.findViewById(ViewIds.btnDeviceStolen);
        this.btnReplacement = (RelativeLayout) this.rootView.findViewById(ViewIds.btnReplacement);
        this.btnReturns = (RelativeLayout) this.rootView.findViewById(ViewIds.btnReturns);
        this.btnRecovery = (RelativeLayout) this.rootView.findViewById(ViewIds.btnRecovery);
        this.btnServiceCenter = (RelativeLayout) this.rootView.findViewById(ViewIds.btnServiceCenter);
        this.btnCommonIssues = (RelativeLayout) this.rootView.findViewById(ViewIds.btnCommonIssues);
        this.btnWhatsapp = (LinearLayout) this.rootView.findViewById(ViewIds.btnWhatsApp);
        this.btnLiveChat = (LinearLayout) this.rootView.findViewById(ViewIds.btnLiveChat);
        // The integer is the listener's selector: WhatsApp gets 0 and live chat gets 1.
        this.btnWhatsapp.setOnClickListener(new ResourcesClickListener(this, 0));
        this.btnLiveChat.setOnClickListener(new ResourcesClickListener(this, 1));
        this.phoneUnlockRipple = (MaterialRippleLayout) this.rootView.findViewById(ViewIds.phoneUnlockRips);
        this.deviceStolenRipple = (MaterialRippleLayout) this.rootView.findViewById(ViewIds.deviceStolenRips);
        this.replacementRipple = (MaterialRippleLayout) this.rootView.findViewById(ViewIds.replacementProcessRips);
        this.returnsRipple = (MaterialRippleLayout) this.rootView.findViewById(ViewIds.returnsRips);
        this.recoveryProcessRipple = (MaterialRippleLayout) this.rootView.findViewById(ViewIds.recoveryProcessRips);
        this.serviceCenterRipple = (MaterialRippleLayout) this.rootView.findViewById(ViewIds.serviceCenterRips);
        this.commonAppIssuesRipple = (MaterialRippleLayout) this.rootView.findViewById(ViewIds.commonAppIssuesRips);
        ((RelativeLayout) this.rootView.findViewById(ViewIds.btnBack)).setOnClickListener(new NavigationClickListener3(this, 0));
        // Only the support entries enabled in the stored page config are shown
        try {
            // A missing key defaults to false, so each entry is hidden with GONE (8) unless the
            // config sets it true. For example, {"returns":true} shows only the returns entry.
            JSONObject supportPageConfigs = prefs.getSupportPageConfigs();
            this.phoneUnlockRipple.setVisibility(supportPageConfigs.optBoolean("phone_unlock", false) ? 0 : 8);
            this.deviceStolenRipple.setVisibility(supportPageConfigs.optBoolean("device_stolen", false) ? 0 : 8);
            this.replacementRipple.setVisibility(supportPageConfigs.optBoolean("replacement", false) ? 0 : 8);
            this.returnsRipple.setVisibility(supportPageConfigs.optBoolean("returns", false) ? 0 : 8);
            this.recoveryProcessRipple.setVisibility(supportPageConfigs.optBoolean("recovery", false) ? 0 : 8);
            this.serviceCenterRipple.setVisibility(supportPageConfigs.optBoolean("service_center", false) ? 0 : 8);
            this.commonAppIssuesRipple.setVisibility(supportPageConfigs.optBoolean("common_app_issues", false) ? 0 : 8);
        } catch (Exception e) {
            // After a failure, the entries already processed keep their new visibility and the
            // rest keep the visibility set in the layout.
            Log.e("ZeSupport", "Invalid JSON config: " + e.getMessage(), e);
        }
        // Listeners go on the inner buttons whatever their visibility; a hidden entry just cannot
        // be tapped.
        this.btnPhoneUnlock.setOnClickListener(new NavigationClickListener3(this, 1));
        this.btnDeviceStolen.setOnClickListener(new NavigationClickListener3(this, 2));
        this.btnReplacement.setOnClickListener(new NavigationClickListener3(this, 3));
        this.btnReturns.setOnClickListener(new NavigationClickListener3(this, 4));
        this.btnRecovery.setOnClickListener(new NavigationClickListener3(this, 5));
        this.btnServiceCenter.setOnClickListener(new NavigationClickListener3(this, 6));
        this.btnCommonIssues.setOnClickListener(new NavigationClickListener3(this, 7));
        return this.rootView;
    }

    @Override
    public final void setUserVisibleHint(boolean z) {
        super.setUserVisibleHint(z);
        // The view is logged only when the fragment is actually shown and also marked
        // user-visible, so a hint set while the view is not shown logs nothing.
        if (isVisible() && z) {
            GeneralCommands.logEvent(activity, "view_page", "view_page");
        }
    }
}
