// Stands for a library internal: Play services' telemetry logging client; reached only from app.push.ClientAdapter.accept.
package app.telemetry;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.BaseGmsClient;

public abstract class ClientService extends BaseGmsClient {
    protected ClientService(Context context, Looper looper, int serviceId) {
        super(context, looper, serviceId, null, null, null);
    }
}
