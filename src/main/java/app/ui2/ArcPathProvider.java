/*
 * Shapes a corner as a straight cut, not a curve. The path restarts at (0, r) and runs to (r, 0),
 * where r is the product of the last two arguments; for example, 8 and 0.5 give a diagonal from
 * (0, 4) to (4, 0).
 */
package app.ui2;

import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.ShapePath;

public final class ArcPathProvider extends CornerTreatment {

    @Override
    public final void getCornerPath(ShapePath v3SettingsTransform, float angle, float f, float f4) {
        float radius = f4 * f;
        v3SettingsTransform.reset(0.0f, radius, 180.0f, 90.0f);
        double sin = Math.sin(Math.toRadians(90.0f));
        double d = radius;
        v3SettingsTransform.lineTo((float) (sin * d), (float) (Math.sin(Math.toRadians(0.0f)) * d));
    }
}
