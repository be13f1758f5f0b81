/*
 * Wraps a single untyped object and implements several unrelated interfaces over it. Each method
 * casts `wrapped` to the type it expects, so only the methods that match what the constructor
 * received can work; any other method fails with ClassCastException. Its roles include a latch
 * that counts down when a task completes, a remote call that sends telemetry and completes a task
 * source, a ContentInfo builder, a bounded object pool over an ArrayDeque, a settings-version
 * dispatcher, a log router and an image-view target held by weak reference.
 */
package app.push;

import android.content.ClipData;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.x2_2;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.internal.base.zaa;
import com.google.android.gms.internal.base.zac;
import com.google.android.gms.internal.measurement.zzs;
import com.google.android.gms.internal.measurement.zzv;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.json.JSONException;
import org.json.JSONObject;

import com.nostra13.universalimageloader.utils.L;

import app.holder.LogWriter;

import app.callback.ResultCallback;

import app.content.ContentWrapper;

import app.contentinfo.ContentResult;

import app.contentinfo.ImageTarget;

import app.snapshot.Mapper;

import app.snapshot.Snapshot;

import app.telemetry.ClientService;

import app.telemetry.ServiceClient;

import app.pool.PoolItem;

import app.value.ValueHolder;

import app.provider.Callback2;

import app.settings.SettingsResult;

import app.settings.SettingsTransform;

import app.source.SettingsSource;

import app.backend.BackendRegistry;

import app.core.EventSink;
import app.core.ConfigLoader;
import app.core.MeasurementService;
import app.core.LogLevelSink;
import app.core.LogSink;
import app.core.StateCodes;
import app.core.DefaultSettingsTransform;
import app.core.CodeState;
import app.core.V3SettingsTransform;
import app.core.MeasurementLogger;
import app.core.EventLogger;

/**
 * Multi-purpose adapter; each interface method casts the wrapped object to the type it needs and delegates to it.
 */
public final class ClientAdapter implements OnCompleteListener, zzv,EventSink, LogSink, ImageTarget, ResultCallback, RemoteCall, Callback2 {

    /**
     * Set once by a constructor, and its runtime type decides which methods are usable; the
     * no-argument constructor leaves it null.
     */
    public Object wrapped;

    public ClientAdapter(Object obj){
        this.wrapped = obj;
    }


    /**
     * The int is passed as the ContentInfo source, and setExtras, setFlags, setUri and build then
     * all act on this builder.
     */
    public ClientAdapter(ClipData clipData, int y) {
        this.wrapped = new ContentInfo.Builder(clipData, y);
    }


    @Override
    public Object createSnapshot() {
        // Copies seven fields of the wrapped settings object into a Snapshot, casting each one,
        // and the argument order must match the Snapshot constructor.
        x2_2 settings = (x2_2) wrapped;
        return new Snapshot(
                (ValueHolder) settings.b,
                (ValueHolder) settings.c,
                (ValueHolder) settings.d,
                (ValueHolder) settings.e,
                (Mapper) settings.f,
                (Mapper) settings.i_3,
                (BackendRegistry) settings.n
        );
    }

    /**
     * Counts down whatever the task's outcome, so a thread waiting on the latch is released on
     * both success and failure.
     */
    @Override
    public void onComplete(Task task) {
        ((CountDownLatch) wrapped).countDown();
    }

    @Override
    public void accept(Object clientObject, Object sourceObject) {
        // The parcel comes from the service, is filled with the telemetry data through zac.zac and
        // is then passed to service.zad with code 1; the task source gets its null result only
        // after that call returns.
        try {
            BaseGmsClient gph = (ClientService) clientObject;
            TaskCompletionSource taskCompletionSource = (TaskCompletionSource) sourceObject;
            zaa service = (ServiceClient) gph.getService();
            TelemetryData telemetryData = (TelemetryData) wrapped;
            Parcel parcel = service.zaa();
            zac.zac(parcel, telemetryData);
            service.zad(1, parcel);
            taskCompletionSource.setResult(null);
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally; the throw keyword is only there to satisfy
            // Java's flow rules, and a failure leaves the task source uncompleted.
            throw sneakyThrow(thrown);
        }
    }


    @Override
    public void setExtras(Bundle bundle) {
        ((ContentInfo.Builder) wrapped).setExtras(bundle);
    }

    @Override
    public void setFlags(int i) {
        ((ContentInfo.Builder) wrapped).setFlags(i);
    }

    /**
     * Maps onto ContentInfo.Builder.setLinkUri.
     */
    @Override
    public void setUri(Uri uri) {
        ((ContentInfo.Builder) wrapped).setLinkUri(uri);
    }

    @Override
    public ContentResult build() {
        // Builds the ContentInfo and wraps it twice, first in ContentWrapper and then in
        // ContentResult.
        return new ContentResult(new ContentWrapper(((ContentInfo.Builder) wrapped).build()));
    }

    @Override
    public Object get() {
        return this.wrapped;
    }

    public ClientAdapter() {
    }

    /**
     * Polls under the deque's own lock, which is the same lock release uses, and creates a fresh
     * PoolItem when the deque is empty, so it never returns null.
     */
    public PoolItem acquire() {
        PoolItem poolItem;
        synchronized (this.wrapped) {
            poolItem = (PoolItem) ((ArrayDeque) this.wrapped).poll();
        }
        return poolItem == null ? new PoolItem() : poolItem;
    }

    /**
     * getInt throws JSONException if "settings_version" is missing or not numeric. Only version 3
     * selects the V3 transform; for example, a version of 2 logs an error and falls back to the
     * default transform, and both are built with 25.
     */
    public SettingsResult parseSettings(JSONObject jsonObject) throws JSONException {
            int majorVersion = jsonObject.getInt("settings_version");
            SettingsTransform v2SettingsTransform;
            if (majorVersion != 3) {
                Log.e("FirebaseCrashlytics", "Could not determine SettingsJsonTransform for settings version " + majorVersion + ". Using default settings values.", null);
                v2SettingsTransform = new DefaultSettingsTransform(25);
            } else {
                v2SettingsTransform = new V3SettingsTransform(25);
            }
            return v2SettingsTransform.transform((SettingsSource) wrapped, jsonObject);
    }

    /**
     * When the deque already holds the maximum, the item is not stored and nothing keeps a
     * reference to it.
     */
    public void release(PoolItem poolItem) {
        synchronized (this.wrapped) {
            // The pool keeps at most ten items.
            if (((ArrayDeque) this.wrapped).size() < 10) {
                ((ArrayDeque) this.wrapped).offer(poolItem);
            }
        }
    }
    /**
     * Chooses a sink from the level and flags, and for ERROR and WARN the internal flag takes
     * precedence over external. For example, ERROR with internal=false and external=true goes to
     * externalError. Levels not listed use defaultLog.
     */
    @Override
    public void zza(zzs level, String str, List list, boolean internal, boolean external) {
        LogWriter logger = (MeasurementLogger) this.wrapped;
        LogLevelSink logWriter;
        switch (level) {
            case DEBUG:
                logWriter = logger.getLogger().debug;
                break;
            case ERROR:
                if (internal) {
                    logWriter = logger.getLogger().internalError;
                    break;
                }
                if (!external) {
                    logWriter = logger.getLogger().error;
                    break;
                }
                logWriter = logger.getLogger().externalError;
                break;
            case WARN:
                if (internal) {
                    logWriter = logger.getLogger().internalWarn;
                    break;
                }
                if (!external) {
                    logWriter = logger.getLogger().warn;
                    break;
                }
                logWriter = logger.getLogger().externalWarn;
                break;
            case VERBOSE:
                logWriter = logger.getLogger().verbose;
                break;
            default:
                logWriter = logger.getLogger().defaultLog;
                break;
        }
        // Lists of one to three items use the matching argument variant; an empty list or one with
        // more than three items logs only the message and drops the arguments.
        int size = list.size();
        if (size != 1) {
            if (size != 2) {
                if (size != 3) {
                    logWriter.log(str);
                    return;
                } else {
                    logWriter.logWithThreeArgs(str, list.get(0), list.get(1), list.get(2));
                    return;
                }
            } else {
                logWriter.logWithTwoArgs(str, list.get(0), list.get(1));
                return;
            }
        }
        // Reached only when the list holds exactly one item.
        logWriter.logWithArg(str, list.get(0));
    }

    @Override
    public void logAnalyticsEvent(String origin, String name, Bundle bundle) {
        // Any non-empty origin is rejected; otherwise the bundle is logged as an "_err" event with
        // origin "auto" and the current wall-clock time.
        ConfigLoader configLoader = (ConfigLoader) this.wrapped;
        MeasurementService service = (MeasurementService) configLoader.service;
        if (!TextUtils.isEmpty(origin)) {
            throw new IllegalStateException("Unexpected call on client side");
        } else {
            // Dereferences clock, so a null clock fails here with NullPointerException before
            // anything is logged.
            service.clock.getClass();
            configLoader.logEvent("auto", "_err", bundle, true, true, System.currentTimeMillis());
        }
    }

    /**
     * Passes every argument through unchanged to the wrapped EventLogger.
     */
    @Override
    public void logMessage(String name, int code, Throwable error, byte[] data, Map map) {
        ((EventLogger) wrapped).handleResult(name, code, error, data, map);
    }

    /**
     * Works only on the main thread, and returns false if the weakly held view has been
     * garbage-collected; the view is assumed to be an ImageView.
     */
    public boolean setBitmap(Bitmap bitmap) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            View view = (View) ((WeakReference) wrapped).get();
            if (view != null) {
                ((ImageView) view).setImageBitmap(bitmap);
                return true;
            }
            return false;
        }
        // Off the main thread the view is left untouched and the result is false.
        L.w("Can't set a bitmap into view. You should call ImageLoader on UI thread for it.");
        return false;
    }

    /**
     * Follows the same thread and weak-reference rules as setBitmap, and also starts an
     * AnimationDrawable once it is set.
     */
    public boolean setDrawable(Drawable drawable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            View view = (View) ((WeakReference) wrapped).get();
            if (view == null) {
                return false;
            }
            ((ImageView) view).setImageDrawable(drawable);
            if (drawable instanceof AnimationDrawable) {
                ((AnimationDrawable) drawable).start();
            }
            return true;
        }
        L.w("Can't set a drawable into view. You should call ImageLoader on UI thread for it.");
        return false;
    }

    /**
     * Returns null once the referenced view has been collected.
     */
    public ImageView getImageView() {
        return (ImageView) ((View) ((WeakReference) wrapped).get());
    }

    /**
     * Reads a declared field of ImageView by name through reflection. Any lookup or access failure
     * yields 0, as do values of zero or less and Integer.MAX_VALUE; for example, 300 is returned
     * as 300 and Integer.MAX_VALUE becomes 0.
     */
    public static int readIntField(ImageView imageView, String str) {
        int intValue;
        try {
            Field field = ImageView.class.getDeclaredField(str);
            field.setAccessible(true);
            intValue = ((Integer) field.get(imageView)).intValue();
        } catch (Exception e) {
            L.e(e);
            return 0;
        }
        if (intValue <= 0 || intValue >= Integer.MAX_VALUE) {
            return 0;
        }
        return intValue;
    }

    /**
     * Only a string of exactly one character is parsed. Null, an empty string or a longer string
     * such as "ab" gives UNINITIALIZED.
     */
    public static ClientAdapter fromCode(String str) {
        CodeState state;
        if (!TextUtils.isEmpty(str) && str.length() <= 1) {
            state = StateCodes.parse(str.charAt(0));
        } else {
            state = CodeState.UNINITIALIZED;
        }
        return new ClientAdapter(state);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and not checked at runtime, so the original throwable propagates
        // unchanged.
        throw (T) thrown;
    }
}
