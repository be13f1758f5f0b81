/*
 * Key listener whose kind picks the behaviour: kind 0 closes a cancelable DialogPlusState when
 * Back is released, and any other kind forwards the event to the keyListener held by a
 * HolderKeyState. target is cast according to kind, so the two constructor arguments must match.
 */
package app.net;

import com.orhanobut.dialogplus.DialogPlusState;
import com.orhanobut.dialogplus.HolderKeyState;
import android.view.KeyEvent;
import android.view.View;

public final class KeyHandler implements View.OnKeyListener {
    public final int kind;
    public final Object target;

    public KeyHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        switch (this.kind) {
            case 0: {
                DialogPlusState holder = (DialogPlusState) this.target;
                int action = event.getAction();
                boolean handled = true;
                // Only a Back key release counts; the press and every other key return false and
                // pass on. A Back release is consumed even when the dialog is not cancelable, and
                // in that case it does nothing.
                if (action != KeyEvent.ACTION_UP || keyCode != KeyEvent.KEYCODE_BACK) {
                    handled = false;
                } else if (holder.cancelable) {
                    holder.dismiss();
                }
                return handled;
            }
            case 1: {
                View.OnKeyListener onKeyListener = ((HolderKeyState) this.target).keyListener;
                if (onKeyListener == null) {
                    throw new NullPointerException("keyListener should not be null");
                }
                return onKeyListener.onKey(view, keyCode, event);
            }
            default: {
                View.OnKeyListener onKeyListener2 = ((HolderKeyState) this.target).keyListener;
                if (onKeyListener2 == null) {
                    throw new NullPointerException("keyListener should not be null");
                }
                return onKeyListener2.onKey(view, keyCode, event);
            }
        }
    }
}
