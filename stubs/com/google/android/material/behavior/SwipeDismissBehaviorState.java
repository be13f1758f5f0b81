// Stand-in for a material library internal: SwipeDismissBehavior's private swipe direction (e),
// dismiss listener (b) and its w(view) check. Compile-only.
package com.google.android.material.behavior;

import android.view.View;

import app.ui.BiometricPromptWrapper;

public abstract class SwipeDismissBehaviorState {
    public int e;
    public BiometricPromptWrapper b;

    public abstract boolean w(View view);
}
