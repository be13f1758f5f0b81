package app.ui;

import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.o1_2;
import drawable.AnimatedDrawable;
import java.util.ArrayList;
import target.ImageTarget;

/**
 * Puts a loaded AnimatedDrawable into LoanCongratsFragment's loanCongratsImage and starts it.
 */
public final class AnimatedDrawableTarget
extends ImageTarget {
    public final o1_2 holder;

    public AnimatedDrawableTarget(o1_2 fragmentHolder) {
        this.holder = fragmentHolder;
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override
    public final void onResourceReady(Object object) {
        AnimatedDrawable animatedDrawable = (AnimatedDrawable)object;
        ((LoanCongratsFragment) holder.b).loanCongratsImage.setImageDrawable(animatedDrawable);
        // The loop count and callback are set before start(), so the first run already uses them.
        animatedDrawable.loopCount = -1;
        NoOpDrawableTarget callback = new NoOpDrawableTarget();
        // The list is created on first use; null means no callbacks have been added yet.
        if (animatedDrawable.callbacks == null) {
            animatedDrawable.callbacks = new ArrayList<>();
        }
        animatedDrawable.callbacks.add(callback);
        animatedDrawable.start();
    }
}
