/*
 * Handles taps on the returns screen. Kind 0 logs an event and shares a localized greeting through
 * WhatsApp. The other kinds swap the activity's main container to a follow-up screen and push that
 * swap onto the back stack.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bramelia.app.GeneralCommands;
import com.bramelia.app.MainActivity;

import app.core.StringIds;
import app.core.ViewIds;

/**
 * Click listener of {@link ReturnsFragment}: opens WhatsApp or one of the follow-up screens.
 */
public final class FragmentNavClickListener implements View.OnClickListener {

    /**
     * 0 shares a greeting, 1 opens the stolen-device screen, and any other value opens the
     * replacement screen.
     */
    public final int kind;
    public final ReturnsFragment owner;

    public FragmentNavClickListener(ReturnsFragment owner, int renamedConst) {
        this.kind = renamedConst;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                GeneralCommands.logEvent(owner.getContext(), "click_whatsapp_button_returns", "click_whatsapp_button_returns");
                MainActivity.shareViaWhatsApp(owner.getContext().getResources().getString(StringIds.hello));
                return;
            }
            case 1: {
                // Uses the host activity's manager, not the fragment's child manager, so the whole
                // main_fragment container changes; requireActivity throws if the fragment is
                // detached.
                FragmentManager supportFragmentManager = owner.requireActivity().getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction backStackRecord = supportFragmentManager.beginTransaction();
                backStackRecord.replace(ViewIds.main_fragment, new DeviceStolenFragment(), null);
                // Recording the transaction lets the back button restore the returns screen; the
                // back taps on the follow-up screens pop this same entry.
                backStackRecord.addToBackStack(null);
                backStackRecord.commit();
                return;
            }
            default: {
                FragmentManager supportFragmentManager = owner.requireActivity().getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction backStackRecord = supportFragmentManager.beginTransaction();
                backStackRecord.replace(ViewIds.main_fragment, new ReplacementProcessFragment(), null);
                backStackRecord.addToBackStack(null);
                backStackRecord.commit();
                return;
            }
        }
    }
}
