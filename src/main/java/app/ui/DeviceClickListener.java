/*
 * Handles a tap on one device row in the upgrade screen's device list. It restyles every row: the
 * tapped one is highlighted and the rest are reset. It then takes the device at `position` from
 * the host fragment's `upgradeDevices`, shows it, and stores it as JSON in the session
 * preferences. Finally it swaps the options layout for the devices layout and shows `message` as a
 * toast.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.core.ResourceIds;

import com.google.gson.Gson;
import com.bramelia.app.prefs.AppPreferences;
import com.balysv.materialripple.MaterialRippleLayout;

public final class DeviceClickListener implements View.OnClickListener {

    public final UpgradeFragment host;
    public final LinearLayout container;
    public final String message;
    /**
     * Index into `host.upgradeDevices`. It is fixed when the listener is built, independently of
     * the row ids compared in `onClick`.
     */
    public final int position;

    public DeviceClickListener(UpgradeFragment host, LinearLayout container, String message, int position) {
        this.host = host;
        this.container = container;
        this.message = message;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Both flags are set before any view work, so they stay set even if a later step throws.
        host.dataLoaded = true;
        UpgradeFragment.activity.isChoosing = true;

        // Highlight the clicked device and reset the others
        int clickedId = view.getId();
        // Only direct children that are a `MaterialRippleLayout` whose first child is a
        // `RelativeLayout` are restyled; any other child is skipped. Rows are matched by id, so
        // rows sharing the tapped id all turn orange.
        for (int i = 0; i < container.getChildCount(); i ++) {
            View current = container.getChildAt(i);
            if (current instanceof MaterialRippleLayout) {
                View deviceView = ((MaterialRippleLayout) current).getChildAt(0);
                if (deviceView instanceof RelativeLayout) {
                    RelativeLayout current2 = (RelativeLayout) deviceView;
                    if (current2.getId() == clickedId) {
                        current2.setBackgroundResource(ResourceIds.rounded_list_theme_orange);
                    } else {
                        current2.setBackgroundResource(ResourceIds.rounded_list_transparent_white_stroke);
                    }
                }
            }
        }
        // The highlighted row is chosen by view id, but the selected device is chosen by
        // `position`, so the two must refer to the same entry.
        host.selectedDevice = host.upgradeDevices.get(position);
        host.showSelectedDevice(host.selectedDevice);

        AppPreferences prefs = UpgradeFragment.sessionPrefs;
        // The device is serialized only after it has been assigned, so the stored JSON always
        // matches what `showSelectedDevice` just displayed.
        String json = new Gson().toJson(host.selectedDevice);
        prefs.prefs.putString("CurrentUpgradeDevicesItem", json);

        host.optionsLayout.setVisibility(View.GONE);
        host.devicesLayout.setVisibility(View.VISIBLE);

        Toast.makeText(UpgradeFragment.activity, message, Toast.LENGTH_SHORT).show();
    }
}
