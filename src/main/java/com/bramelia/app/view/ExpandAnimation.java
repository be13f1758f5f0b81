package com.bramelia.app.view;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Grows or shrinks the placeholder row from one height to another, keeping the group's
 * measuredHeight in step so a reversed animation starts where this one is.
 */
public final class ExpandAnimation extends Animation {
    public final View view;
    public final int startHeight;
    public final int delta;
    public final ExpandableGroupInfo groupInfo;

    public ExpandAnimation(View view, int startHeight, int endHeight, ExpandableGroupInfo groupInfo) {
        this.view = view;
        this.startHeight = startHeight;
        this.delta = endHeight - startHeight;
        this.groupInfo = groupInfo;
        view.getLayoutParams().height = startHeight;
        view.requestLayout();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        int height = interpolatedTime < 1.0f ? startHeight + (int) (delta * interpolatedTime) : startHeight + delta;
        view.getLayoutParams().height = height;
        groupInfo.measuredHeight = height;
        view.requestLayout();
    }
}
