// Stand-in for the FIDO2 client's service connection (a library internal); Play services is not
// on this machine, so there is never a connected service.
package com.google.android.gms.internal.fido;

import android.os.IInterface;

public class zzp {
    public IInterface getService() {
        throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
    }
}
