// Stand-in for a recyclerview library internal: FastScroller's show/hide animator (z) and its
// animation state (A). Compile-only.
package androidx.recyclerview.widget;

import android.animation.ValueAnimator;

public abstract class n_2 {
    public ValueAnimator z;
    public int A;
}
