/*
 * Handles clicks for several buttons on the device-stolen screen, with the action chosen by an
 * integer kind fixed at construction. Kind 0 logs an analytics event and shares a localized
 * message through WhatsApp. Kind 1 swaps the main fragment container to the replacement-process
 * screen, and any other kind swaps it to the recovery-process screen.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.core.StringIds;
import app.core.ViewIds;

import com.bramelia.app.GeneralCommands;
import com.bramelia.app.MainActivity;

public final class ButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final DeviceStolenFragment owner;

    public ButtonClickListener(DeviceStolenFragment deviceStolenFragment, int i) {
        this.kind = i;
        this.owner = deviceStolenFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DeviceStolenFragment deviceStolenFragment = this.owner;
                GeneralCommands.logEvent(deviceStolenFragment.getContext(), "click_whatsapp_button_device_stolen", "click_whatsapp_button_device_stolen");
                // The message text comes from the owner's resources, and the share itself goes
                // through a static call on MainActivity.
                MainActivity.shareViaWhatsApp(deviceStolenFragment.getContext().getResources().getString(StringIds.hello));
                return;
            case 1:
                // requireActivity throws if the fragment is no longer attached, so a click that
                // arrives after detach fails here.
                FragmentManager supportFragmentManager = this.owner.requireActivity().getSupportFragmentManager();
                FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                transaction.replace(ViewIds.main_fragment, new ReplacementProcessFragment(), null);
                // Recording the replace on the back stack lets Back return to the device-stolen
                // screen instead of leaving it.
                transaction.addToBackStack(null);
                transaction.commit();
                return;
            // Every kind other than 0 and 1 lands here, so an unexpected kind still opens the
            // recovery screen.
            default:
                FragmentManager supportFragmentManager2 = this.owner.requireActivity().getSupportFragmentManager();
                FragmentTransaction transaction2 = supportFragmentManager2.beginTransaction();
                transaction2.replace(ViewIds.main_fragment, new RecoveryProcessFragment(), null);
                transaction2.addToBackStack(null);
                transaction2.commit();
                return;
        }
    }
}
