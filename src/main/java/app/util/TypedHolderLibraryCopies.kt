/*
 * Holds up to three untyped slots whose meaning depends on the constructor that filled them, and
 * offers each role's methods over those slots. The styled-attribute getters read the TypedArray in
 * data and resolve resource ids through the Context in primary. The clustering role keeps per-zoom
 * results in the cache in data, guarded by the read-write lock in extra, and warms neighbouring
 * zooms on background threads. The ViewModel role looks keys up in the store in primary and
 * creates missing models through the factory in data, using the extras in extra. The builder
 * methods check their required slots and throw with the names of any that are empty, while the
 * companion helpers fill Ref objects from JSON id arrays.
 */
package app.util

import android.animation.Animator
import android.content.ClipDescription
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.View
import androidx.appcompat.widget.s0_2
import androidx.appcompat.widget.x_2
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.w0_2
import androidx.fragment.app.w1_2
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import app.reader.cancel.CancelSignal
import app.reader.cancel.ExecutorCall
import app.reader.cancel.ExecutorCallback
import app.reader.cancel.RemoteCall
import cache.BoundedCache
import cluster.Algorithm
import cluster.DistanceAlgorithm
import clipboard.ClipContent
import com.onesignal.OSLogger
import com.onesignal.OSSharedPreferences
import com.onesignal.OneSignalDb
import common.ResourceUtil
import delivery.Priority
import descriptors.TypeClassifier
import fonts.FontLoader
import influence.Channel
import influence.Kind
import io.sentry.a3_2
import io.sentry.protocol.r_2
import java.lang.reflect.Method
import java.lang.reflect.Type
import java.math.BigDecimal
import java.util.Currency
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import java.util.concurrent.locks.ReadWriteLock
import java.util.concurrent.locks.ReentrantReadWriteLock
import lookup.ClassLookup
import measurer.WidgetMeasurer
import measuring.Measurement
import org.json.JSONArray
import org.json.JSONException
import outcome.Influence
import outcome.Pair
import outcome.Ref
import ranges.IndexRange
import resolution.PackageResolver
import scheduling.ConfigValue
import task.IndexedRunnable
import timing.TimingEvent
import timing.TimingEvents
import transport.BackendContext
import ui.layout.NestedItem
import widgets.LayoutWidget
import widgets.SizeBehaviour
import widgets.WidgetContainer

/**
 * Library roles of the merged TypedHolder (appcompat TintTypedArray and TwilightManager, lifecycle
 * ViewModelProvider, maps-utils clustering, constraint-layout measuring, OneSignal influence, Sentry,
 * datatransport, kotlin-reflect, Facebook purchase): each stands twice with its library, so this file
 * is left out of the build.
 *
 * Each constructor fixes what primary, data and extra hold, and each method casts those slots to
 * the types one constructor stored. Calling a method on a holder built by another constructor
 * throws ClassCastException.
 */
class TypedHolderLibraryCopies : NestedItem, CancelSignal, ClipContent, Algorithm, ExecutorCallback {

    /**
     * Second slot, for example the TypedArray for the attribute getters, the zoom cache for
     * clustering, the ViewModel factory, the LocationManager or the Measurement that measureWidget
     * reuses.
     */
    @JvmField
    var data: Any? = null

    /**
     * Third slot, for example the read-write lock for clustering, the CreationExtras for ViewModel
     * creation, the lazily made TypedValue for getFont, or the container that solveWithSize lays
     * out.
     */
    @JvmField
    var extra: Any? = null

    /**
     * First slot, for example the Context for resource lookups, the wrapped clustering Algorithm,
     * the ViewModelStore or the backend name.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Fills primary and data and leaves extra null; the attribute getters expect a Context and a
     * TypedArray here.
     */
    constructor(first: Any?, second: Any?) {
        primary = first
        data = second
    }

    /**
     * Unlike the other three-argument forms, the first argument goes to extra and the next two go
     * to primary and data.
     */
    constructor(first: Any?, second: Any?, third: Any?) {
        extra = first
        primary = second
        data = third
    }

    /**
     * Keeps the argument order, so first goes to primary, second to data and third to extra.
     */
    constructor(first: Any?, second: Any?, third: Any?, flag: Int) {
        primary = first
        data = second
        extra = third
    }

    /**
     * Each holder gets its own empty ConcurrentHashMap in extra.
     */
    constructor(resolver: PackageResolver, classLookup: ClassLookup?) {
        primary = resolver
        data = classLookup
        extra = ConcurrentHashMap<Any?, Any?>()
    }

    constructor(logger: OSLogger, dbHelper: OneSignalDb, preferences: OSSharedPreferences) {
        primary = logger
        data = dbHelper
        extra = preferences
    }

    /**
     * Sets up the clustering role: a BoundedCache created with 5 keyed by discrete zoom, a lock
     * that getClustersForZoom uses, and the wrapped algorithm in primary.
     */
    constructor(algorithm: DistanceAlgorithm?) {
        data = BoundedCache<Int, Set<*>?>(5)
        extra = ReentrantReadWriteLock()
        primary = algorithm
    }

    /**
     * Sets up the ViewModel role that both get overloads read.
     */
    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory, defaultCreationExtras: CreationExtras) {
        primary = store
        data = factory
        extra = defaultCreationExtras
    }

    /**
     * Only primary is set; data and extra stay null.
     */
    constructor(fragment: Fragment?) {
        primary = fragment
    }

    /**
     * Uses CreationExtras.Empty, so created models receive only the key that get adds.
     */
    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory) : this(store, factory, CreationExtras.Empty)

    constructor(argumentRange: IndexRange, argumentLists: Array<List<*>?>?, method: Method?) {
        primary = argumentRange
        data = argumentLists
        extra = method
    }

    constructor(classifierDescriptor: TypeClassifier, arguments: List<*>, outer: TypedHolder?) {
        primary = classifierDescriptor
        data = arguments
        extra = outer
    }

    /**
     * A fresh TwilightState goes to extra, and lastKnownLocation later reads the LocationManager
     * from data.
     */
    constructor(context: Context?, locationManager: LocationManager?) {
        extra = TwilightState()
        primary = context
        data = locationManager
    }

    /**
     * The Measurement in data is created once and reused by every measureWidget call on this
     * holder.
     */
    constructor(container: WidgetContainer?) {
        primary = ArrayList<Any?>()
        data = Measurement()
        extra = container
    }

    /**
     * Takes the owner's default creation extras only when the owner implements
     * HasDefaultViewModelProviderFactory, and Empty otherwise.
     */
    constructor(owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory) : this(
        owner.viewModelStore,
        factory,
        if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    )

    constructor(amount: BigDecimal?, currency: Currency?, parameters: Bundle?) {
        primary = amount
        data = currency
        extra = parameters
    }

    constructor(first: ArrayList<*>?, second: ArrayList<*>?, third: ArrayList<*>?) {
        primary = first
        data = second
        extra = third
    }

    companion object {
        @JvmField
        var instance: TypedHolder? = null

        @Throws(JSONException::class)
        @JvmStatic
        fun parseSource(source: Kind, firstRef: Ref, secondRef: Ref, argument: String?): Pair? {
            var pair: Pair? = null
            when (source) {
                Kind.FIRST -> {
                    firstRef.primaryIds = JSONArray(argument)
                    pair = Pair(firstRef, null)
                }
                Kind.SECOND -> {
                    secondRef.primaryIds = JSONArray(argument)
                    pair = Pair(null, secondRef)
                }
                else -> {}
            }
            return pair
        }

        @JvmStatic
        fun obtain(context: Context, attrs: AttributeSet?, styleable: IntArray, defStyleAttr: Int): TypedHolder {
            // Resolves styled attributes with defStyleRes 0 and pairs them with the context; as
            // with any TypedArray, recycle should be called on the result once reading is done.
            return TypedHolder(context, context.obtainStyledAttributes(attrs, styleable, defStyleAttr, 0))
        }

        /**
         * Appends one Influence per array element, all with the same channel; an element that
         * cannot be read is logged and skipped while the rest are still added, and a null array
         * adds nothing.
         */
        @JvmStatic
        fun addInfluences(list: ArrayList<Any?>, array: JSONArray?, channel: Channel?) {
            if (array != null) {
                val length = array.length()
                for (i in 0 until length) {
                    try {
                        val influenceId = array.getString(i)
                        list.add(Influence(influenceId, channel))
                    } catch (exception: JSONException) {
                        exception.printStackTrace()
                    }
                }
            }
        }

        /**
         * Sets secondaryIds on the Ref chosen by kind and, when a pair is given, points the
         * matching side of the pair at that Ref; with a null pair only the Ref changes.
         */
        @Throws(JSONException::class)
        @JvmStatic
        fun applyInfluence(
            kind: Kind,
            lhs: Ref,
            rhs: Ref,
            arg1: String?,
            pair: Pair?
        ) {
            when (kind) {
                Kind.FIRST -> {
                    lhs.secondaryIds = JSONArray(arg1)
                    if (pair != null) {
                        pair.first = lhs
                    }
                }

                Kind.SECOND -> {
                    rhs.secondaryIds = JSONArray(arg1)
                    if (pair != null) {
                        pair.second = rhs
                    }
                }

                else -> {}
            }
        }
    }

    fun getResourceId(index: Int, defaultValue: Int): Int {
        return (data as TypedArray).getResourceId(index, defaultValue)
    }

    fun getString(index: Int): String? {
        return (data as TypedArray).getString(index)
    }

    fun getText(index: Int): CharSequence? {
        return (data as TypedArray).getText(index)
    }

    /**
     * Joins primary and data with hyphens, and appends "-1" or "-0" when extra holds a Boolean;
     * with extra null only the two parts appear.
     */
    fun traceHeaderValue(): String {
        val sampled = extra as Boolean?
        if (sampled != null) {
            return String.format("%s-%s-%s", primary as r_2?, data as a3_2?, if (sampled) "1" else "0")
        }
        return String.format("%s-%s", primary as r_2?, data as a3_2?)
    }

    fun hasValue(index: Int): Boolean {
        return (data as TypedArray).hasValue(index)
    }

    // Returns whether the measured widget still needs a solver pass.
    fun measureWidget(measurer: WidgetMeasurer, widget: LayoutWidget, measureStrategy: Boolean): Boolean {
        val measurement = data as Measurement
        // Index 0 is the horizontal behaviour and index 1 the vertical one, the same order
        // matchConstraintDefaults uses below.
        val behaviours = widget.dimensionBehaviours
        measurement.horizontalBehavior = behaviours[0]
        measurement.verticalBehavior = behaviours[1]
        measurement.horizontalDimension = widget.getWidth()
        (data as Measurement).verticalDimension = widget.getHeight()
        val current = data as Measurement
        // The flag is cleared first so a true value left by an earlier call cannot leak into this
        // result.
        current.measuredNeedsSolverPass = false
        current.measureStrategy = measureStrategy
        val horizontalMatch = current.horizontalBehavior == SizeBehaviour.MATCH_CONSTRAINT
        val verticalMatch = current.verticalBehavior == SizeBehaviour.MATCH_CONSTRAINT
        // A ratio only counts for a side that is match-constraint and has a dimension ratio above
        // 0.
        val horizontalUseRatio = horizontalMatch && widget.dimensionRatio > 0.0f
        val verticalUseRatio = verticalMatch && widget.dimensionRatio > 0.0f
        val matchDefaults = widget.matchConstraintDefaults
        // A ratio-driven side whose default is 4 is measured as FIXED, so the measurer sees the
        // widget's current size on that side.
        if (horizontalUseRatio && matchDefaults[0] == 4) {
            current.horizontalBehavior = SizeBehaviour.FIXED
        }
        if (verticalUseRatio && matchDefaults[1] == 4) {
            current.verticalBehavior = SizeBehaviour.FIXED
        }
        measurer.measure(widget, current)
        // The measurer's results are copied back onto the widget.
        widget.setWidth((data as Measurement).measuredWidth)
        widget.setHeight((data as Measurement).measuredHeight)
        val result = data as Measurement
        widget.hasBaseline = result.measuredHasBaseline
        widget.baselineDistance = result.measuredBaseline
        // hasBaseline is recomputed from the distance, so a measured baseline of 0 ends up as
        // false even when measuredHasBaseline was true.
        widget.hasBaseline = widget.baselineDistance > 0
        result.measureStrategy = false
        return result.measuredNeedsSolverPass
    }

    fun recycle() {
        (data as TypedArray).recycle()
    }

    /**
     * Stores the name in primary, where buildTransportContext requires it; null is rejected at
     * once.
     */
    fun setBackendName(backendName: String?) {
        if (backendName == null) {
            throw NullPointerException("Null backendName")
        }
        primary = backendName
    }

    /**
     * Stores the priority in extra, where buildTransportContext requires it.
     */
    fun setPriority(priority: Priority?) {
        if (priority == null) {
            throw NullPointerException("Null priority")
        }
        extra = priority
    }

    // Lays out the container at the given size without its minimum sizes, then restores them.
    fun solveWithSize(container: WidgetContainer, width: Int, height: Int) {
        val minWidth = container.minWidth
        val minHeight = container.minHeight
        // Minimums are cleared before the new size is set and restored right after, and a saved
        // negative minimum comes back as 0; the layout then runs on the container held in extra,
        // not on the argument.
        container.minWidth = 0
        container.minHeight = 0
        container.setWidth(width)
        container.setHeight(height)
        if (minWidth < 0) {
            container.minWidth = 0
        } else {
            container.minWidth = minWidth
        }
        if (minHeight < 0) {
            container.minHeight = 0
        } else {
            container.minHeight = minHeight
        }
        (extra as WidgetContainer).layout()
    }

    // Also fills the cache for the neighbouring zoom levels in the background.
    override fun getClusters(zoom: Double): Set<*>? {
        // The zoom is truncated, so 12.7 reads level 12 and the neighbours checked are 13 and 11.
        var discreteZoom = zoom.toInt()
        val clusters = getClustersForZoom(discreteZoom)
        val next = discreteZoom + 1
        // Each neighbour missing from the cache starts a new thread on every call until that level
        // is filled.
        if ((data as BoundedCache<Int, Set<*>?>).get(next) == null) {
            Thread(IndexedRunnable(next, 3, this)).start()
        }
        discreteZoom--
        if ((data as BoundedCache<Int, Set<*>?>).get(discreteZoom) == null) {
            Thread(IndexedRunnable(discreteZoom, 3, this)).start()
        }
        return clusters
    }

    /**
     * The cache is emptied after the items change so every zoom level is clustered again.
     */
    override fun addItems(items: Collection<*>?) {
        (primary as Algorithm).addItems(items)
        (data as BoundedCache<Int, Set<*>?>).evictAll()
    }

    override fun responseType(): Type? {
        return primary as Type?
    }

    override fun clearItems() {
        (primary as Algorithm).clearItems()
        (data as BoundedCache<Int, Set<*>?>).evictAll()
    }

    override fun getContentUri(): Uri? {
        return primary as Uri?
    }

    override fun requestPermission() {}

    /**
     * With an Executor in data the call is wrapped in ExecutorCall; otherwise the same call is
     * returned.
     */
    override fun adapt(call: RemoteCall?): Any? {
        val executor = data as Executor?
        return if (executor != null) ExecutorCall(executor, call) else call
    }

    override fun getDescription(): ClipDescription? {
        return data as ClipDescription?
    }

    override fun getLinkUri(): Uri? {
        return extra as Uri?
    }

    override fun onScrollChanged(view: NestedScrollView?, position: Int) {
        ScrollIndicators.update(view, primary as View?, data as View?)
    }

    /**
     * Collects the names of the null slots, so a holder with delta and maxAllowedDelay unset fails
     * with "Missing required properties: delta maxAllowedDelay".
     */
    fun buildConfigValue(): ConfigValue {
        var missing = if (primary as Long? == null) {
            " delta"
        } else {
            ""
        }
        if (data as Long? == null) {
            missing = missing + " maxAllowedDelay"
        }
        if (extra as Set<*>? == null) {
            missing = androidx.activity.result.d_2.n(missing, " flags")
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        return ConfigValue(primary as Long?, data as Long?, extra as Set<*>?)
    }

    override fun getInputContentInfo(): Any? {
        return null
    }

    /**
     * Only backendName and priority are required; the byte array in data may stay null. With
     * neither set the message is "Missing required properties: backendName priority".
     */
    fun buildTransportContext(): BackendContext {
        var missing = if (primary as String? == null) {
            " backendName"
        } else {
            ""
        }
        if (extra as Priority? == null) {
            missing = missing + " priority"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        return BackendContext(primary as String?, data as ByteArray?, extra as Priority?)
    }

    /**
     * Builds the default key from the canonical name, so com.example.Foo uses
     * "androidx.lifecycle.ViewModelProvider.DefaultKey:com.example.Foo"; local and anonymous
     * classes have no canonical name and are rejected.
     */
    fun <T : ViewModel> get(modelClass: Class<T>): T {
        val canonicalName = modelClass.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        return get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName)
    }

    /**
     * Returns the stored model when it is an instance of modelClass; a missing model or one of
     * another class is replaced by a newly created one under the same key.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : ViewModel> get(modelClass: Class<T>, key: String): T {
        val viewModel = (primary as ViewModelStore)[key]
        if (modelClass.isInstance(viewModel)) {
            val factory = data as ViewModelProvider.Factory
            val requeryFactory = if (factory is ViewModelProvider.OnRequeryFactory) {
                factory
            } else {
                null
            }
            if (requeryFactory != null) {
                // Safe to force here because isInstance is false for null, so a model exists on
                // this branch.
                requeryFactory.onRequery(viewModel!!)
            }
            if (viewModel == null) {
                throw NullPointerException("null cannot be cast to non-null type T of androidx.lifecycle.ViewModelProvider.get")
            }
            return viewModel as T
        }
        // The extras are copied, so adding VIEW_MODEL_KEY does not change the extras held in this
        // holder.
        val extras = MutableCreationExtras(extra as CreationExtras)
        extras[ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY] = key
        // Factories that lack the overload taking extras throw AbstractMethodError, and the
        // single-argument create is used instead.
        val created: T = try {
            (data as ViewModelProvider.Factory).create(modelClass, extras)
        } catch (error: AbstractMethodError) {
            (data as ViewModelProvider.Factory).create(modelClass)
        }
        (primary as ViewModelStore).put(key, created)
        return created
    }

    override fun onCancel() {
        (primary as Animator).end()
        if (w0_2.I(2)) {
            Log.v("FragmentManager", "Animator from operation " + (data as w1_2?) + " has been canceled.")
        }
    }

    fun getBoolean(index: Int, defaultValue: Boolean): Boolean {
        return (data as TypedArray).getBoolean(index, defaultValue)
    }

    // Double-checked lookup: the algorithm only runs when no cached result exists.
    fun getClustersForZoom(discreteZoom: Int): Set<*>? {
        (extra as ReadWriteLock).readLock().lock()
        // The read lock covers the fast path where the level is already cached.
        var clusters = (data as BoundedCache<Int, Set<*>?>).get(discreteZoom)
        (extra as ReadWriteLock).readLock().unlock()
        if (clusters == null) {
            (extra as ReadWriteLock).writeLock().lock()
            // The cache is checked again under the write lock because another thread may have
            // filled this level between the two locks.
            clusters = (data as BoundedCache<Int, Set<*>?>).get(discreteZoom)
            if (clusters == null) {
                // The wrapped algorithm runs only while the write lock is held, so concurrent
                // callers for one level compute it at most once.
                clusters = (primary as Algorithm).getClusters(discreteZoom.toDouble())
                (data as BoundedCache<Int, Set<*>?>).put(discreteZoom, clusters)
            }
            (extra as ReadWriteLock).writeLock().unlock()
        }
        return clusters
    }

    /**
     * Prefers the ResourceUtil lookup for a non-zero resource id, and falls back to the TypedArray
     * when there is no value, the id is 0 or that lookup returns null.
     */
    fun getColorStateList(index: Int): ColorStateList? {
        if ((data as TypedArray).hasValue(index)) {
            val resourceId = (data as TypedArray).getResourceId(index, 0)
            if (resourceId != 0) {
                val list = ResourceUtil.getColorStateList(primary as Context?, resourceId)
                if (list != null) {
                    return list
                }
            }
        }
        return (data as TypedArray).getColorStateList(index)
    }

    fun getDimensionPixelOffset(index: Int, defaultValue: Int): Int {
        return (data as TypedArray).getDimensionPixelOffset(index, defaultValue)
    }

    fun getDimensionPixelSize(index: Int, defaultValue: Int): Int {
        return (data as TypedArray).getDimensionPixelSize(index, defaultValue)
    }

    /**
     * Unlike getColorStateList, a non-zero id returns the ResourceUtil result directly, even when
     * it is null.
     */
    fun getDrawable(index: Int): Drawable? {
        if ((data as TypedArray).hasValue(index)) {
            val resourceId = (data as TypedArray).getResourceId(index, 0)
            if (resourceId != 0) {
                return ResourceUtil.getDrawable(primary as Context?, resourceId)
            }
        }
        return (data as TypedArray).getDrawable(index)
    }

    /**
     * Returns null when the attribute has no value or no resource id; there is no fallback to the
     * TypedArray.
     */
    fun getDrawableIfKnown(index: Int): Drawable? {
        if ((data as TypedArray).hasValue(index)) {
            val resourceId = (data as TypedArray).getResourceId(index, 0)
            if (resourceId != 0) {
                val manager = x_2.a()
                val context = primary as Context?
                val drawable: Drawable?
                synchronized(manager) {
                    drawable = manager.a.f(context, resourceId, true)
                }
                return drawable
            }
        }
        return null
    }

    /**
     * Returns null for a 0 resource id or a restricted context; the TypedValue in extra is made
     * once and reused by later calls.
     */
    fun getFont(index: Int, style: Int, callback: s0_2?): Typeface? {
        val resourceId = (data as TypedArray).getResourceId(index, 0)
        if (resourceId == 0) {
            return null
        }
        if (extra as TypedValue? == null) {
            extra = TypedValue()
        }
        val context = primary as Context
        val typedValue = extra as TypedValue?
        return if (!context.isRestricted) {
            FontLoader.load(context, resourceId, typedValue, style, callback, true, false)
        } else {
            null
        }
    }

    fun getInt(index: Int, defaultValue: Int): Int {
        return (data as TypedArray).getInt(index, defaultValue)
    }

    /**
     * Returns null when the provider is disabled or any exception occurs, such as a
     * SecurityException thrown without location permission.
     */
    fun lastKnownLocation(provider: String): Location? {
        try {
            if ((data as LocationManager).isProviderEnabled(provider)) {
                return (data as LocationManager).getLastKnownLocation(provider)
            }
        } catch (e: Exception) {
            Log.d("TwilightManager", "Failed to get last known location", e)
        }
        return null
    }
}
