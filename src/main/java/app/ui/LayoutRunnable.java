/*
 * Lays a view out at the origin with a fixed width and height, then counts down a latch, so a
 * thread waiting on that latch resumes only after the layout call returns. All three mode branches
 * do exactly the same work.
 */
package app.ui;

import android.view.View;

import java.util.concurrent.CountDownLatch;

public final class LayoutRunnable implements Runnable {

    public final int width;
    public final int height;
    public final int mode;
    public final View view;
    public final CountDownLatch latch;

    public LayoutRunnable(View view, int width, int height, CountDownLatch latch, int mode) {
        this.mode = mode;
        this.view = view;
        this.width = width;
        this.height = height;
        this.latch = latch;
    }

    @Override
    public final void run() {
        switch (mode) {
           case 0: {
                View v = view;


                v.layout(0, 0, width, height);
                // countDown comes after layout, so a waiting thread never proceeds before the
                // bounds are set. If layout throws, the latch is never released.
                latch.countDown();


               break;
            }

            case 1: {
                View v = view;
                v.layout(0, 0, width, height);
                latch.countDown();
                break;
            }

            default: {
                View v = view;


                v.layout(0, 0, width, height);
                latch.countDown();


                break;
            }
        }
    }
}
