package com.bramelia.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A list that asks its listener for more items when a scroll stops on its last row, showing a
 * loading row at the bottom until the adapter is set again.
 */
public class EndlessListView extends ListView implements AbsListView.OnScrollListener {

    /** Told when the last row comes into view. */
    public interface EndlessListener {
        void loadData();
    }

    private View loadingView;
    private boolean isLoading;
    private EndlessListener listener;
    /** A scroll listener the screen sets (TransactionsFragment's); it hears every scroll too. */
    private OnScrollListener outerListener;

    public EndlessListView(Context context) {
        super(context);
        setOnScrollListener(this);
    }

    public EndlessListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(this);
    }

    public void setLoadingView(int layoutId) {
        loadingView = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
    }

    public void setListener(EndlessListener listener) {
        this.listener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (isLoading && loadingView != null) {
            removeFooterView(loadingView);
        }
        isLoading = false;
        super.setAdapter(adapter);
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        if (l == this) {
            super.setOnScrollListener(l);
        } else {
            outerListener = l;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (outerListener != null) {
            outerListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    /**
     * More is asked for when the user's scroll stops on the last row (not on every layout, which
     * would fetch again each time the answer resets the adapter).
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (outerListener != null) {
            outerListener.onScrollStateChanged(view, scrollState);
        }
        if (scrollState != SCROLL_STATE_IDLE || getAdapter() == null || getAdapter().getCount() == 0
                || listener == null || isLoading || getLastVisiblePosition() < getAdapter().getCount() - 1) {
            return;
        }
        isLoading = true;
        if (loadingView != null) {
            addFooterView(loadingView);
        }
        listener.loadData();
    }
}
