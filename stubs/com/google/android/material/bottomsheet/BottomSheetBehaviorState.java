// Stand-in for a material library internal: BottomSheetBehavior's private drag helper (O), state
// (N) and settle call (J). Compile-only.
package com.google.android.material.bottomsheet;

import app.drag.DragHelper;

public abstract class BottomSheetBehaviorState {
    public DragHelper O;
    public int N;

    public abstract void J(int state);
}
