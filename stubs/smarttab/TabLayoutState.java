package smarttab;

import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

// Stand-in for SmartTabLayout's private tab strip (a), tab click listener (s) and pager (o),
// reached only by the tab layout's own click handler (SwitchClickListener default).
public class TabLayoutState {
    public ViewGroup a;
    public zc.g_2 s;
    public ViewPager o;
}
