/*
 * Keeps session statistics in SharedPreferences by observing the process lifecycle. On each start
 * it decides whether a new session began and records the start time. On each stop it adds the
 * elapsed seconds to the stored total and enqueues a device sync. The helper registers itself as
 * an observer in init, so constructing it is enough to begin tracking.
 */
package com.cysanix.notification.tags.core

import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import app.analytics2.AppEventsHelper.enqueueDeviceSync
import java.time.Duration
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * Tracks the session count, total session duration and last session time in shared preferences.
 */
class SessionHelper(val prefs: SharedPreferences) : LifecycleObserver {

    /**
     * This stays null until the first ON_START, so a stop with no recorded start adds no duration.
     */
    private var sessionStart: ZonedDateTime? = null

    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    fun saveSessionDuration(sessionDuration: Int) {
        prefs.edit {
            putInt(SESSION_DURATION, sessionDuration)
        }
    }

    fun getSessionCount(): Int {
        return prefs.getInt(SESSION_COUNT, 0)
    }

    fun saveSessionCount(sessionCount: Int) {
        prefs.edit {
            putInt(SESSION_COUNT, sessionCount)
        }
    }

    /**
     * A missing, blank or unparseable value all yield null.
     */
    fun getLastSession(): ZonedDateTime? {
        val lastSessionString = prefs.getString(LAST_SESSION, null)

        return if (lastSessionString.isNullOrBlank()) {
            null
        } else {
            try {
                ZonedDateTime.parse(lastSessionString, DateTimeFormatter.ISO_ZONED_DATE_TIME)
            } catch (e: Throwable) {
                null
            }
        }
    }

    /**
     * A null time stores a null string, which getLastSession reads back as null.
     */
    fun saveLastSession(lastSessionTime: ZonedDateTime?) {
        val sessionString = lastSessionTime?.format(DateTimeFormatter.ISO_ZONED_DATE_TIME)

        prefs.edit {
            putString(LAST_SESSION, sessionString)
        }
    }

    private fun incrementSessionCount() {
        var count = getSessionCount()
        saveSessionCount(++count)

        getSessionCount()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onBackground() {
        sessionStart?.let { started ->
            val duration = Duration.between(started, ZonedDateTime.now())
            var durationCount = prefs.getInt(SESSION_DURATION, 0)
            saveSessionDuration(durationCount + duration.seconds.toInt())
        }

        // This runs on every stop, whether or not a duration was added.
        enqueueDeviceSync(null, null, false)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onForeground() {
        val currentSession = ZonedDateTime.now()

        // A new session is counted when more than 30 minutes passed since the last one;
        // a missing or unreadable last session only stores the current time.
        try {
            val durationSinceLast = Duration.between(getLastSession(), currentSession)
            // toMinutes truncates, so a gap of 30 min 59 s is not counted but 31 minutes is. Only
            // a counted session moves the stored last-session time forward.
            if (durationSinceLast.toMinutes() > 30) {
                saveLastSession(currentSession)
                incrementSessionCount()
            }
        } catch (t: Throwable) {
            saveLastSession(currentSession)
        }

        // This is set on every start, even one not counted as a new session, so each foreground
        // stretch adds its own duration.
        sessionStart = currentSession
    }

    companion object {
        private const val LAST_SESSION = "NOTIFICATION_TAGS_LAST_SESSION"
        private const val SESSION_COUNT = "NOTIFICATION_TAGS_SESSION_COUNT"
        private const val SESSION_DURATION = "NOTIFICATION_TAGS_SESSION_DURATION"
    }
}
