// Stand-in for the fast scroller widget (com.futuremind:recyclerviewfastscroll), which no registry
// here serves: a handle beside a RecyclerView that can be dragged to scroll the list. The short
// fields (d handle, t bubble text, s view provider, r dragging) and a(...)/c() are the library's
// internal members that the tree's touch handler reads.
package com.futuremind.recyclerviewfastscroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.fastscroll.ScrollerHolder;

public class FastScroller extends LinearLayout {
    /** The handle view. */
    public View d;
    /** The bubble's text, when a bubble is shown. */
    public TextView t;
    /** The provider of the handle and bubble views. */
    public ScrollerHolder s;
    /** True while the user drags the handle. */
    public boolean r;
    private RecyclerView recyclerView;

    public FastScroller(Context context) {
        this(context, null);
    }

    public FastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setClipChildren(false);
        d = new View(context);
        int width = (int) (8 * getResources().getDisplayMetrics().density);
        d.setBackgroundColor(0xFF888888);
        addView(d, new LayoutParams(width, width * 5));
        setOnTouchListener(new app.net.TouchHandler(this, 2));
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                if (!r && d != null) {
                    int range = c() ? rv.computeVerticalScrollRange() - rv.computeVerticalScrollExtent()
                            : rv.computeHorizontalScrollRange() - rv.computeHorizontalScrollExtent();
                    int offset = c() ? rv.computeVerticalScrollOffset() : rv.computeHorizontalScrollOffset();
                    setScrollerPosition(range > 0 ? offset / (float) range : 0f);
                }
            }
        });
    }

    /** True when the scroller runs vertically. */
    public final boolean c() {
        return getOrientation() == VERTICAL;
    }

    /** Moves the handle to a relative position (0 to 1). */
    public void setScrollerPosition(float relativePos) {
        float pos = Math.max(0f, Math.min(1f, relativePos));
        if (c()) {
            d.setY(pos * (getHeight() - d.getHeight()));
        } else {
            d.setX(pos * (getWidth() - d.getWidth()));
        }
    }

    /** Scrolls the list to the relative position the handle was dragged to. */
    public static void a(FastScroller scroller, float relativePos) {
        RecyclerView list = scroller.recyclerView;
        if (list == null || list.getAdapter() == null) {
            return;
        }
        int count = list.getAdapter().getItemCount();
        if (count == 0) {
            return;
        }
        int target = (int) Math.max(0, Math.min(count - 1, Math.floor(relativePos * count)));
        list.scrollToPosition(target);
        if (scroller.t != null) {
            scroller.t.setText(String.valueOf(target + 1));
        }
    }
}
