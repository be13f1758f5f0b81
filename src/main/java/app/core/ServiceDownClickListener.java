/*
 * Handles the back and close buttons of the service-down dialog: both codes log the same
 * click_service_down_back event with the asset payload built when the dialog opened, then dismiss
 * that dialog.
 */
package app.core;

import android.view.View;

import com.bramelia.app.GeneralCommands;
import com.bramelia.app.MainActivity;

import org.json.JSONObject;

import com.orhanobut.dialogplus.DialogPlus;

public final class ServiceDownClickListener implements View.OnClickListener {
    public final int action;
    /**
     * One payload object is shared by the back and close listeners of a dialog and is passed
     * unchanged with the event.
     */
    public final JSONObject params;
    public final DialogPlus dialog;

    public ServiceDownClickListener(JSONObject params, DialogPlus dialog, int action) {
        this.action = action;
        this.params = params;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                GeneralCommands.logEventWithData(MainActivity.activity, "click_service_down_back", "click_service_down_back", params);
                dialog.dismiss();
                break;
            default:

                GeneralCommands.logEventWithData(MainActivity.activity, "click_service_down_back", "click_service_down_back", params);
                dialog.dismiss();
                break;
        }
    }
}
