package com.cysanix.tracker2.views

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.cysanix.tracker2.models.TrackingEvent

import tracking.PushTracker

import java.time.Duration
import java.time.ZonedDateTime

/**
 * Logs the page at pageIndex for each resume-to-pause span; -1 means no page, so nothing is
 * logged.
 */
class ViewPager2TrackingHelper() : DefaultLifecycleObserver {

    private var pageIndex = -1
    private lateinit var startTime: ZonedDateTime

    // Never attached, so destroying this helper fails
    private var lifecycle: Lifecycle? = null

    /**
     * Must be set before a pause with pageIndex other than -1, or the lateinit read throws.
     */
    lateinit var _getScreenTrackingData: (index: Int) -> TrackingEvent.Screen.Data

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        lifecycle!!.removeObserver(this)
    }

    override fun onResume(owner: LifecycleOwner) {
        pageIndex = -1
        startTime = ZonedDateTime.now()
    }

    override fun onPause(owner: LifecycleOwner) {
        if (pageIndex != -1) {
            val endTime = ZonedDateTime.now()
            val viewDuration = Duration.between(startTime, endTime)
            PushTracker.get()
                .logEvent(TrackingEvent.Screen(_getScreenTrackingData(pageIndex), viewDuration, startTime))
        }
    }

}
