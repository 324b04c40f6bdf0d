/*
 * Logs a screen event for each ViewPager page the user stays on while the owner is resumed, timing
 * each page from when it became current. It registers itself on the given Lifecycle when it is
 * built. onResume attaches pageChangeListener and records the current page and time. Each page
 * selection logs the page being left and restarts the clock, and onPause logs the last page and
 * detaches the listener.
 */
package com.cysanix.tracker2.views

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.ViewPager

import com.cysanix.tracker2.models.TrackingEvent

import tracking.PushTracker

import java.time.Duration
import java.time.ZonedDateTime

class ViewPagerTrackingHelper(private val lifecycleOwner: Lifecycle) : DefaultLifecycleObserver {
    var viewPager: ViewPager? = null
    /**
     * Stays -1 when no pager was present at resume, and then trackPage logs nothing.
     */
    private var currentPosition: Int = -1
    private var startTime: ZonedDateTime = ZonedDateTime.now()

    lateinit var _getScreenTrackingData: (Int) -> TrackingEvent.Screen.Data
    /**
     * Created once so that the same instance can be removed and re-added on each resume.
     */
    val pageChangeListener = ViewPagerPageChangeListener(this)

    init {
        lifecycleOwner.removeObserver(this)
        lifecycleOwner.addObserver(this)
    }

    class ViewPagerPageChangeListener(private val helper: ViewPagerTrackingHelper) :
        ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {}
        override fun onPageScrolled(position: Int, offset: Float, offsetPixels: Int) {}

        /**
         * The page being left is logged with its old start time before either value is replaced.
         * For example, resumed on page 0, selecting page 2 after 5 s logs page 0 for 5 s, and
         * pausing 3 s later logs page 2 for 3 s.
         */
        override fun onPageSelected(position: Int) {
            helper.trackPage(helper.currentPosition)
            helper.startTime = ZonedDateTime.now()
            helper.currentPosition = position
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        lifecycleOwner.removeObserver(this)
    }

    override fun onResume(owner: LifecycleOwner) {
        // Page changes are only seen while resumed; a listener the pager's setup already added is not added twice.
        viewPager?.removeOnPageChangeListener(pageChangeListener)
        viewPager?.addOnPageChangeListener(pageChangeListener)
        currentPosition = viewPager?.currentItem ?: -1
        startTime = ZonedDateTime.now()
    }

    override fun onPause(owner: LifecycleOwner) {
        trackPage(currentPosition)
        viewPager?.removeOnPageChangeListener(pageChangeListener)
    }

    private fun trackPage(position: Int) {
        // Both callers pass currentPosition, so this check covers the page being logged.
        if (currentPosition == -1) return
        val endTime = ZonedDateTime.now()
        val viewDuration = Duration.between(startTime, endTime)

        PushTracker.get()
            .logEvent(TrackingEvent.Screen(_getScreenTrackingData(position), viewDuration, startTime))
    }
}
