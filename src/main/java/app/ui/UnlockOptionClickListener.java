/*
 * Handles PhoneUnlockFragment's three option buttons by action code. Action 0 logs an event and
 * calls MainActivity.shareViaWhatsApp with the hello string. Action 1 swaps in
 * ReplacementProcessFragment, and any other value swaps in ServiceCenterFragment.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.core.StringIds;
import app.core.ViewIds;

import com.bramelia.app.GeneralCommands;
import com.bramelia.app.MainActivity;

public final class UnlockOptionClickListener implements View.OnClickListener {

    public final int action;
    public final PhoneUnlockFragment owner;

    public UnlockOptionClickListener(PhoneUnlockFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {

            case 0: {
                PhoneUnlockFragment fragment = owner;
                // getContext returns null once the fragment is detached, and the getResources call
                // below would then throw a NullPointerException.
                GeneralCommands.logEvent(fragment.getContext(), "click_whatsapp_button_phone_unlock", "click_whatsapp_button_phone_unlock");
                MainActivity.shareViaWhatsApp(fragment.getContext().getResources().getString(StringIds.hello));
                break;
            }

            case 1: {
                FragmentManager fragmentManager = owner.requireActivity().getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // replace removes whatever occupies main_fragment, and addToBackStack lets Back
                // bring this screen back. commit runs asynchronously and throws
                // IllegalStateException after the activity has saved its state.
                fragmentTransaction.replace(ViewIds.main_fragment, new ReplacementProcessFragment(), null);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
                break;
            }

            default: {
                FragmentManager fragmentManager = owner.requireActivity().getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(ViewIds.main_fragment, new ServiceCenterFragment(), null);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
                break;
            }
        }
    }
}
