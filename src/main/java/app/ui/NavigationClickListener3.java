/*
 * Routes clicks on a help screen's buttons: each listener is built with a mode, and onClick either
 * goes back or swaps the main_fragment container for a new page. Every page change replaces the
 * current fragment and is added to the back stack, so pressing back returns to the screen that
 * owns the listener. The owning fragment is used only to reach its activity, which must still be
 * attached when the click arrives.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import app.core.ViewIds;

public final class NavigationClickListener3 implements View.OnClickListener {
    /**
     * Selects the action: 0 goes back, 1 to 6 each open one page, and every other value, including
     * negatives, opens the FAQ page.
     */
    public final int mode;
    public final SupportFragment owner;




    public NavigationClickListener3(SupportFragment fragment, int mode) {
        this.mode = mode;
        this.owner = fragment;
    }



    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                // Hands off to the activity's back handling, which pops the top back-stack entry
                // when there is one.
                owner.requireActivity().onBackPressed();
                return;
            case 1: {
                // requireActivity throws IllegalStateException if the fragment has been detached
                // by the time of the click.
                FragmentManager manager = owner.requireActivity().getSupportFragmentManager();
                // replace removes whatever sits in main_fragment before adding the new page,
                // addToBackStack(null) records the swap without a name so back reverses it, and
                // commit schedules the change rather than running it immediately.
                androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(ViewIds.main_fragment, new PhoneUnlockFragment(), null);
                transaction.addToBackStack(null);
                transaction.commit();
                return;
            }

            case 2: {
                FragmentManager manager = owner.requireActivity().getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(ViewIds.main_fragment, new DeviceStolenFragment(), null);
                transaction.addToBackStack(null);
                transaction.commit();
                return;
            }

            case 3: {
                FragmentManager manager = owner.requireActivity().getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(ViewIds.main_fragment, new ReplacementProcessFragment(), null);
                transaction.addToBackStack(null);
                transaction.commit();
                return;
            }

            case 4: {
                FragmentManager manager = owner.requireActivity().getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(ViewIds.main_fragment, new ReturnsFragment(), null);
                transaction.addToBackStack(null);
                transaction.commit();
                return;
            }

            case 5: {
                FragmentManager manager = owner.requireActivity().getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(ViewIds.main_fragment, new RecoveryProcessFragment(), null);
                transaction.addToBackStack(null);
                transaction.commit();
                return;
            }

            case 6: {
                FragmentManager manager = owner.requireActivity().getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(ViewIds.main_fragment, new ServiceCenterFragment(), null);
                transaction.addToBackStack(null);
                transaction.commit();
                return;
            }

            default: {
                // A new page instance is created on each click, so tapping twice adds two
                // back-stack entries.
                FragmentManager manager = owner.requireActivity().getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(ViewIds.main_fragment, new FaqsFragment2(), null);
                transaction.addToBackStack(null);
                transaction.commit();
                return;
            }
        }
    }



}
