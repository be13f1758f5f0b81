// Stand-in for a dialogplus library internal: the private state of com.orhanobut.dialogplus.DialogPlus
// (decor view, root view, cancelable and dismissing flags) that only its own key and animation
// listeners reach. Compile-only; the app's dialogs are real DialogPlus objects.
package com.orhanobut.dialogplus;

import android.view.View;
import android.view.ViewGroup;

public abstract class DialogPlusState {
    public ViewGroup container;
    public View view;
    public boolean cancelable;
    public boolean animating;

    public abstract void dismiss();
}
