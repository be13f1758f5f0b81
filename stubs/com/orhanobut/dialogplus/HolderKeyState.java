// Stand-in for a dialogplus library internal: the private key listener that ViewHolder, ListHolder
// and GridHolder forward their content's key events to. Compile-only.
package com.orhanobut.dialogplus;

import android.view.View;

public abstract class HolderKeyState {
    public View.OnKeyListener keyListener;
}
