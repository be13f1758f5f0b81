/*
 * Handles three taps on the service centre screen, chosen by kind: 0 logs an event and passes the
 * localized hello string to MainActivity's sharing call, 1 swaps in ReplacementProcessFragment,
 * and any other value swaps in ReturnsFragment. Both swaps replace whatever occupies the
 * main_fragment container and push the change onto the back stack.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bramelia.app.GeneralCommands;
import com.bramelia.app.MainActivity;

import app.core.StringIds;
import app.core.ViewIds;

public final class NavigationClickListener implements View.OnClickListener {
    // Selects which button of the service centre screen this listener serves
    public final int kind;
    public final ServiceCenterFragment owner;

    public NavigationClickListener(ServiceCenterFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                Fragment fragment = owner;
                // The fragment must be attached here, since its context is read both for logging
                // and for the string resource.
                Context context = fragment.getContext();
                GeneralCommands.logEvent(context, "click_whatsapp_button_service_centre", "click_whatsapp_button_service_centre");
                MainActivity.shareViaWhatsApp(fragment.getContext().getResources().getString(StringIds.hello));
                return;
            case 1:
                // requireActivity() throws IllegalStateException if the fragment is not attached
                // to an activity.
                FragmentManager supportFragmentManager = owner.requireActivity().getSupportFragmentManager();
                supportFragmentManager.getClass();
                androidx.fragment.app.FragmentTransaction backStackRecord = supportFragmentManager.beginTransaction();
                backStackRecord.replace(ViewIds.main_fragment, new ReplacementProcessFragment(), null);
                // addToBackStack lets Back return to the service centre screen, and commit()
                // schedules the transaction rather than running it at once.
                backStackRecord.addToBackStack(null);
                backStackRecord.commit();
                return;
            default:
                FragmentManager supportFragmentManager2 = owner.requireActivity().getSupportFragmentManager();
                supportFragmentManager2.getClass();
                androidx.fragment.app.FragmentTransaction backStackRecord2 = supportFragmentManager2.beginTransaction();
                backStackRecord2.replace(ViewIds.main_fragment, new ReturnsFragment(), null);
                backStackRecord2.addToBackStack(null);
                backStackRecord2.commit();
        }
    }
}
