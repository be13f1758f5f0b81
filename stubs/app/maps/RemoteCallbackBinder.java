// Stand-in for the Maps SDK's ready-callback binder (a library internal): a local binder under the
// callback's interface descriptor.
package app.maps;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public final class RemoteCallbackBinder extends Binder implements IInterface {
    public final int kind;

    public RemoteCallbackBinder(String descriptor, int kind) {
        this.kind = kind;
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
