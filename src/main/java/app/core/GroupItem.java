package app.core;

import java.util.ArrayList;

// Custom object class to hold both the group title and children
public final class GroupItem
{
        public String title;
        /**
         * Indexed by child position; getChild and getChildrenCount read it directly.
         */
        public ArrayList<StringHolder> children;
}
