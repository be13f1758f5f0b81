// Stand-in for an appcompat library internal: ActionMenuView's item click listener, holding its
// toolbar (target). Compile-only.
package androidx.appcompat.widget;

public abstract class o_2 {
    public Object target;
}
