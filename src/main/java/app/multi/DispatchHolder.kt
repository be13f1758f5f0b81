/*
 * Holds one of many unrelated behaviours, chosen by the integer kind that each constructor sets,
 * with primary and secondary holding that behaviour's state. Several methods treat the holder as a
 * polynomial over a finite field: the field sits in primary and the coefficient array in
 * secondary, and add, subtract, scale, multiply and evaluate each return a new holder. Other
 * methods persist installation records as JSON files, read and write a Preference table through a
 * WorkDatabase, build rollout assignments from two config stores, apply window insets to a bottom
 * sheet view, fill carousel pages, and turn a Recaptcha site key lookup into a tasks client. Most
 * methods cast primary and secondary to the types their matching constructor stored, so a method
 * called on a holder built by a different constructor fails at that cast. A few methods also
 * switch on kind.
 */
package app.multi

import android.animation.Animator
import android.app.Application
import android.graphics.ImageDecoder
import android.graphics.drawable.AnimatedImageDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.t0_2
import androidx.appcompat.widget.r
import androidx.appcompat.widget.v_2
import androidx.fragment.app.p1_2
import androidx.recyclerview.widget.q1_2
import androidx.recyclerview.widget.r1_2
import androidx.work.impl.WorkDatabase

import app.activation.AccountController
import app.activation.ApiCallback
import app.activation.ApiClient
import app.analytics.AnalyticsEventReceiver
import com.google.firebase.FirebaseException as AuthException
import app.backend.BackendRegistry
import app.collection.SimpleMap
import app.component.DeferredProvider
import app.config.ConfigSnapshot
import app.config.ConfigStore
import app.config.error.ConfigException
import app.config.rollout.RolloutBuilder
import app.config.rollout.RolloutState
import app.core.ActionClickListener
import app.core.Layout
import app.core.StringIds
import app.core.ViewIds
import app.filter.Entry
import app.filter.ItemPredicate
import app.filter.Scope
import app.image.EncoderOptions
import app.image.decode.HeaderDecodedListener
import app.image.key.ClassTripleKey
import app.image.resource.DrawableHolder
import app.insets.InsetsListener
import app.insets.InsetsSnapshot
import app.installation.InstallationEntry
import com.google.firebase.FirebaseApp as AppInstance
import app.api.ApiService
import com.nostra13.universalimageloader.core.ImageLoader
import app.report.DeferredRequest
import app.source.SourceProvider
import androidx.room.RoomSQLiteQuery
import androidx.work.impl.model.Preference
import app.storage.UserDataSnapshot
import app.stream.DataCollector
import app.stream.DataFlow
import app.stream.catchUpstream
import app.support.SharedOps
import app.support.SolverEntry
import app.transform.MappingCollector
import app.transform.ValueMapper
import app.ui.ChannelOptionListener
import app.ui.ChooseOtpFragment
import app.ui.DelegateReadyListener
import app.ui.FaqsFragment
import app.ui.FaqsFragment2
import app.ui.PreviewFragment
import app.ui2.MultiCallback
import app.util.ErrorLogger

import barcode.galois.BaseFunction
import barcode.modulus.Registry

import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.firebase_auth_api.zzag
import com.google.android.gms.internal.firebase_auth_api.zzagm
import com.google.android.gms.internal.firebase_auth_api.zzx
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.bottomsheet.BottomSheetBehaviorState
import com.google.android.material.internal.n_2
import com.google.android.recaptcha.Recaptcha
import com.google.gson.InstanceCreator
import com.google.gson.internal.ObjectConstructor
import com.synnapps.carouselview.ViewListener
import com.bramelia.app.font.FirmaTextView
import com.bramelia.app.objects.User

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.lang.reflect.Type
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Shared holder whose behaviour depends on [kind]; [primary] and [secondary] carry the state of each kind.
 */
class DispatchHolder : InsetsListener, ItemPredicate, DataFlow<Any?>, ViewListener, OnCompleteListener<Void>,
    DeferredRequest, ObjectConstructor<Any?>, Continuation<Any?, Any?> {
    /**
     * Fixed at construction. Examples from the constructors below: 0 is the WorkDatabase holder, 2
     * holds an Animation or an Animator, 6 is the list-printing holder, 10 is a polynomial over a
     * Registry field, 29 is a polynomial over a BaseFunction field, 22 is the class-keyed cache,
     * and 25 is the error-catching flow. Other values come in only through the generic
     * constructors.
     */
    @JvmField
    val kind: Int
    /**
     * Meaning depends on kind: the field for polynomial kinds, the WorkDatabase for kind 0, a
     * lazily created File for the installation methods, and the upstream flow for kind 25.
     */
    @JvmField
    var primary: Any? = null
    /**
     * Meaning depends on kind: the coefficient array for polynomial kinds, the insert adapter for
     * kind 0, the error action for kind 25, and the app instance for the installation methods.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Leaves primary and secondary null, so only methods that never read them, or the callers that
     * assign both fields afterwards, can be used.
     */
    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * General form that stores whatever state the caller supplies for the given kind.
     */
    constructor(kind: Int, primary: Any?, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Stores only secondary; primary stays null until a method such as getInstallationFile fills
     * it.
     */
    constructor(secondary: Any?, kind: Int) {
        this.kind = kind
        this.secondary = secondary
    }

    /**
     * Takes secondary first and kind third, and stores both values the same way as the kind-first
     * three-value constructor.
     */
    constructor(secondary: Any?, primary: Any?, kind: Int, marker: Boolean) {
        this.kind = kind
        this.secondary = secondary
        this.primary = primary
    }

    /**
     * Kind 6. Preconditions.checkNotNull throws NullPointerException for a null target. primary
     * becomes the list that addCatchException appends to and toString prints, with the target's
     * simple class name as the prefix.
     */
    constructor(target: Any?) {
        this.kind = 6
        Preconditions.checkNotNull(target)
        this.secondary = target
        this.primary = ArrayList<String>()
    }

    /**
     * Kind 22. secondary is the cache that putCachedList writes to while holding the map's own
     * lock.
     */
    constructor() {
        this.kind = 22
        this.primary = AtomicReference<Any?>()
        this.secondary = SimpleMap<Any?, Any?>(0)
    }

    /**
     * Kind 20: primary starts as an empty map and the source is kept in secondary.
     */
    constructor(source: SourceProvider) {
        this.kind = 20
        this.primary = HashMap<Any?, Any?>()
        this.secondary = source
    }

    /**
     * Kind 0. The insert adapter is bound to the same database as primary, so insertItem and
     * getLongValue work on one Preference table.
     */
    constructor(database: WorkDatabase) {
        this.kind = 0
        this.primary = database
        this.secondary = PreferenceInsertAdapter(database)
    }

    // Coefficients run from the highest degree down; leading zeros are trimmed.
    constructor(field: Registry, coefficients: IntArray) {
        // Marks a polynomial over a Registry field. An empty array has no degree, so it is
        // rejected with an IllegalArgumentException that carries no message.
        this.kind = 10
        if (coefficients.isEmpty()) {
            throw IllegalArgumentException()
        }
        this.primary = field
        val length = coefficients.size
        // Index 0 is already known to be zero when the loop runs, so the scan starts at 1. For [0,
        // 0, 3, 5] it stops at 2 and keeps [3, 5]. For [0, 0] it reaches the end and stores [0],
        // the single canonical zero.
        var firstNonZero = 1
        if (length > 1 && coefficients[0] == 0) {
            while (firstNonZero < length && coefficients[firstNonZero] == 0) {
                firstNonZero++
            }
            if (firstNonZero == length) {
                this.secondary = intArrayOf(0)
            } else {
                val size = length - firstNonZero
                val trimmed = IntArray(size)
                System.arraycopy(coefficients, firstNonZero, trimmed, 0, size)
                this.secondary = trimmed
            }
        } else {
            // A leading non-zero coefficient or a one-element array is stored as given, not
            // copied, so later writes by the caller to that array change this polynomial.
            this.secondary = coefficients
        }
    }

    constructor(provider: DeferredProvider) {
        // Kind 8. secondary starts as an empty reference, and request() only submits while that
        // reference is still empty.
        this.kind = 8
        this.primary = provider
        this.secondary = AtomicReference<Any?>()
        provider.whenAvailable(p1_2(this, 11))
    }

    // Coefficients run from the highest degree down; leading zeros are trimmed.
    constructor(field: BaseFunction, coefficients: IntArray) {
        // Kind 29 repeats the trimming above over a BaseFunction field. In that field, addGeneric
        // and evaluate combine coefficients with XOR.
        this.kind = 29
        if (coefficients.isEmpty()) {
            throw IllegalArgumentException()
        }
        this.primary = field
        val length = coefficients.size
        var firstNonZero = 1
        if (length > 1 && coefficients[0] == 0) {
            while (firstNonZero < length && coefficients[firstNonZero] == 0) {
                firstNonZero++
            }
            if (firstNonZero == length) {
                this.secondary = intArrayOf(0)
            } else {
                val size = length - firstNonZero
                val trimmed = IntArray(size)
                System.arraycopy(coefficients, firstNonZero, trimmed, 0, size)
                this.secondary = trimmed
            }
        } else {
            this.secondary = coefficients
        }
    }

    constructor(upstream: DataFlow<Any?>, action: suspend (DataCollector<Any?>, Throwable) -> Unit) {
        // Kind 25: the else branch of collect runs the upstream flow and hands any failure to the
        // action.
        this.kind = 25
        this.primary = upstream
        this.secondary = action
    }

    constructor(callback: r1_2) {
        // Kind 3. findPosition and isVisibleInScroll reuse this one q1_2 instance and overwrite
        // its fields on every call, so calls on the same holder must not overlap.
        this.kind = 3
        this.primary = callback
        val flags = q1_2()
        flags.b = 0
        this.secondary = flags
    }

    constructor(animation: Animation) {
        // Kind 2 with an Animation; secondary stays null, which marks which of the two animation
        // forms is held.
        this.kind = 2
        this.primary = animation
        this.secondary = null
    }

    constructor(animator: Animator) {
        // Kind 2 with an Animator; primary stays null, the mirror image of the Animation
        // constructor.
        this.kind = 2
        this.primary = null
        this.secondary = animator
    }

    companion object {
        /**
         * Decodes through ImageDecoder, which calls the header listener with the target size and
         * options once the image header is read, and accepts only animated results.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun decodeAnimated(source: ImageDecoder.Source, width: Int, height: Int, options: EncoderOptions): DrawableHolder {
            val drawable = ImageDecoder.decodeDrawable(source, HeaderDecodedListener(width, height, options))
            // A still image decodes to a different drawable class, so such sources fail with
            // IOException rather than returning a non-animating holder.
            if (drawable !is AnimatedImageDrawable) {
                throw IOException("Received unexpected drawable type for animated image, failing: $drawable")
            }
            return DrawableHolder(drawable, 2)
        }
    }

    /**
     * Subtracts by negating each of the other polynomial's coefficients modulo 929 and adding.
     * With coefficient 5 the negated value is (929 − 5) % 929 = 924. With 0 it is 929 % 929 = 0,
     * so zero terms stay zero. Both holders must carry equal Registry fields. A zero subtrahend
     * returns this same instance.
     */
    fun subtract(b2: DispatchHolder): DispatchHolder {
        if ((this.primary as Registry) != (b2.primary as Registry)) {
            throw IllegalArgumentException("ModulusPolys do not have same ModulusGF field")
        }
        if (b2.isZero()) {
            return this
        }
        val field = b2.primary as Registry
        val otherCoefficients = b2.secondary as IntArray
        val length = otherCoefficients.size
        val negated = IntArray(length)
        for (i in 0 until length) {
            val coefficient = otherCoefficients[i]
            negated[i] = (929 - coefficient) % 929
        }
        return addOrSubtract(DispatchHolder(field, negated))
    }

    /**
     * Calls sink.submit(null) when the reference created by the kind 8 constructor is still empty.
     * Once it holds a value, the method throws ClassCastException instead.
     */
    override fun request(force: Boolean, sink: ResultSink) {
        if ((this.secondary as AtomicReference<*>).get() != null) {
            throw ClassCastException()
        }
        sink.submit(null)
    }

    /**
     * Adds term by term in the Registry field. A zero operand returns the other operand itself,
     * not a copy. After the swap, larger holds the longer array; when lengths are equal the swap
     * makes no difference.
     */
    fun addOrSubtract(b2: DispatchHolder): DispatchHolder {
        val field = this.primary as Registry
        if (field != (b2.primary as Registry)) {
            throw IllegalArgumentException("ModulusPolys do not have same ModulusGF field")
        }
        if (isZero()) {
            return b2
        }
        if (b2.isZero()) {
            return this
        }
        var larger = this.secondary as IntArray
        var smaller = b2.secondary as IntArray
        if (larger.size <= smaller.size) {
            val temp = larger
            larger = smaller
            smaller = temp
        }
        val sum = IntArray(larger.size)
        // The leading lengthDiff terms have no partner in the shorter array and are copied
        // unchanged. The rest pair up from the constant end. For [1, 2, 3] plus [4, 5]: sum[0] =
        // 1, sum[1] = add(4, 2), sum[2] = add(5, 3). Leading terms that cancel to zero are trimmed
        // by the constructor.
        val lengthDiff = larger.size - smaller.size
        System.arraycopy(larger, 0, sum, 0, lengthDiff)
        for (i in lengthDiff until larger.size) {
            sum[i] = field.add(smaller[i - lengthDiff], larger[i])
        }
        return DispatchHolder(field, sum)
    }

    /**
     * Appends an entry built from the name, "=" and the value's text to the kind 6 list, which
     * toString later joins. A null value contributes the text "null".
     */
    fun addCatchException(value: Any?, filterFilePaths: String) {
        val entry = ErrorLogger.concatTriple(filterFilePaths, "=", value.toString())
        @Suppress("UNCHECKED_CAST")
        (this.primary as ArrayList<String>).add(entry)
    }

    /**
     * Kind 9 delegates to the holder in primary, with each value passing through the mapper in
     * secondary. Every other kind runs the upstream flow through catchUpstream. The error action
     * runs only when that call returns a failure, and values already emitted stay with the
     * collector.
     */
    override suspend fun collect(collector: DataCollector<Any?>) {
        when (this.kind) {
            9 -> (this.primary as DispatchHolder).collect(MappingCollector(collector, this.secondary as ValueMapper))
            else -> {
                val failure = catchUpstream(this.primary as DataFlow<Any?>, collector)
                if (failure != null) {
                    @Suppress("UNCHECKED_CAST")
                    val action = this.secondary as suspend (DataCollector<Any?>, Throwable) -> Unit
                    action(collector, failure)
                }
            }
        }
    }

    /**
     * Gson ObjectConstructor: asks the stored InstanceCreator for a new instance of the stored
     * Type on each call.
     */
    override fun construct(): Any? {
        return (this.primary as InstanceCreator<*>).createInstance(this.secondary as Type)
    }

    /**
     * In this field addition is XOR, so this one method also serves as subtraction. For example, 6
     * xor 3 = 5, and 5 xor 3 = 6 again. Zero operands and length alignment are handled as in
     * addOrSubtract.
     */
    fun addGeneric(b2: DispatchHolder): DispatchHolder {
        val field = this.primary as BaseFunction
        if (field != (b2.primary as BaseFunction)) {
            throw IllegalArgumentException("GenericGFPolys do not have same GenericGF field")
        }
        if (isZero()) {
            return b2
        }
        if (b2.isZero()) {
            return this
        }
        var larger = this.secondary as IntArray
        var smaller = b2.secondary as IntArray
        if (larger.size <= smaller.size) {
            val temp = larger
            larger = smaller
            smaller = temp
        }
        val sum = IntArray(larger.size)
        val lengthDiff = larger.size - smaller.size
        System.arraycopy(larger, 0, sum, 0, lengthDiff)
        for (i in lengthDiff until larger.size) {
            sum[i] = smaller[i - lengthDiff] xor larger[i]
        }
        return DispatchHolder(field, sum)
    }

    /**
     * primary is the marker file name, created inside the snapshot's rootDir. createNewFile
     * returns false for an existing file and that result is ignored. An IOException is logged and
     * not rethrown.
     */
    fun createMarkerFile() {
        val str = this.primary as String
        try {
            val store = this.secondary as UserDataSnapshot
            File(store.rootDir as File, str).createNewFile()
        } catch (e: IOException) {
            Log.e("FirebaseCrashlytics", "Error creating marker: " + str, e)
        }
    }

    /**
     * Finds the value at x = i. For i = 0 it returns the constant term, the last array element.
     * For i = 1 it combines all coefficients, because every power of 1 is 1. Otherwise it uses
     * Horner's rule from the highest term: for [a, b, c] the result is a, then a·i + b, then
     * that·i + c, with each step using the field's multiply together with the field's add (kind
     * 10) or XOR (other kinds).
     */
    fun evaluate(i: Int): Int {
        return when (this.kind) {
            10 -> {
                val field = this.primary as Registry
                val coefficients = this.secondary as IntArray
                var result: Int
                if (i == 0) {
                    result = coefficient(0)
                } else if (i == 1) {
                    result = 0
                    for (value in coefficients) {
                        result = field.add(result, value)
                    }
                } else {
                    result = coefficients[0]
                    for (index in 1 until coefficients.size) {
                        result = field.add(field.multiply(i, result), coefficients[index])
                    }
                }
                result
            }
            else -> {
                val coefficients = this.secondary as IntArray
                var result: Int
                if (i == 0) {
                    result = coefficient(0)
                } else if (i == 1) {
                    result = 0
                    for (value in coefficients) {
                        result = result xor value
                    }
                } else {
                    result = coefficients[0]
                    for (index in 1 until coefficients.size) {
                        result = (this.primary as BaseFunction).multiply(i, result) xor coefficients[index]
                    }
                }
                result
            }
        }
    }

    /**
     * Accepts an entry only when its key is not in the excluded list in primary and its scope and
     * this holder's scope include one another in at least one direction.
     */
    override fun test(item: Any?): Boolean {
        val entry = item as Entry
        val scope = this.secondary as Scope
        val entryScope = entry.scope
        return !(this.primary as ArrayList<*>).contains(entry.key) && (entryScope.includes(scope) || scope.includes(entryScope))
    }

    /**
     * Walks child indices from fromIndex toward toIndex, stepping by 1 or −1, and never visits
     * toIndex. When the two are equal, nothing is visited and the result is null. The first child
     * that passes the preferred check is returned at once. Otherwise the last child that passed
     * the acceptable check is returned, since later matches overwrite earlier ones.
     */
    fun findPosition(fromIndex: Int, toIndex: Int, preferredFlags: Int, acceptableFlags: Int): View? {
        val helper = this.secondary as q1_2
        val callback = this.primary as r1_2
        val start = callback.b()
        val end = callback.c()
        val step = if (toIndex > fromIndex) 1 else -1
        var acceptable: View? = null
        var i = fromIndex
        while (i != toIndex) {
            val child = callback.d(i)
            val childStart = callback.a(child)
            val childEnd = callback.e(child)
            // The helper is reloaded for every child with the callback's start and end values and
            // this child's two values. A flag set of 0 skips its check.
            helper.c = start
            helper.d = end
            helper.e = childStart
            helper.f = childEnd
            if (preferredFlags != 0) {
                helper.b = preferredFlags
                if (helper.a()) {
                    return child
                }
            }
            if (acceptableFlags != 0) {
                helper.b = acceptableFlags
                if (helper.a()) {
                    acceptable = child
                }
            }
            i += step
        }
        return acceptable
    }

    /**
     * Builds one assignment per rollout object. A missing rolloutId, affectedParameterKeys or
     * variantId makes the org.json getters throw JSONException, which ends the whole parse as a
     * ConfigException, so no partial state is returned.
     */
    @Throws(ConfigException::class)
    fun parseRollouts(snapshot: ConfigSnapshot): RolloutState {
        val rollouts = snapshot.rollouts
        val templateVersion = snapshot.templateVersion
        val assignments = HashSet<Any?>()
        var i = 0
        while (i < rollouts.length()) {
            try {
                val rollout = rollouts.getJSONObject(i)
                val rolloutId = rollout.getString("rolloutId")
                val parameterKeys = rollout.getJSONArray("affectedParameterKeys")
                if (parameterKeys.length() > 1) {
                    Log.w(
                        "FirebaseRemoteConfig",
                        String.format(
                            "Rollout has multiple affected parameter keys.Only the first key will be included in RolloutsState. rolloutId: %s, affectedParameterKeys: %s",
                            rolloutId, parameterKeys
                        )
                    )
                }
                // Only the first affected key is used. An empty key array yields "" through
                // optString's fallback.
                val parameterKey = parameterKeys.optString(0, "")
                val active = (this.primary as ConfigStore).getSnapshot()
                var defaultValue: String? = null
                var value: String?
                if (active != null) {
                    value = try {
                        active.values.getString(parameterKey)
                    } catch (e: JSONException) {
                        null
                    }
                } else {
                    value = null
                }
                // The value comes from the active store in primary, then from the defaults store
                // in secondary. For example, a key missing from the active values but set to
                // "blue" in the defaults gives "blue".
                if (value == null) {
                    val defaults = (this.secondary as ConfigStore).getSnapshot()
                    if (defaults != null) {
                        try {
                            defaultValue = defaults.values.getString(parameterKey)
                        } catch (e: JSONException) {
                        }
                    }
                    // With neither store holding the key, the value is "", so parameterValue is
                    // never null.
                    value = if (defaultValue != null) defaultValue else ""
                }
                val builder = RolloutBuilder()
                if (rolloutId == null) {
                    throw NullPointerException("Null rolloutId")
                }
                builder.rolloutId = rolloutId
                val variantId = rollout.getString("variantId")
                if (variantId == null) {
                    throw NullPointerException("Null variantId")
                }
                builder.variantId = variantId
                if (parameterKey == null) {
                    throw NullPointerException("Null parameterKey")
                }
                builder.parameterKey = parameterKey
                builder.parameterValue = value
                builder.templateVersion = templateVersion
                builder.setFlags = (builder.setFlags.toInt() or 1).toByte()
                assignments.add(builder.build())
                i++
            } catch (e: JSONException) {
                throw ConfigException("Exception parsing rollouts metadata to create RolloutsState.", e)
            }
        }
        return RolloutState(assignments)
    }

    /**
     * Counts from the constant term: for [3, 5], coefficient(0) is 5 and coefficient(1) is 3. An
     * index past the degree throws ArrayIndexOutOfBoundsException.
     */
    fun coefficient(i: Int): Int {
        val coefficients = this.secondary as IntArray
        return coefficients[coefficients.size - 1 - i]
    }

    /**
     * Creates the File once and caches it in primary. The second check inside the lock stops two
     * threads that both saw null from each building it. The name embeds the app's persistenceKey,
     * so each app instance gets its own file in filesDir.
     */
    fun getInstallationFile(): File {
        if ((this.primary as File?) == null) {
            synchronized(this) {
                if ((this.primary as File?) == null) {
                    val app = this.secondary as AppInstance
                    app.ensureActive()
                    val filesDir = app.context.filesDir
                    val name = "PersistedInstallation." + (this.secondary as AppInstance).persistenceKey() + ".json"
                    this.primary = File(filesDir, name)
                }
            }
        }
        return this.primary as File
    }

    /**
     * Recomputes the view's padding and margins from system insets and from the base paddings kept
     * in the n_2 values. The insets passed in are returned unchanged on every path.
     */
    override fun onApplyInsets(view: View, insets: InsetsSnapshot): InsetsSnapshot {
        val listener = this.primary as t0_2
        val padding = this.secondary as n_2
        val start = padding.a
        val end = padding.b
        val bottom = padding.c
        val impl = insets.impl
        val systemInsets = impl.getInsets(519)
        val gestureInsets = impl.getInsets(32)
        val behavior = listener.c as BottomSheetBehaviorState
        val top = systemInsets.top
        val right = systemInsets.right
        val left = systemInsets.left
        behavior.w = top
        // A layout direction of 1 is RTL, which swaps the start and end paddings. For example,
        // with start 16, end 8 and a left inset of 24, an RTL view gets left padding 8 + 24 = 32.
        val isRtl = view.layoutDirection == 1
        var paddingBottom = view.paddingBottom
        val paddingLeft = view.paddingLeft
        val paddingRight = view.paddingRight
        // When this flag is set, the bottom padding becomes the system window bottom inset plus
        // the base bottom padding, and that inset is also stored on the behavior.
        val fitBottom = behavior.o
        if (fitBottom) {
            behavior.v = insets.getSystemWindowBottom()
            paddingBottom = behavior.v + bottom
        }
        val newLeft = if (behavior.p) (if (isRtl) end else start) + left else paddingLeft
        val newRight = if (behavior.q) (if (isRtl) start else end) + right else paddingRight
        val marginLayoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        var changed = false
        if (behavior.s && marginLayoutParams.leftMargin != left) {
            marginLayoutParams.leftMargin = left
            changed = true
        }
        if (behavior.t && marginLayoutParams.rightMargin != right) {
            marginLayoutParams.rightMargin = right
            changed = true
        }
        if (behavior.u) {
            val topMargin = marginLayoutParams.topMargin
            val insetTop = systemInsets.top
            if (topMargin != insetTop) {
                marginLayoutParams.topMargin = insetTop
                changed = true
            }
        }
        // Assigning layoutParams requests a new layout, so it happens only when at least one
        // margin actually changed.
        if (changed) {
            view.layoutParams = marginLayoutParams
        }
        view.setPadding(newLeft, view.paddingTop, newRight, paddingBottom)
        val handleGestures = listener.b
        if (handleGestures) {
            behavior.m = gestureInsets.bottom
        }
        // P() is called only when the bottom padding or the gesture inset was updated in this
        // pass.
        if (!fitBottom && !handleGestures) {
            return insets
        }
        behavior.P()
        return insets
    }

    /**
     * The trimmed array has one entry per degree from the highest down to 0, so degree is its
     * length minus 1. The zero polynomial [0] has degree 0. Both branches compute the same value.
     */
    fun degree(): Int {
        var length: Int
        when (this.kind) {
            10 -> length = (this.secondary as IntArray).size
            else -> length = (this.secondary as IntArray).size
        }
        return length - 1
    }

    /**
     * Returns null both when no row has the key and when the stored value is SQL NULL. The cursor
     * is closed and the query released in finally, so they are freed even if reading throws.
     */
    fun getLongValue(str: String): Long? {
        val database = this.primary as WorkDatabase
        val query = RoomSQLiteQuery.acquire("SELECT long_value FROM Preference where `key`=?", 1)
        query.bindString(1, str)
        database.assertNotSuspendingTransaction()
        val cursor = database.query(query)
        try {
            return if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getLong(0) else null
        } finally {
            cursor.close()
            query.release()
        }
    }

    /**
     * Stores the user's id as the string key in prefs and writes the numeric id under
     * usersCollection/<id>/id. The task's outcome is not read.
     */
    override fun onComplete(task: Task<Void>) {
        val user = this.primary as User
        val str = "" + user.getId()
        AccountController.prefs.setUserKey(str)
        (this.secondary as AccountController).usersCollection.child(str).child("id").setValue(user.getId())
    }

    /**
     * Serialises the entry to JSON and writes it to a temp file in the same filesDir, then renames
     * it onto the installation file, so the target is replaced in one step rather than rewritten
     * in place. A failed write deletes the temp file. JSON and IO errors end here without reaching
     * the caller.
     */
    fun writeInstallation(entry: InstallationEntry) {
        try {
            val json = JSONObject()
            json.put("Fid", entry.fid)
            json.put("Status", SharedOps.ordinalOf(entry.status))
            json.put("AuthToken", entry.authToken)
            json.put("RefreshToken", entry.refreshToken)
            json.put("TokenCreationEpochInSecs", entry.tokenCreationEpochInSecs)
            json.put("ExpiresInSecs", entry.expiresInSecs)
            json.put("FisError", entry.fisError)
            val app = this.secondary as AppInstance
            app.ensureActive()
            val file = File.createTempFile("PersistedInstallation", "tmp", app.context.filesDir)
            try {
                FileOutputStream(file).use { stream ->
                    stream.write(json.toString().toByteArray(Charsets.UTF_8))
                }
            } catch (e: IOException) {
                file.delete()
                throw e
            }
            if (!file.renameTo(getInstallationFile())) {
                throw IOException("unable to rename the tmpfile to PersistedInstallation")
            }
        } catch (e: JSONException) {
        } catch (e: IOException) {
        }
    }

    /**
     * Room transaction: unless setTransactionSuccessful is reached, endTransaction in finally
     * rolls back the insert.
     */
    fun insertItem(preference: Preference) {
        val database = this.primary as WorkDatabase
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            (this.secondary as PreferenceInsertAdapter).insert(preference)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Runs the same single-child check as one step of findPosition, using the fixed flag set 24579
     * on the shared helper.
     */
    fun isVisibleInScroll(view: View): Boolean {
        val helper: q1_2 = this.secondary as q1_2
        val helper2 = this.primary as r1_2
        val b = helper2.b()
        val c = helper2.c()
        val a2 = helper2.a(view)
        val e2 = helper2.e(view)
        helper.c = b
        helper.d = c
        helper.e = a2
        helper.f = e2
        helper.b = 24579
        return helper.a()
    }

    /**
     * Looks only at the leading coefficient. Because the constructors trim leading zeros, a zero
     * leading coefficient occurs only in the canonical zero [0].
     */
    fun isZero(): Boolean {
        var b: Boolean
        when (this.kind) {
            10 -> b = (this.secondary as IntArray)[0] == 0
            else -> b = (this.secondary as IntArray)[0] == 0
        }
        return b
    }

    /**
     * Builds one carousel page for position i. Kinds 13 and 14 show only the image and read
     * timeout_seconds. Every other kind fills the title and message text and adds page indicators.
     */
    override fun setViewForPosition(i: Int): View {
        when (this.kind) {
            13 -> {
                val fragment = this.secondary as FaqsFragment
                val inflate = fragment.layoutInflater.inflate(Layout.carousel_view_custom, null)
                val findViewById = inflate.findViewById<ImageView>(ViewIds.imageView)
                val findViewById2: View = inflate.findViewById<FirmaTextView>(ViewIds.mainMsg)!!
                val findViewById3: View = inflate.findViewById<FirmaTextView>(ViewIds.subMsg)!!
                val image: String
                // title and message are still read, so a page missing either key takes the
                // JSONException path and returns the page without loading its image.
                try {
                    val jSONObject = (this.primary as JSONArray).getJSONObject(i)
                    jSONObject.getString("title")
                    jSONObject.getString("message")
                    image = jSONObject.getString("image")
                    val timeout = jSONObject.getString("timeout_seconds")
                    findViewById2.visibility = View.GONE
                    findViewById3.visibility = View.GONE
                    // A positive whole number of seconds becomes the fragment's interval and the
                    // carousel's interval in milliseconds; "5" gives 5000. Text that does not
                    // parse is logged and ignored.
                    if (timeout != null && timeout != "") {
                        try {
                            val parseInt = Integer.parseInt(timeout)
                            if (parseInt > 0) {
                                fragment.slideIntervalSeconds = parseInt
                                fragment.carouselC.setSlideInterval(parseInt * 1000)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    return inflate
                }
                ImageLoader.getInstance().displayImage(image, findViewById, v_2(this, i, findViewById, 5))
                return inflate
            }
            14 -> {
                val fragment = this.secondary as FaqsFragment2
                val inflate = fragment.layoutInflater.inflate(Layout.carousel_view_custom, null)
                val findViewById = inflate.findViewById<ImageView>(ViewIds.imageView)
                val findViewById2: View = inflate.findViewById<FirmaTextView>(ViewIds.mainMsg)!!
                val findViewById3: View = inflate.findViewById<FirmaTextView>(ViewIds.subMsg)!!
                val image: String
                // Same steps as kind 13, applied to FaqsFragment2 and its englishCarousel.
                try {
                    val jSONObject = (this.primary as JSONArray).getJSONObject(i)
                    jSONObject.getString("title")
                    jSONObject.getString("message")
                    image = jSONObject.getString("image")
                    val timeout = jSONObject.getString("timeout_seconds")
                    findViewById2.visibility = View.GONE
                    findViewById3.visibility = View.GONE
                    if (timeout != null && timeout != "") {
                        try {
                            val parseInt = Integer.parseInt(timeout)
                            if (parseInt > 0) {
                                fragment.slideIntervalSeconds = parseInt
                                fragment.englishCarousel.setSlideInterval(parseInt * 1000)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } catch (e2: JSONException) {
                    e2.printStackTrace()
                    return inflate
                }
                ImageLoader.getInstance().displayImage(image, findViewById, v_2(this, i, findViewById, 8))
                return inflate
            }
            else -> {
                val fragment = this.secondary as PreviewFragment
                val inflate = fragment.layoutInflater.inflate(Layout.carousel_view_custom, null)
                val findViewById = inflate.findViewById<ImageView>(ViewIds.imageView)
                val findViewById2: TextView = inflate.findViewById<FirmaTextView>(ViewIds.mainMsg)!!
                val findViewById3: TextView = inflate.findViewById<FirmaTextView>(ViewIds.subMsg)!!
                val findViewById4 = inflate.findViewById<LinearLayout>(ViewIds.indicatorView)
                // Any failure while reading or binding the entry is only logged. The indicators
                // are still added and the page is still returned, possibly with empty texts.
                try {
                    val jSONObject = (this.primary as JSONArray).getJSONObject(i)
                    val string = jSONObject.getString("title")
                    val string2 = jSONObject.getString("message")
                    val string3 = jSONObject.getString("image")
                    findViewById2.text = string
                    findViewById3.text = string2
                    ImageLoader.getInstance().displayImage(string3, findViewById, v_2(this, i, findViewById, 11))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                fragment.addIndicators(findViewById4, i)
                return inflate
            }
        }
    }

    /**
     * Multiplies every coefficient by i in the Registry field. Scaling by 0 returns the field's
     * shared zero holder, and scaling by 1 returns this same instance rather than a copy.
     */
    fun scaleInModulus(i: Int): DispatchHolder {
        val coefficients = this.secondary as IntArray
        val field = this.primary as Registry
        if (i == 0) {
            return field.zero as DispatchHolder
        }
        if (i == 1) {
            return this
        }
        val length = coefficients.size
        val product = IntArray(length)
        for (index in 0 until length) {
            product[index] = field.multiply(coefficients[index], i)
        }
        return DispatchHolder(field, product)
    }

    /**
     * Continuation on the site key task. A failed task becomes a failed Task carrying an
     * AuthException with the original message. Preconditions throws if either the exception or its
     * message is null.
     */
    override fun then(task: Task<Any?>): Any? {
        if (!task.isSuccessful) {
            val exception = task.exception
            Preconditions.checkNotNull(exception)
            val message = exception!!.message
            Preconditions.checkNotNull(message)
            return Tasks.forException<Any?>(AuthException(message))
        }
        val result = task.result as zzagm
        val siteKeyPath = result.zza()
        // A path that zzag.zzc accepts means no site key is configured, and this continuation
        // fails with an AuthException naming the tenant held in primary.
        if (zzag.zzc(siteKeyPath)) {
            val text = ErrorLogger.concatPair("No Recaptcha Enterprise siteKey configured for tenant/project ", this.primary as String)
            return Tasks.forException<Any?>(AuthException(text))
        }
        // The site key is the last part of a four-part path.
        val parts: List<String> = zzx.zza('/').zza(siteKeyPath as CharSequence)
        // For a path such as "a/b/c/KEY", parts[3] is "KEY". Any other part count leaves siteKey
        // null, and the next check rejects it.
        val siteKey: String?
        if (parts.size != 4) {
            siteKey = null
        } else {
            siteKey = parts[3]
        }
        if (TextUtils.isEmpty(siteKey)) {
            val text = ErrorLogger.concatPair("Invalid siteKey format ", siteKeyPath)
            return Tasks.forException<Any?>(Exception(text))
        }
        // Level 4 is Log.INFO.
        if (Log.isLoggable("RecaptchaHandler", 4)) {
            Log.i("RecaptchaHandler", "Successfully obtained site key for tenant " + (this.primary as String))
        }
        val handler = this.secondary as com.google.firebase.auth.RecaptchaHandlerState
        val app = handler.d as AppInstance
        app.ensureActive()
        val application = app.context as Application
        val tasksClient = Recaptcha.getTasksClient(application, siteKey!!)
        val tenant = this.primary as String
        // The lookup result and the per-tenant client are stored together under handler.a, so
        // readers holding the same lock see a matching pair. The client is also this
        // continuation's result.
        synchronized(handler.a) {
            handler.c = result
            @Suppress("UNCHECKED_CAST")
            (handler.b as HashMap<Any?, Any?>).put(tenant, tasksClient)
            return tasksClient
        }
    }

    /**
     * Kinds 4, 6, 10 and 29 have their own formats; every other kind falls back to the default
     * object text.
     */
    override fun toString(): String {
        when (this.kind) {
            4 -> {
                val variable = this.primary as SolverEntry?
                var s = "[ "
                if (variable != null) {
                    // Prints exactly nine weights, then the entry's own text after "] ". A null
                    // entry prints "[ ] null".
                    for (i in 0 until 9) {
                        s = SharedOps.startBuilder(s).append((this.primary as SolverEntry).weights[i]).append(" ").toString()
                    }
                }
                return SharedOps.startBuilderWith(s, "] ").append(this.primary as SolverEntry?).toString()
            }
            6 -> {
                // Produces text such as "SimpleName{a=1, b=2}", with the target's simple class
                // name and the entries added by addCatchException.
                val builder = StringBuilder(100)
                builder.append(this.secondary!!.javaClass.simpleName)
                builder.append('{')
                val parts = this.primary as ArrayList<*>
                val size = parts.size
                for (i in 0 until size) {
                    builder.append(parts[i] as String?)
                    if (i < size - 1) {
                        builder.append(", ")
                    }
                }
                return builder.append('}').toString()
            }
            // Prints terms from the highest degree down and skips zero terms. A coefficient of 1
            // is shown only for the constant. For [3, 0, 1] this gives "3x^2 + 1". The zero
            // polynomial prints as an empty string. The StringBuilder size is only an initial
            // capacity.
            10 -> {
                val builder = StringBuilder(degree() * 8)
                for (n in degree() downTo 0) {
                    var k = coefficient(n)
                    if (k != 0) {
                        if (k < 0) {
                            builder.append(" - ")
                            k = -k
                        } else if (builder.length > 0) {
                            builder.append(" + ")
                        }
                        if (n == 0 || k != 1) {
                            builder.append(k)
                        }
                        if (n != 0) {
                            if (n == 1) {
                                builder.append('x')
                            } else {
                                builder.append("x^")
                                builder.append(n)
                            }
                        }
                    }
                }
                return builder.toString()
            }
            // Shows each non-zero coefficient as a power of a, found through the field's logTable:
            // log 0 prints "1", log 1 prints "a", and log n prints "a^n". A coefficient whose log
            // is 3 at degree 1 prints "a^3x". The zero polynomial prints "0".
            29 -> {
                val s: String
                if (isZero()) {
                    s = "0"
                } else {
                    val builder = StringBuilder(degree() * 8)
                    for (n in degree() downTo 0) {
                        var k = coefficient(n)
                        if (k != 0) {
                            if (k < 0) {
                                if (n == degree()) {
                                    builder.append("-")
                                } else {
                                    builder.append(" - ")
                                }
                                k = -k
                            } else if (builder.length > 0) {
                                builder.append(" + ")
                            }
                            if (n == 0 || k != 1) {
                                val field = this.primary as BaseFunction
                                if (k == 0) {
                                    throw IllegalArgumentException()
                                }
                                val power = field.logTable[k]
                                if (power == 0) {
                                    builder.append('1')
                                } else if (power == 1) {
                                    builder.append('a')
                                } else {
                                    builder.append("a^")
                                    builder.append(power)
                                }
                            }
                            if (n != 0) {
                                if (n == 1) {
                                    builder.append('x')
                                } else {
                                    builder.append("x^")
                                    builder.append(n)
                                }
                            }
                        }
                    }
                    s = builder.toString()
                }
                return s
            }
            else -> return super.toString()
        }
    }

    /**
     * Multiplies by convolution: each pair of terms i and j adds its field product into slot i +
     * j, giving length n + m − 1. For [1, 2] times [3, 4] the slots are 1·3, 1·4 + 2·3 and 2·4,
     * all computed with field operations. A zero operand returns the field's shared zero.
     */
    fun multiply(b2: DispatchHolder): DispatchHolder {
        val field = this.primary as Registry
        if (field != (b2.primary as Registry)) {
            throw IllegalArgumentException("ModulusPolys do not have same ModulusGF field")
        }
        if (!isZero() && !b2.isZero()) {
            val coefficients = this.secondary as IntArray
            val length = coefficients.size
            val otherCoefficients = b2.secondary as IntArray
            val otherLength = otherCoefficients.size
            val product = IntArray(length + otherLength - 1)
            for (i in 0 until length) {
                val coefficient = coefficients[i]
                for (j in 0 until otherLength) {
                    val index = i + j
                    product[index] = field.add(product[index], field.multiply(coefficient, otherCoefficients[j]))
                }
            }
            return DispatchHolder(field, product)
        }
        return field.zero as DispatchHolder
    }

    /**
     * Same as scaleInModulus, but the multiply comes from the BaseFunction field.
     */
    fun scaleInGeneric(i: Int): DispatchHolder {
        val coefficients = this.secondary as IntArray
        val field = this.primary as BaseFunction
        if (i == 0) {
            return field.zero as DispatchHolder
        }
        if (i == 1) {
            return this
        }
        val length = coefficients.size
        val product = IntArray(length)
        for (index in 0 until length) {
            product[index] = field.multiply(coefficients[index], i)
        }
        return DispatchHolder(field, product)
    }

    /**
     * str only decides between sending and showing an error; its content is not sent. A non-empty
     * value posts an OTP request whose JSON body holds lang and deliveryType. A JSONException
     * while building the body is only logged, so the body may lack fields. The progress display
     * starts before the call is enqueued.
     */
    fun requestOtp(str: String) {
        val fragment = (this.secondary as ChannelOptionListener).chooser
        val controller = this.primary as AccountController
        if (str != "") {
            val identifier = ChooseOtpFragment.prefs.getUserId()
            val deliveryType = fragment.selectedChannel
            val progressMessage = AccountController.context.resources.getString(StringIds.requestingotp)
            val list = ArrayList<Any?>()
            list.add(identifier)
            val jSONObject = JSONObject()
            try {
                jSONObject.put("lang", AccountController.prefs.getLanguage())
                jSONObject.put("deliveryType", deliveryType)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            controller.showProgress(progressMessage)
            val service = ApiClient.getClient().create(ApiService::class.java)
            val body = RequestBody.create("application/json; charset=utf-8".toMediaType(), jSONObject.toString())
            val authorization = "Bearer " + AccountController.prefs.getToken()
            service.sendOtp(AccountController.prefs.getUserId(), authorization, body)
                .enqueue(ApiCallback(controller, list, jSONObject, 2))
            // Installed after the request is enqueued, so resend events are routed through this
            // holder.
            controller.resendMessageListener = app.refresh.ResultDispatcher(this, 20)
            return
        }
        // Empty input shows a long toast (duration 1) and sets a click listener on the error view.
        val message = ChooseOtpFragment.activity.resources.getString(StringIds.registererror)
        Toast.makeText(ChooseOtpFragment.activity, message, 1).show()
        val errorView: View = fragment.rootView.findViewById<RelativeLayout>(ViewIds.resultError)!!
        errorView.setOnClickListener(ActionClickListener(4, this, errorView))
    }

    /**
     * Ignores bundles without a name. Events whose params carry origin "clx" go to the receiver in
     * primary and all others to the receiver in secondary. A null receiver drops the event. Log
     * level 2 is VERBOSE.
     */
    fun onAnalyticsEvent(i: Int, bundle: Bundle) {
        val locale = Locale.US
        val str = "Analytics listener received message. ID: $i, Extras: $bundle"
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", str, null)
        }
        val string = bundle.getString("name")
        if (string != null) {
            var bundle2 = bundle.getBundle("params")
            if (bundle2 == null) {
                bundle2 = Bundle()
            }
            val receiver: AnalyticsEventReceiver?
            if ("clx" == bundle2.getString("_o")) {
                receiver = this.primary as AnalyticsEventReceiver?
            } else {
                receiver = this.secondary as AnalyticsEventReceiver?
            }
            if (receiver != null) {
                receiver.onEvent(string, bundle2)
            }
        }
    }

    /**
     * Keys the list by all three classes, any of which may be null. Writing while holding the
     * map's monitor keeps puts from interleaving with other code that locks the same map.
     */
    fun putCachedList(cls: Class<*>?, cls2: Class<*>?, cls3: Class<*>?, list: List<*>?) {
        @Suppress("UNCHECKED_CAST")
        val cache = this.secondary as SimpleMap<Any?, Any?>
        synchronized(cache) {
            cache.put(ClassTripleKey(cls, cls2, cls3), list)
        }
    }

    /**
     * Reads the whole file in 16 KiB chunks. A missing, unreadable or malformed file becomes an
     * empty JSON object, so every field takes its default: null strings, status 0 and times 0.
     */
    fun readInstallation(): InstallationEntry {
        val byteArrayOutputStream = ByteArrayOutputStream()
        val bArr = ByteArray(16384)
        val jSONObject: JSONObject = try {
            FileInputStream(getInstallationFile()).use { fileInputStream ->
                while (true) {
                    val read = fileInputStream.read(bArr, 0, 16384)
                    if (read < 0) {
                        break
                    }
                    byteArrayOutputStream.write(bArr, 0, read)
                }
                JSONObject(byteArrayOutputStream.toString())
            }
        } catch (e: IOException) {
            JSONObject()
        } catch (e: JSONException) {
            JSONObject()
        }
        val fid = jSONObject.optString("Fid", null)
        val status = jSONObject.optInt("Status", 0)
        val authToken = jSONObject.optString("AuthToken", null)
        val refreshToken = jSONObject.optString("RefreshToken", null)
        val tokenCreationEpochInSecs = jSONObject.optLong("TokenCreationEpochInSecs", 0L)
        val expiresInSecs = jSONObject.optLong("ExpiresInSecs", 0L)
        val fisError = jSONObject.optString("FisError", null)
        // status indexes the array returned by SharedOps.valuesOf(5), so a stored value outside
        // its range throws ArrayIndexOutOfBoundsException.
        val registrationStatus = SharedOps.valuesOf(5)[status]
        if (registrationStatus == 0) {
            throw NullPointerException("Null registrationStatus")
        }
        val missing: String
        if (registrationStatus == 0) {
            missing = " registrationStatus"
        } else {
            missing = ""
        }
        if (!missing.isEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        return InstallationEntry(fid, registrationStatus, authToken, refreshToken, expiresInSecs, tokenCreationEpochInSecs, fisError)
    }
}
