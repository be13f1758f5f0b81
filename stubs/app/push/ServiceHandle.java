// Stand-in for a library internal (renamed), reached only by app.tasks.DispatchRunnable's library
// cases (a messaging client's bound service handle / task holder). Compile-only.
package app.push;

import android.os.IBinder;
import android.os.RemoteException;

public class ServiceHandle {
    public Object target;
    public Object payload;

    public ServiceHandle(IBinder service) throws RemoteException {
    }

    public void onFailure(Throwable error) {
        throw new UnsupportedOperationException("library internal");
    }
}
