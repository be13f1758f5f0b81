package app.core;

import android.widget.TextView;

// View holder for the groups in the Expandable List View
public final class GroupViewHolder
{
        /**
         * Cached as the row's tag so findViewById runs once per inflated view.
         */
        public TextView titleView;
}
