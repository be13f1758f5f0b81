// Stand-in for Play services' remote call (play-services-base, a library internal).
package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

public interface RemoteCall<A, L> {
    void accept(A client, L source) throws RemoteException;
}
