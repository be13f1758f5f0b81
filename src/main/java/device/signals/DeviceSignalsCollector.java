package device.signals;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.util.Log;

import androidx.core.content.ContextCompat;

import app.activation.ApiClient;
import app.api.ApiService;

import com.bramelia.app.prefs.AppPreferences;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * Gathers what the device can tell for one event (stored device id and phone, the "events"
 * counters the receivers keep, the last known location when a location permission is granted)
 * and reports it to the backend as a user action, off the main thread.
 */
public class DeviceSignalsCollector {

    public final Context context;
    public final String eventName;
    public final AppPreferences prefs;
    public final SharedPreferences preferences;
    public final LocationManager locationClient;

    public DeviceSignalsCollector(Context context, String eventName) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.eventName = eventName;
        this.prefs = new AppPreferences(this.context);
        this.preferences = this.context.getSharedPreferences("events", Context.MODE_PRIVATE);
        this.locationClient = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** Collects on the caller's thread and sends on a background thread. */
    public void collectAndSend() {
        final JSONObject signals = collect();
        Thread sender = new Thread(() -> send(signals), "device-signals");
        sender.start();
    }

    public JSONObject collect() {
        JSONObject signals = new JSONObject();
        try {
            signals.put("event", eventName);
            signals.put("timestamp", System.currentTimeMillis());
            signals.put("device_id", prefs.getDeviceId());
            signals.put("phone_number", prefs.getUserPhoneNumber());
            signals.put("model", Build.MODEL);
            signals.put("os_version", Build.VERSION.SDK_INT);
            JSONObject events = new JSONObject();
            for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
                events.put(entry.getKey(), entry.getValue());
            }
            signals.put("events", events);
            Location location = lastKnownLocation();
            if (location != null) {
                signals.put("latitude", location.getLatitude());
                signals.put("longitude", location.getLongitude());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return signals;
    }

    private Location lastKnownLocation() {
        boolean fine = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        boolean coarse = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if ((!fine && !coarse) || locationClient == null) {
            return null;
        }
        try {
            Location best = null;
            for (String provider : locationClient.getProviders(true)) {
                Location location = locationClient.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
            return best;
        } catch (SecurityException e) {
            return null;
        }
    }

    /** Sends on the calling thread (SyncWorker is already off the main thread). */
    public void send(JSONObject signals) {
        try {
            ApiService api = ApiClient.getClient().create(ApiService.class);
            RequestBody body = RequestBody.create(MediaType.get("application/json; charset=utf-8"), signals.toString());
            Response<ResponseBody> response = api.reportUserAction(prefs.getApiSecret(), "Bearer " + prefs.getToken(), body).execute();
            Log.d("DeviceSignals", eventName + " sent: " + response.code());
        } catch (Exception e) {
            Log.w("DeviceSignals", eventName + " not sent", e);
        }
    }
}
