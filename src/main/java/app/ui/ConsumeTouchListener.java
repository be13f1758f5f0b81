package app.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * Consumes every touch, so views under it receive no touch events.
 */
public final class ConsumeTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
