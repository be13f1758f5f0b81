/*
 * Runnable that draws a view onto a given canvas when it runs, so the draw can be posted for
 * later; every mode makes the same draw call.
 */
package app.ui;

import android.graphics.Canvas;
import android.view.View;

public final class ViewDrawTask implements Runnable {
    public final Canvas canvas;
    public final View view;

    public final int mode;

    public ViewDrawTask(View view, Canvas canvas, int mode) {
        this.mode = mode;
        this.view = view;
        this.canvas = canvas;
    }

    @Override
    public void run() {

        switch(mode){

            case 0:
                view.draw(canvas);
                break;

            case 1:
                view.draw(canvas);
                break;

            default:
                view.draw(canvas);
                break;
        }
    }
}
