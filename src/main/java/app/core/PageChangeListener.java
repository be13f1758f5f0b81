/*
 * Reacts to ViewPager page changes by passing the newly selected position to the activity's
 * updateTabIcons; scroll progress and scroll-state changes are ignored.
 */
package app.core;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import com.bramelia.app.MainActivity;

public final class PageChangeListener implements ViewPager.OnPageChangeListener {

    public final MainActivity activity;

    public PageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int pos) {
        Context ctx = MainActivity.appContext;
        // pos is the zero-based page index that ViewPager reports.
        activity.updateTabIcons(pos);
    }

    @Override public final void onPageScrolled(int i, float v, int i2) { }
    @Override public final void onPageScrollStateChanged(int i) { }
}
