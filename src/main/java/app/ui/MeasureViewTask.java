/*
 * Measures and lays out a view at a chosen width, writes the resulting width and height into a
 * shared array, then counts down a latch so a waiting thread can read them. The caller supplies
 * the view, a container whose width sets the target, a fragment for a screen-width fallback, a
 * result array of at least two elements, and the latch.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import java.util.concurrent.CountDownLatch;

public final class MeasureViewTask implements Runnable {
    public final int type;
    public final CountDownLatch latch;
    public final FrameLayout layout;
    public final Fragment fragment;
    public final View view;
    public final int[] sizes;

    public final void run() {
        // All three type branches run the same steps.
        switch (this.type) {
            case 0:
                FrameLayout frameLayout = this.layout;
                int width = frameLayout.getWidth();
                // Width falls back in order: the laid-out width, then the measured width if that
                // is 0, then the screen width if still not positive. For example, a container that
                // is neither laid out nor measured gives 0 and 0, so on a 1080-pixel-wide screen
                // the view is measured at 1080.
                int i = width;
                if (width == 0) {
                    i = frameLayout.getMeasuredWidth();
                }
                if (i <= 0) {
                    i = this.fragment.requireContext().getResources().getDisplayMetrics().widthPixels;
                }
                // 1073741824 is MeasureSpec.EXACTLY, which forces the chosen width; the height
                // spec is UNSPECIFIED, so the view takes whatever height its content needs.
                int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(i, 1073741824);
                int makeMeasureSpec2 = View.MeasureSpec.makeMeasureSpec(0, 0);
                View view2 = this.view;
                view2.measure(makeMeasureSpec, makeMeasureSpec2);
                this.sizes[0] = view2.getMeasuredWidth();
                int[] iArr = this.sizes;
                iArr[1] = view2.getMeasuredHeight();
                // layout() gives the view real bounds at the origin matching its measured size,
                // whether or not it is attached to a window.
                view2.layout(0, 0, iArr[0], iArr[1]);
                // countDown comes last so the waiting thread sees both sizes already written; if
                // an earlier step throws, this task does not release the latch.
                this.latch.countDown();
                return;
            case 1:
                FrameLayout frameLayout2 = this.layout;
                int width2 = frameLayout2.getWidth();
                int i2 = width2;
                if (width2 == 0) {
                    i2 = frameLayout2.getMeasuredWidth();
                }
                if (i2 <= 0) {
                    i2 = this.fragment.requireContext().getResources().getDisplayMetrics().widthPixels;
                }
                int makeMeasureSpec3 = View.MeasureSpec.makeMeasureSpec(i2, 1073741824);
                int makeMeasureSpec4 = View.MeasureSpec.makeMeasureSpec(0, 0);
                View view3 = this.view;
                view3.measure(makeMeasureSpec3, makeMeasureSpec4);
                this.sizes[0] = view3.getMeasuredWidth();
                int[] iArr2 = this.sizes;
                iArr2[1] = view3.getMeasuredHeight();
                view3.layout(0, 0, iArr2[0], iArr2[1]);
                this.latch.countDown();
                return;
            default:
                FrameLayout frameLayout3 = this.layout;
                int width3 = frameLayout3.getWidth();
                int i3 = width3;
                if (width3 == 0) {
                    i3 = frameLayout3.getMeasuredWidth();
                }
                if (i3 <= 0) {
                    i3 = this.fragment.requireContext().getResources().getDisplayMetrics().widthPixels;
                }
                int makeMeasureSpec5 = View.MeasureSpec.makeMeasureSpec(i3, 1073741824);
                int makeMeasureSpec6 = View.MeasureSpec.makeMeasureSpec(0, 0);
                View view4 = this.view;
                view4.measure(makeMeasureSpec5, makeMeasureSpec6);
                this.sizes[0] = view4.getMeasuredWidth();
                int[] iArr3 = this.sizes;
                iArr3[1] = view4.getMeasuredHeight();
                view4.layout(0, 0, iArr3[0], iArr3[1]);
                this.latch.countDown();
                return;
        }
    }

    public MeasureViewTask(FrameLayout frameLayout, Fragment fragment2, View view2, int[] iArr, CountDownLatch countDownLatch, int i) {
        this.type = i;
        this.layout = frameLayout;
        this.fragment = fragment2;
        this.view = view2;
        this.sizes = iArr;
        this.latch = countDownLatch;
    }
}
