package androidx.appcompat.widget;

// Stand-in for appcompat's internal MenuItemHoverListener (a cascading menu's hover callbacks).
public interface u1_2 {
    void g(o.MenuBuilder menuBuilder, o.MenuEntry item);

    void c(o.MenuBuilder menuBuilder, android.view.MenuItem menuItem);
}
