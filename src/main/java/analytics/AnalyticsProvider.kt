package analytics

import io.reactivex.subjects.PublishSubject

/**
 * One bus for the whole process. Screens post their analytics events into events; a subscriber
 * sees only events posted after it subscribed.
 */
class AnalyticsProvider private constructor() {

    @JvmField
    val events: PublishSubject<AnalyticsEvent> = PublishSubject.create()

    companion object {
        private val instance = AnalyticsProvider()

        @JvmStatic
        fun get() = instance
    }
}
