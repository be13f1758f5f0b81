// Stand-in for an appcompat library internal callback. Compile-only.
package androidx.appcompat.widget;

public interface r0 {
    void d(int i);
}
