/*
 * Ties HomeFragment's refresh gesture to the position of its scroll view, re-evaluated on every
 * scroll event of the view tree.
 */
package app.ui;

import android.view.ViewTreeObserver;

public final class ScrollTopListener implements ViewTreeObserver.OnScrollChangedListener {
    public ScrollTopListener(HomeFragment homeFragment) {
        this.owner = homeFragment;
    }
    public final HomeFragment owner;

    @Override
    public final void onScrollChanged() {
        // Any nonzero scrollY, even 1 pixel, disables the refresh.
        HomeFragment homeFragment = this.owner;
        // pull-to-refresh only while scrolled to the top
        homeFragment.swipeRefreshLayout.setEnabled(homeFragment.scrollView.getScrollY() == 0);
    }
}
