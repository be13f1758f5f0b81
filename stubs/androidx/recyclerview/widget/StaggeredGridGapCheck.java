// Stand-in for a recyclerview library internal: StaggeredGridLayoutManager's package-private gap
// check (C0), which its own runnable calls. Compile-only.
package androidx.recyclerview.widget;

public abstract class StaggeredGridGapCheck {
    public abstract boolean C0();
}
