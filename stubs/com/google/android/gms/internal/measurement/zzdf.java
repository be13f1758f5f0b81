// Stand-in for the measurement client inside Firebase Analytics (a library internal): keeps every
// logged event in memory, since the real one sends them to Google's servers.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class zzdf {
    public final List<String> names = new ArrayList<>();
    public final List<Bundle> params = new ArrayList<>();

    /** Logs an event. */
    public synchronized void zza(String name, Bundle bundle) {
        names.add(name);
        params.add(bundle == null ? new Bundle() : new Bundle(bundle));
    }
}
