/*
 * Holds a FastScroller and lazily creates one DelegateReadyListener per instance; subclasses must
 * be ScrollableHost, because getHelper casts this to reach the host view.
 */
package app.ui.fastscroll;

import android.view.View;

import com.futuremind.recyclerviewfastscroll.FastScroller;

import app.ui.DelegateReadyListener;

import app.dialogs.FastScrollConstants;

import app.anim.BiometricPromptInfo;

public abstract class ScrollerHolder {
    public FastScroller fastScroller;
    public DelegateReadyListener helper;
    public ScrollerHolder() {
    }
    /**
     * Later calls return the same helper. The check is not synchronized, and a subclass that is
     * not a ScrollableHost fails here with ClassCastException.
     */
    public final DelegateReadyListener getHelper() {
        if (this.helper == null) {
            // Lazily built from the host view and its show/hide animations.
            View view = ((ScrollableHost) this).view;
            BiometricPromptInfo value = new BiometricPromptInfo(view, FastScrollConstants.fastscroll__default_show, FastScrollConstants.fastscroll__default_hide);
            this.helper = new DelegateReadyListener(value,25);
        }
        return this.helper;
    }
}
