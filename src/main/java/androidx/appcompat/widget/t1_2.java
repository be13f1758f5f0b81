/*
 * Lets the notifications list (kind 1) or the transactions list (any other kind) start
 * pull-to-refresh only while it is scrolled fully to its top, rechecked on every scroll callback.
 */
package androidx.appcompat.widget;

import android.widget.AbsListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.NotificationsFragment;
import app.ui.TransactionsFragment;

/**
 * Scroll listener of the notifications (kind 1) and transactions (kind 2) lists: pull-to-refresh
 * is allowed only while the list is at its top.
 */
public final class t1_2 implements AbsListView.OnScrollListener {
    public final int kind;
    public final Object target;

    public t1_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        SwipeRefreshLayout swipeRefresh = this.kind == 1
                ? ((NotificationsFragment) this.target).swipeRefresh
                : ((TransactionsFragment) this.target).swipeRefresh;
        // No refresh layout bound yet: leave it untouched.
        if (swipeRefresh == null) {
            return;
        }
        // The top counts as reached when item 0 is visible and its view is not pushed above the
        // list edge; an empty list counts as at the top. Item 0 at top -12 disables refresh.
        boolean atTop = firstVisibleItem == 0 && (view.getChildCount() == 0 || view.getChildAt(0).getTop() >= 0);
        swipeRefresh.setEnabled(atTop);
    }
}
