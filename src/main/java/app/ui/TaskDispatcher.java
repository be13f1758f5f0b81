/*
 * Bundles many unrelated callback and helper roles into one class: each constructor stores a role
 * number in kind and a role-specific object in target, and each interface method casts target back
 * to the type it expects. Calling a method on an instance built for another role therefore fails
 * with a ClassCastException. The main roles are reading push-notification fields from a copied
 * Bundle, caching compiled regex patterns, collecting Room migrations, pooling entries in a deque,
 * and loading remote-config defaults from XML. It also relays Play services, reCAPTCHA and
 * realtime-database results, and pushes remote-config values into several fragments and their
 * shared preferences. onSuccess and onComplete switch on kind to pick the behaviour, so kind must
 * match the target passed in.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions;
import com.google.android.gms.internal.fido.zzp;
import com.google.android.gms.internal.fido.zzs;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.android.recaptcha.RecaptchaTasksClient;
import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;
import com.synnapps.carouselview.ImageListener;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.MissingFormatArgumentException;
import java.util.TreeMap;
import java.util.regex.Pattern;

import org.brarotro.mobile.messaging.cloud.firebase.FirebaseRegistrationTokenHandler;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * The listed interfaces are all served by the same two fields; which of these methods is valid for
 * an instance depends only on the constructor that built it.
 */
public final class TaskDispatcher implements OnCompleteListener, app.activation.FlagListener, OnSuccessListener, ImageListener,
        h9.AppCheckTokenListener, ObjectConstructor, Continuation, RemoteCall, nd.Provider,
        androidx.appcompat.widget.u1_2, pe.SharedFlow, pe.Flow, com.nostra13.universalimageloader.core.download.ImageDownloader {
    /**
     * Role selector read by onSuccess (4 or default) and onComplete (0, 1, 2, 5 or default). It
     * also picks the branch inside the byte-flag constructor (11, 24 or default).
     */
    public final int kind;
    /**
     * Role-specific state. It is not final, and its runtime type varies by constructor: a Bundle,
     * a pattern cache, a LinkedHashMap, an ArrayDeque, a fragment, a listener wrapper, and so on.
     */
    public Object target;

    /**
     * General constructor for callback roles. The caller must supply a target whose type matches
     * the methods that will be invoked for this kind.
     */
    public TaskDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Builds the regex cache role (kind 18) used by getPattern. The cache keeps maxSize, and its
     * backing map is sized from maxSize through CapacityMath.compute.
     */
    public TaskDispatcher(int maxSize) {
        this.kind = 18;
        final e7.PatternCache cache = new e7.PatternCache();
        cache.maxSize = maxSize;
        cache.entries = new md.BoundedMap(cache, k2.CapacityMath.compute(maxSize, 4, 3, 1));
        this.target = cache;
    }

    /**
     * The char parameter only selects this overload; target stays null, so any method that reads
     * target needs it assigned first.
     */
    public TaskDispatcher(int kind, char c) {
        this.kind = kind;
    }

    /**
     * Stores the function as a Kotlin Lambda under kind 19. A Function1 that is not a Lambda
     * subclass makes the cast throw here, at construction time.
     */
    public TaskDispatcher(app.functions.Function1 fn) {
        this.kind = 19;
        this.target = (kotlin.jvm.internal.Lambda) fn;
    }

    /**
     * Keeps only the creation options, which accept later sends to the remote service together
     * with the client it is handed.
     */
    public TaskDispatcher(m6.FidoClient client, PublicKeyCredentialCreationOptions options) {
        this.kind = 17;
        this.target = options;
    }

    /**
     * Notification-params role (kind 12). A null bundle is rejected immediately with the message
     * "data". The copy makes later changes to the caller's bundle invisible to getString and the
     * getters built on it.
     */
    public TaskDispatcher(Bundle bundle) {
        this.kind = 12;
        if (bundle == null) {
            throw new NullPointerException("data");
        }

        this.target = new Bundle(bundle);
    }

    /**
     * The byte parameter only distinguishes this overload. kind 11 loads remote config, 24
     * prepares migration storage, and every other value creates an empty entry pool.
     */
    public TaskDispatcher(int kind, byte flag) {
        this.kind = kind;
        switch (kind) {
            case 11: {
                // Fetches the remote-config instance registered under the "firebase" namespace of
                // the default app. It becomes target, so later calls on this dispatcher see that
                // instance.
                final com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig = com.google.firebase.FirebaseApp.getInstance().get(com.google.firebase.remoteconfig.RemoteConfigComponent.class).get("firebase");
                this.target = remoteConfig;
                // Settings use a 60-second fetch timeout. The minimum fetch interval ends at 3600
                // seconds, replacing the library default set on the next line.
                final i2.FetchSettings settingsBuilder = new i2.FetchSettings();
                settingsBuilder.fetchTimeoutSeconds = 60L;
                settingsBuilder.minimumFetchIntervalSeconds = za.FetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL;
                if (3600L < 0L) {
                    throw new IllegalArgumentException(new StringBuilder("Minimum interval between fetches has to be a non-negative number. ").append(3600L).append(" is an invalid argument").toString());
                }

                settingsBuilder.minimumFetchIntervalSeconds = 3600L;
                // Copies the two values into a fresh settings object that is handed off. Later
                // edits to settingsBuilder therefore cannot reach the applied settings.
                final i2.FetchSettings settings = new i2.FetchSettings();
                settings.fetchTimeoutSeconds = settingsBuilder.fetchTimeoutSeconds;
                settings.minimumFetchIntervalSeconds = settingsBuilder.minimumFetchIntervalSeconds;
                // Applies the settings asynchronously on the config's own executor. The returned
                // task is not awaited, so the defaults load below proceeds in parallel.
                Tasks.call(remoteConfig.executor, new ia.SettingsTask(1, remoteConfig, settings));
                final int defaultsResId = app.core.ResourceIds.remote_config_defaults;
                final Context context = remoteConfig.context;
                // Collects key/value pairs from the defaults XML; a repeated key keeps the last
                // value read.
                final HashMap hashMap = new HashMap();
                try {
                    final Resources resources = context.getResources();
                    if (resources == null) {
                        Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.");
                    } else {
                        final XmlPullParser xml = resources.getXml(defaultsResId);
                        int eventType = xml.getEventType();
                        String tagName = null;
                        String key = null;
                        String value = null;
                        // Walks parser events until END_DOCUMENT (1). START_TAG (2) records the
                        // open tag, END_TAG (3) closes it, and TEXT (4) supplies key or value
                        // text.
                        for (; eventType != 1; eventType = xml.next()) {
                            // The tag name is remembered so the following TEXT event can be routed
                            // to key or value.
                            if (eventType == 2) {
                                tagName = xml.getName();
                            } else if (eventType == 3) {
                                // The pair is committed only when an entry closes, and only if
                                // both parts were seen. For example,
                                // <entry><key>a</key><value>b</value></entry> stores a→b, while an
                                // entry missing its value logs a warning and is dropped.
                                if (xml.getName().equals("entry")) {
                                    if (key != null && value != null) {
                                        hashMap.put(key, value);
                                    } else {
                                        Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.");
                                    }

                                    // Clearing both parts stops one entry's key or value from
                                    // leaking into the next entry.
                                    key = null;
                                    value = null;
                                }
                                // Resetting on every end tag makes whitespace text between tags
                                // arrive with tagName null, so it is ignored rather than mistaken
                                // for a key or value.
                                tagName = null;
                            } else if (eventType == 4 && tagName != null) {
                                if (tagName.equals("key")) {
                                    key = xml.getText();
                                } else if (tagName.equals("value")) {
                                    value = xml.getText();
                                } else {
                                    Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.");
                                }
                            }
                        }
                    }
                } catch (final XmlPullParserException | IOException ex) {
                    Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", ex);
                }

                final za.ConfigContainer defaults;
                try {
                    // Converts the map to a JSONObject and wraps it in a config container. If that
                    // fails, the constructor logs and returns without touching the defaults cache.
                    final za.ConfigBuilder configBuilder = za.ConfigContainer.newBuilder();
                    configBuilder.configs = new JSONObject(hashMap);
                    defaults = configBuilder.build();
                } catch (final JSONException ex2) {
                    Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", ex2);
                    Tasks.forResult(null);
                    return;
                }
                // Stores the defaults asynchronously. The follow-up success task runs on the
                // inline executor, so it executes on whichever thread completes the put.
                final Task setDefaultsAsync = remoteConfig.defaultsCache.put(defaults);
                final m8.SuccessHandler successHandler = new m8.SuccessHandler(22);
                setDefaultsAsync.onSuccessTask(m8.InlineExecutor.INSTANCE, successHandler);
                return;
            }
            // Migration storage for addMigrations: start version mapped to a TreeMap of end
            // versions. LinkedHashMap keeps start versions in insertion order.
            case 24:
                this.target = new LinkedHashMap<>();
                return;
            default: {
                final char[] charTable = q4.Util.CHAR_TABLE;
                // Empty pool for recycle. ArrayDeque grows as needed, so the zero starting
                // capacity sets no limit.
                this.target = new ArrayDeque<>(0);
                return;
            }
        }
    }

    /**
     * Returns an entry to the pool after clearing both references, so pooled entries do not hold
     * objects alive. The method is synchronized on this dispatcher, and the pool has no size
     * bound.
     */
    public synchronized void recycle(t3.PoolEntry obj) {
        obj.first = null;
        obj.second = null;
        ((ArrayDeque) this.target).offer(obj);
    }

    @Override
    public Object get() {
        // Reads the current value of the lazy holder on each call. A null value fails the
        // precondition check rather than being returned.
        final nd.LazyValue loanApiHost = (nd.LazyValue) this.target;
        final ba.Dependency dependency = (ba.Dependency) loanApiHost.value;
        r6.Preconditions.checkNotNull(dependency);
        return dependency;
    }

    /**
     * True for "1" or any case of "true", so "TRUE" gives true, while "yes", "0" or a missing key
     * give false.
     */
    public boolean getBoolean(String string) {
        final String string2 = this.getString(string);
        return "1".equals(string2) || Boolean.parseBoolean(string2);
    }

    /**
     * Returns null for a missing or empty value. A non-integer such as "1.5" logs a warning naming
     * the key without its "gcm.n." prefix and also returns null.
     */
    public Integer getInteger(String string) {
        final String string2 = this.getString(string);
        if (!TextUtils.isEmpty((CharSequence) string2)) {
            try {
                return Integer.parseInt(string2);
            }
            catch (final NumberFormatException ex) {
                Log.w("NotificationParams", "Couldn't parse value of " + stripPrefix(string) + "(" + string2 + ") into an int");
            }
        }
        return null;
    }

    /**
     * Same contract as getInteger: null for missing, empty or malformed text, with a warning
     * logged only in the malformed case.
     */
    public JSONArray getJsonArray(String string) {
        final String string2 = getString(string);
        if (!TextUtils.isEmpty((CharSequence)string2)) {
            try {
                return new JSONArray(string2);
            }
            catch (final JSONException ex) {
                final StringBuilder sb = new StringBuilder("Malformed JSON for key ");
                sb.append(stripPrefix(string));
                sb.append(": ");
                sb.append(string2);
                sb.append(", falling back to default");
                Log.w("NotificationParams", sb.toString());
            }
        }
        return null;
    }

    /**
     * Expects exactly [colorString, int, int]. For example, ["#FF0000", 100, 200] gives {-65536,
     * 100, 200}. Any shape or color problem logs a warning and yields null instead of a partial
     * array.
     */
    public int[] getLightSettings() {
        int[] lightSettings = null;
        final JSONArray jsonArray = this.getJsonArray("gcm.n.light_settings");
        if (jsonArray == null) {
            return null;
        }

        final int[] array = new int[3];
        try {
            // Wrong length is raised as a JSONException so it falls into the same catch and log
            // path as malformed JSON.
            if (jsonArray.length() != 3) {
                throw new JSONException("lightSettings don't have all three fields");
            }

            // Color.parseColor throws IllegalArgumentException for an unknown color string, which
            // lands in the second catch along with the explicit check below.
            final int color = Color.parseColor(jsonArray.optString(0));
            if (color == -16777216) {
                throw new IllegalArgumentException("Transparent color is invalid");
            }

            array[0] = color;
            // optInt gives 0 for an element that is not a number, so those two slots never throw.
            array[1] = jsonArray.optInt(1);
            array[2] = jsonArray.optInt(2);
            lightSettings = array;
        }
        catch (final JSONException ex) {
            Log.w("NotificationParams", "LightSettings is invalid: " + jsonArray + ". Skipping setting LightSettings");
            lightSettings = null;
        }
        catch (final IllegalArgumentException ex2) {
            Log.w("NotificationParams", "LightSettings is invalid: " + jsonArray + ". " + ex2.getMessage() + ". Skipping setting LightSettings");
            lightSettings = null;
        }

        return lightSettings;
    }

    /**
     * Reads "<key>_loc_args" as a JSON array and converts every element to a String. These become
     * the format arguments used by getLocalizedString.
     */
    public Object[] getLocArgs(String string) {
        final JSONArray jsonArray = this.getJsonArray(string.concat("_loc_args"));
        if (jsonArray == null) {
            return null;
        }

        final int length = jsonArray.length();
        final String[] array = new String[length];
        for (int i = 0; i < length; ++i) {
            array[i] = jsonArray.optString(i);
        }
        return array;
    }

    /**
     * The suffixed key also goes through getString, so "gcm.n.body" resolves "gcm.n.body_loc_key"
     * or its "gcm.notification." form.
     */
    public String getLocKey(String string) {
        return this.getString(string.concat("_loc_key"));
    }

    /**
     * Returns null for an empty or missing value. On a parse failure it logs the key as
     * "event_time" (prefix stripped) along with the raw text.
     */
    public Long getEventTime() {
        final String string = this.getString("gcm.n.event_time");
        Long value = null;
        if (!TextUtils.isEmpty((CharSequence) string)) {
            try {
                value = Long.parseLong(string);
            } catch (final NumberFormatException cause) {
                Log.w("NotificationParams", "Couldn't parse value of " + stripPrefix("gcm.n.event_time") + "(" + string + ") into a long");
                value = null;
            }
        }

        return value;
    }

    /**
     * The cache lookup runs under the cache lock, but compiling and storing do not. Two threads
     * missing on the same string may both compile it, and the later put replaces the earlier one.
     * Pattern.compile throws on invalid syntax, so bad patterns are never cached.
     */
    public Pattern getPattern(String str) {
        final e7.PatternCache cache = (e7.PatternCache) this.target;
        Object cached;
        synchronized (cache) {
            cached = ((md.BoundedMap) cache.entries).get(str);
        }
        final Pattern compile = (Pattern) cached;
        if (compile == null) {
            final Pattern compiled = Pattern.compile(str);
            ((e7.PatternCache) this.target).put(str, compiled);
            return compiled;
        }
        return compile;
    }

    /**
     * Falls back from the short prefix to the long one only when the exact key is absent. For
     * example, if "gcm.n.title" is missing and "gcm.notification.title" is present, the latter is
     * read. If neither exists, the result is null.
     */
    public String getString(String string) {
        final Bundle data = (Bundle) this.target;
        if (!data.containsKey(string) && string.startsWith("gcm.n.")) {
            String s;
            if (!string.startsWith("gcm.n.")) {
                s = string;
            } else {
                s = string.replace("gcm.n.", "gcm.notification.");
            }
            if (data.containsKey(s)) {
                string = s;
            }
        }
        return data.getString(string);
    }

    /**
     * Resolution order is the literal value for s2, then a string resource named by "<s2>_loc_key"
     * in package s, formatted with "<s2>_loc_args" when present. A missing resource or too few
     * arguments logs a warning and returns null so the caller can use its default.
     */
    public String getLocalizedString(Resources resources, String s, String s2) {
        final String string = this.getString(s2);
        if (!TextUtils.isEmpty((CharSequence)string)) {
            return string;
        }

        final String locKey = this.getLocKey(s2);
        if (TextUtils.isEmpty((CharSequence)locKey)) {
            return null;
        }

        // getIdentifier returns 0 when no string resource of that name exists in the given
        // package; that case is handled as not found.
        final int identifier = resources.getIdentifier(locKey, "string", s);
        if (identifier == 0) {
            final StringBuilder sb = new StringBuilder();
            sb.append(stripPrefix(s2.concat("_loc_key")));
            sb.append(" resource not found: ");
            sb.append(s2);
            sb.append(" Default value will be used.");
            Log.w("NotificationParams", sb.toString());
            return null;
        }

        final Object[] locArgs = this.getLocArgs(s2);
        if (locArgs == null) {
            return resources.getString(identifier);
        }

        // resources.getString with arguments throws MissingFormatArgumentException when the
        // resource needs more arguments than locArgs provides; that exception is caught below.
        try {
            return resources.getString(identifier, locArgs);
        }
        catch (final MissingFormatArgumentException ex) {
            final StringBuilder sb2 = new StringBuilder();
            sb2.append("Missing format argument for ");
            sb2.append(stripPrefix(s2));
            sb2.append(": ");
            sb2.append(Arrays.toString(locArgs));
            sb2.append(" Default value will be used.");
            Log.w("NotificationParams", sb2.toString(), (Throwable)ex);
            return null;
        }
    }

    @Override
    public InputStream getStream(String s, Object extra) throws IOException {
        // Delegates the actual download to the wrapped downloader. The stream is opened before the
        // scheme is inspected, so every scheme pays for the open.
        final com.nostra13.universalimageloader.core.download.ImageDownloader source = (com.nostra13.universalimageloader.core.download.ImageDownloader) this.target;
        final InputStream publicKeysInput = source.getStream(s, extra);
        final int ordinal = com.nostra13.universalimageloader.core.download.ImageDownloader.Scheme.ofUri(s).ordinal();
        // Only the first two kinds are wrapped
        if (ordinal != 0 && ordinal != 1) {
            return publicKeysInput;
        }
        // The wrapping stream is built around the already-open stream, so closing it is expected
        // to close that stream too.
        return new com.nostra13.universalimageloader.core.assist.FlushedInputStream(publicKeysInput);
    }

    /**
     * Groups migrations as start version → (end version → migration). For example, 1→2 and 1→3
     * give {1: {2: m12, 3: m13}}. Adding a second migration with the same start and end logs a
     * warning and replaces the first. A null array fails the Kotlin null check.
     */
    public void addMigrations(final androidx.room.migration.Migration... array) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(array, "migrations");
        for (final androidx.room.migration.Migration migration : array) {
            final int startVersion = migration.startVersion;
            final int endVersion = migration.endVersion;
            final LinkedHashMap linkedHashMap = (LinkedHashMap) this.target;
            Object obj;
            // A start version's TreeMap is created on first use. TreeMap keeps end versions sorted
            // in ascending order.
            if ((obj = linkedHashMap.get(startVersion)) == null) {
                obj = new TreeMap();
                linkedHashMap.put(startVersion, obj);
            }
            final TreeMap<Integer, androidx.room.migration.Migration> treeMap = (TreeMap<Integer, androidx.room.migration.Migration>) obj;
            if (treeMap.containsKey(endVersion)) {
                final StringBuilder sb = new StringBuilder("Overriding migration ");
                sb.append(treeMap.get(endVersion));
                sb.append(" with ");
                sb.append(migration);
                Log.w("ROOM", sb.toString());
            }
            treeMap.put(endVersion, migration);
        }
    }

    @Override
    public void enableFlag() {
        ((flags.EnabledFlag)this.target).enabled = true;
    }

    /**
     * Remote call body: the stored creation options go to the bound service. The callback wraps
     * the completion source, so the Task returned to the caller completes when the service
     * answers. A RemoteException propagates to the calling framework.
     */
    @Override
    public void accept(final Object o, final Object o2) throws RemoteException {
        final PublicKeyCredentialCreationOptions options = (PublicKeyCredentialCreationOptions) this.target;
        final zzp client = (zzp) o;
        final TaskCompletionSource taskCompletionSource = (TaskCompletionSource) o2;
        final m6.ResultCallback callback = new m6.ResultCallback(taskCompletionSource);
        ((zzs) client.getService()).zzc(callback, options);
    }

    /**
     * Object constructor for EnumSet fields. The stored Type must be parameterized with a concrete
     * class; for example, EnumSet<TimeUnit> yields EnumSet.noneOf(TimeUnit.class). A raw EnumSet
     * or a wildcard or type-variable argument throws JsonIOException.
     */
    @Override
    public Object construct() {
        final Type type = (Type) this.target;
        if (!(type instanceof ParameterizedType)) {
            throw new JsonIOException("Invalid EnumSet type: " + type.toString());
        }
        final Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
        if (!(elementType instanceof Class)) {
            throw new JsonIOException("Invalid EnumSet type: " + type.toString());
        }
        return EnumSet.noneOf((Class) elementType);
    }

    /**
     * Continuation that runs the stored reCAPTCHA action on the client from the previous task. A
     * config-fetch failure is turned into a successful "" result so the chain keeps going, while
     * any other failure is passed on unchanged.
     */
    @Override
    public Object then(final Task task) {
        if (task.isSuccessful()) {
            final RecaptchaTasksClient recaptchaTasksClient = (RecaptchaTasksClient) task.getResult();
            return recaptchaTasksClient.executeTask((RecaptchaAction) this.target);
        }
        else {
            final Exception exception = task.getException();
            com.google.android.gms.common.internal.Preconditions.checkNotNull(exception);
            if (exception instanceof k8.RecaptchaConfigException) {
                // Level 4 is Log.INFO, so the message is only emitted when the tag is loggable at
                // INFO.
                if (Log.isLoggable("RecaptchaHandler", 4)) {
                    Log.i("RecaptchaHandler", "Ignoring error related to fetching recaptcha config - " + exception.getMessage());
                }
                return Tasks.forResult("");
            }
            return Tasks.forException(exception);
        }
    }

    /**
     * kind 4 treats the result as a location-settings response and turns on both switches if their
     * views exist. Every other kind treats the result as Void and asks the target handler for a
     * new registration token.
     */
    @Override
    public void onSuccess(final Object o) {
        switch (this.kind) {
            case 4:
                final com.google.android.gms.location.LocationSettingsResponse result = (com.google.android.gms.location.LocationSettingsResponse) o;
                final PermissionsFragment locationPermFragment = (PermissionsFragment) this.target;
                if (locationPermFragment.locationSwitch != null) {
                    locationPermFragment.locationSwitch.setChecked(true);
                }
                if (locationPermFragment.locationPermissionSwitch != null) {
                    locationPermFragment.locationPermissionSwitch.setChecked(true);
                }
                break;
            default:
                final Void void_ = (Void)o;
                ((FirebaseRegistrationTokenHandler)this.target).acquireNewToken();
                break;
        }
    }

    @Override
    public void setImageForPosition(final int n, final ImageView imageView) {
        // Position n indexes the fragment's image array directly, so a carousel with more pages
        // than images throws ArrayIndexOutOfBoundsException.
        imageView.setImageResource(((SignInFragment) this.target).previewImageIds[n]);
    }

    /**
     * Records the new token on the connection before acting, so a reconnect later picks it up. If
     * connected, a non-null token is sent and a null token sends "unappcheck". If disconnected,
     * the token is only stored.
     */
    @Override
    public void onAppCheckTokenChanged(final String s) {
        final h9.DatabaseRepo repo = (h9.DatabaseRepo) this.target;
        repo.logger.debug("App check token changed, triggering app check token refresh", null);
        final f9.PersistentConnection connection = repo.connection;
        connection.logger.debug("App check token refreshed.", null);
        // Assigning first is what lets the null branch pass its check that appCheckToken is null.
        connection.appCheckToken = s;
        if (connection.isConnected()) {
            if (s != null) {
                connection.sendAppCheckToken(false);
            }
            else {
                final boolean connected = connection.isConnected();
                com.bumptech.glide.util.Preconditions.checkArgument(connected, "Must be connected to send unauth.");
                com.bumptech.glide.util.Preconditions.checkArgument(connection.appCheckToken == null, "App check token must not be set.");
                connection.sendAction("unappcheck", false, Collections.EMPTY_MAP, null);
            }
        }
    }

    /**
     * Acts only when "isChoosing" is true; a missing key reads as false and nothing changes. It
     * shows options, hides devices, marks data as not loaded, and clears the shared activity flag
     * so the reset happens once.
     */
    public void onChoosingChanged(Bundle bundle) {
        final UpgradeFragment fragment = (UpgradeFragment) this.target;
        if (bundle.getBoolean("isChoosing", false)) {
            fragment.optionsLayout.setVisibility(View.VISIBLE);
            fragment.devicesLayout.setVisibility(View.GONE);
            fragment.dataLoaded = false;
            UpgradeFragment.activity.isChoosing = false;
        }
    }

    /**
     * Returns a copy holding only "from" and keys starting with "google.c.a.". For example, {from,
     * google.c.a.c_id, gcm.n.title} keeps the first two. Iterating the original while removing
     * from the copy avoids modifying the set being iterated.
     */
    public Bundle getAnalyticsExtras() {
        final Bundle data = (Bundle) this.target;
        final Bundle bundle = new Bundle(data);
        for (final String key : data.keySet()) {
            if (!key.startsWith("google.c.a.") && !key.equals("from")) {
                bundle.remove(key);
            }
        }
        return bundle;
    }

    /**
     * On hovering an item, pending callbacks are cleared (a null token removes all), then the
     * shown menu equal to menuBuilder is located. A runnable posted 200 ms later handles the item
     * with the next shown menu, or null if it is the last. If menuBuilder is not shown, nothing is
     * posted.
     */
    @Override
    public void g(o.MenuBuilder menuBuilder, o.MenuEntry item) {
        final o.CascadingPopup popup = (o.CascadingPopup) this.target;
        popup.handler.removeCallbacksAndMessages((Object) null);
        final ArrayList menus = popup.shownMenus;
        final int size = menus.size();
        for (int i = 0; i < size; ++i) {
            if (menuBuilder == ((o.ShownMenu) menus.get(i)).menu) {
                final o.ShownMenu next = (i + 1 < menus.size()) ? (o.ShownMenu) menus.get(i + 1) : null;
                // menuBuilder is the message token, which lets c cancel exactly this delayed
                // action.
                popup.handler.postAtTime(new androidx.media.h_2(this, next, item, menuBuilder, 2), menuBuilder, SystemClock.uptimeMillis() + 200L);
                return;
            }
        }
    }

    /**
     * Cancels only the delayed actions posted for this menu by g, leaving those for other menus
     * pending.
     */
    @Override
    public void c(o.MenuBuilder menuBuilder, final MenuItem menuItem) {
        ((o.CascadingPopup)this.target).handler.removeCallbacksAndMessages((Object)menuBuilder);
    }

    /**
     * Pure delegation: collection behaviour and suspension come from the wrapped shared flow.
     */
    @Override
    public Object collect(final pe.FlowCollector collector, final kotlin.coroutines.Continuation continuation) {
        return ((pe.SharedFlow)this.target).collect(collector, continuation);
    }

    /**
     * Removes the 6-character "gcm.n." prefix for log messages, so "gcm.n.title" becomes "title".
     * Keys with any other prefix, including "gcm.notification.", are returned unchanged.
     */
    public static String stripPrefix(final String s) {
        String substring = s;
        if (s.startsWith("gcm.n.")) {
            substring = s.substring(6);
        }
        return substring;
    }

    /**
     * Needs at least two timings: [0, 100] gives {0, 100}, while [100] or [] logs a warning and
     * returns null. optLong turns non-numeric elements into 0 rather than failing.
     */
    public long[] getVibrateTimings() {
        long[] vibrateTimings = null;
        final JSONArray jsonArray = this.getJsonArray("gcm.n.vibrate_timings");
        if (jsonArray == null) {
            return null;
        }

        try {
            if (jsonArray.length() <= 1) {
                throw new JSONException("vibrateTimings have invalid length");
            }

            final int length = jsonArray.length();
            final long[] array = new long[length];
            for (int i = 0; i < length; ++i) {
                array[i] = jsonArray.optLong(i);
            }
            vibrateTimings = array;
        }
        catch (final JSONException | NumberFormatException ex) {
            Log.w("NotificationParams", "User defined vibrateTimings is invalid: " + jsonArray + ". Skipping setting vibrateTimings.");
            vibrateTimings = null;
        }

        return vibrateTimings;
    }

    /**
     * Static so it can check a raw bundle without building a dispatcher. It is true when either
     * the short or the long key form holds exactly "1".
     */
    public static boolean isEventFlagSet(final Bundle bundle) {
        return "1".equals(bundle.getString("gcm.n.e")) || "1".equals(bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
    }

    /**
     * kind selects which fragment receives the fetched remote-config values. Kinds 0, 1 and 2
     * reach the fragment through a ConfigUpdateListener's own target, and other unlisted kinds
     * only log the sign-up outcome.
     */
    @Override
    public void onComplete(final Task task) {
        switch (this.kind) {
            default: {
                if (task.isSuccessful()) {
                    Log.d("ZeFirebaseUser", "createUserWithEmail:success");
                } else {
                    Log.d("ZeFireUser", "createUserWithEmail:failure", task.getException());
                }
                break;
            }
            case 5: {
                final PreviewFragment zeFragment = (PreviewFragment)this.target;
                if (task.isSuccessful()) {
                    // Unboxes the task result, so a successful task must deliver a non-null
                    // Boolean or this line throws.
                    final boolean paymentFlowTwoEnabled = (boolean) task.getResult();
                    // Each value is both kept on the fragment and written to the shared
                    // preferences, so later launches read the same setting without a fetch.
                    zeFragment.supportNumber = zeFragment.configTask.getString("SUPPORT_NUMBER");
                    PreviewFragment.prefs.setSupportNumber(zeFragment.supportNumber);
                    zeFragment.logDataUsageEnabled = zeFragment.configTask.getBoolean("should_log_data_usage_every_launch");
                    PreviewFragment.prefs.prefs.putBoolean("LogDataUsageEveryLaunch", zeFragment.logDataUsageEnabled);
                    zeFragment.whatsappNumber = zeFragment.configTask.getString("WHATSAPP_NUMBER");
                    PreviewFragment.prefs.setWhatsappNumber(zeFragment.whatsappNumber);
                    zeFragment.upgradeEnabled = zeFragment.configTask.getBoolean("upgrade_feature_enabled");
                    PreviewFragment.prefs.setUpgradeFeatureEnabled(zeFragment.upgradeEnabled);
                    zeFragment.whatsappOnError = zeFragment.configTask.getBoolean("show_whatsapp_button_on_error_page");
                    PreviewFragment.prefs.prefs.putBoolean("ShowWhatsAppOnError", zeFragment.whatsappOnError);
                    zeFragment.callSupportOnError = zeFragment.configTask.getBoolean("show_call_support_options_on_error_page");
                    PreviewFragment.prefs.prefs.putBoolean("ShowCallSupportOptionsOnErrorPage", zeFragment.callSupportOnError);
                    zeFragment.ratingEnabled = zeFragment.configTask.getBoolean("has_rating_enabled");
                    PreviewFragment.prefs.prefs.putBoolean("HasRatingEnabled", zeFragment.ratingEnabled);
                    zeFragment.minRatingDays = (int)zeFragment.configTask.getLong("minimum_rating_days");
                    // putInt takes the value first and the key second.
                    PreviewFragment.prefs.prefs.putInt(zeFragment.minRatingDays, "MIN_DAYS_SINCE_INSTALL");
                    zeFragment.supportPageConfigs = zeFragment.configTask.getString("support_page_configs");
                    // A malformed JSON string only prints a stack trace. The remaining keys below
                    // are still applied, so one bad entry does not block the rest.
                    try {
                        final JSONObject supportPageConfigs = new JSONObject(zeFragment.supportPageConfigs);
                        java.lang.StringBuilder sb2 = new StringBuilder();
                        sb2.append("ZeSupportConfigs");
                        sb2.append(supportPageConfigs.toString());
                        Log.d("ZeSupport", sb2.toString());
                        PreviewFragment.prefs.setSupportPageConfigs(supportPageConfigs);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    zeFragment.carouselConfig = zeFragment.configTask.getString("carousel_view_v2");
                    try {
                        final JSONObject jsonObject2 = new JSONObject(zeFragment.carouselConfig);
                        java.lang.StringBuilder sb3 = new StringBuilder();
                        sb3.append("ZeCarousel");
                        sb3.append(jsonObject2.toString());
                        Log.d("ZeCarousel", sb3.toString());
                        // Slides are rebuilt only from JSON that parses; on failure the carousel
                        // keeps its earlier content.
                        zeFragment.loadCarouselSlides(jsonObject2);
                    }
                    catch (final JSONException ex2) {
                        ex2.printStackTrace();
                    }
                    zeFragment.paymentFlowTwoEnabled = zeFragment.configTask.getBoolean("payment_flow_two_enabled");
                    PreviewFragment.prefs.prefs.putBoolean("PaymentFlowTwoEnabled", zeFragment.paymentFlowTwoEnabled);
                }
                else {
                    Log.d("ZeFetchFailed", "ZeFetchFailed");
                }
                break;
            }
            case 0: {
                // This branch reads the values without checking whether the task succeeded, so it
                // relies on authClient already holding values.
                final LoginFragment homeFragment = (LoginFragment) ((app.core.ConfigUpdateListener) this.target).target;
                homeFragment.supportNumber = homeFragment.authClient.getString("SUPPORT_NUMBER");
                LoginFragment.prefs.setSupportNumber(homeFragment.supportNumber);
                homeFragment.whatsappNumber = homeFragment.authClient.getString("WHATSAPP_NUMBER");
                LoginFragment.prefs.setWhatsappNumber(homeFragment.whatsappNumber);
                homeFragment.logDataUsageEnabled = homeFragment.authClient.getBoolean("should_log_data_usage_every_launch");
                LoginFragment.prefs.prefs.putBoolean("LogDataUsageEveryLaunch", homeFragment.logDataUsageEnabled);
                homeFragment.ratingEnabled = homeFragment.authClient.getBoolean("has_rating_enabled");
                LoginFragment.prefs.prefs.putBoolean("HasRatingEnabled", homeFragment.ratingEnabled);
                homeFragment.minRatingDays = (int) homeFragment.authClient.getLong("minimum_rating_days");
                LoginFragment.prefs.prefs.putInt(homeFragment.minRatingDays, "MIN_DAYS_SINCE_INSTALL");
                homeFragment.upgradeEnabled = homeFragment.authClient.getBoolean("upgrade_feature_enabled");
                LoginFragment.prefs.setUpgradeFeatureEnabled(homeFragment.upgradeEnabled);
                homeFragment.whatsappOnError = homeFragment.authClient.getBoolean("show_whatsapp_button_on_error_page");
                LoginFragment.prefs.prefs.putBoolean("ShowWhatsAppOnError", homeFragment.whatsappOnError);
                homeFragment.callSupportOnError = homeFragment.authClient.getBoolean("show_call_support_options_on_error_page");
                LoginFragment.prefs.prefs.putBoolean("ShowCallSupportOptionsOnErrorPage", homeFragment.callSupportOnError);
                homeFragment.supportPageConfigs = homeFragment.authClient.getString("support_page_configs");
                try {
                    final JSONObject jsonObject = new JSONObject(homeFragment.supportPageConfigs);
                    java.lang.StringBuilder sb = new StringBuilder();
                    sb.append("ZeSupportConfigs");
                    sb.append(jsonObject.toString());
                    Log.d("ZeSupport", sb.toString());
                    LoginFragment.prefs.setSupportPageConfigs(jsonObject);
                }
                catch (final JSONException ex) {
                    ex.printStackTrace();
                }
                homeFragment.serviceDownConfig = homeFragment.authClient.getString("service_down");
                final String serviceDown = homeFragment.serviceDownConfig;
                // Only a non-blank "service_down" value is saved, so an empty value leaves any
                // earlier saved object in place; save errors are printed and ignored.
                if (serviceDown != null && !serviceDown.trim().isEmpty()) {
                    try {
                        StringBuilder sb = new StringBuilder();
                        sb.append("ZeDown");
                        sb.append(homeFragment.serviceDownConfig);
                        Log.d("ZeDown", sb.toString());
                        LoginFragment.prefs.saveServiceDownObject(homeFragment.serviceDownConfig);
                    } catch (final Exception e) {
                        e.printStackTrace();
                    }
                }
                homeFragment.paymentFlowTwoEnabled = homeFragment.authClient.getBoolean("payment_flow_two_enabled");
                LoginFragment.prefs.prefs.putBoolean("PaymentFlowTwoEnabled", homeFragment.paymentFlowTwoEnabled);
                break;
            }
            case 1: {
                MakePaymentFragment remoteConfig = (MakePaymentFragment) ((app.core.ConfigUpdateListener) this.target).target;
                // The unlock count is stored under "TempUnlockConfig" before the slider settings
                // are applied.
                final int unlockMaxCount = (int)remoteConfig.paymentConfig.getLong("MOB_APP_UNLOCK_MAX_COUNT");
                MakePaymentFragment.prefs.prefs.putInt(unlockMaxCount, "TempUnlockConfig");
                final String sliderConfig = remoteConfig.paymentConfig.getString("has_slider");
                remoteConfig.sliderMax = (int)remoteConfig.paymentConfig.getLong("slider_max_value");
                remoteConfig.paymentConfig.getLong("payment_confirmation_waiting_time_in_seconds");
                try {
                    // The slider JSON is parsed only when non-empty. A parse failure prints a
                    // stack trace, and the switch and payment flags below are still applied.
                    if (sliderConfig != null && !sliderConfig.equals("")) {
                        final JSONObject jsonObject8 = new JSONObject(sliderConfig);
                        java.lang.StringBuilder sb4 = new StringBuilder();
                        sb4.append("ZeFireConfig");
                        sb4.append(jsonObject8.toString());
                        Log.d("ZeFireConfig", sb4.toString());
                        remoteConfig.applySliderConfig(jsonObject8);
                    }
                }
                catch (final JSONException ex5) {
                    ex5.printStackTrace();
                }
                MakePaymentFragment.switchShown = remoteConfig.paymentConfig.getBoolean("show_change_number_view");
                // The static switchShown flag decides which of the two views is visible; the other
                // one is hidden.
                if (MakePaymentFragment.switchShown) {
                    MakePaymentFragment.switchView.setVisibility(View.GONE);
                    remoteConfig.changeNumberView.setVisibility(View.VISIBLE);
                } else {
                    remoteConfig.changeNumberView.setVisibility(View.GONE);
                    MakePaymentFragment.updateSwitchView();
                }
                remoteConfig.paymentConfig.getBoolean("win_moment_has_win_animation");
                remoteConfig.paymentConfig.getBoolean("win_moment_has_animation_confetti");
                remoteConfig.paymentConfig.getBoolean("win_moment_has_animation_confetti_and_scribbles");
                remoteConfig.showDirectPay = remoteConfig.paymentConfig.getBoolean("is_direct_payment_enabled");
                remoteConfig.openEnabled = remoteConfig.paymentConfig.getBoolean("is_open_payment_enabled");
                remoteConfig.tigoEnabled = remoteConfig.paymentConfig.getBoolean("is_tigo_payment_enabled");
                remoteConfig.airtelEnabled = remoteConfig.paymentConfig.getBoolean("is_airtel_payment_enabled");
                remoteConfig.ussdOpenEnabled = remoteConfig.paymentConfig.getBoolean("is_ussd_open_payment_enabled");
                remoteConfig.ussdTigoEnabled = remoteConfig.paymentConfig.getBoolean("is_ussd_tigo_payment_enabled");
                remoteConfig.ussdAirtelEnabled = remoteConfig.paymentConfig.getBoolean("is_ussd_airtel_payment_enabled");
                // Runs after every payment flag above is assigned, so the options are rebuilt from
                // the newly fetched values.
                remoteConfig.updatePaymentOptions();
                break;
            }
            case 2: {
                final OtpConfirmFragment otpConfirmFragment = (OtpConfirmFragment) ((app.core.ConfigUpdateListener) this.target).target;
                // The flag and delay are written to preferences before the timer starts, so the
                // stored values match what the timer uses.
                otpConfirmFragment.resendEnabled = otpConfirmFragment.verificationTask.getBoolean("has_knox_otp_enabled");
                otpConfirmFragment.resendDelaySeconds = (int)otpConfirmFragment.verificationTask.getLong("show_knox_otp_request_delay_in_seconds");
                OtpConfirmFragment.sharedPrefs.prefs.putBoolean("IsKnoxOTPEnabled", otpConfirmFragment.resendEnabled);
                OtpConfirmFragment.sharedPrefs.prefs.putInt(otpConfirmFragment.resendDelaySeconds, "KnoxOTPDelay");
                // Any exception from starting the timer is caught and printed, so it does not
                // propagate out of onComplete.
                if (otpConfirmFragment.resendEnabled != null && !otpConfirmFragment.resendEnabled.equals("")) {
                    try {
                        otpConfirmFragment.startKnoxResendTimer();
                    } catch (final Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                break;
            }
        }
    }
}
