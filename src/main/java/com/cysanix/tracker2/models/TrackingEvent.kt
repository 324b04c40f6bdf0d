/*
 * Models each tracker event as a subclass of one sealed class, so a when over an event covers five
 * kinds. Screen alone is open, with duration open for subclasses to override. The other four are
 * data classes, compared and printed by value.
 */
package com.cysanix.tracker2.models

import java.time.Duration
import java.time.ZonedDateTime

/**
 * The events the tracker sends: screen views, web links, structured events, audio/visual plays and
 * opened push notifications.
 */
sealed class TrackingEvent {

    /**
     * startTime defaults to the moment the object is built, in the system zone, unless a caller
     * passes one.
     */
    open class Screen(
        val screenName: String,
        open val duration: Duration,
        val startTime: ZonedDateTime = ZonedDateTime.now(),
        val contentId: String? = null,
        val contentDescription: String? = null,
    ) : TrackingEvent() {

        constructor(data: Data, duration: Duration, startTime: ZonedDateTime) :
            this(data.screenName, duration, startTime, data.contentId, data.contentDescription)

        /** What a screen reports before its time on screen is known. */
        data class Data(
            val screenName: String,
            val contentId: String? = null,
            val contentDescription: String? = null,
        )

        /**
         * Written by hand because Screen is not a data class. It reads duration through the
         * getter, so a subclass override shows up here.
         */
        override fun toString(): String =
            "Screen(screenName=$screenName, duration=$duration, startTime=$startTime, " +
                "contentId=$contentId, contentDescription=$contentDescription)"
    }

    data class WebLink(
        val name: String,
        val url: String,
        val contentId: String? = null,
        val contentDescription: String? = null,
    ) : TrackingEvent()

    /**
     * value takes any Number, so an Int or Double passes without conversion; property and value
     * may both be left out.
     */
    data class Structured(
        val category: String,
        val action: String,
        val label: String,
        val property: String? = null,
        val value: Number? = null,
    ) : TrackingEvent()

    data class AudioVisual(
        val contentId: String,
        val contentType: ContentType,
        val startTime: ZonedDateTime,
        val endTime: ZonedDateTime,
        val contentProvider: String,
        val contentName: String? = null,
        val totalLength: Number? = null,
        val contentStartSeconds: Number? = null,
        val contentEndSeconds: Number? = null,
    ) : TrackingEvent() {

        /**
         * trackingName is the lowercase text for each type, kept apart from the enum constant's
         * name.
         */
        enum class ContentType(val trackingName: String) {
            VIDEO("video"),
            AUDIO("audio"),
        }
    }

    data class PushNotification(
        val messageId: String,
        val title: String,
        val body: String,
        val url: String? = null,
    ) : TrackingEvent()
}
