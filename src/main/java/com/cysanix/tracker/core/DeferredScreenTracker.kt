/*
 * Observes resume, pause and destroy events of a lifecycle: the resume and pause handlers read the
 * clock, and the destroy handler does nothing.
 */
package com.cysanix.tracker.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

internal class DeferredScreenTracker : LifecycleObserver {

    /**
     * Every instance equals every other, and the constant hash code below keeps that consistent.
     */
    override fun equals(other: Any?) = other is DeferredScreenTracker

    override fun hashCode() = -1978460307

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onResume() {
        System.currentTimeMillis()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onPause() {
        System.currentTimeMillis()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
    }
}
