/*
 * Logs an analytics event on each toggle of the location switch. Only turning it on also calls
 * PermissionsFragment.checkLocationPermission(); turning it off only logs.
 */
package app.ui;

import android.widget.CompoundButton;

import com.bramelia.app.GeneralCommands;

public final class LocationSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        if (z) {
            GeneralCommands.logEvent(PermissionsFragment.activity, "click_turn_on_location_permission", "click_turn_on_location_permission");
            PermissionsFragment.checkLocationPermission();
            return;
        }
        GeneralCommands.logEvent(PermissionsFragment.activity, "click_turn_off_location_permission", "click_turn_off_location_permission");
    }
}
