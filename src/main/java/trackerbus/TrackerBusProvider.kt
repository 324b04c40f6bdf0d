package trackerbus

import io.reactivex.subjects.PublishSubject

/**
 * One bus for the whole process. Screen trackers post their events into subject; a subscriber
 * sees only events posted after it subscribed.
 */
class TrackerBusProvider private constructor() {

    val subject: PublishSubject<Any> = PublishSubject.create()

    companion object {
        private val instance = TrackerBusProvider()

        @JvmStatic
        fun get() = instance
    }
}
