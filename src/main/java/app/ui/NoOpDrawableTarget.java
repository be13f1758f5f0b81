/*
 * Animation callback that overrides only onAnimationStart, with an empty body, so registering it
 * changes nothing.
 */
package app.ui;

import android.graphics.drawable.Drawable;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

public final class NoOpDrawableTarget
extends Animatable2Compat.AnimationCallback {
    @Override
    public final void onAnimationStart(Drawable drawable) {
    }
}
