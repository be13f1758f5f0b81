// Stand-in for a material library internal: BottomSheetBehavior's private drag helper (O), state
// (N), settle call (J), and its inset fields and update (w, v, m, o-u, P). Compile-only.
package com.google.android.material.bottomsheet;

import app.drag.DragHelper;

public abstract class BottomSheetBehaviorState {
    public DragHelper O;
    public int N;
    public int w, v, m;
    public boolean o, p, q, s, t, u;

    public abstract void P();

    public abstract void J(int state);
}
