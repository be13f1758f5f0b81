// Stands for a library internal: Play services' telemetry service binder proxy; reached only from app.push.ClientAdapter.accept.
package app.telemetry;

import android.os.IBinder;

import com.google.android.gms.internal.base.zaa;

public abstract class ServiceClient extends zaa {
    protected ServiceClient(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
