// Stand-in for Play services' connection failure sink (a library internal).
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.ConnectionResult;

public interface ConnectionCallbacksSink {
    void d(ConnectionResult result);
}
