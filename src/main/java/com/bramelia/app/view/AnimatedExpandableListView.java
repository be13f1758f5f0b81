package com.bramelia.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import app.core.ExpandableGroupAdapter;

/**
 * An ExpandableListView whose groups open and close with a height animation. It works with an
 * ExpandableGroupAdapter, which draws an animating group's children as one placeholder row.
 */
public class AnimatedExpandableListView extends ExpandableListView {
    private static final int ANIMATION_DURATION = 300;

    public ExpandableGroupAdapter adapter;

    public AnimatedExpandableListView(Context context) {
        super(context);
    }

    public AnimatedExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimatedExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public static int getAnimationDuration(AnimatedExpandableListView listView) {
        return ANIMATION_DURATION;
    }

    @Override
    public void setAdapter(ExpandableListAdapter adapter) {
        super.setAdapter(adapter);
        if (adapter instanceof ExpandableGroupAdapter) {
            this.adapter = (ExpandableGroupAdapter) adapter;
            this.adapter.listView = this;
        }
    }

    /**
     * Expands the group, animating it unless it is the last group or its header is at the
     * bottom edge (then it just opens).
     */
    public boolean expandGroupWithAnimation(int groupPosition) {
        if (groupPosition == adapter.getGroupCount() - 1) {
            return expandGroup(groupPosition, true);
        }
        int flatPosition = getFlatListPosition(getPackedPositionForGroup(groupPosition));
        if (flatPosition != -1) {
            int childIndex = flatPosition - getFirstVisiblePosition();
            if (childIndex >= 0 && childIndex < getChildCount()) {
                View header = getChildAt(childIndex);
                if (header.getBottom() >= getBottom()) {
                    adapter.getGroupState(groupPosition).measuredHeight = -1;
                    return expandGroup(groupPosition);
                }
            }
        }
        ExpandableGroupInfo info = adapter.getGroupState(groupPosition);
        info.animating = true;
        info.visibleCount = 0;
        info.expanding = true;
        return expandGroup(groupPosition);
    }

    /**
     * Collapses the group, animating it only when its header is on screen above the bottom edge.
     */
    public boolean collapseGroupWithAnimation(int groupPosition) {
        int flatPosition = getFlatListPosition(getPackedPositionForGroup(groupPosition));
        if (flatPosition != -1) {
            int childIndex = flatPosition - getFirstVisiblePosition();
            if (childIndex < 0 || childIndex >= getChildCount()) {
                return collapseGroup(groupPosition);
            }
            if (getChildAt(childIndex).getBottom() >= getBottom()) {
                return collapseGroup(groupPosition);
            }
        }
        long firstVisible = getExpandableListPosition(getFirstVisiblePosition());
        int firstChild = getPackedPositionChild(firstVisible);
        int firstGroup = getPackedPositionGroup(firstVisible);
        ExpandableGroupInfo info = adapter.getGroupState(groupPosition);
        info.animating = true;
        info.visibleCount = firstChild == -1 || firstGroup != groupPosition ? 0 : firstChild;
        info.expanding = false;
        adapter.notifyDataSetChanged();
        return isGroupExpanded(groupPosition);
    }
}
