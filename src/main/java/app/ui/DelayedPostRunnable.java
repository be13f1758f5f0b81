/*
 * Runnable that, when run, posts a UiTask onto the HomeFragment's root view. It passes code 24
 * when action is 0 and code 25 for any other action.
 */
package app.ui;

import app.net.UiTask;

public final class DelayedPostRunnable implements Runnable {
    public final int action;
    public final HomeFragment fragment;

    public DelayedPostRunnable(HomeFragment homeFragment, int i) {
        this.action = i;
        this.fragment = homeFragment;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                this.fragment.rootView.post(new UiTask(this,24));
                return;
            default:
                this.fragment.rootView.post(new UiTask(this,25));
                return;
        }
    }
}
