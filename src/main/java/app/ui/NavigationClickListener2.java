/*
 * Routes taps on the replacement process screen. Action 0 logs an event and shares a greeting
 * string through WhatsApp. Action 1 swaps the `main_fragment` container to a
 * `DeviceStolenFragment`, and any other action swaps it to a `PhoneUnlockFragment`. Both swaps are
 * added to the back stack, so Back returns to the replacement screen.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import app.core.StringIds;
import app.core.ViewIds;

import com.bramelia.app.GeneralCommands;
import com.bramelia.app.MainActivity;

public final class NavigationClickListener2 implements View.OnClickListener {

    public final ReplacementProcessFragment owner;
    /**
     * 0 means share, 1 means the stolen-device screen, and any other value means the phone unlock
     * screen.
     */
    public final int action;

    public NavigationClickListener2(final ReplacementProcessFragment owner, final int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                GeneralCommands.logEvent(owner.getContext(), "click_whatsapp_button_replacement", "click_whatsapp_button_replacement");
                // The greeting is read from resources at click time, so it follows the current
                // locale.
                MainActivity.shareViaWhatsApp(owner.getContext().getResources().getString(StringIds.hello));
                break;
            case 1:
                // `requireActivity` throws an `IllegalStateException` if the fragment is not
                // attached when the tap arrives.
                FragmentManager fragmentManager1 = owner.requireActivity().getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager1.beginTransaction();
                DeviceStolenFragment newFrag = new DeviceStolenFragment();
                fragmentTransaction.replace(ViewIds.main_fragment, newFrag, null);
                // A null back-stack name means this entry can only be popped in order, not by
                // name.
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
                break;
            default:
                FragmentManager fragmentManager2 = owner.requireActivity().getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction fragmentTransaction2 = fragmentManager2.beginTransaction();
                PhoneUnlockFragment newFrag2 = new PhoneUnlockFragment();
                fragmentTransaction2.replace(ViewIds.main_fragment, newFrag2, null);
                fragmentTransaction2.addToBackStack(null);
                fragmentTransaction2.commit();

        }
    }
}
