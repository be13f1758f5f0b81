// Stand-in for the measurement library's trigger registration (a library internal).
package com.google.android.gms.measurement.internal;

public class zzno {
    public String a;
    public Object b;
    public int c;
}
