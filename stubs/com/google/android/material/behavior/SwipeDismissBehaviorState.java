// Stand-in for a material library internal: SwipeDismissBehavior's private swipe direction (e),
// dismiss listener (b) and its w(view) check. Compile-only.
package com.google.android.material.behavior;

import android.view.View;


public abstract class SwipeDismissBehaviorState {
    public int e;
    public SwipeDismissBehavior.OnDismissListener b;

    public abstract boolean w(View view);
}
