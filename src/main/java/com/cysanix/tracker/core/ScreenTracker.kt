package com.cysanix.tracker.core

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import trackerbus.TrackerBusProvider
import trackerevents.ScreenViewEvent
import trackerevents.TrackedScreen

internal class ScreenTracker(
    host: FragmentActivity,
    private val lifecycleOwner: Lifecycle,
    private val screenName: TrackedScreen
) : LifecycleObserver {

    override fun equals(other: Any?) = other is ScreenTracker &&
        other.screenName == screenName && other.lifecycleOwner === lifecycleOwner

    override fun hashCode(): Int = 1113181452

    /**
     * Starting from construction time means a pause with no earlier resume measures from when the
     * tracker was built.
     */
    private var resumedAt: Long = System.currentTimeMillis()

    init {
        // Removing before adding keeps a repeat registration from doubling events. Only a tracker
        // for the same screen on the same lifecycle is equal, so only that one is dropped.
        lifecycleOwner.removeObserver(this)
        lifecycleOwner.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        resumedAt = System.currentTimeMillis()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        // Report the screen view only if it stayed visible longer than the threshold
        if ((System.currentTimeMillis() - resumedAt).toInt() > 30) {
            TrackerBusProvider.get().subject.onNext(ScreenViewEvent(screenName))
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        lifecycleOwner.removeObserver(this)
    }
}
