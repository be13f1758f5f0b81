// Stand-in for an appcompat library internal callback (two progress notifications). Compile-only.
package androidx.appcompat.widget;

public interface p2_2 {
    void n(int i);

    void p(int i, float f);
}
