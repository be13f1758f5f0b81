package app.ui;

import android.graphics.drawable.Drawable;

import animation.BaseTarget;

/**
 * Target whose onPrepareLoad does nothing, for places that need a callback object.
 */
public final class NoOpDrawableTarget
extends BaseTarget {
    @Override
    public final void onPrepareLoad(Drawable drawable) {
    }
}
