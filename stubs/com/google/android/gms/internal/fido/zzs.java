// Stand-in for the FIDO2 service binder interface (a library internal).
package com.google.android.gms.internal.fido;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions;

public interface zzs extends IInterface {
    void zzc(Object callback, PublicKeyCredentialCreationOptions options) throws RemoteException;
}
