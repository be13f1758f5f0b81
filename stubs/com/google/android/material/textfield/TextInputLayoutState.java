// Stand-in for a material library internal: TextInputLayout's private end layout (c) and its end
// icon view (i). Compile-only.
package com.google.android.material.textfield;

import android.view.View;

public abstract class TextInputLayoutState {
    public EndLayout c;

    public static class EndLayout {
        public View i;
    }
}
