package app.ui.fastscroll;

import android.view.View;

/**
 * A scroller holder with a view of its own: the fast scroller's bubble, which the holder's helper
 * shows and hides with the default animations.
 */
public abstract class ScrollableHost extends ScrollerHolder {
    public View view;
}
