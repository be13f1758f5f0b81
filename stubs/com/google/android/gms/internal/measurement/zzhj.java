// Stand-in for the measurement library's flag cache (a library internal): zzc clears it.
package com.google.android.gms.internal.measurement;

public final class zzhj {
    private static int version;

    private zzhj() {
    }

    public static synchronized void zzc() {
        version++;
    }
}
