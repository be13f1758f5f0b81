// Stand-in for the measurement library's log sink (a library internal).
package com.google.android.gms.internal.measurement;

import java.util.List;

public interface zzv {
    void zza(zzs level, String message, List args, boolean internal, boolean external);
}
