// Stand-in for an appcompat library internal: ActionMenuView's item click listener. Compile-only.
package androidx.appcompat.widget;

public interface o_2 {
}
