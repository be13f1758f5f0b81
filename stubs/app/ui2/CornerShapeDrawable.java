// Stand-in for a material library internal (renamed): a button shape drawable with animated corner
// sizes and its size listener (newer than the served material). Compile-only.
package app.ui2;

import android.graphics.drawable.Drawable;

import androidx.fragment.app.p1_2;

public abstract class CornerShapeDrawable extends Drawable implements AnimatableShape {
    public float[] cornerSizes;
    public p1_2 sizeListener;

    public abstract float getCornerSize();
}
