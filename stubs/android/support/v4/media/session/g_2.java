// Stand-in for a library internal class that R8 merged under this name: a float property of an
// animatable shape (r reads, z writes; material's corner morph animation, newer than the served
// material) and a state precondition check (s). Compile-only apart from the check.
package android.support.v4.media.session;

import app.ui2.AnimatableShape;

public abstract class g_2 {
    public abstract float r(AnimatableShape shape);

    public abstract void z(AnimatableShape shape, float value);

    public static void s(boolean condition, String message) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
