// Stand-in for an androidx.core library internal: AutoScrollHelper's clamped scroller state.
// Compile-only.
package androidx.core.widget;

public abstract class a_2 {
    public long e;
    public long f;
    public long g;
    public float h;
    public int i;
    public float d;

    public abstract float a(long time);
}
