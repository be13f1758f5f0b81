/*
 * Touch listener that, by kind, closes a DialogPlus on press, arms a delayed action for a
 * ListPopupWindowState while a press stays inside its F view, or drives a FastScroller drag. For
 * the scroller, presses and moves turn the touch point into a fraction of the track and set the
 * position from it. A press also shows the bubble, and a release hides it. r is set on press or
 * move and cleared on release. target is cast according to kind, so the constructor arguments must
 * agree.
 */
package app.net;

import com.orhanobut.dialogplus.DialogPlus;
import android.animation.AnimatorSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.ListPopupWindow;

import app.anim.BiometricPromptInfo;
import app.ui.fastscroll.ScrollerHolder;

import com.futuremind.recyclerviewfastscroll.FastScroller;

public final class TouchHandler implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public TouchHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (this.kind) {
            case 0: {
                DialogPlus holder = (DialogPlus) this.target;
                // Returns false in every case, so the event keeps travelling to other handlers
                // after the dismiss.
                if (event.getAction() != MotionEvent.ACTION_DOWN) {
                    return false;
                }
                holder.dismiss();
                return false;
            }
            case 1: {
                androidx.appcompat.widget.ListPopupWindowState listPopupWindow = (androidx.appcompat.widget.ListPopupWindowState) this.target;
                int action = event.getAction();
                int x = (int) event.getX();
                int y = (int) event.getY();
                // A press inside F's bounds posts x on B after 250 ms, and a release (action 1)
                // removes it, so x runs only if the finger stays down that long. Presses outside
                // F, or while F is not showing, arm nothing.
                if (action == 0 && listPopupWindow.F != null && listPopupWindow.F.isShowing() && x >= 0 && x < listPopupWindow.F.getWidth() && y >= 0 && y < listPopupWindow.F.getHeight()) {
                    listPopupWindow.B.postDelayed(listPopupWindow.x, 250);
                } else if (action == 1) {
                    listPopupWindow.B.removeCallbacks(listPopupWindow.x);
                }
                return false;
            }
            default: {
                FastScroller fastScroller = (FastScroller) this.target;
                // Keeps ancestors from taking over the gesture while the handle is dragged.
                fastScroller.requestDisallowInterceptTouchEvent(true);
                // Action 0 is a press and 2 a move; both reposition the scroller, and only a press
                // runs the bubble show logic.
                if (event.getAction() == 0 || event.getAction() == 2) {
                    if (fastScroller.t != null && event.getAction() == 0) {
                        ScrollerHolder holder = fastScroller.s;
                        if (holder.getHelper() != null) {
                            BiometricPromptInfo animations = (BiometricPromptInfo) holder.getHelper().manager;
                            ((AnimatorSet) animations.hideAnimator).cancel();
                            View bubble = (View) animations.view;
                            // The show animation starts only from the invisible state, so repeated
                            // presses while the bubble is visible do not restart it.
                            if (bubble.getVisibility() == View.INVISIBLE) {
                                bubble.setVisibility(View.VISIBLE);
                                animations.prepareAnimation();
                                ((AnimatorSet) animations.showAnimator).start();
                            }
                        }
                    }
                    fastScroller.r = true;
                    float offset;
                    int size;
                    int handleSize;
                    // Touch position relative to the scroller's parent in window coordinates.
                    if (fastScroller.c()) {
                        float rawY = event.getRawY();
                        int[] location = new int[2];
                        location[0] = 0;
                        View handle = fastScroller.d;
                        location[1] = (int) handle.getY();
                        ((View) handle.getParent()).getLocationInWindow(location);
                        offset = rawY - location[1];
                        size = fastScroller.getHeight();
                        handleSize = fastScroller.d.getHeight();
                    } else {
                        float rawX = event.getRawX();
                        int[] location = new int[2];
                        View handle = fastScroller.d;
                        location[0] = (int) handle.getX();
                        location[1] = 0;
                        ((View) handle.getParent()).getLocationInWindow(location);
                        offset = rawX - location[0];
                        size = fastScroller.getWidth();
                        handleSize = fastScroller.d.getWidth();
                    }
                    // The track length excludes the handle, so an offset equal to size minus
                    // handle size gives 1. For example, offset 150 on a 500 px scroller with a 100
                    // px handle gives 150 / 400 = 0.375. The value is not clamped here.
                    float pos = offset / ((float) (size - handleSize));
                    fastScroller.setScrollerPosition(pos);
                    FastScroller.a(fastScroller, pos);
                    return true;
                } else if (event.getAction() != 1) {
                    return false;
                } else {
                    // Release clears r and, when t and the helper exist, starts the hide
                    // animation; the event is consumed whether or not that happens.
                    fastScroller.r = false;
                    if (fastScroller.t == null) {
                        return true;
                    }
                    ScrollerHolder holder = fastScroller.s;
                    if (holder.getHelper() == null) {
                        return true;
                    }
                    BiometricPromptInfo animations = (BiometricPromptInfo) holder.getHelper().manager;
                    animations.prepareAnimation();
                    ((AnimatorSet) animations.hideAnimator).start();
                    return true;
                }
            }
        }
    }
}
