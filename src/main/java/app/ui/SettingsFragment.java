/*
 * Builds the settings screen. It inflates the layout, stores the host SettingsActivity and its
 * application context in static fields, and colours the notification button according to whether
 * the app's notifications are enabled. The language button gets a SwitchClickListener, and the
 * notification button gets a NotificationSettingsClickListener that receives the same enabled
 * flag. A "view_page" event is logged when the fragment is shown.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import app.core.Layout;
import app.core.ResourceIds;
import app.core.StringIds;
import app.core.ViewIds;

import com.bramelia.app.GeneralCommands;
import com.bramelia.app.SettingsActivity;
import com.bramelia.app.font.FirmaTextView;

public class SettingsFragment extends Fragment {

    public View rootView;

    public static SettingsActivity settingsActivity;
    public static Context appContext;

    public RelativeLayout notificationButton;
    public FirmaTextView notificationText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(Layout.fragment_settings, container, false);

        // The host must be a SettingsActivity, or the cast throws. These statics are shared by
        // every instance and hold the most recent values.
        settingsActivity = (SettingsActivity) getActivity();
        appContext = settingsActivity.getApplicationContext();

        PreferenceManager.getDefaultSharedPreferences(appContext);

        RelativeLayout loadingItems = rootView.findViewById(ViewIds.loadingItems);
        // Notification state is read once here, so the button's colour and text reflect the state
        // at view creation until the view is rebuilt.
        boolean notificationEnabled = androidx.core.app.NotificationManagerCompat.from(settingsActivity).areNotificationsEnabled();


        notificationButton = rootView.findViewById(ViewIds.btnNotifications);
        notificationText = rootView.findViewById(ViewIds.notificationText);
        RelativeLayout languageButton = rootView.findViewById(ViewIds.btnLanguage);

        languageButton.setOnClickListener(new SwitchClickListener(this, 13));

        if (!notificationEnabled ) {
            notificationButton.setBackgroundResource(ResourceIds.rounded_list_button_orange);
            notificationText.setText(appContext.getResources().getString(StringIds.turnon));
        }else{
            notificationButton.setBackgroundResource(ResourceIds.rounded_list_button_green);
            notificationText.setText(appContext.getResources().getString(StringIds.turnedon));
        }
        notificationButton.setOnClickListener(new NotificationSettingsClickListener(notificationEnabled));

        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser){
        super.setUserVisibleHint(isVisibleToUser);

        //run analytics event only when fragment becomes visible
        if( (this.isVisible()) && isVisibleToUser){
            GeneralCommands.logEvent(settingsActivity, "view_page", "view_page");
        }
    }

}
