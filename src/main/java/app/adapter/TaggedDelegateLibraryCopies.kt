/*
 * Bundles several unrelated roles in one class. The constructor that is called sets the integer
 * tag staticOffset and usually stores a role object in delegate; each method then casts delegate
 * to the type its role needs. The protobuf write methods forward to a CodedOutputStream, swipeAway
 * drives a SwipeDismissBehavior, onNavigationItemSelected swaps fragments through a
 * NavigationBar's listeners, and onPlaybackEvent drives a ScannerController. Only apply and size
 * read staticOffset to choose a branch. The other methods that use delegate rely on it holding the
 * right type, so calling one on an instance built for another role throws ClassCastException.
 */
package app.adapter


import accessibility.ViewCallback
import accessibility.WaiverMapper

import android.app.ActivityManager
import android.content.ContentProvider
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.LruCache
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.j_2
import androidx.fragment.app.Fragment

import app.fixtures.FixturesFragment
import app.flow.error.BridgeArticlesFragment
import app.home.HomeFragment
import app.main.handlers.MainActivityDelegate
import app.menu.MenuFragment
import app.tickets.TicketsFragment

import checks.ObjectChecks

import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.protobuf.ByteString
import com.google.protobuf.CodedOutputStream
import com.google.protobuf.MessageLite
import com.google.protobuf.Schema
import com.cysanix.hampshire.R
import com.cysanix.hampshire.features.main.MainActivity
import com.squareup.picasso.k_2

import data.DataSource

import events.EventCallback

import functions.Mapper

import io.sentry.android.core.y_2
import io.sentry.c1_2
import io.sentry.transport.ReusableCountLatch
import io.sentry.v1
import io.sentry.w1_2

import java.io.IOException

import listeners.ItemsListener
import listeners.ViewListener

import mapping.MappedSource

import poi.PoiService

import menu.ActionMenu
import menu.MenuCallback

import navigation.NavigationBar

import padding.InitialPadding

import scanner.ScanCallback
import scanner.ScanResult
import scanner.ScannerController

import snackbar.TransientBar

import upstream.UpstreamSource

import util.TaggedValue
import util.ValueProvider

import viewcompat.LayoutCompat
import viewcompat.SystemInsets

import zip.ZipCoordinator

/**
 * Library roles of the merged TaggedDelegate (protobuf writer, Material swipe-dismiss, insets,
 * snackbar, toggle group and bottom-navigation menu callback, Picasso cache, Sentry, RxJava zip,
 * scanner): their only callers are library copies, so they stand twice with those libraries. Moved
 * here whole; left out of the build.
 */
class TaggedDelegateLibraryCopies :
    WaiverMapper,
    ItemsListener,
    EventCallback,
    ViewListener,
    MenuCallback,
    ViewCallback,
    ScanCallback,
    Mapper,
    w1_2 {

    /**
     * Role tag. The constructors set 3, 11, 13, 15, 21 (through the Context constructor), 25 and
     * 29, or whatever value the Int constructors receive; apply tests for 23 and size tests for
     * 14.
     */
    @JvmField
    var staticOffset: Int = 0

    /**
     * Role object for the current tag, typed Any so that one field serves every role; it stays
     * null after the single-Int constructor with a tag outside 25 to 28.
     */
    @JvmField
    var delegate: Any? = null

    constructor(dataSource: DataSource) {
        staticOffset = 15
        delegate = dataSource
    }

    /**
     * Uses the same tag 25 as the single-Int constructor, but the Handler runs on the given looper
     * instead of the main one.
     */
    constructor(looper: Looper) {
        staticOffset = 25
        delegate = Handler(looper)
    }

    // Memory cache sized to a seventh of the app's memory class.
    constructor(context: Context) : this(
        (context.getSystemService("activity") as ActivityManager).let { activityManager ->
            val largeHeap: Boolean = (context.applicationInfo.flags and 0x100000) != 0
            ((if (largeHeap) activityManager.largeMemoryClass else activityManager.memoryClass) *
                    1048576L / 7L).toInt()
        },
        21,
    )

    /**
     * The Context constructor arrives here with tag 21: a memory class of 256 gives 256 * 1048576
     * / 7 = 38347922, which is passed to k_2.
     */
    constructor(count: Int, staticOffset: Int) {
        this.staticOffset = staticOffset
        // Any tag but 28 stores k_2(count) and returns at once, so the negative-count check below
        // applies only to the latch.
        if (staticOffset != 28) {
            delegate = k_2(count)
            return
        }
        // For tag 28, a negative count throws IllegalArgumentException with the count in the
        // message; zero and up go to the latch.
        if (count < 0) {
            throw IllegalArgumentException("negative initial count '$count' is not allowed")
        }
        delegate = ReusableCountLatch(count)
    }

    constructor(staticOffset: Int) {
        this.staticOffset = staticOffset
        // Tag 16 skips the when entirely and, like any tag outside 25 to 28, keeps delegate null;
        // tag 28 starts its latch at zero, matching the two-argument constructor with count 0.
        if (staticOffset != 16) {
            when (staticOffset) {
                25 -> delegate = Handler(Looper.getMainLooper())
                26 -> delegate = TaggedValue(13, null)
                27 -> delegate = y_2(c1_2.a)
                28 -> delegate = ReusableCountLatch(0)
                else -> delegate = null
            }
        }
    }

    /**
     * A null stream throws NullPointerException naming output, after staticOffset has already been
     * set to 13.
     */
    constructor(output: CodedOutputStream?) {
        staticOffset = 13
        if (output == null) {
            throw NullPointerException("output")
        }
        delegate = output
        // Points the stream's wrapper back at this instance; writeGroup hands writer.wrapper to
        // schema.f to write the group body.
        output.wrapper = this
    }

    constructor(provider: ValueProvider) {
        staticOffset = 29
        delegate = provider
    }

    constructor(group: MaterialButtonToggleGroup) {
        staticOffset = 3
        delegate = group
    }

    // Configures swipe-to-dismiss: alpha fades between 10% and 60% of the swipe, start-to-end only.
    constructor(behavior: SwipeDismissBehavior<*>) {
        staticOffset = 11
        // Each distance is clamped to 0..1 before it is set; 0.1 and 0.6 already lie inside that
        // range, so they pass unchanged.
        behavior.alphaStartSwipeDistance = Math.min(Math.max(0.0f, 0.1f), 1.0f)
        behavior.alphaEndSwipeDistance = Math.min(Math.max(0.0f, 0.6f), 1.0f)
        // Direction 0 is the value that swipeAway treats as dismissing to the right in
        // left-to-right layouts and to the left in right-to-left ones.
        behavior.swipeDirection = 0
    }

    /**
     * Like every write method here, this casts delegate to CodedOutputStream, so it needs an
     * instance built with the stream constructor; an IOException from the stream passes straight
     * to the caller.
     */
    @Throws(IOException::class)
    fun writeUInt64(fieldNumber: Int, value: Long) {
        (delegate as CodedOutputStream).writeUInt64(fieldNumber, value)
    }

    /**
     * Returns false and leaves the view untouched when the behaviour refuses the view. Otherwise
     * it moves the view a full width sideways, makes it fully transparent, tells the listener if
     * one is set, and returns true.
     */
    override fun swipeAway(view: View): Boolean {
        if ((delegate as SwipeDismissBehavior<*>).canSwipeDismissView(view)) {
            // Layout direction 1 is taken as right-to-left.
            val isRtl: Boolean = LayoutCompat.getLayoutDirection(view) == 1
            val swipeDirection: Int = (delegate as SwipeDismissBehavior<*>).swipeDirection

            // Direction 0 in right-to-left, or direction 1 in left-to-right, sends the view left.
            // Direction 0 in left-to-right, or any other direction value, sends it right.
            val dismissToLeft: Boolean =
                swipeDirection == 0 && isRtl ||
                        swipeDirection == 1 && !isRtl

            // Shifting by the view's own width moves it by exactly its size: a view 300 px wide is
            // offset by +300 or -300.
            val offset: Int = view.width

            view.offsetLeftAndRight(if (dismissToLeft) -offset else offset)
            view.alpha = 0.0f

            (delegate as SwipeDismissBehavior<*>).listener?.hideView(view)
            return true
        }
        return false
    }

    /**
     * Tag 23 runs the zip coordinator's zipper on this single value and forbids a null result. Any
     * other tag treats value as an UpstreamSource and wraps it with this instance as the mapper; a
     * value of another type throws ClassCastException there.
     */
    override fun apply(value: Any?): Any? {
        when (staticOffset) {
            23 -> {
                // The zipper receives a one-element array holding value: value 5 becomes
                // arrayOf(5).
                val result = ((delegate as ZipCoordinator).zipper as Mapper).apply(arrayOf(value))
                // A null from the zipper throws with this message instead of being returned.
                ObjectChecks.requireNonNull(result, "The zipper returned a null value")
                return result
            }

            else -> {
                val source = value as UpstreamSource
                return MappedSource(this, source)
            }
        }
    }

    override fun onListReceived(list: List<*>?) {
    }

    override fun onMenuModeChange(menu: ActionMenu) {
    }

    /**
     * Adds the system insets to the stored initial padding, writes the sums back into
     * initialPadding, applies them as relative padding and returns insets unchanged. For example,
     * in left-to-right with left inset 10, right inset 0, start 16, end 16, bottom inset 24 and
     * bottom 8, the result is start 26, end 16 and bottom 32.
     */
    override fun onApplyWindowInsets(
        view: View,
        insets: SystemInsets,
        initialPadding: InitialPadding,
    ): SystemInsets {
        initialPadding.bottom = insets.bottom() + initialPadding.bottom

        val isRtl: Boolean = LayoutCompat.getLayoutDirection(view) == 1
        val left: Int = insets.left()
        val right: Int = insets.right()

        // In right-to-left layouts the start side is on the right, so start takes the right inset
        // and end takes the left one.
        initialPadding.start += if (isRtl) right else left
        val start: Int = initialPadding.start
        initialPadding.end += if (isRtl) left else right
        val end: Int = initialPadding.end

        // Relative padding lets the view map start and end to the physical sides by its own
        // direction, which matches the swap above.
        LayoutCompat.setPaddingRelative(view, start, initialPadding.top, end, initialPadding.bottom)
        return insets
    }

    /**
     * Forwards to the delegate, which must itself implement w1_2.
     */
    override fun e(): v1 =
        (delegate as w1_2).e()

    /**
     * Pauses the camera session and plays the beep and vibration at once. It then posts j_2(24,
     * this, result) to the controller's handler, so that work runs later on the handler's looper
     * rather than inside this callback.
     */
    override fun onPlaybackEvent(result: ScanResult) {
        (delegate as ScannerController).previewManager.cameraSession.pause()
        (delegate as ScannerController).beepManager.playBeepSoundAndVibrate()

        (delegate as ScannerController).handler.post(j_2(24, this, result))
    }

    /**
     * Applies only on SDK 28 and below. The call is refused with SecurityException unless the
     * calling package equals the provider's own package; a null calling package is refused too. A
     * provider without a context throws NullPointerException at the !!.
     */
    fun checkPrivilegeEscalation(provider: ContentProvider) {
        if (Build.VERSION.SDK_INT <= 28) {
            val callingPackage: String? = provider.callingPackage
            val packageName: String = provider.context!!.packageName
            if (callingPackage == null || callingPackage != packageName) {
                throw SecurityException("Provider does not allow for granting of Uri permissions")
            }
        }
    }

    /**
     * Sets the view to GONE only when it has a parent, but dispatches dismiss with 0 to the
     * TransientBar in every case.
     */
    fun hideView(view: View) {
        if (view.parent != null) {
            view.visibility = View.GONE
        }

        (delegate as TransientBar).dispatchDismiss(0)
    }

    // Byte length of the wrapped ByteString, or entry count of the wrapped cache.
    val size: Int
        get() {
            // Only tag 14 reads a ByteString; every other tag casts delegate to LruCache.
            return when (staticOffset) {
                14 ->
                    (delegate as ByteString).size()

                else ->
                    (delegate as LruCache<*, *>).size()
            }
        }

    @Throws(IOException::class)
    fun writeBool(fieldNumber: Int, value: Boolean) {
        (delegate as CodedOutputStream)
            .writeBool(fieldNumber, value)
    }

    /**
     * Handles two cases. When a reselected listener exists and the tapped item is already
     * selected, it shows the tab's fragment only if the fragment tagged CurrentFragment is of
     * another type, and returns true; tickets is the exception and is replaced every time.
     * Otherwise, when a selected listener exists and the activity's ignoreNavigation is false, it
     * shows a new fragment for the item. This second path returns false in every case.
     */
    override fun onNavigationItemSelected(menu: ActionMenu, item: MenuItem): Boolean {
        val navigationBar = delegate as NavigationBar

        if (navigationBar.reselectedListener != null && item.itemId == navigationBar.selectedItemId) {
            val activity: MainActivity =
                (navigationBar.reselectedListener as MainActivityDelegate).activity

            val currentFragment: Fragment =
                activity.supportFragmentManager.findFragmentByTag("CurrentFragment") as Fragment

            when (item.itemId) {
                R.id.nav_home -> {
                    // Reselecting home while a HomeFragment is current changes nothing; while
                    // another fragment is current, a new HomeFragment is shown.
                    if (currentFragment !is HomeFragment) {
                        MainActivity.showFragment(
                            activity.supportFragmentManager,
                            HomeFragment(),
                            true,
                        )
                    }
                }

                R.id.nav_fixtures -> {
                    if (currentFragment !is FixturesFragment) {
                        MainActivity.showFragment(
                            activity.supportFragmentManager,
                            FixturesFragment(),
                            true,
                        )
                    }
                }

                R.id.nav_watch -> {
                    // Watch shows a BridgeArticlesFragment for the videos category id string, with
                    // Watch and false as its other arguments.
                    if (currentFragment !is BridgeArticlesFragment) {
                        MainActivity.showFragment(
                            activity.supportFragmentManager,
                            BridgeArticlesFragment.newInstance(
                                activity.getString(R.string.videos_category_id),
                                "Watch",
                                false,
                            ),
                            true,
                        )
                    }
                }

                // Tickets has no type check, so reselecting it replaces the current
                // TicketsFragment with a new one each time.
                R.id.nav_tickets -> {
                    MainActivity.showFragment(
                        activity.supportFragmentManager,
                        TicketsFragment(),
                        true,
                    )
                }

                R.id.nav_menu -> {
                    if (currentFragment !is MenuFragment) {
                        MainActivity.showFragment(
                            activity.supportFragmentManager,
                            MenuFragment(),
                            true,
                        )
                    }
                }
            }
            // Any reselection returns true, even for an item id that none of the branches match.
            return true
        }

        val selectedListener = navigationBar.selectedListener
        if (selectedListener != null) {
            val activity: MainActivity = (selectedListener as MainActivityDelegate).activity

            // While ignoreNavigation is true, the selection shows nothing, yet the method still
            // returns false below.
            if (!activity.ignoreNavigation) {
                when (item.itemId) {
                    R.id.nav_home -> {
                        MainActivity.showFragment(
                            activity.supportFragmentManager,
                            HomeFragment(),
                            true,
                        )
                    }

                    R.id.nav_fixtures -> {
                        MainActivity.showFragment(
                            activity.supportFragmentManager,
                            FixturesFragment(),
                            true,
                        )
                    }

                    R.id.nav_watch -> {
                        MainActivity.showFragment(
                            activity.supportFragmentManager,
                            BridgeArticlesFragment.newInstance(
                                activity.getString(R.string.videos_category_id),
                                "Watch",
                                false,
                            ),
                            true,
                        )
                    }

                    R.id.nav_tickets -> {
                        MainActivity.showFragment(
                            activity.supportFragmentManager,
                            TicketsFragment(),
                            true,
                        )
                    }

                    R.id.nav_menu -> {
                        MainActivity.showFragment(
                            activity.supportFragmentManager,
                            MenuFragment(),
                            true,
                        )
                    }
                }
            }
        }

        // Reached for every selection that is not a reselection with a listener, whether or not a
        // fragment was shown.
        return false
    }

    @Throws(IOException::class)
    fun writeBytes(fieldNumber: Int, value: ByteString) {
        (delegate as CodedOutputStream).writeBytes(fieldNumber, value)
    }

    /**
     * Writes the raw IEEE 754 bits as a fixed 64-bit field; doubleToRawLongBits keeps NaN bit
     * patterns as they are, so 1.0 is written as 0x3FF0000000000000.
     */
    @Throws(IOException::class)
    fun writeDouble(fieldNumber: Int, value: Double) {
        (delegate as CodedOutputStream)
            .writeFixed64(fieldNumber, java.lang.Double.doubleToRawLongBits(value))
    }

    /**
     * Enum values go out as int32 varints, so a negative value takes the full ten bytes.
     */
    @Throws(IOException::class)
    fun writeEnum(fieldNumber: Int, value: Int) {
        (delegate as CodedOutputStream)
            .writeInt32(fieldNumber, value)
    }

    @Throws(IOException::class)
    fun writeFixed32(fieldNumber: Int, value: Int) {
        (delegate as CodedOutputStream)
            .writeFixed32(fieldNumber, value)
    }

    @Throws(IOException::class)
    fun writeFixed64(fieldNumber: Int, value: Long) {
        (delegate as CodedOutputStream)
            .writeFixed64(fieldNumber, value)
    }

    /**
     * Takes the value before the field number, unlike the other write methods; the float's raw
     * bits go out as a fixed 32-bit field.
     */
    @Throws(IOException::class)
    fun writeFloat(value: Float, fieldNumber: Int) {
        (delegate as CodedOutputStream)
            .writeFixed32(fieldNumber, java.lang.Float.floatToRawIntBits(value))
    }

    @Throws(IOException::class)
    fun writeGroup(fieldNumber: Int, schema: Schema<Any?>, value: Any?) {
        val writer: CodedOutputStream = delegate as CodedOutputStream
        // value must be a MessageLite, or the cast throws ClassCastException before any tag is
        // written.
        val message: MessageLite = value as MessageLite

        // Start-group tag, message body, end-group tag.
        writer.writeTag(fieldNumber, 3)
        schema.f(writer.wrapper, message)
        writer.writeTag(fieldNumber, 4)
    }

    @Throws(IOException::class)
    fun writeInt32(fieldNumber: Int, value: Int) {
        (delegate as CodedOutputStream)
            .writeInt32(fieldNumber, value)
    }

    /**
     * A signed long is written through writeUInt64, so its two's-complement bits go out as an
     * unsigned varint; -1 takes ten bytes.
     */
    @Throws(IOException::class)
    fun writeInt64(fieldNumber: Int, value: Long) {
        (delegate as CodedOutputStream)
            .writeUInt64(fieldNumber, value)
    }

    /**
     * CodedOutputStream takes the message before the schema, which is the reverse of this method's
     * parameter order.
     */
    @Throws(IOException::class)
    fun writeMessage(fieldNumber: Int, schema: Schema<Any?>, value: Any?) {
        (delegate as CodedOutputStream)
            .writeMessage(fieldNumber, value as MessageLite, schema)
    }

    /**
     * Signed and unsigned fixed32 share the same four-byte layout, so the value is written
     * unchanged.
     */
    @Throws(IOException::class)
    fun writeSFixed32(fieldNumber: Int, value: Int) {
        (delegate as CodedOutputStream)
            .writeFixed32(fieldNumber, value)
    }

    /**
     * The same holds for 64 bits: sfixed64 and fixed64 share the eight-byte layout.
     */
    @Throws(IOException::class)
    fun writeSFixed64(fieldNumber: Int, value: Long) {
        (delegate as CodedOutputStream)
            .writeFixed64(fieldNumber, value)
    }

    /** ZigZag-encodes the value before writing it as a varint. */
    @Throws(IOException::class)
    fun writeSInt32(fieldNumber: Int, value: Int) {
        (delegate as CodedOutputStream)
            .writeUInt32(fieldNumber, (value shr 31) xor (value shl 1))
    }

    /** ZigZag-encodes the value before writing it as a varint. */
    @Throws(IOException::class)
    fun writeSInt64(fieldNumber: Int, value: Long) {
        (delegate as CodedOutputStream)
            .writeUInt64(fieldNumber, (value shr 63) xor (value shl 1))
    }

    /**
     * Forwards the int as an unsigned varint. The ZigZag writers above call the stream's
     * writeUInt32 directly, with -1 mapped to 1 and 1 mapped to 2 first.
     */
    @Throws(IOException::class)
    fun writeUInt32(fieldNumber: Int, value: Int) {
        (delegate as CodedOutputStream)
            .writeUInt32(fieldNumber, value)
    }
}
