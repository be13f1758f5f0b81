// Stand-in for a material library internal: a swipe-dismiss callback that slides a view out.
// Compile-only.
package com.google.android.material.button;

import android.view.View;

public interface b_2 {
    boolean slideOut(View view);
}
