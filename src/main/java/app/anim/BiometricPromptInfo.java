package app.anim;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.view.View;

/**
 * Show and hide animations of the fast scroller's bubble (view), loaded from two animator
 * resources and bound to the bubble.
 */
public final class BiometricPromptInfo {
    public final Object view;
    public final Object showAnimator;
    public final Object hideAnimator;

    public BiometricPromptInfo(View view, int showAnimatorRes, int hideAnimatorRes) {
        this.view = view;
        this.showAnimator = AnimatorInflater.loadAnimator(view.getContext(), showAnimatorRes);
        this.hideAnimator = AnimatorInflater.loadAnimator(view.getContext(), hideAnimatorRes);
        ((AnimatorSet) this.showAnimator).setTarget(view);
        ((AnimatorSet) this.hideAnimator).setTarget(view);
    }

    /** Scales around the bubble's bottom-right corner, where it meets the handle. */
    public final void prepareAnimation() {
        View bubble = (View) this.view;
        bubble.setPivotX(bubble.getWidth());
        bubble.setPivotY(bubble.getHeight());
    }
}
