package com.bramelia.app.view;

import android.view.animation.Animation;
import android.widget.ExpandableListView;

import app.core.ExpandableGroupAdapter;

/**
 * Ends a collapse animation: the group is collapsed in the list, leaves its animation phase and
 * forgets its measured height.
 */
public final class CollapseAnimationListener implements Animation.AnimationListener {
    public final ExpandableGroupAdapter adapter;
    public final int groupPosition;
    public final ExpandableListView listView;
    public final ExpandableGroupInfo groupInfo;
    public final AnimatedChildLayout view;

    public CollapseAnimationListener(ExpandableGroupAdapter adapter, int groupPosition, ExpandableListView listView,
                                     ExpandableGroupInfo groupInfo, AnimatedChildLayout view) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
        this.listView = listView;
        this.groupInfo = groupInfo;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        adapter.getGroupState(groupPosition).animating = false;
        listView.collapseGroup(groupPosition);
        adapter.notifyDataSetChanged();
        groupInfo.measuredHeight = -1;
        view.setTag(0);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
