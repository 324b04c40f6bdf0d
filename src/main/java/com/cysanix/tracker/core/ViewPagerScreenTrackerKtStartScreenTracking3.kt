/*
 * Handles resume, pause and stop events of a lifecycle it is registered with, and each handler
 * ends by throwing NullPointerException, so dispatching any of those events raises it; pause reads
 * the clock first.
 */
package com.cysanix.tracker.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class ViewPagerScreenTrackerKtStartScreenTracking3 : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        throw NullPointerException()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        System.currentTimeMillis()
        throw NullPointerException()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        throw NullPointerException()
    }
}
