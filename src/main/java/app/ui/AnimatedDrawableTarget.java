/*
 * Glide target that shows a loaded animated GIF in the loanCongratsImage of the PaymentFragment
 * held in holder.b, sets it to loop forever and starts it at once; clearing the load does nothing.
 */
package app.ui;

import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.o1_2;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class AnimatedDrawableTarget
extends CustomTarget<Object> {
    public final o1_2 holder;

    public AnimatedDrawableTarget(o1_2 fragmentHolder) {
        this.holder = fragmentHolder;
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override
    public final void onResourceReady(Object object, Transition transition) {
        // The cast throws ClassCastException unless Glide delivered a GifDrawable, and the
        // holder's b field must be a PaymentFragment.
        GifDrawable animatedDrawable = (GifDrawable)object;
        ((PaymentFragment) holder.b).loanCongratsImage.setImageDrawable(animatedDrawable);
        animatedDrawable.setLoopCount(GifDrawable.LOOP_FOREVER);
        NoOpDrawableTarget callback = new NoOpDrawableTarget();
        animatedDrawable.registerAnimationCallback(callback);
        animatedDrawable.start();
    }
}
