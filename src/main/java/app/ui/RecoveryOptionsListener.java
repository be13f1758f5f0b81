/*
 * Click handler for the recovery screen's three options, chosen by mode. Mode 0 logs an event and
 * shares the localized hello text via WhatsApp. Mode 1 opens the replacement-process screen, and
 * any other mode opens the service-centre screen.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.core.StringIds;
import app.core.ViewIds;

import com.bramelia.app.GeneralCommands;
import com.bramelia.app.MainActivity;

public final class RecoveryOptionsListener implements View.OnClickListener {
    public RecoveryOptionsListener(RecoveryProcessFragment recoveryProcessFragment, int mode) {
        this.mode = mode;
        this.fragment = recoveryProcessFragment;
    }
    public final int mode;

    public final RecoveryProcessFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                androidx.fragment.app.Fragment fragment = this.fragment;
                GeneralCommands.logEvent(fragment.getContext(), "click_whatsapp_button_recovery",
                        "click_whatsapp_button_recovery");
                // shareViaWhatsApp is a static call on MainActivity and receives the localized
                // hello string.
                MainActivity.shareViaWhatsApp(fragment.getContext().getResources().getString(StringIds.hello));
                return;
            }
            case 1: {
                FragmentManager supportFragmentManager = this.fragment.requireActivity().getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction backStackRecord = supportFragmentManager.beginTransaction();
                // replace swaps whatever fragment sits in main_fragment, and addToBackStack(null)
                // lets back return to the recovery screen; commit schedules the change rather than
                // running it at once.
                backStackRecord.replace(ViewIds.main_fragment, new ReplacementProcessFragment(), null);
                backStackRecord.addToBackStack(null);
                backStackRecord.commit();
                return;
            }
            default: {
                // This is the same transaction as mode 1 with a ServiceCenterFragment;
                // requireActivity throws if the fragment is no longer attached.
                FragmentManager supportFragmentManager = this.fragment.requireActivity().getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction backStackRecord = supportFragmentManager.beginTransaction();
                backStackRecord.replace(ViewIds.main_fragment, new ServiceCenterFragment(), null);
                backStackRecord.addToBackStack(null);
                backStackRecord.commit();
                return;
            }
        }
    }
}
