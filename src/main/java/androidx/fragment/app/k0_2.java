/*
 * Forwards back presses to MainActivity.handleBackPress when kind is 1. Because the callback is
 * registered enabled, a back press under any other kind is consumed and does nothing.
 */
package androidx.fragment.app;

import androidx.activity.OnBackPressedCallback;

import com.bramelia.app.MainActivity;

/**
 * The app's back-press callback. Kind 1: the main screen's back (MainActivity.handleBackPress).
 */
public final class k0_2 extends OnBackPressedCallback {
    public final Object target;
    public final int kind;

    public k0_2(Object target, int kind) {
        super(true);
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        if (kind == 1) {
            ((MainActivity) target).handleBackPress();
        }
    }
}
