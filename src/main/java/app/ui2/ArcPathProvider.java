package app.ui2;

import app.maps.TextHelper;

public final class ArcPathProvider extends TextHelper {

    @Override
    public final void computeArcPath(V3SettingsTransform v3SettingsTransform, float f, float f4) {
        float radius = f4 * f;
        v3SettingsTransform.reset(radius, 180.0f, 90.0f);
        // sin 90° is 1 and sin 0° is 0, so the line ends at (radius, 0).
        double sin = Math.sin(Math.toRadians(90.0f));
        double d = radius;
        v3SettingsTransform.lineTo((float) (sin * d), (float) (Math.sin(Math.toRadians(0.0f)) * d));
    }
}
