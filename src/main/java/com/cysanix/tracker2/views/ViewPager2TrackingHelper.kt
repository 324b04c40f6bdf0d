/*
 * Logs one screen event for each resume-to-pause stretch, credited to the ViewPager2 page that was
 * current when the owner resumed. Callers must add it as a lifecycle observer themselves, and it
 * removes itself on destroy. onPause reads the index and time that onResume stored, and
 * _getScreenTrackingData turns the index into event data.
 */
package com.cysanix.tracker2.views

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2

import com.cysanix.tracker2.models.TrackingEvent

import tracking.PushTracker

import java.time.Duration
import java.time.ZonedDateTime

class ViewPager2TrackingHelper() : DefaultLifecycleObserver {

    /**
     * Stays -1 when no pager was set at resume, and then onPause logs nothing.
     */
    private var pageIndex = -1
    private lateinit var startTime: ZonedDateTime

    /** The pager whose current page is logged; without it nothing is logged. */
    var viewPager: ViewPager2? = null

    /**
     * Must be assigned before any pause that follows a resume with a pager, because reading it
     * unset throws.
     */
    lateinit var _getScreenTrackingData: (index: Int) -> TrackingEvent.Screen.Data

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        owner.lifecycle.removeObserver(this)
    }

    override fun onResume(owner: LifecycleOwner) {
        pageIndex = viewPager?.currentItem ?: -1
        startTime = ZonedDateTime.now()
    }

    override fun onPause(owner: LifecycleOwner) {
        if (pageIndex != -1) {
            val endTime = ZonedDateTime.now()
            // No minimum duration applies here, so even very short stretches are logged.
            val viewDuration = Duration.between(startTime, endTime)
            PushTracker.get()
                .logEvent(TrackingEvent.Screen(_getScreenTrackingData(pageIndex), viewDuration, startTime))
        }
    }

}
