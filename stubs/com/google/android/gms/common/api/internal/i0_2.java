// Stand-in for Play services' API manager entry for one client (a library internal reached by
// merged dispatcher cases; no job runs through it): b is the client, g() reconnects it.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.g_2;

public class i0_2 {
    public g_2 b;

    public void g() {
    }
}
