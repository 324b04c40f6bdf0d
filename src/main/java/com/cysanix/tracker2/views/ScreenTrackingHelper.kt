/*
 * Measures how long a screen stays resumed and logs each stretch as a screen event through
 * PushTracker. The helper registers itself on the given Lifecycle when it is built. Each resume
 * restarts the clock, and each pause logs the time since then together with the current
 * screenData. Destroy unregisters it.
 */
package com.cysanix.tracker2.views

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import tracking.PushTracker

import com.cysanix.tracker2.models.TrackingEvent

import java.time.Duration
import java.time.ZonedDateTime
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.toJavaDuration

class ScreenTrackingHelper(
    private val lifecycleOwner: Lifecycle,
    var screenData: TrackingEvent.Screen.Data
) : DefaultLifecycleObserver {
    /**
     * Also set at construction, so a pause that comes with no earlier resume measures from
     * creation.
     */
    private var startTime: ZonedDateTime = ZonedDateTime.now()

    init {
        // Removing first means this instance is never registered twice.
        lifecycleOwner.removeObserver(this)
        lifecycleOwner.addObserver(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        lifecycleOwner.removeObserver(this)
    }

    override fun onResume(owner: LifecycleOwner) {
        startTime = ZonedDateTime.now()
    }

    override fun onPause(owner: LifecycleOwner) {
        val endTime = ZonedDateTime.now()
        // Views shorter than this are not logged
        val minDuration = 30.milliseconds.toJavaDuration()
        val viewDuration = Duration.between(startTime, endTime)
        // For example, a 20 ms stretch is dropped and a 30 ms one is logged.
        if (viewDuration >= minDuration) {
            PushTracker.get().logEvent(TrackingEvent.Screen(screenData, viewDuration, startTime))
        }
    }
}
