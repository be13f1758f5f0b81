/*
 * Animatable float property over one entry of a CornerShapeDrawable's cornerSizes array, chosen by
 * index. r reads that entry, or 0 when the array is absent. z writes it and, only when the value
 * really changes, updates the listener's button and redraws the drawable.
 */
package app.ui2;

import androidx.fragment.app.p1_2;

import com.google.android.material.button.MaterialButtonState;

public final class ButtonRadiusProperty extends android.support.v4.media.session.g_2 {

    public final int index;

    public ButtonRadiusProperty(int index) {
        this.index = index;
    }

    @Override
    public final float r(AnimatableShape shape) {
        // The cast means any shape that is not a CornerShapeDrawable throws ClassCastException.
        float[] cornerSizes = ((CornerShapeDrawable) shape).cornerSizes;
        if (cornerSizes != null) {
            return cornerSizes[this.index];
        }
        return 0.0f;
    }

    @Override
    public final void z(AnimatableShape shape, float f) {
        CornerShapeDrawable drawable = (CornerShapeDrawable) shape;
        float[] cornerSizes = drawable.cornerSizes;
        if (cornerSizes != null) {
            int i = this.index;
            // Skipping an unchanged value avoids listener work and invalidation on animation
            // frames that set the same size.
            if (cornerSizes[i] != f) {
                cornerSizes[i] = f;
                p1_2 listener = drawable.sizeListener;
                if (listener != null) {
                    float cornerSize = drawable.getCornerSize();
                    MaterialButtonState materialButton = (MaterialButtonState) listener.b;
                    // The button derives its value from 11% of the current corner size
                    int i2 = (int) (cornerSize * 0.11f);
                    // For example, a corner size of 100 gives 11 after truncation, and the button
                    // is touched only if its stored value is not already 11.
                    if (materialButton.D != i2) {
                        materialButton.D = i2;
                        materialButton.j();
                        materialButton.invalidate();
                    }
                }
                // The drawable is redrawn even when no listener is attached.
                drawable.invalidateSelf();
            }
        }
    }
}
