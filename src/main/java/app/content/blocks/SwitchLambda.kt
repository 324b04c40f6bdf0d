/*
 * A single Function1 type whose behaviour is fixed per instance by caseIndex. The cases return the
 * String argument unchanged, return null, map a cricket fixture to a sort key, build a WebView,
 * read a block id, test a Long, register a OneSignal id, or log a Throwable. The companion exposes
 * shared instances for the indices callers use. Every case casts p1 to the type it expects, so
 * passing the wrong type throws ClassCastException.
 */
package app.content.blocks

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import app.analytics2.AppEventsHelper
import com.cysanix.bridge.core.domain.models.ContentBlock
import app.events.UiEvent
import app.util.parseDateTime
import com.cysanix.notification.tags.core.data.models.oneSignalAssociatedId
import com.cysanix.opta.cricket.fixtures.data.CricketFixture
import com.cysanix.tracker2.models.PushNotificationProviderInfo
import logging.Logger
import tracking.PushTracker

/**
 * caseIndex is read on every call and never changes, so each instance acts as one fixed function.
 */
class SwitchLambda(val caseIndex: Int) : Function1<Any?, Any?> {
    companion object {
        // The instances the callers read; the string transforms all return their argument.
        @JvmField val STRING_IDENTITY_3 = SwitchLambda(3)
        @JvmField val STRING_IDENTITY_11 = SwitchLambda(11)
        @JvmField val STRING_IDENTITY_12 = SwitchLambda(12)
        @JvmField val FEED_ITEM_TITLE_TRANSFORM = SwitchLambda(0)
        @JvmField val GALLERY_CAROUSEL_TITLE_TRANSFORM = SwitchLambda(1)
        @JvmField val GALLERY_GRID_TITLE_TRANSFORM = SwitchLambda(5)
        @JvmField val IMAGE_TITLE_TRANSFORM = SwitchLambda(6)
        @JvmField val VIDEO_TITLE_TRANSFORM = SwitchLambda(7)
        @JvmField val ERROR_LOGGER_24 = SwitchLambda(24)
        /**
         * Index 25 yields the fixture's competition id and index 26 its parsed date, through
         * fixtureSortKey.
         */
        @JvmField val FIXTURE_KEY_25 = SwitchLambda(25)
        @JvmField val FIXTURE_KEY_26 = SwitchLambda(26)
    }

    override fun invoke(p1: Any?): Any? {
        val unit = Unit
        when (this.caseIndex) {
            // `as String` throws if p1 is null or not a String, so these cases require a non-null
            // String.
            12 -> {
                return p1 as String
            }

            11 -> {
                return p1 as String
            }

            14 -> {
                return p1 as String
            }

            // Both fixture cases share fixtureSortKey, which branches on caseIndex again to choose
            // the key.
            26 -> {
                return fixtureSortKey(p1 as CricketFixture)
            }

            25 -> {
                return fixtureSortKey(p1 as CricketFixture)
            }

            5 -> {
                return p1 as String
            }

            // A null pair gives null; otherwise its first element is returned as a nullable list.
            21 -> {
                val res = p1 as Pair<*, *>?
                return res?.first as List<*>?
            }

            // Delegates to the Throwable overload, which chooses the log message by caseIndex. The
            // function itself returns Unit.
            24 -> {
                invoke(p1 as Throwable)
                return unit
            }

            // A non-null id is queued for a device sync as a OneSignal-associated id, and it
            // becomes the push provider info under the name "onesignal". A null id does nothing.
            20 -> {
                val buildCustomEventsArray = p1 as String?
                if (buildCustomEventsArray != null) {
                    AppEventsHelper.enqueueDeviceSync(
                        listOf(oneSignalAssociatedId(buildCustomEventsArray)),
                        null,
                        false
                    )
                    PushTracker.providerInfo =
                        PushNotificationProviderInfo(buildCustomEventsArray, "onesignal")
                }
                return Unit
            }

            13 -> {
                return p1 as String
            }

            19 -> {
                return null
            }

            // Cases 17 and 18 build identical WebViews from a Context argument.
            17 -> {
                return createWebView(p1 as Context)
            }

            18 -> {
                return createWebView(p1 as Context)
            }

            22 -> {
                return null
            }

            16 -> {
                return null
            }

            10 -> {
                return null
            }

            23 -> {
                // Consumes the event's content and logs it. The cast throws when the event is null
                // or its content is not a Throwable.
                Logger.error((p1 as UiEvent?)?.consumeContent() as Throwable)
                return unit
            }

            15 -> {
                return (p1 as ContentBlock).id
            }

            // True for zero or negative values: 0L gives true and 5L gives false.
            27 -> {
                return (p1 as Long) <= 0L
            }

            28 -> {
                invoke(p1 as Throwable)
                return unit
            }

            6 -> {
                return p1 as String
            }

            7 -> {
                return p1 as String
            }

            8 -> {
                return p1 as String
            }

            9 -> {
                return p1 as String
            }

            4 -> {
                return null
            }

            3 -> {
                return p1 as String
            }

            2 -> {
                return null
            }

            1 -> {
                return p1 as String
            }

            0 -> {
                return p1 as String
            }

            else -> {
                // Any index not matched above, including negatives or values over 28, is treated
                // as an error callback and logged as a standings failure.
                invoke(p1 as Throwable)
                return unit
            }
        }
    }

    /**
     * Builds a WebView that fills its parent's width and wraps its content height, with JavaScript
     * and DOM storage enabled.
     */
    public fun createWebView(context: Context): WebView {
        return WebView(context).apply {
            this.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
            .apply { this.settings.javaScriptEnabled = true }
            .apply { this.settings.domStorageEnabled = true }
    }

    /**
     * Under index 26 a null fixture date gives a null key. Under any other index the competition
     * id is returned, even if the date is null.
     */
    private fun fixtureSortKey(fixture: CricketFixture): Comparable<*>? {
        val date = fixture.date
        if (caseIndex == 26) {
            return date?.let { parseDateTime(it) }
        } else {
            return fixture.competition.id
        }
    }

    /**
     * The message depends on caseIndex: 28 logs a squad failure, 24 logs with no message, and any
     * other index logs a standings failure.
     */
    fun invoke(p1: Throwable) {
        when (caseIndex) {
            28 -> {
                Logger.error(p1, "Failed to get Cricket Squad")
            }

            24 -> {
                Logger.error(p1)
            }

            else -> {
                Logger.error(p1, "Failed to get Cricket Standings")
            }
        }

    }

}
