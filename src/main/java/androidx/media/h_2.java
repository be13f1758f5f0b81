package androidx.media;

import android.view.View;
import android.widget.SeekBar;

import app.ui.PaymentFragment;

/**
 * Posted work. Kind 1 places the pay tab's slider marker once the seek bar has been measured.
 * Kind 2 is a cascading menu's delayed submenu step, which only the menu stand-ins reach; it has
 * nothing to do here.
 */
public final class h_2 implements Runnable {
    public final int kind;
    public final Object a, b, c, d;

    public h_2(int kind, Object a, Object b, Object c, Object d) {
        this.kind = kind;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    public h_2(Object a, Object b, Object c, Object d, int kind) {
        this(kind, a, b, c, d);
    }

    @Override
    public final void run() {
        if (this.kind == 1) {
            ((PaymentFragment) this.b).positionMarker((SeekBar) this.c, (View) this.d, (String) this.a);
        }
    }
}
