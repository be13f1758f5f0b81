package app.core;

import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.bramelia.app.view.AnimatedChildLayout;
import com.bramelia.app.view.AnimatedExpandableListView;
import com.bramelia.app.view.CollapseAnimationListener;
import com.bramelia.app.view.ExpandAnimation;
import com.bramelia.app.view.ExpandAnimationListener;
import com.bramelia.app.view.ExpandableGroupInfo;

import java.util.ArrayList;

// Custom adapter class for the Expandable List View
public final class ExpandableGroupAdapter extends BaseExpandableListAdapter {

        // Item type of the animated placeholder child
        public static final int DEFAULT_TYPE = 0;

        /**
         * Indexed by group position; must be non-null before the list asks for counts or views.
         */
        public ArrayList<GroupItem> groups;
        public LayoutInflater inflater;
        
        /**
         * Keyed by group position; entries are created lazily by getGroupState and mutated in
         * place.
         */
        public SparseArray<ExpandableGroupInfo> groupStates;
        
        public AnimatedExpandableListView listView;
	
		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return true;
		}
		@Override
        public int getGroupCount()
        {
            return this.groups.size();
        }
        
        /**
         * Type 1 is the plain child row. Keeping it apart from the placeholder means a placeholder
         * is never passed as convertView to getChildItemView, whose tag cast expects a TextHolder.
         */
        @Override
        public int getChildType(int groupPosition, int childPosition)
        {
            // Return the proper item type, depending on if the item view
            // needs to be animated or not
            return getGroupState(groupPosition).animating ? DEFAULT_TYPE
                    : 1;
        }
        
        /**
         * Must stay above the largest value getChildType returns (1), since the list keeps
         * recycled views in pools indexed by type.
         */
        @Override
        public int getChildTypeCount()
        {
            // The animated placeholder plus the regular child item
            return 2;
        }

        public long getGroupId(int groupPosition)
        {
			return groupPosition;
        }
        
        public long getChildId(int groupPosition, int childPosition)
        {
			return childPosition;
        }
        
        public Object getGroup(int groupPosition)
        {
            return this.groups.get(groupPosition);
        }
        
        public Object getChild(int groupPosition, int childPosition)
        {
            return this.groups.get(groupPosition).children.get(childPosition);
        }

        public boolean hasStableIds()
        {
            return true;
        }

        public View getGroupView(int groupPosition, boolean isExpanded,View convertView, ViewGroup parent) {
        	LayoutInflater inflater = this.inflater;
        	GroupViewHolder groupHolder;
        	GroupItem item = groups.get(groupPosition);
        	
        	// Only fresh views are inflated. A recycled view must already carry the
        	// GroupViewHolder tag set here.
        	if(convertView == null){
                groupHolder = new GroupViewHolder();
			
				if(item.title.equals("Choose Email")){
					convertView = inflater.inflate(Layout.expandable_list_view_group_item, parent, false);
				}else{
					convertView = inflater.inflate(Layout.expandable_list_view_group_item, parent, false);
				}
				groupHolder.titleView = (TextView) convertView.findViewById(ViewIds.textTitle);

				convertView.setTag(groupHolder);
			}else{
				groupHolder = (GroupViewHolder) convertView.getTag();
			}
				
			groupHolder.titleView.setText(item.title);			
        	
			return convertView;
        }

		public View getChildItemView(int groupPosition, int childPosition,View convertView, ViewGroup parent) {
			LayoutInflater inflater = this.inflater;
			// Children must be StringHolder items; any other stored type fails this cast.
			StringHolder child = (StringHolder) getChild(groupPosition, childPosition);
			TextHolder textHolder;

			// Same holder rule as group rows: a recycled view must carry a TextHolder tag.
			if(convertView == null){
				textHolder = new TextHolder();

					convertView = inflater.inflate(Layout.expandable_list_view_child_item, parent, false);

				textHolder.textView = (TextView) convertView.findViewById(ViewIds.textTitle);

				convertView.setTag(textHolder);
			}else{
				textHolder = (TextHolder) convertView.getTag();
			}

			textHolder.textView.setText(child.value);
			return convertView;

		}
        
        public View getChildView(final int groupPosition,
                final int childPosition, boolean isLastChild, View convertView,
                ViewGroup parent)
        {
            // "animating" marks the animation phase. The group then shows visibleCount zero-height
            // rows plus one placeholder that draws the remaining children.
            ExpandableGroupInfo groupState = getGroupState(groupPosition);

            if (groupState.animating)
            {
                View returnView = convertView;
	            // A convertView that is not an AnimatedChildLayout cannot hold the pre-rendered
	            // children, so a new one is built at zero height and the animation grows it.
	            if (convertView == null || !(convertView instanceof AnimatedChildLayout)) {
	            	// For best performance, the convertView should be the same type, so replace with
	            	// our custom view for this group
	            	returnView = new AnimatedChildLayout(parent.getContext());
                    ((AnimatedChildLayout)returnView).childViews = new ArrayList<View>();
                    returnView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 0));
	            }

                if (childPosition < groupState.visibleCount) {
                    // Children before the first animated position take no space
                    returnView.getLayoutParams().height = 0;
                    return returnView;
                }

                // Measure the expanded parent container and populate
                // the child view with the children
                ExpandableListView expandableListView = (ExpandableListView) parent;
                AnimatedChildLayout expandedView = (AnimatedChildLayout) returnView;

                final ArrayList<View> childViews = expandedView.childViews;
                childViews.clear();
                Drawable myDivider = expandableListView.getDivider();
                // The divider spans the parent's full measured width. It is bounded here so the
                // placeholder can draw it between children.
                int dividerWidth = parent.getMeasuredWidth();
                int dividerHeight = expandableListView.getDividerHeight();
                if (myDivider != null) {
                    expandedView.divider = myDivider;
                    expandedView.dividerWidth = dividerWidth;
                    expandedView.dividerHeight = dividerHeight;
                    myDivider.setBounds(0, 0, dividerWidth, dividerHeight);
                }

                // Only children from visibleCount onward are rendered into the placeholder;
                // earlier positions are the zero-height rows above it.
                int lastVisibleItem = groupState.visibleCount;
                int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
                int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int parentHeight = parent.getHeight();
                int calculatedHeight = 0;
                int size = this.groups.get(groupPosition).children.size();

                for (int i = lastVisibleItem; i < size; i++) {
                    // Passing null forces a fresh view for each child, since these views live
                    // inside the placeholder and not in the list's recycler.
                    View item = getChildItemView(groupPosition, i, null, parent);
                    AbsListView.LayoutParams lp = (AbsListView.LayoutParams) item.getLayoutParams();
                    if (lp == null) {
                        lp = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT, 0);
                        item.setLayoutParams(lp);
                    }
                    // A positive explicit height is measured exactly. MATCH_PARENT and
                    // WRAP_CONTENT are negative, so they are measured unconstrained.
                    int h = lp.height;
                    // Set the height as we do not need to wait until the layout is done
                    if (h > 0) {
                        item.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
                    }
                    else {
                        item.measure(widthSpec, heightSpec);
                    }
                    calculatedHeight += item.getMeasuredHeight();
                    // Stop once the visible area is filled. Example: parent 800, rows 300 tall,
                    // size 10: after i=2 the total is 900, then 900 + 7*(900/3) = 3000. The
                    // average is truncated by integer division.
                    if (calculatedHeight >= parentHeight) {
                        item.layout(0, 0, expandedView.getWidth(), item.getMeasuredHeight());
                        childViews.add(item);
                        // Estimate the height of the remaining children from the average so far
                        calculatedHeight += ((size - i - 1) * (calculatedHeight / (i + 1)));
                        break;
                    }
                    // Layout the item
                    item.layout(0, 0, expandedView.getWidth(), item.getMeasuredHeight());

                    childViews.add(item);
                }

                // The tag records which animation already started on this placeholder (1 expand, 2
                // collapse), so rebinding during the animation does not restart it.
                Object o = expandedView.getTag();
                int animationStatus = (o == null) ? 0 : (int) o;

                // expanding selects the expand branch; when it is false, the collapse branch runs.
                if (groupState.expanding && animationStatus != 1) {
                    // Animate the expanding group and delay the actual
                    // expansion until after the animation has finished
                    Animation expandAni = new ExpandAnimation(expandedView, 0, calculatedHeight, groupState);

                    // Create and initialize the animation listener
                    expandAni.setDuration(AnimatedExpandableListView.getAnimationDuration(listView));
                    expandAni.setAnimationListener(new ExpandAnimationListener(this, groupPosition, expandedView));

                    // Now let's actually kick it all off
                    expandedView.startAnimation(expandAni);

                    expandedView.setTag(1);
                }
                else if (!groupState.expanding && animationStatus != 2) {
                    // Animate the collapsing group and delay the actual
                    // collapse until after the animation has finished
                    if (groupState.measuredHeight == -1) {
                        // Set the measured height if needed
                        groupState.measuredHeight = calculatedHeight;
                    }

                    // Collapse starts from any previously recorded height. Only the -1 default is
                    // replaced by this pass's estimate.
                    Animation collapseAni = new ExpandAnimation(expandedView, groupState.measuredHeight, 0, groupState);

                    // Create and initialize the animation listener
                    collapseAni.setDuration(AnimatedExpandableListView.getAnimationDuration(listView));
                    collapseAni.setAnimationListener(new CollapseAnimationListener(this, groupPosition, expandableListView, groupState, expandedView));

                    // Now let's actually kick it all off
                    expandedView.startAnimation(collapseAni);

                    expandedView.setTag(2);
                }
                return returnView;
            }
            
            // Outside the animation phase the real child row is returned, recycling a type-1
            // convertView.
            return getChildItemView(groupPosition, childPosition, convertView, parent);
        }

        public int getChildrenCount(int groupPosition)
        {
            ExpandableGroupInfo groupState = getGroupState(groupPosition);
            if (groupState.animating)
            {
                // The extra row is the placeholder at position visibleCount that draws all
                // remaining children.
                return groupState.visibleCount + 1;
            }
            
            return this.groups.get(groupPosition).children.size();
        }


        
        /**
         * Gets the expand/collapse state of the specified group.
         * 
         * @param position The position of the group.
         * @return The expand/collapse state of the specified group.
         */
        public ExpandableGroupInfo getGroupState(int position)
        {
            // A missing state is created on first access as collapsed and not animating, with
            // measuredHeight -1 meaning not yet measured.
            ExpandableGroupInfo groupState = this.groupStates.get(position);
            if (groupState == null)
            {
                groupState = new ExpandableGroupInfo();

                // Set the defaults of this group state
                groupState.animating = false;
                groupState.expanding = false;
                groupState.measuredHeight = -1;
                
                this.groupStates.put(position, groupState);
            }
        
            return groupState;
        }
}
