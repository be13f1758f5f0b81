/*
 * One object implements many unrelated callback, factory and listener interfaces. The int type,
 * fixed at construction, selects the behavior in the methods that switch on it: which descriptor
 * form a media data source takes, which collection construct returns, and which fallback image a
 * failed load shows. Other methods act the same for every type. These cover logging
 * profile-installer results, storing loaded payments, collapsing recursive stack traces, comparing
 * module versions, and launching the resolution intent of a resolvable Play services failure. The
 * MakePaymentFragment constructor fixes type 11.
 */
package app.ui2;

import app.activation.ActivationCallback;
import app.core.Drawable2;
import app.activation.PaymentsListener;
import app.holder.DataReader;
import app.holder.DelegatingEncoder;
import app.holder.Encoder;
import app.holder.RequestContext;
import app.holder.UrlModel;
import app.ui.MakePaymentFragment;
import app.ui.PermissionsFragment;
import app.ui.TransactionsFragment;

import com.nostra13.universalimageloader.core.assist.FailReason;

import components.ComponentFactory;

import device.signals.DeviceSignalsCollector;

import host.ActivityCallback;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.IntentSender;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;
import com.google.gson.internal.ObjectConstructor;
import com.bramelia.app.objects.Payment;
import com.hbb20.CountryCodePicker;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeMap;
import java.util.TreeSet;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import media.DataSourceSetter;

import metrics.MetricsTracker;

import modules.VersionPolicy;

import support.DiagnosticsListener;
import support.VersionSource;

import time.Clock;

import trace.StackTraceTrimmer;

public class MultiCallback implements StackTraceTrimmer, DataReader, DataSourceSetter, ActivityCallback, PaymentsListener, OnSuccessListener, OnFailureListener, ActivationCallback, MetricsTracker, Clock, ObjectConstructor, VersionPolicy, DiagnosticsListener, ImageLoadingListener, ComponentFactory, CountryCodePicker.PhoneNumberValidityChangeListener {
    /**
     * No range check is made. A value that no switch names falls to that switch's default branch,
     * and every switch here has one.
     */
    public final int type;

    public MultiCallback(int i) {
        this.type = i;
    }

    private void updateView(View view, String str) {
    }

    private void updateViewTag(View view, String str) {
    }

    private void updateViewText(View view, String str) {
    }

    private void updateViewTitle(View view, String str) {
    }

    private void updateViewUrl(View view, String str) {
    }

    private void updateViewState(View view, String str) {
    }

    @Override
    public void onActivityReady(FragmentActivity activity) {
    }

    @Override
    public void setDataSource(MediaExtractor mediaExtractor, Object obj) throws IOException {
        // Type 6 expects an AssetFileDescriptor and passes its start offset and length, so only
        // that slice of the file is read. Any other type expects a ParcelFileDescriptor covering
        // the whole file. Passing the other kind of object throws ClassCastException.
        switch (this.type) {
            case 6:
                AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor) obj;
                mediaExtractor.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
                break;
            default:
                mediaExtractor.setDataSource(((ParcelFileDescriptor) obj).getFileDescriptor());
                break;
        }
    }

    @Override
    public void onProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public Object construct() {
        // Type 21 gives a TreeMap, 22 a TreeSet, and any other type an ArrayList. The sorted ones
        // get no comparator, so their keys or elements must be Comparable.
        switch (this.type) {
            case 21:
                return new TreeMap();
            case 22:
                return new TreeSet();
            default:
                return new ArrayList();
        }
    }

    @Override
    public void onPaymentsLoaded(ArrayList arrayList) {
        // A null list is ignored. Otherwise each payment is added to TransactionsFragment.prefs
        // first, and one updateList call refreshes the list after all of them are stored.
        if (arrayList != null) {
            for (int i = 0; i < arrayList.size(); i++) {
                TransactionsFragment.prefs.addPayment((Payment) arrayList.get(i));
            }
            TransactionsFragment.updateList();
        }
    }

    @Override
    public void onResultReceived(int i, Object obj) {
        String str;
        // Maps profile-installer result codes to their names. Code 9 and any unknown code log an
        // empty message.
        switch (i) {
            case 1:
                str = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                str = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                str = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                str = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                str = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                str = "RESULT_PARSE_EXCEPTION";
                break;
            case 9:
            default:
                str = "";
                break;
            case 10:
                str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }
        // Codes 6, 7 and 8 are logged as errors with obj cast to Throwable, so obj must be a
        // Throwable or null for them. All other codes log at debug level and ignore obj.
        if (i != 6 && i != 7 && i != 8) {
            Log.d("ProfileInstaller", str);
        } else {
            Log.e("ProfileInstaller", str, (Throwable) obj);
        }
    }

    // Collapses repeated frame sequences (recursion), keeping at most 10 repetitions of each.
    @Override
    public StackTraceElement[] getTrimmedStackTrace(StackTraceElement[] stackTrace) {
        // Maps each frame to the index of its latest recorded position. A repeat of a frame
        // therefore gives the length of a candidate cycle.
        HashMap<StackTraceElement, Integer> lastIndices = new HashMap<>();
        // When nothing repeats, every frame is kept, so the scratch array is as long as the input.
        StackTraceElement[] trimmed = new StackTraceElement[stackTrace.length];
        int i = 0;
        int trimmedLength = 0;
        int repeatCount = 1;
        int next;
        // index moves to next + 1. next is the current frame when it was kept on its own, or the
        // last frame of a matched cycle.
        for (int index = 0; index < stackTrace.length; index = next + 1) {
            StackTraceElement stackTraceElement = stackTrace[index];
            Integer previousIndex = lastIndices.get(stackTraceElement);
            checkRepeat:
            {
                if (previousIndex != null) {
                    int previous = previousIndex;
                    // Example with frames A B A B A B: at index 2, A was last seen at 0, so
                    // frameSize is 2, and B at 3 is compared with B at 1.
                    int frameSize = index - previous;
                    // The candidate cycle must fit within the remaining frames before it is
                    // compared.
                    if (index + frameSize <= stackTrace.length) {
                        int offset = 0;
                        while (true) {
                            if (offset >= frameSize) {
                                int length = index - previousIndex.intValue();
                                // repeatCount counts the copies of the current cycle kept so far,
                                // the first included. From 10 on, further copies are skipped but
                                // still stepped over.
                                if (repeatCount < 10) {
                                    System.arraycopy(stackTrace, index, trimmed, trimmedLength, length);
                                    trimmedLength += length;
                                    repeatCount++;
                                }
                                // Points at the last frame of the matched cycle. In the A B A B A
                                // B example, index 2 gives next 3, so the scan resumes at 4.
                                next = length - 1 + index;
                                break checkRepeat;
                            }
                            // On the first mismatch the while loop breaks, and control falls to
                            // the single-frame path below.
                            if (!stackTrace[previous + offset].equals(stackTrace[index + offset])) {
                                break;
                            }
                            offset++;
                        }
                    }
                }
                // No matching cycle: the frame is kept on its own and the repeat count restarts.
                trimmed[trimmedLength] = stackTrace[index];
                trimmedLength++;
                repeatCount = 1;
                next = index;
            }
            // Recorded after handling, so a matched cycle stores only the index of its first
            // frame, which the next cycle measures its length from.
            lastIndices.put(stackTraceElement, index);
        }
        StackTraceElement[] result = new StackTraceElement[trimmedLength];
        while (i < trimmedLength) {
            result[i] = trimmed[i];
            i++;
        }
        // The input array itself is returned when nothing was dropped.
        return trimmedLength < stackTrace.length ? result : stackTrace;
    }

    @Override
    public void setDataSource(MediaMetadataRetriever mediaMetadataRetriever, Object obj) {
        // Same split as the MediaExtractor overload: type 6 uses a slice of an
        // AssetFileDescriptor, and any other type uses a whole ParcelFileDescriptor.
        switch (this.type) {
            case 6:
                AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor) obj;
                mediaMetadataRetriever.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
                break;
            default:
                mediaMetadataRetriever.setDataSource(((ParcelFileDescriptor) obj).getFileDescriptor());
                break;
        }
    }

    @Override
    public Encoder build(RequestContext requestContext) {
        // The encoder is built around whatever requestContext provides for UrlModel inputs read as
        // InputStream.
        return new DelegatingEncoder(requestContext.build(UrlModel.class, InputStream.class), 1);
    }

    @Override
    public com.google.android.material.internal.n_2 selectModule(Context context, String str, VersionSource versionSource) {
        com.google.android.material.internal.n_2 result = new com.google.android.material.internal.n_2();
        result.a = versionSource.getLocalVersion(context, str);
        int remoteVersion = versionSource.getRemoteVersion(context, str, true);
        result.b = remoteVersion;
        int localVersion = result.a;
        // result.c is 0 when both versions are 0, -1 when the local version is at least the remote
        // one, and 1 otherwise. For example, local 3 and remote 5 give 1, while local 5 and remote
        // 5 give -1.
        result.c = (localVersion == 0 && remoteVersion == 0) ? 0 : localVersion >= remoteVersion ? -1 : 1;
        return result;
    }

    @Override
    public Object create(Object deviceSignalsCollector) {
        return AnalyticsConnectorRegistrar._lambda$getComponents$0(deviceSignalsCollector);
    }

    public SparseIntArray[] getMetrics() {
        return null;
    }

    public SparseIntArray[] remove(Activity activity) {
        return null;
    }

    public void add(Activity activity) {
    }

    @Override
    public long millis() {
        // Wall-clock time, so values can jump when the device clock is changed.
        return System.currentTimeMillis();
    }

    private void onBitmapLoaded(String str, View view, Bitmap bitmap) {
    }

    private void onBitmapFailed(String str, View view, Bitmap bitmap) {
    }

    private void onBitmapCancelled(String str, View view, Bitmap bitmap) {
    }

    private void onLoadingError(String str, View view, FailReason failReason) {
    }

    @Override
    public void onFailure(Exception exc) {
        // Only resolvable Play services failures are acted on; any other exception is dropped
        // without logging.
        if (exc instanceof com.google.android.gms.common.api.ResolvableApiException) {
            try {
                com.google.android.gms.common.api.ApiException apiException = (com.google.android.gms.common.api.ResolvableApiException) exc;
                // The resolution is launched from the activity held in
                // PermissionsFragment.activity. Its result returns to that activity with request
                // code 1002.
                ComponentActivity activity = PermissionsFragment.activity;
                PendingIntent pendingIntent = apiException.getStatus().getResolution();
                // A status without a resolution intent leaves nothing to launch.
                if (pendingIntent != null) {
                    com.google.android.gms.common.internal.Preconditions.checkNotNull(pendingIntent);
                    activity.startIntentSenderForResult(pendingIntent.getIntentSender(), 1002, null, 0, 0, 0);
                }
            } catch (IntentSender.SendIntentException unused) {
            }
        }
    }

    @Override
    public void onLoadingCancelled(String str, View view) {
        switch (this.type) {
            default:
                return;
        }
    }

    @Override
    public void onLoadingComplete(String str, View view, Bitmap bitmap) {
        switch (this.type) {
            default:
                return;
        }
    }

    @Override
    public void onLoadingFailed(String str, View view, FailReason failReason) {
        // A failed load shows a fixed icon for type 10 (the about icon) and type 13 (the congrats
        // icon). For these types the view must be an ImageView; every other type leaves the view
        // unchanged.
        switch (this.type) {
            case 10:
                ((ImageView) view).setImageResource(Drawable2.ic_about);
                return;
            case 13:
                ((ImageView) view).setImageResource(Drawable2.ics_congrats);
                return;
            default:
                return;
        }
    }

    @Override
    public void onLoadingStarted(String str, View view) {
        switch (this.type) {
            default:
                return;
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // The cast accepts only null or a Void result; any other type throws ClassCastException
        // before the log line.
        Void result = (Void) obj;
        Log.d("ZeSMS", "ZeSMSsmsRetrieverCall SUCCESS");
    }

    @Override
    public void onComplete() {
    }

    public SparseIntArray[] reset() {
        return null;
    }

    public MultiCallback(MakePaymentFragment makePaymentFragment) {
        // The fragment only selects type 11 and is not stored.
        this.type = 11;
    }

    // Type 11 (make-payment number picker): a validity change needs no action.
    @Override
    public void onValidityChanged(boolean isValidNumber) {
    }
}
