// Stand-in for a material library internal: AppBarLayout's private last insets (i) and status bar
// foreground (C). Compile-only.
package com.google.android.material.appbar;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.core.view.WindowInsetsCompat;

public abstract class AppBarLayoutState extends LinearLayout {
    public WindowInsetsCompat i;
    public Object C;

    public AppBarLayoutState(Context context) {
        super(context);
    }

    public abstract int getTopInset();
}
