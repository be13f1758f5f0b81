package com.bramelia.app.view;

import android.view.animation.Animation;

import app.core.ExpandableGroupAdapter;

/**
 * Ends an expand animation: the group leaves its animation phase and shows its real child rows.
 */
public final class ExpandAnimationListener implements Animation.AnimationListener {
    public final ExpandableGroupAdapter adapter;
    public final int groupPosition;
    public final AnimatedChildLayout view;

    public ExpandAnimationListener(ExpandableGroupAdapter adapter, int groupPosition, AnimatedChildLayout view) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        adapter.getGroupState(groupPosition).animating = false;
        adapter.notifyDataSetChanged();
        view.setTag(0);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
