package navigation;

import android.graphics.drawable.Drawable;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;

/**
 * The drawer toggle's delegate when the screen has its own toolbar: the navigation icon and its
 * description are set on the toolbar, and the toolbar's first icon and description are the
 * defaults to go back to.
 */
public final class BackendRegistry implements ActionBarDrawerToggle.Delegate {
    public final Toolbar toolbar;
    public final Drawable defaultIndicator;
    public final CharSequence defaultDescription;

    public BackendRegistry(Toolbar toolbar) {
        this.toolbar = toolbar;
        this.defaultIndicator = toolbar.getNavigationIcon();
        this.defaultDescription = toolbar.getNavigationContentDescription();
    }

    @Override
    public void setActionBarUpIndicator(Drawable upDrawable, int contentDescRes) {
        toolbar.setNavigationIcon(upDrawable);
        setActionBarDescription(contentDescRes);
    }

    @Override
    public void setActionBarDescription(int contentDescRes) {
        if (contentDescRes == 0) {
            toolbar.setNavigationContentDescription(defaultDescription);
        } else {
            toolbar.setNavigationContentDescription(contentDescRes);
        }
    }

    @Override
    public Drawable getThemeUpIndicator() {
        return defaultIndicator;
    }

    @Override
    public android.content.Context getActionBarThemedContext() {
        return toolbar.getContext();
    }

    @Override
    public boolean isNavigationVisible() {
        return true;
    }
}
