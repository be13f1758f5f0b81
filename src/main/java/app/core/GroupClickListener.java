/*
 * Handles header clicks in the activity's animated expandable list, choosing between an instant
 * and an animated expand or collapse from where the clicked header sits on screen. Instant paths
 * call the platform's collapseGroup or expandGroup directly. Animated paths write animating,
 * visibleCount and expanding into the adapter's per-group state object, then notify the adapter or
 * call expandGroup. The only state the click depends on is the activity's listView and that
 * adapter state.
 */
package app.core;

import android.view.View;
import android.widget.ExpandableListView;

import com.bramelia.app.ExpandableListViewActivity;
import com.bramelia.app.view.AnimatedExpandableListView;
import com.bramelia.app.view.ExpandableGroupInfo;

public final class GroupClickListener implements ExpandableListView.OnGroupClickListener {

    /**
     * Read on every click, so the activity must have set listView before the first click arrives.
     */
    public final ExpandableListViewActivity activity;

    public GroupClickListener(final ExpandableListViewActivity activity) {
        this.activity = activity;
    }

    /**
     * Collapses or expands the clicked group, animating only when its header is on screen.
     */
    @Override
    public final boolean onGroupClick(final ExpandableListView parent, final View v, final int groupPosition, final long id) {

        // An expanded group takes the collapse path here; a collapsed group falls through to the
        // expand path below.
        if (this.activity.listView.isGroupExpanded(groupPosition)) {
            final AnimatedExpandableListView listView = this.activity.listView;
            final int flatPosition = listView.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(groupPosition));
            // A flat position of -1 skips both instant checks, so the group is collapsed through
            // the animated path.
            if (flatPosition != -1) {
                final int childIndex = flatPosition - listView.getFirstVisiblePosition();
                // The header has scrolled outside the visible children, so nothing on screen can
                // animate and the group collapses at once.
                if (childIndex < 0 || childIndex >= listView.getChildCount()) {
                    listView.collapseGroup(groupPosition);
                    return true;
                }
                // The header is visible, but its bottom is at or below the list's bottom edge, so
                // none of its children show and an instant collapse is enough.
                if (listView.getChildAt(childIndex).getBottom() >= listView.getBottom()) {
                    listView.collapseGroup(groupPosition);
                    return true;
                }
            }
            final long firstVisiblePosition = listView.getExpandableListPosition(listView.getFirstVisiblePosition());
            final int firstChild = ExpandableListView.getPackedPositionChild(firstVisiblePosition);
            final int firstGroup = ExpandableListView.getPackedPositionGroup(firstVisiblePosition);
            // The animation starts from the first visible child when that child belongs to this
            // group. For example, with child 3 of group 2 at the top and group 2 clicked,
            // startChild is 3. If a header, or a row of another group, is at the top, startChild
            // is 0.
            final int startChild = firstChild == -1 || firstGroup != groupPosition ? 0 : firstChild;
            final ExpandableGroupInfo info = listView.adapter.getGroupState(groupPosition);
            info.animating = true;
            info.visibleCount = startChild;
            info.expanding = false;
            // This path never calls collapseGroup; the change is only the group state written
            // above plus the redraw request.
            listView.adapter.notifyDataSetChanged();
            listView.isGroupExpanded(groupPosition);
            // Returning true consumes the click, so ExpandableListView doesn't toggle the group
            // again on top of this handling.
            return true;
        }

        final AnimatedExpandableListView listView = this.activity.listView;
        // The last group expands through the platform's animated expandGroup overload instead of
        // through the adapter's state fields.
        if (groupPosition == listView.adapter.groups.size() - 1) {
            listView.expandGroup(groupPosition, true);
            return true;
        }
        final int flatPosition = listView.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(groupPosition));
        if (flatPosition != -1) {
            final int childIndex = flatPosition - listView.getFirstVisiblePosition();
            // The header is visible but at or below the list's bottom edge, so its children would
            // start off screen. Expansion happens at once, after measuredHeight is set to -1.
            if (childIndex >= 0 && childIndex < listView.getChildCount() && listView.getChildAt(childIndex).getBottom() >= listView.getBottom()) {
                listView.adapter.getGroupState(groupPosition).measuredHeight = -1;
                listView.expandGroup(groupPosition);
                return true;
            }
        }
        // The state marks an expanding animation that begins with zero visible children. It is
        // written before expandGroup, so it is already in place when expandGroup runs.
        final ExpandableGroupInfo info = listView.adapter.getGroupState(groupPosition);
        info.animating = true;
        info.visibleCount = 0;
        info.expanding = true;
        listView.expandGroup(groupPosition);
        // As on the collapse path, true stops the list's own click handling from also expanding
        // the group.
        return true;
    }
}
