// Stand-in for a Play services library internal merged under this name: a dynamite module
// selection result (local version a, remote version b, choice c). Compile-only.
package com.google.android.material.internal;

public final class n_2 {
    public int a;
    public int b;
    public int c;
}
