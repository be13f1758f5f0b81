// Stand-in for a bottom sheet's settle runnable (a material library internal that the tree names
// under this package; reached by a merged dispatcher case, no job runs through it): b the target
// state, c whether it is posted, e the behavior.
package com.google.android.gms.common.api.internal;

public class y_2 {
    public int b;
    public boolean c;
    public Object e;

    public void b(int state) {
        this.b = state;
    }
}
