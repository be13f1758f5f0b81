package com.bramelia.app.view;

/**
 * The expand/collapse state of one group of an AnimatedExpandableListView: animating while its
 * animation runs, expanding true when that animation expands the group (false: collapses it),
 * visibleCount the children drawn as plain rows before the animated placeholder, and
 * measuredHeight the placeholder's current height (-1 when not measured).
 */
public final class ExpandableGroupInfo {
    public boolean animating;
    public boolean expanding;
    public int visibleCount;
    public int measuredHeight = -1;
}
