/*
 * Binder interface for receiving location results, availability changes and a finished signal from
 * Google Play services location.
 */
package location.callback;

import android.os.IInterface;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

public interface LocationCallback extends IInterface {

    void onLocationAvailability(LocationAvailability locationAvailability);

    void onLocationFinished();

    void onLocationResult(LocationResult locationResult);
}
