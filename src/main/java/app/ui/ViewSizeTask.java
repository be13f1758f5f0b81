/*
 * Runnable that reports a view's size to another thread: it writes width and height into
 * sizeOut[0] and sizeOut[1], so the array needs at least two slots, then counts down the latch so
 * a waiter can read them. Every mode runs the same measuring code.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;
import java.util.concurrent.CountDownLatch;

public final class ViewSizeTask
implements Runnable {
    public final View view;
    public final Fragment fragment;
    public final int[] sizeOut;
    public final CountDownLatch latch;
    public final int mode;

    public ViewSizeTask(View view, Fragment fragment, int[] sizeOut, CountDownLatch countDownLatch, int n) {
        this.mode = n;
        this.view = view;
        this.fragment = fragment;
        this.sizeOut = sizeOut;
        this.latch = countDownLatch;
    }

    @Override
    public final void run() {
        switch(this.mode) {
            default: {
                int width = this.view.getWidth();
                int height = this.view.getHeight();
                // A zero width or height means the view has no layout yet, so it is measured with
                // an exact width equal to the screen width (0x40000000 is MeasureSpec.EXACTLY) and
                // an unspecified height (mode 0), then laid out at the origin; on a
                // 1080-pixel-wide screen a 0x0 view comes back 1080 wide and as tall as its
                // content needs.
                if (width == 0 || height == 0) {
                    this.view.measure(
                            View.MeasureSpec.makeMeasureSpec((int)this.fragment.requireContext().getResources().getDisplayMetrics().widthPixels, (int)0x40000000),
                            View.MeasureSpec.makeMeasureSpec((int)0, (int)0));
                    width = this.view.getMeasuredWidth();
                    height = this.view.getMeasuredHeight();
                    this.view.layout(0, 0, width, height);
                }
                this.sizeOut[0] = width;
                this.sizeOut[1] = height;
                // The count-down comes last, so a waiter sees both sizes; if anything above
                // throws, such as requireContext on a detached fragment, it is never reached.
                this.latch.countDown();
                return;
            }
            case 0: 
        }
        int width = this.view.getWidth();
        int height = this.view.getHeight();
        if (width == 0 || height == 0) {
            this.view.measure(
                    View.MeasureSpec.makeMeasureSpec((int)this.fragment.requireContext().getResources().getDisplayMetrics().widthPixels, (int)0x40000000),
                    View.MeasureSpec.makeMeasureSpec((int)0, (int)0));
            width = this.view.getMeasuredWidth();
            height = this.view.getMeasuredHeight();
            this.view.layout(0, 0, width, height);
        }
        this.sizeOut[0] = width;
        this.sizeOut[1] = height;
        this.latch.countDown();
    }
}
