// Stand-in for a viewpager library internal: ViewPager's package-private setScrollState and
// populate, which its own end-scroll runnable calls. Compile-only.
package androidx.viewpager.widget;

public abstract class ViewPagerScrollState {
    public abstract void setScrollState(int state);

    public abstract void populate();
}
