// Stand-in for a material library internal: MaterialButton's private corner-derived inset (D) and
// its update (j()), as its corner animation reaches them. Compile-only.
package com.google.android.material.button;

import android.content.Context;
import android.view.View;

public abstract class MaterialButtonState extends View {
    public int D;

    public MaterialButtonState(Context context) {
        super(context);
    }

    public abstract void j();
}
