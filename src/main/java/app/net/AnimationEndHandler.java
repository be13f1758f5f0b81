/*
 * Listens to an animation and, when it ends, posts a UiTask to the owner's container that removes
 * the owner's view and clears its animating flag. phase picks the UiTask kind: 0 for phase 0 and 1
 * for any other value, and both kinds do the same cleanup.
 */
package app.net;

import com.orhanobut.dialogplus.DialogPlusState;
import android.view.animation.Animation;

public final class AnimationEndHandler implements Animation.AnimationListener {
    public final int phase;
    public final DialogPlusState owner;

    public AnimationEndHandler(int phase, DialogPlusState owner) {
        this.phase = phase;
        this.owner = owner;
    }

    private final void handleStart(Animation animation) {
        int arg1 = phase;
    }

    private final void handleRepeat(Animation animation) {
        int arg1 = phase;
    }

    private final void handleEnd(Animation animation) {
        switch (phase) {
            case 0:
                // Posting makes the removal run after this callback returns, from the container's
                // message queue.
                owner.container.post(new UiTask(this, 0));
                return;
            default:
                this.owner.container.post(new UiTask(this, 1));
                return;
        }
    }

    private final void handleCancel(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        handleStart(animation);
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        handleEnd(animation);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        handleRepeat(animation);
    }
}
