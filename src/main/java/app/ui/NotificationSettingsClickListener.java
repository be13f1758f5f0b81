/*
 * Click handler that logs the click and opens the system notification settings page for this app
 * when notifications are off, and shows a short toast when they are on. It reads
 * SettingsFragment's static activity and context, so those must be set before any click.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import app.core.StringIds;
import com.bramelia.app.GeneralCommands;

public final class NotificationSettingsClickListener implements View.OnClickListener {
        public final boolean enabled;

        public NotificationSettingsClickListener(boolean enabled) {
            this.enabled = enabled;
        }

        @Override
        public void onClick(View view) {
            if(!enabled){

                GeneralCommands.logEvent(SettingsFragment.settingsActivity, "click_turn_on_notifications", "click_turn_on_notifications");

                // EXTRA_APP_PACKAGE chooses which app's settings page opens; the package name is
                // taken from the settings activity.
                Intent i = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, SettingsFragment.settingsActivity.getPackageName());

                SettingsFragment.settingsActivity.startActivity(i);

            }else{

                Context appContext = SettingsFragment.appContext;
                Toast.makeText(appContext, appContext.getResources().getString(StringIds.turnedon), Toast.LENGTH_SHORT).show();
            }
        }
    }
